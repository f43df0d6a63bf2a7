package app.usecase

class GetWelcomeDialogDetailsUseCase(
    private val welcomeDialogUseCase: WelcomeDialogUseCase,
) {
    suspend operator fun invoke() {
        welcomeDialogUseCase.loadWelcomeDialogModel()
    }
}
