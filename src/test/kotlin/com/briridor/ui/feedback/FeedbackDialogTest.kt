package com.briridor.ui.feedback

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.navigation.result.getFromStore
import app.navigation.result.putValue
import app.repository.BackendFixture
import app.repository.PreferencesRepository
import app.repository.RouteStateHolder
import app.repository.TranslationRepository
import app.usecase.AnonymousAuthenticator
import app.usecase.FeedbackDatabaseProvider
import app.usecase.CreateAnonymousUserOnFirebaseAuth
import app.usecase.GetFirebaseAuthUser
import app.usecase.GetPlayerStatusUseCase
import app.usecase.GetPlayerPixelInfoUseCase
import app.usecase.PreferencesFlagUseCase
import app.usecase.PreferencesWriterUseCase
import app.usecase.StringResourceProvider
import app.usecase.TextResolver
import app.usecase.TranslationHolder
import app.usecase.IsWebFirstLoadCompletedUseCase
import com.briridor.model.Feedback
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import com.briridor.ui.ViewModelHostActivity
import com.briridor.ui.registerHostActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feedback dialog: a low rating with a comment is written to feedbacks/android. */
@RunWith(RobolectricTestRunner::class)
class FeedbackDialogTest {
    /**
     * This field is not annotated as a rule; it takes effect only as the inner rule of the chain
     * below.
     */
    val compose = createAndroidComposeRule<ViewModelHostActivity>()

    /**
     * registerHostActivity is the outer rule, so it is set up before the Compose rule launches
     * ViewModelHostActivity.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerHostActivity()).around(compose)

    private val app = BackendFixture()
    private val auth = FirebaseAuth.getInstance()
    /**
     * This single DataStore on the feedback_test file is handed to both the flag use case and the
     * writer use case. What the view model writes is therefore what the test reads.
     */
    private val preferences = PreferencesRepository(PreferenceDataStoreFactory.create { app.context.preferencesDataStoreFile("feedback_test") })

    init {
        // init runs when JUnit builds the test instance, which is before the rules launch the host
        // activity that takes this view model.
        ViewModelHostActivity.viewModel = FeedbackFragmentViewModel(
            TextResolver(StringResourceProvider(app.context), TranslationHolder(TranslationRepository())),
            AnonymousAuthenticator(GetFirebaseAuthUser(auth), CreateAnonymousUserOnFirebaseAuth(auth)),
            GetPlayerStatusUseCase(app.playerRepository, IsWebFirstLoadCompletedUseCase(RouteStateHolder())),
            GetPlayerPixelInfoUseCase(app.playerRepository),
            FeedbackDatabaseProvider(FirebaseDatabase.getInstance()),
            PreferencesFlagUseCase(preferences),
            PreferencesWriterUseCase(preferences),
            Dispatchers.IO
        )
    }

    /**
     * Closes the backend fixture after each test.
     */
    @After
    fun tearDown() = app.close()

    @Test
    fun aRatingWithACommentIsWrittenAndTheWithdrawalFlagCleared() {
        // The flag is set before the dialog is shown, so the send has a flag to clear; the last
        // assertion checks that it was cleared.
        runBlocking { putValue(PreferencesRepository.successfulWithdrawKey, preferences.dataStore, true) }
        // show is called on the main thread through runOnUiThread.
        compose.runOnUiThread { FeedbackDialogFragment().show(compose.activity.supportFragmentManager, "feedback") }

        // The second star gives a rating of two, which the check below expects to be stored as not
        // positive.
        compose.onNodeWithContentDescription("feedbackpop_rate_star2").performClick()
        // The comment field is looked up in the unmerged tree by its test tag.
        compose.onNodeWithTag("feedbackpop_comment_input", useUnmergedTree = true).performTextInput("Too slow")
        compose.onNodeWithTag("feedbackpop_send").performClick()
        // The main looper is idled on each poll so that posted work runs. isFeedbackFilled turning
        // true marks the send as finished, and the wait is limited to 5 seconds.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { preferences.isFeedbackFilled() } }

        // single fails if the send wrote no entry, or more than one, under the feedbacks/android/
        // prefix. The key after the prefix is not checked.
        val written = FirebaseDatabase.getInstance().values.filterKeys { it.startsWith("feedbacks/android/") }.values.single() as Feedback
        // Both values go in one list so a single assertion reports them together: two stars and
        // not positive.
        assertEquals(listOf(2, false), listOf(written.starCount, written.isPositive))
        assertEquals("Too slow", written.comment)
        assertEquals(false, runBlocking { getFromStore(PreferencesRepository.successfulWithdrawKey, preferences.dataStore) })
    }

}
