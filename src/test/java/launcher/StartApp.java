package launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvotix.almashriq_school.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import testing.AppTest;

/**
 * The app's start: the host's part only. Starts the stub school server, runs MainActivity against it
 * and shows each screen it reaches (the splash, then the screen the splash hands over to, once the
 * app has settled): saved to target/screenshots/ and its texts printed.
 * Run it with `mvn -B test -Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void run() {
        controller = Robolectric.buildActivity(MainActivity.class);
        // the splash is drawn as soon as its view exists, before its first request is answered
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment,
                                                      @NonNull View view, Bundle state) {
                        if (fragment instanceof app.ui.loading.LoadingFragment)
                            show("1-splash", fragment, view);
                    }
                }, false);
        controller.setup();
        waitFor(() -> !(screen() instanceof app.ui.loading.LoadingFragment));
        long settled = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > settled);
        show("2-started", screen(), controller.get().getWindow().getDecorView());
    }

    private static void show(String name, Fragment screen, View view) {
        if (view.getWidth() == 0) {
            DisplayMetrics display = view.getResources().getDisplayMetrics();
            view.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, display.widthPixels, display.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.out.println(screen.getClass().getSimpleName() + " (" + png.getPath() + "):");
        for (String text : texts(view))
            System.out.println("  " + text);
    }
}
