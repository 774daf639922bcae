/*
 * Wraps an AppearanceDrawable built from a ShapeAppearance and forwards bounds, state, alpha,
 * color filter, shape and tint to it. The wrapped drawable and the shouldDraw flag live in
 * ShapeState, which is also the ConstantState. newDrawable and mutate both copy that state, so the
 * new or mutated drawable works on its own copy of the wrapped drawable. onStateChange refreshes
 * the flag from StateUtils, and draw paints only while the flag is set.
 */
package shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import appearance.AppearanceDrawable;
import appearance.ShapeAppearance;
import appearance.ShapeAware;

import tint.TintAware;

/**
 * Drawable that delegates to a wrapped shape drawable and only draws it
 * while the current state set calls for it.
 */
public class MaterialShapeDrawable extends Drawable implements ShapeAware, TintAware {

  /**
   * Doubles as the ConstantState, so new drawables are made from it.
   */
  static final class ShapeState extends ConstantState {
    AppearanceDrawable drawable;
    boolean shouldDraw;

    public ShapeState(AppearanceDrawable drawable)
    {
        this.drawable = drawable;
        // Starts false, so nothing is drawn until a state change calls for it.
        shouldDraw = false;
    }

    public int getChangingConfigurations()
    {
        // Reports no configuration changes that would require reloading this drawable.
        return 0;
    }

    public MaterialShapeDrawable newDrawable()
    {
        // Works on a copy of the state, so the new drawable never shares the wrapped drawable with
        // this one.
        return new MaterialShapeDrawable(new ShapeState(this));
    }

    public ShapeState(ShapeState shapestate)
    {
        // Copies the wrapped drawable through its own constant state and carries the draw flag
        // over unchanged.
        drawable = (AppearanceDrawable)shapestate.drawable.getConstantState().newDrawable();
        shouldDraw = shapestate.shouldDraw;
    }
  }

  private ShapeState state;

  private MaterialShapeDrawable(ShapeState state) {
    this.state = state;
  }

  public MaterialShapeDrawable(ShapeAppearance shapeAppearanceModel) {
    this(new ShapeState(new AppearanceDrawable(shapeAppearanceModel)));

  }

  @Override
  public MaterialShapeDrawable mutate() {
    // Replaces the state with a copy, so later changes no longer reach drawables made from the old
    // constant state.
    state = new ShapeState(state);
    // The copied shape is a new drawable with no bounds or state set: it takes this one's.
    state.drawable.setBounds(getBounds());
    state.drawable.setState(getState());
    return this;
  }

  @Override
  public void draw(Canvas canvas) {
    ShapeState localShapeState = this.state;
    if(localShapeState.shouldDraw)
    {
      localShapeState.drawable.draw(canvas);
    }
  }

  @Override
  public ConstantState getConstantState() {
    return state;
  }

  @Override
  public int getOpacity() {
    return state.drawable.getOpacity();
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // Keeps the wrapped drawable's bounds equal to this one's.
    state.drawable.setBounds(bounds);
  }



  @Override
  protected boolean onStateChange(int[] state) {
    // Reports a change if the base class, the wrapped drawable or the draw flag changed, since any
    // of them means a redraw.
    boolean changed = super.onStateChange(state);
    if(this.state.drawable.setState(state))
    {
      changed = true;
    }
    // Asks StateUtils whether the new state set calls for drawing.
    boolean shouldDraw = StateUtils.shouldDraw(state);
    if(this.state.shouldDraw != shouldDraw)
    {
      changed = true;
      this.state.shouldDraw = shouldDraw;
    }
    return changed;
  }

  @Override
  public void setAlpha(int alpha) {
    state.drawable.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    state.drawable.setColorFilter(colorFilter);
  }

  @Override
  public void setShapeAppearanceModel(ShapeAppearance shapeAppearanceModel) {
    state.drawable.setShapeAppearanceModel(shapeAppearanceModel);
  }

  @Override
  public void setTint(int tintColor) {
    state.drawable.setTint(tintColor);
  }

  @Override
  public void setTintList(ColorStateList tintList) {
    state.drawable.setTintList(tintList);
  }

  @Override
  public void setTintMode(PorterDuff.Mode tintMode) {
    state.drawable.setTintMode(tintMode);
  }

  @Override
  public boolean isStateful() {
    // Always stateful, so views deliver state changes; without them shouldDraw would stay false
    // and nothing would be drawn.
    return true;
  }
}
