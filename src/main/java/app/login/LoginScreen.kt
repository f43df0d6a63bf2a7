/*
 * Renders a full-screen login page in Compose and passes every user action to callbacks from the
 * caller, with no sign-in logic of its own. LoginScreen turns the LoginState into two flags,
 * isLoading and isError, and stacks a close bar above LoginForm. LoginForm keeps the email, the
 * password and the visibility toggle in saveable state. It calls login with the current texts from
 * either the password field's Done key or the button. While isError is true, the first edit to the
 * email field calls resetState so the caller can clear the error; while isLoading is true, both
 * fields and the button are disabled.
 */
package app.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import com.briridor.lyllo.R

/**
 * Only LOADING and ERROR change the form; any other LoginState value gives an enabled form with no
 * error shown. With the default isDarkTheme of false, the fields use the typography's bodyMedium
 * style.
 */
@Composable
fun LoginScreen(
    loginState: LoginState,
    close: () -> Unit,
    resetState: () -> Unit,
    login: (String, String) -> Unit,
    isDarkTheme: Boolean = false
) {

    // Every MaterialTheme.typography read inside LoginForm and CloseButton resolves against
    // AppTypography because of this wrapper.
    MaterialTheme(typography = AppTypography.typography) {
        // The column fills the screen, so its no-op click handler also takes taps that land
        // between the children, and composables drawn beneath this screen do not receive them.
        Column(
            Modifier
                .background(
                    colorResource(R.color.login_page_bg)
                )
                .fillMaxSize()
                // Consumes taps without showing an indication
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
        ) {
            // Placed first in the column, so the close bar sits above the form.
            CloseButton(close = close)

            LoginForm(
                isLoading = loginState == LoginState.LOADING,
                isError = loginState == LoginState.ERROR,
                resetState = resetState,
                login = login,
                isDarkTheme = isDarkTheme
            )
        }
    }
}

