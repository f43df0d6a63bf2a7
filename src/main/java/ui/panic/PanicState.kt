/*
 * The two swipe anchors of the panic header: resting and confirmed.
 */
package ui.panic

enum class PanicState {
    Default,
    Confirmed
}
