package app.bridge

/**
 * Updates [WebState.loadingProgressState] with a [LoadState.Loading] progress value
 * that drives the progress indicator in [WebContent].
 */
internal class LoadingProgressFunction(private val state: WebState) : Function1<Float, Unit> {
    override fun invoke(progress: Float) {
        // Each callback replaces the state, which recomposes WebContent with the new progress.
        state.loadingProgressState.value = LoadState.Loading(progress)
    }
}
