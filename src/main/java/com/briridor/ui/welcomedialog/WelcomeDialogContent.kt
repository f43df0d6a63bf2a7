/*
 * Renders the welcome dialog body from the fragment's navigation-argument model. It passes the
 * limits, loss, locale and currency to the shared WelcomeContent composable, with the fragment
 * itself as the click and text listener.
 */
package com.briridor.ui.welcomedialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.res.colorResource
import com.briridor.lyllo.R
import androidx.compose.ui.unit.dp
import welcomedialog.WelcomeContent

@Composable fun WelcomeDialogContent(fragment: WelcomeDialogFragment) {
    // navArgs reads the arguments lazily, so this throws if the fragment was opened without them.
    val model = fragment.args.model
    // Padding is applied before background, so the 6dp inset stays outside the rounded 28dp
    // background.
    WelcomeContent(
        depositLimitList = model.depositLimits,
        accumulatedLoss = model.accumulatedLoss,
        localeCode = model.localeCode,
        currencyCode = model.currencyCode,
        listener = fragment,
        modifier = Modifier.fillMaxWidth()
            .padding(6.dp)
            .background(
                color = colorResource(R.color.welcome_dialog_background_color),
                shape = RoundedCornerShape(28.dp)
            )
    )
}
