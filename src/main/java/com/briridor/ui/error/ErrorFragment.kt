/*
 * Shows a full-screen Compose error page whose title, message and actions are chosen from the
 * ErrorState passed in the navigation arguments. The fragment hosts a ComposeView that renders
 * ErrorScreen, which places ErrorMessage in the centre and, except for NoConnectionError,
 * ErrorContactUs at the bottom. Navigation events from the view model are bound once the view
 * exists. The retry button writes GenericError into the shared error-state flow and then asks the
 * view model to navigate to the splash destination.
 */
package com.briridor.ui.error

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.error.ui.ErrorFragmentArgs
import app.error.ui.subscribeToNetworkStatusState
import base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.briridor.lyllo.R
import com.briridor.repository.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import app.navigation.NavBinder
import app.theme.AppTypography
import app.navigation.result.StringKey

/**
 * Hilt injects this fragment so that the viewModels() delegate can build the injected
 * ErrorFragmentViewModel.
 */
@AndroidEntryPoint
class ErrorFragment : BaseFragment() {
    /**
     * Supplies the translator for the retry and header texts, the shared error-state repository
     * and the navigation event channel.
     */
    val viewModel: ErrorFragmentViewModel by viewModels()
    /**
     * Typed navigation arguments; errorState decides every branch on this screen.
     */
    private val args: ErrorFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view is built entirely in Compose, with no XML layout.
        return ComposeView(requireContext()).apply {
            id = R.id.errorFragment
            // Ties disposal of the composition to the fragment's view lifecycle rather than the
            // fragment's, so it is torn down when the view is destroyed, even if the fragment
            // stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ErrorScreen(args.errorState)
            }
        }
    }

    /**
     * The default button text is resolved through the view model's translator when no text is
     * passed.
     */
    @Composable
    fun ErrorScreen(errorState: ErrorState, buttonText: String = viewModel.translator.resolveText(StringKey.MOBILEAPP_TRY_AGAIN)) {
        // NoConnectionError takes its title from a local string resource, and every other state
        // uses the translated system-error header.
        val title = if (errorState is ErrorState.NoConnectionError) stringResource(R.string.blacklisted_device_error_title) else viewModel.translator.resolveText(StringKey.SYSTEM_ERROR_HEADER)
        MaterialTheme(
            typography = AppTypography.typography
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.error_page_bg))
            ) {
                ErrorMessage(errorState, title, buttonText, Modifier.align(Alignment.Center))
                // NoConnectionError gets no contact link, matching the missing retry button in
                // ErrorMessage, so that state offers no action at all.
                if (errorState != ErrorState.NoConnectionError)
                    ErrorContactUs(Modifier.align(Alignment.BottomCenter))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view model's navigation events to this fragment, so that Navigate events sent
        // from navigateToSplash take effect.
        NavBinder(viewModel).bindNavigation(this)
        // Only ServerError watches network status, and the coroutine runs in the view lifecycle
        // scope so it is cancelled when the view is destroyed.
        if (args.errorState is ErrorState.ServerError) {
            viewLifecycleOwner.lifecycleScope.launch {
                subscribeToNetworkStatusState()
            }
        }
    }

    @Composable
    fun ErrorMessage(errorState: ErrorState, titleText: String, buttonText: String, modifier: Modifier) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(6.dp),
            modifier = modifier.padding(horizontal = 24.dp)
        ) {
            Text(
                text = titleText,
                color = colorResource(R.color.error_page_title),
                style = AppTypography.typography.headlineSmall,
                textAlign = TextAlign.Center
            )
            // The when is used as an expression, so it must cover every ErrorState, and adding a
            // state breaks compilation here until it is handled. GenericError and NoError show an
            // empty body line.
            val msg = when(errorState) {
                ErrorState.GenericError -> ""
                ErrorState.NoError -> ""
                is ErrorState.ServerError -> stringResource(R.string.no_network_error_text)
                ErrorState.NoConnectionError -> stringResource(R.string.blacklisted_device_error_text)
                is ErrorState.CountryRestrictionError -> stringResource(R.string.country_restriction_error_text, errorState.countryName ?: "this region.")
                is ErrorState.TimeoutError -> stringResource(R.string.http_error_text)
            }

            Text(
                text = msg,
                color = colorResource(R.color.error_page_body),
                style = AppTypography.typography.bodyMedium,
                textAlign = TextAlign.Center
            )

            // The spacer and retry button are both skipped for NoConnectionError, so the title and
            // message are all that remain.
            if (errorState != ErrorState.NoConnectionError) {
                Spacer(modifier = Modifier.height(12.dp))

                Button(
                    onClick = {
                        navigateToSplash()
                    },
                    shape = RoundedCornerShape(40.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.error_page_tryagain_btn_bg)
                    ),
                    modifier = Modifier
                        .height(40.dp)
                        .semantics {
                            // A stable tag that UI tests use to find the retry button.
                            testTag = "error-try-again"
                        }
                ) {
                Text(text = buttonText, color = colorResource(R.color.error_page_title), style = AppTypography.typography.bodyMedium)
                }
            }
        }
    }

    @Composable
    fun ErrorContactUs(modifier: Modifier) {
        // The address is read once and used for the displayed text, the highlight range and the
        // mail intent, so all three agree.
        val email = stringResource(R.string.support_email)
        val text = stringResource(R.string.support_email_error_text, email)
        val string = buildAnnotatedString {
            append(text)
            // The highlight covers the first occurrence of the address. For example, an address of
            // 12 characters found at index 20 is coloured over the range 20 to 32.
            val startIndex = text.indexOf(email)
            addStyle(
                style = SpanStyle(color = colorResource(R.color.error_page_email)),
                start = startIndex,
                end = startIndex + email.length
            )
        }
        Text(
            text = string,
            color = colorResource(R.color.error_page_body),
            style = AppTypography.typography.bodySmall,
            textAlign = TextAlign.Center,
            modifier =
                modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                    .clickable {
                        try {
                            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email
                            // apps, and the recipient goes in EXTRA_EMAIL as an array.
                            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                                data = Uri.parse("mailto:")
                                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                            }
                            startActivity(emailIntent)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    .semantics { testTag = "error-contact-us" }
        )
    }

    /**
     * The shared flow is set to GenericError first, so the previous error state is replaced before
     * the Navigate event moves to the splash screen.
     */
    fun navigateToSplash(){
        viewModel.resetErrorState.errorStateRepository.errorStateFlow.value = ErrorState.GenericError
        viewModel.sendEvent(BaseViewModel.Event.Navigate(ActionOnlyNavDirections(R.id.action_show_splash)))
    }
}
