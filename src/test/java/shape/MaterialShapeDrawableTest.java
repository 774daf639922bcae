/*
 * Draws a MaterialShapeDrawable into a small bitmap and reads one pixel to see whether the shape
 * was painted. State sets decide whether the tint shows, and ConstantState checks that mutate()
 * leaves the earlier state unchanged.
 */
package shape;

import static org.junit.Assert.assertEquals;

import android.R.attr;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import appearance.ShapeAppearance;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The wrapped shape is drawn only while the state set calls for it; mutate() copies. Native graphics, to read the pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialShapeDrawableTest {

    /**
     * Bounds match the 4x4 bitmap, and the pixel at (2,2) lies inside the shape, away from the
     * edges. A fresh bitmap is transparent, so that result means nothing was drawn.
     */
    private static int drawnColor(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 4, 4);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(2, 2);
    }

    @Test
    public void drawsOnlyWhenEnabledAndPressedAndMutateCopies() {
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(new ShapeAppearance());
        drawable.setTint(Color.RED);
        // With no state set, the red tint is not drawn.
        assertEquals(Color.TRANSPARENT, drawnColor(drawable));
        drawable.setState(new int[] {attr.state_pressed});
        // Pressed alone is not enough; enabled is needed too.
        assertEquals(Color.TRANSPARENT, drawnColor(drawable));
        drawable.setState(new int[] {attr.state_enabled, attr.state_pressed});
        assertEquals(Color.RED, drawnColor(drawable));

        // This is taken before mutate(), so its drawables keep the red tint.
        Drawable.ConstantState original = drawable.getConstantState();
        drawable.mutate().setTint(Color.BLUE);
        assertEquals(Color.BLUE, drawnColor(drawable));
        // A new drawable from the earlier state is still red, so the blue tint did not reach it.
        assertEquals(Color.RED, drawnColor(original.newDrawable()));

        MaterialShapeDrawable pressed = new MaterialShapeDrawable(new ShapeAppearance());
        // Entries match in order, and the empty set matches any state: pressed gives red, anything
        // else gives gray.
        pressed.setTintList(new ColorStateList(new int[][] {{attr.state_pressed}, {}}, new int[] {Color.RED, Color.GRAY}));
        pressed.setState(new int[] {attr.state_enabled, attr.state_pressed});
        // The mutated copy keeps both the state and the tint list, so it is drawn red.
        assertEquals(Color.RED, drawnColor(pressed.mutate()));
    }
}
