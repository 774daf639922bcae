package app.ui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.model.User;
import com.ixvotix.almashriq_school.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

import app.home.AccountsSheetTest;
import app.home.HomeFragment;
import testing.AppTest;
import utils.AccountManager;
import utils.ApiConfig;

/** The splash signs the active account in again. */
public class LoadingFragmentTest extends AppTest {

    @Test
    public void splashSignsTheActiveAccountInAgainAfterARestart() {
        signIn("ahmad.parent");
        String session = new ApiConfig(app()).getToken();
        start();
        assertTrue(screen() instanceof HomeFragment);
        assertEquals("ahmad.parent", AccountManager.getActiveUser().getUserName());
        assertNotEquals(session, new ApiConfig(app()).getToken());
    }

    /**
     * The server no longer knows the active account: it is dropped and the next one made active;
     * the splash's list removes an account after the logout dialog and signs in the one tapped.
     */
    @Test
    public void refusedAccountIsDroppedAndTheNextActivated() {
        signIn("ahmad.parent");
        AccountManager.addUser(new User("100", "former.parent", "former-2025"));
        AccountManager.addUser(new User("100", "sara.parent", "sara-2026"));
        AccountManager.setActiveUser("sara.parent");
        new ApiConfig(app()).setUserName("sara.parent");
        server.removeAccount("sara.parent");
        startSplash();
        RecyclerView accounts = view(R.id.recyclerProgressAccounts);
        waitFor(() -> accounts.getChildCount() == 2);
        assertEquals("ahmad.parent", AccountManager.getActiveUser().getUserName());
        String logout = app().getString(R.string.logout);
        assertEquals(List.of("ahmad.parent", logout, "former.parent", logout), texts(accounts));
        assertEquals("ahmad.parent", new ApiConfig(app()).getUserName());

        accounts.getChildAt(1).findViewById(R.id.btnRecyclerUserLogout).performClick();
        AccountsSheetTest.confirmDialog();
        waitFor(() -> accounts.getChildCount() == 1);
        assertEquals(1, AccountManager.getUsers().size());
        accounts.getChildAt(0).performClick();
        waitFor(() -> screen() instanceof HomeFragment);
        assertEquals("501", new ApiConfig(app()).getStudentId());
    }

    /** No network: the error toast and the retry button; retry signs in again. */
    @Test
    public void networkFailureOffersRetry() throws Exception {
        splashOffline();
        assertEquals("حدث خطأ ما", ShadowToast.getTextOfLatestToast());
        click(R.id.btnLoadingRetry);
        waitFor(() -> screen() instanceof HomeFragment);
        assertEquals("ahmad.parent", AccountManager.getActiveUser().getUserName());
    }

    /** The server refuses the account only after the splash was left: the late answer is dropped. */
    @Test
    public void refusalAfterTheSplashIsLeftIsDropped() throws Exception {
        splashOffline();
        server.removeAccount("ahmad.parent");
        View progress = view(R.id.progressLaoding);
        view(R.id.btnLoadingRetry).performClick();
        controller.get().getSupportFragmentManager().beginTransaction().remove(screen()).commitNow();
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals("ahmad.parent", AccountManager.getActiveUser().getUserName());
    }

    /** Signs in, then starts the splash while the server can't be reached, and reaches it again. */
    private void splashOffline() throws Exception {
        signIn("ahmad.parent");
        try (ServerSocket closed = new ServerSocket(0)) {
            new ApiConfig(app()).setBaseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        startSplash();
        waitFor(() -> view(R.id.btnLoadingRetry).getVisibility() == View.VISIBLE);
        new ApiConfig(app()).setBaseUrl(server.getBaseUrl());
    }

    private void startSplash() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }
}
