/*
 * Holds reusable composable lambdas for the login screen: the title and the close icon, both
 * tinted with the login page text colour, and caption-styled labels for the email and password
 * fields. Each lambda reads its string, drawable or colour resource when it is composed, so it
 * must run inside a composition.
 */
package app.login

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.briridor.lyllo.R

object LoginComposables {
    val titleText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.native_login_title), color = colorResource(R.color.login_page_text))
    }
    val closeIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.close), contentDescription = null, tint = colorResource(R.color.login_page_text))
    }

    val emailLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.native_login_email_text), style = MaterialTheme.typography.caption)
    }

    val passwordLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.native_login_password_text), style = MaterialTheme.typography.caption)
    }
}
