// Stand-in for iammert ExpandableLayout (the library is not served here): a LinearLayout that
// takes the Renderer which fills its parent and child rows. The project only sets the renderer
// and adds no section, so the layout shows no rows.
package iammert.com.expandablelib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {

    /** Fills an inflated parent row or child row from its model. */
    public interface Renderer<P, C> {
        void renderParent(View view, P model, boolean isExpanded, int parentPosition);

        void renderChild(View view, C model, int parentPosition, int childPosition);
    }

    private Renderer<?, ?> renderer;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(Renderer<?, ?> renderer) {
        this.renderer = renderer;
    }
}
