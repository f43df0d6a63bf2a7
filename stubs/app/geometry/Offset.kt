// Stand-in for compose-ui-graphics' colour and drawing types as older compose-ui-text kept them
// (colours as packed Long values; the served ones are value classes):
// the x and y of a packed offset (x in the high 32 bits).
package app.geometry

object Offset {
    fun getX(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    fun getY(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
