package appearance;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Material's shape drawable, whose constant state makes copies: each drawable it makes has its own
 * copy of this one's state, as shape.MaterialShapeDrawable's copies and mutate() need.
 */
public class AppearanceDrawable extends MaterialShapeDrawable {

    public AppearanceDrawable(ShapeAppearance shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    private AppearanceDrawable(MaterialShapeDrawableState state) {
        super(state);
    }

    @Override
    public ConstantState getConstantState() {
        MaterialShapeDrawableState state = (MaterialShapeDrawableState) super.getConstantState();
        return new ConstantState() {
            @Override
            public AppearanceDrawable newDrawable() {
                return new AppearanceDrawable(new MaterialShapeDrawableState(state));
            }

            @Override
            public int getChangingConfigurations() {
                return state.getChangingConfigurations();
            }
        };
    }
}
