package app.usecase

import app.repository.RouteStateHolder

class SetWebRoutingUseCase(
    val webRoutingRepository: RouteStateHolder,
) {
    /**
     * Writes straight to visibleState, with no check against the current value.
     */
    fun setEnabled(enabled: Boolean) {
        webRoutingRepository.visibleFlow.value = enabled
    }
}
