// Stand-in for compose-ui-geometry's Size as the older text spans kept it: the size of the span
// the shader is drawn over.
package geometry

class SpanSize(val width: Float, val height: Float)
