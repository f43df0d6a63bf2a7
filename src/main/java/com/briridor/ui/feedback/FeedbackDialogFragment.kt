/*
 * Shows a feedback dialog built with Compose, in which the user rates the app and writes a
 * comment. The Compose content reports back through this fragment's FeedbackViewCallbacks:
 * resolveString turns keys into text through the view model's translator, and sendFeedback hands
 * the rating, comment and app version to the view model. After sending, a rating above 3 starts
 * the Play in-app review flow; any other rating just dismisses the dialog. The view model's state
 * is reset each time the view is created.
 */
package com.briridor.ui.feedback

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.dialog.ui.BaseDialogFragment
import app.feedback.FeedbackContent
import app.feedback.FeedbackViewCallbacks
import app.feedback.ReviewFlowListener
import app.navigation.result.StringKey
import app.navigation.result.getAppVersionName
import app.theme.AppTypography
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * sendFeedback compares this with FLAVOR_PLAY_STORE to decide whether the Play review flow may be
 * requested.
 */
private const val BUILD_FLAVOR = "PLAY_STORE"
private const val FLAVOR_PLAY_STORE = "PLAY_STORE"

class FeedbackDialogFragment :
    BaseDialogFragment(),
    FeedbackViewCallbacks {

    /**
     * The viewModels() delegate scopes this view model to this fragment, so it outlives view
     * recreation but not the fragment.
     */
    private val viewModel: FeedbackFragmentViewModel by viewModels()

    override fun resolveString(key: StringKey): String {
        return viewModel.translate.resolveText(key)
    }

    override fun sendFeedback(rating: Int, comment: String) {
        // The view lifecycle scope cancels this work when the dialog's view is destroyed, which
        // keeps requireContext and requireActivity from running on a detached fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only ratings above 3 lead to the in-app review
            val showRating = rating > 3
            viewModel.setCommentAndSend(
                showRating,
                comment,
                rating,
                requireContext().getAppVersionName(),
                requireContext().let { context ->
                    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                    // longVersionCode exists from API 28 on. Older devices read the int
                    // versionCode and widen it to Long so both branches give the same type.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        packageInfo.longVersionCode
                    } else {
                        @Suppress("DEPRECATION")
                        packageInfo.versionCode.toLong()
                    }
                }
            )
            // For example, a rating of 4 requests a review, and the ReviewFlowListener gets the
            // manager and this fragment. A rating of 3 falls through to dismiss.
            if (showRating && BUILD_FLAVOR == FLAVOR_PLAY_STORE) {
                val manager = ReviewManagerFactory.create(requireActivity())
                manager.requestReviewFlow()
                    .addOnCompleteListener(ReviewFlowListener(manager, this@FeedbackDialogFragment))
            } else {
                dismiss()
            }
        }
    }

    fun onCloseClicked() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clearing state here means each newly created view starts without results left from an
        // earlier showing.
        viewModel.resetState.reset()
        return ComposeView(requireContext()).apply {
            background = null
            // The composition is disposed together with the fragment's view tree, not with the
            // window detaching.
            setViewCompositionStrategy(
                ViewCompositionStrategy
                    .DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme(
                    typography = AppTypography.typography
                ) {
                    // Comments are capped at 999 characters, and this fragment receives the
                    // content's callbacks.
                    FeedbackContent(
                        maxLength = 999,
                        installSource = FLAVOR_PLAY_STORE,
                        isDarkTheme = false,
                        listener = this@FeedbackDialogFragment,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touches outside the dialog no longer dismiss it, so it closes through the send or close
        // paths. The back key can still cancel it.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
