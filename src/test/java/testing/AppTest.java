package testing;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.ui.MainActivity;

import app.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;
import utils.ApiConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric, as MainActivity joins it, against a stub school server started for
 * each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected SchoolServer server;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws IOException {
        server = new SchoolServer(0).start();
        new ApiConfig(app()).setBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app and waits for the splash to hand over. */
    protected MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !(screen() instanceof app.ui.loading.LoadingFragment));
        return controller.get();
    }

    /**
     * Starts the app and signs in through the login screen with an account of the stub's data
     * (data/accounts.json: "ahmad.parent" of student 501, "sara.parent" of student 502); ends on home.
     */
    protected MainActivity signIn(String userName) {
        start();
        String password = userName.equals("ahmad.parent") ? "ahmad-2026" : "sara-2026";
        ((EditText) view(R.id.edtLoginCenterId)).setText("100");
        ((EditText) view(R.id.edtLoginUserName)).setText(userName);
        ((EditText) view(R.id.edtLoginPassword)).setText(password);
        click(R.id.btnLoginSignIn);
        waitFor(() -> screen() instanceof HomeFragment);
        return controller.get();
    }

    /** Delivers what the main thread has been sent until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The fragment shown in frameLayoutMain. */
    protected Fragment screen() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
    }

    protected <T extends View> T view(int id) {
        return controller.get().findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts (or, in empty fields, the hints) of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE)
            return texts;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0)
                texts.add(shown.toString());
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
