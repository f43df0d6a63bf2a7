/*
 * Suspends while the loader loads the welcome dialog model and returns nothing to the caller.
 */
package app.usecase

class GetWelcomeDialogDetailsUseCase(
    private val welcomeDialogUseCase: WelcomeDialogLoader,
) {
    suspend operator fun invoke() {
        welcomeDialogUseCase.loadWelcomeDialogModel()
    }
}
