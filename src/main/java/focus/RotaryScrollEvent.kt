package focus

import focusinput.FocusAwareEvent

/**
 * A scroll event from a rotary input.
 *
 * @param verticalScrollPixels The vertical motion expressed in pixels.
 * @param horizontalScrollPixels The horizontal motion expressed in pixels.
 * @param uptimeMillis The time stamp of the event in ms.
 */
class RotaryScrollEvent internal constructor(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val uptimeMillis: Long,
): FocusAwareEvent {
    /**
     * Two events are equal only when all three fields match.
     */
    override fun equals(other: Any?): Boolean {
        return other is RotaryScrollEvent &&
                other.verticalScrollPixels == verticalScrollPixels &&
                other.horizontalScrollPixels == horizontalScrollPixels &&
                other.uptimeMillis == uptimeMillis
    }

    /**
     * Each field folds in as 31 * result + hash, so field order changes the result. The same three
     * fields are used as in equals.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels," +
                "horizontalScrollPixels=$horizontalScrollPixels,uptimeMillis=$uptimeMillis)"
    }
}
