package shapelayer

/**
 * The loaded picture layers of one spiral shape, in the order they were loaded.
 */
data class ShapeLayerList(val layers: List<ShapeLayer>)
