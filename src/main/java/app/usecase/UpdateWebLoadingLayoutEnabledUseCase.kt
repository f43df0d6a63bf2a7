/*
 * Turns the web loading layout on or off by writing the flag held in the route state holder.
 */
package app.usecase

import app.repository.RouteStateHolder

class UpdateWebLoadingLayoutEnabledUseCase(
    val webRoutingRepository: RouteStateHolder,
) {
    /**
     * Writes straight to loadingLayoutEnabledState, with no check against the current value.
     */
    fun setEnabled(enabled: Boolean) {
        webRoutingRepository.loadingLayoutEnabledFlow.value = enabled
    }
}
