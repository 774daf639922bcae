package appearance;

/**
 * Something whose shape follows a shape appearance.
 */
public interface ShapeAware {
    void setShapeAppearanceModel(ShapeAppearance shapeAppearanceModel);
}
