package com.briridor.ui.welcomedialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compat.MiscUtils
import com.briridor.lyllo.R
import androidx.compose.ui.unit.dp
import t.m1_2
import welcomedialog.WelcomeContent

@Composable fun WelcomeDialogContent(fragment: WelcomeDialogFragment) {
    // Throws if the fragment was started without navigation arguments.
    val model = fragment.welcomeModelLazy.model
    WelcomeContent(
        depositLimits = model.depositLimits,
        accumulatedLoss = model.accumulatedLoss,
        localCode = model.localeCode,
        currencyCode = model.currencyCode,
        fragment = fragment,
        modifier = m1_2.d(Modifier)
            .padding(6.dp)
            .background(
                color = MiscUtils.getThemeColor(R.color.welcome_dialog_background_color),
                shape = RoundedCornerShape(28.dp)
            )
    )
}