/**
 * Holds all input state locally; the caller sees the email and password only when login is
 * invoked.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun LoginForm(
    isLoading: Boolean,
    isError: Boolean,
    resetState: () -> Unit,
    login: (String, String) -> Unit,
    isDarkTheme: Boolean
) {
    // rememberSaveable keeps the typed text across configuration changes; both fields start empty.
    val email = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    // Starts true, so the password is masked until the eye icon is tapped.
    val passwordHidden = rememberSaveable { mutableStateOf(true) }
    // The same instance is attached to the password field and requested by the email field's Next
    // action, which moves focus between the two.
    val focusRequester = FocusRequester()

    // Resolved once and used both as the accessibility error and as the visible supporting text,
    // so both say the same thing.
    val errorText = stringResource(R.string.native_login_error_text)

    // Can be null when no software keyboard controller is available, which is why it is later
    // called with a safe call.
    val keyboard = LocalSoftwareKeyboardController.current

    // Every container colour is the page background, so the fields blend into the page. In the
    // error state the entered text keeps its normal colour, while the indicator, label and
    // supporting text switch to the error colours.
    val textFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = colorResource(R.color.login_page_bg),
        unfocusedContainerColor = colorResource(R.color.login_page_bg),
        disabledContainerColor = colorResource(R.color.login_page_bg),
        errorContainerColor = colorResource(R.color.login_page_bg),
        focusedTextColor = colorResource(R.color.login_page_text),
        unfocusedTextColor = colorResource(R.color.login_page_text),
        errorTextColor = colorResource(R.color.login_page_text),
        disabledTextColor = colorResource(R.color.login_page_text_disabled),
        unfocusedIndicatorColor = colorResource(R.color.login_page_border_unfocused),
        focusedIndicatorColor = colorResource(R.color.login_page_border_focused),
        disabledIndicatorColor = colorResource(R.color.login_page_border_disabled),
        errorIndicatorColor = colorResource(R.color.login_page_border_error),
        unfocusedLabelColor = colorResource(R.color.login_page_label_unfocused),
        focusedLabelColor = colorResource(R.color.login_page_label_focused),
        disabledLabelColor = colorResource(R.color.login_page_label_disabled),
        errorLabelColor = colorResource(R.color.login_page_label_error),
        unfocusedTrailingIconColor = colorResource(R.color.login_page_trailingicon_unfocused),
        focusedTrailingIconColor = colorResource(R.color.login_page_trailingicon_focused),
        disabledTrailingIconColor = colorResource(R.color.login_page_trailingicon_disabled),
        errorSupportingTextColor = colorResource(R.color.login_page_label_error)
    )

    // The disabled content colour matches the spinner colour used while loading.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = colorResource(R.color.login_page_button_bg),
        disabledContainerColor = colorResource(R.color.login_page_button_bg_disabled),
        contentColor = colorResource(R.color.login_page_button_text),
        disabledContentColor = colorResource(R.color.login_page_text_disabled)
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    // Only the email field is marked invalid for accessibility services; the
                    // password field never carries this error.
                    if (isError) {
                        error(errorText)
                    }
                    testTag = "login-field-email"
                },
            value = email.value,
            onValueChange = {
                if (isError) {
                    // Editing the email while an error is shown asks the caller to clear it, which
                    // hides the message on the next state change. Editing only the password does
                    // not call resetState, so the error stays.
                    resetState()
                }

                email.value = it
            },
            enabled = !isLoading,
            textStyle = if (isDarkTheme) {
                // In dark theme the field takes the ambient LocalTextStyle instead of the
                // bodyMedium style used in light theme.
                LocalTextStyle.current
            } else {
                MaterialTheme.typography.bodyMedium
            },
            label = { Text("Email") },
            supportingText = {
                if (isError) {
                    // The supporting slot is always supplied but is empty unless isError is true,
                    // so the message appears under the email field only.
                    Text(
                        errorText,
                        modifier = Modifier.semantics {
                            testTag = "login-error-text"
                        },
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            },
            isError = isError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusRequester.requestFocus()
                }
            ),
            singleLine = true,
            colors = textFieldColors
        )

        // Target of the email field's Next action. Its Done action hides the keyboard and then
        // submits the same values as the button.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .semantics {
                    testTag = "login-field-pass"
                },
            value = password.value,
            onValueChange = {
                password.value = it
            },
            enabled = !isLoading,
            textStyle = if (isDarkTheme) {
                LocalTextStyle.current
            } else {
                MaterialTheme.typography.bodyMedium
            },
            label = { Text("Password") },
            visualTransformation = if (passwordHidden.value) {
                // Masks every character while passwordHidden is true; the stored value is
                // unchanged either way.
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            trailingIcon = {
                IconButton(
                    onClick = {
                        passwordHidden.value = !passwordHidden.value
                    }
                ) {
                    // Shows the crossed-out eye while the text is hidden and the open eye while it
                    // is visible. With a null contentDescription, the toggle has no spoken label.
                    Icon(
                        imageVector  = if (passwordHidden.value) {
                            Icons.Filled.VisibilityOff
                        } else {
                            Icons.Filled.Visibility
                        }, contentDescription = null,
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboard?.hide()
                    login(email.value, password.value)
                }
            ),
            singleLine = true,
            colors = textFieldColors
        )

        // Submits the current email and password exactly as typed, with no local checks, so empty
        // strings reach login unchanged. Unlike the Done action, it does not hide the keyboard.
        // Being disabled while loading, it cannot trigger a second submission until the caller
        // leaves the LOADING state.
        Button(
            modifier = Modifier
                .height(72.dp)
                .padding(vertical = 8.dp)
                .semantics {
                    testTag = "login-button-login"
                }
                .fillMaxWidth(),
            onClick = {
                login(email.value, password.value)
            },
            enabled = !isLoading,
            shape = RoundedCornerShape(16.dp),
            colors = buttonColors,
        ) {

            // While loading, the label is replaced by a spinner tinted with the disabled text
            // colour, and the button shows its disabled container colour.
            if (isLoading) {
                CircularProgressIndicator(color = colorResource(R.color.login_page_text_disabled))
            } else {
                Text(
                    stringResource(R.string.native_login_button_text),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

/**
 * Uses a TopAppBar with an empty title only to place a close icon in the navigation slot.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloseButton(close: () -> Unit) {
    // The bar background equals the page background, so the bar looks like part of the page.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(
                onClick = close,
                modifier = Modifier
                    .size(56.dp)
                    .padding(16.dp)
                    .semantics {
                        testTag = "login-close"
                    }
            ) {
                // With a null contentDescription, screen readers give no label for this icon;
                // tests find the button by its testTag instead.
                Icon(
                    Icons.Filled.Close,
                    null,
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(R.color.login_page_bg)
        )
    )
}
