/*
 * Page load states: not started, loading with a fraction, finished.
 */
package app.bridge

sealed class LoadState {
    object Initial : LoadState()
    data class Loading(val progress: Float) : LoadState()
    object Loaded : LoadState()
}
