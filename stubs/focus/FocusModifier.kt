// Stand-in for compose-ui's FocusModifier of older versions (gone from the served one): a focus
// target and the beyond-bounds layout that lets focus search reach items not yet composed.
package focus

class FocusModifier {
    var beyondBoundsLayout: BeyondBoundsLayout? = null

    fun interface BeyondBoundsLayout {
        /** Lays out more items in [direction] until [block] returns non-null, and returns that. */
        fun searchBeyondBounds(direction: Int, block: (Any?) -> Any?): Any?
    }
}
