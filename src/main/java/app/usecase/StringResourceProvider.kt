/*
 * Turns Android string resource IDs into text through the held Context. Invoking the object
 * directly gives the same result as getLocalizedString.
 */
package app.usecase

import android.content.Context
import androidx.annotation.StringRes

class StringResourceProvider
constructor(
    val context: Context
) {
    operator fun invoke(@StringRes resId: Int): String = getLocalizedString(resId)

    fun getLocalizedString(@StringRes resId: Int): String {
        // The text comes from the held Context, so it follows that Context's locale and
        // configuration.
        return context.getString(resId)
    }
}
