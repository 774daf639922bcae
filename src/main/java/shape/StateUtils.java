package shape;

import com.google.android.material.ripple.RippleUtils;

final class StateUtils {

  private StateUtils() {}

  /**
   * True when the state set is enabled and pressed, focused or hovered.
   */
  static boolean shouldDraw(int[] stateSet) {
    return RippleUtils.shouldDrawRippleCompat(stateSet);
  }
}
