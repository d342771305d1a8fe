/*
 * Pairs a preview icon id with an untyped list of shapes.
 */
package outlineshape

data class OutlineShapeData(val previewIcon: Int, val shapeList: List<Any>)
