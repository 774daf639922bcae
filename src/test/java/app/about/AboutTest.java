/*
 * Each test signs in, opens the about page from home's logo and works on its image pager. The
 * first checks the contact and text lists, and that tapping the third image opens a full-screen
 * pager at that image. The second checks the page dots and the auto-scroll, which moves one page
 * every 5 seconds and wraps from the last page to the first.
 */
package app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvotix.almashriq_school.R;

import java.time.Duration;

import org.junit.Test;

import testing.AppTest;

/** The about page opened from home's logo, its image pager and the full-screen images. */
public class AboutTest extends AppTest {

    /**
     * Shared entry point: sign in as ahmad.parent, tap the logo, wait for the about fragment and
     * return its pager.
     */
    private ViewPager2 openAbout() {
        signIn("ahmad.parent");
        click(R.id.imgHomeLogo);
        waitFor(() -> screen() instanceof AboutFragment);
        return view(R.id.pagerAboutSchoolImages);
    }

    @Test
    public void showsContactAndTextAndOpensTappedImageFullScreen() {
        ViewPager2 pager = openAbout();
        assertTrue(texts(view(R.id.recyclerAboutCards)).contains("شارع النموذج 12 - مبنى رقم 3"));
        assertTrue(texts(view(R.id.recycler_textAbout_school)).contains("رسالتنا"));

        // Jumps without animation. Idling the main looper lets the pager lay out page 2's view
        // holder before it is clicked.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> screen() instanceof FullScreenImagesFragment);
        ViewPager2 full = view(R.id.pagerFullScreenImages);
        // All 5 images, opened at the tapped index 2.
        assertEquals(5, full.getAdapter().getItemCount());
        assertEquals(2, full.getCurrentItem());
    }

    /** The selected page's dot is the large one (20 px), the others 15 px. */
    private static void assertDotSelected(LinearLayout dots, int page) {
        // Widths are compared in raw layout pixels, not dp.
        assertEquals(5, dots.getChildCount());
        for (int i = 0; i < 5; i++)
            assertEquals(i == page ? 20 : 15, dots.getChildAt(i).getLayoutParams().width);
    }

    @Test
    public void dotsFollowThePageAndAutoScrollWrapsAfterTheLast() {
        ViewPager2 pager = openAbout();
        LinearLayout dots = view(R.id.layoutDotsAboutSchoolImages);
        // The pager starts on page 1, not 0.
        assertEquals(1, pager.getCurrentItem());
        assertDotSelected(dots, 1);

        // Five seconds of main-looper time fire one auto-scroll step, moving from page 1 to page
        // 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, pager.getCurrentItem());
        assertDotSelected(dots, 2);

        pager.setCurrentItem(4, false);
        assertDotSelected(dots, 4);
        // From the last page, 4, the next step wraps to 0 instead of stopping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, pager.getCurrentItem());
        assertDotSelected(dots, 0);
    }
}
