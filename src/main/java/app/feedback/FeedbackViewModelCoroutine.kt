/*
 * Suspending callable handing putValue successfulWithdrawKey, the repository's preferences data
 * store and false; run it in a coroutine.
 */
package app.feedback

import app.navigation.result.putValue
import app.repository.PreferencesRepository
import com.briridor.ui.feedback.FeedbackFragmentViewModel

class FeedbackViewModelCoroutine(
    private val viewModel: FeedbackFragmentViewModel
) {
    suspend operator fun invoke() {
        putValue(PreferencesRepository.successfulWithdrawKey, viewModel.repository.preferencesRepository.dataStore, false)
    }

}
