package tint;

import androidx.core.graphics.drawable.TintAwareDrawable;

/**
 * androidx's tint-aware drawable under the name this project uses.
 */
public interface TintAware extends TintAwareDrawable {
}
