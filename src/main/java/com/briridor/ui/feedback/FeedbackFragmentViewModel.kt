/*
 * setCommentAndSend runs on the injected dispatcher. It signs in anonymously, reads the current
 * player, pushes one Feedback record and then marks feedback as filled. ResetState launches
 * FeedbackViewModelCoroutine in the view model's scope, so that work is cancelled when the view
 * model is cleared.
 */
package com.briridor.ui.feedback

import androidx.lifecycle.viewModelScope
import app.feedback.FeedbackViewModelCoroutine
import app.navigation.result.putValue
import app.repository.PreferencesRepository
import app.usecase.AnonymousAuthenticator
import app.usecase.FeedbackDatabaseProvider
import app.usecase.GetPlayerStatusUseCase
import app.usecase.GetPlayerPixelInfoUseCase
import app.usecase.PreferencesFlagUseCase
import app.usecase.PreferencesWriterUseCase
import app.usecase.TextResolver
import com.briridor.model.Feedback
import com.briridor.model.getPlayer
import com.google.firebase.database.ServerValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.BaseViewModel

/**
 * Writes the player's rating and comment to the feedback database and remembers that feedback was
 * given. Showing the dialog clears the successful-withdrawal flag that led to it.
 */
class FeedbackFragmentViewModel(
    val translate: TextResolver,
    private val checkFirebaseAuthUser: AnonymousAuthenticator,
    private val getPlayerStatus: GetPlayerStatusUseCase,
    private val playerHolder: GetPlayerPixelInfoUseCase,
    private val feedbackDatabase: FeedbackDatabaseProvider,
    private val feedbackFilled: PreferencesFlagUseCase,
    val repository: PreferencesWriterUseCase,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Created once per view model. Being an inner class, it reaches this view model's scope and
     * dispatcher.
     */
    val resetState = ResetState()

    inner class ResetState {
        fun reset() {
            // Fire and forget: the caller isn't told when FeedbackViewModelCoroutine finishes.
            viewModelScope.launch(dispatcher) { FeedbackViewModelCoroutine(this@FeedbackFragmentViewModel)() }
        }
    }

    suspend fun setCommentAndSend(
        isPositive: Boolean,
        comment: String,
        starCount: Int,
        appVersionName: String,
        appVersionCode: Long
    ) = withContext(dispatcher) {
        // The database accepts writes from signed-in users only.
        checkFirebaseAuthUser.signInAnonymously()
        // first takes only the current value. When the status is null or holds no player, pid and
        // username become empty strings and the send still goes ahead.
        val player = playerHolder.playerRepository.playerStatus.first()?.getPlayer()
        // createTime is the server timestamp placeholder, so the database stores its own time
        // rather than the device clock.
        val feedback = Feedback(
            isPositive = isPositive,
            comment = comment,
            pid = player?.playerId.orEmpty(),
            username = player?.username.orEmpty(),
            starCount = starCount,
            createTime = ServerValue.TIMESTAMP,
            appVersionName = appVersionName,
            appVersionCode = appVersionCode
        )
        // push makes a new child with a generated key, so every submission adds a record. The
        // returned task isn't awaited before the flag below is set.
        feedbackDatabase.feedbackReference.push().setValue(feedback)
        // Sets feedbackFilledKey to true in the DataStore held by the feedback-filled use case.
        putValue(PreferencesRepository.feedbackFilledKey, feedbackFilled.preferencesRepository.dataStore, true)
    }
}
