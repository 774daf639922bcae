package appearance;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Material's shape appearance under the name this project uses: the default one, square corners.
 */
public class ShapeAppearance extends ShapeAppearanceModel {
}
