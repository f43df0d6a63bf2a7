/*
 * Opens one support channel for the player and then closes the menu. run reads a single value each
 * of brand config, account state, player, pixel cv and support config via first(), then prefers
 * Zendesk. When a Zendesk config exists, it sets the chat department, VIP tagging, help-center
 * locale and visitor identity on fragment.chatLauncher, then shows the help center. Otherwise, if
 * there is an Ada bot handle, it builds meta fields and shows an AdaEmbedDialog; with neither, it
 * only closes the menu.
 */
package app.hamburgermenu

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.briridor.model.License
import com.briridor.model.getPlayer
import com.briridor.model.isLoggedIn
import com.briridor.ui.hamburgermenu.HamburgerMenuFragment
import app.support.BrandLocales
import java.util.Locale
import kotlinx.coroutines.flow.first
import support.ada.embed.widget.AdaEmbedDialog
import support.ada.embed.widget.AdaEmbedView
import zendesk.chat.VisitorInfo
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

internal class ShowSupportAndHideCoroutine(val fragment: HamburgerMenuFragment) {
    public suspend fun run() {
        // A null brand config returns here, so no channel opens and the menu is not closed.
        val brandConfig = fragment.viewModel.getBrandConfig.stateRepository.brandConfigFlow.first() ?: return
        val playerAccountState = fragment.viewModel.playerAccountState.first()
        val player = fragment.viewModel.playerStatus.getPlayer()
        val cvValue = fragment.viewModel.playerPixelInfo.first()?.cv

        val supportConfig = fragment.viewModel.getSupportConfig.state.supportConfigFlow.first()

        val isLoggedIn = fragment.viewModel.playerStatus.isLoggedIn()

        // Zendesk takes precedence; the Ada branch runs only when there is no Zendesk config,
        // including when supportConfig itself is null.
        if (supportConfig?.zendesk != null) {
            val zendesk = fragment.chatLauncher

            val locale = playerAccountState?.locale
            val isSupportVIPTagEnabled = supportConfig.supportVIPTagEnabled

            // The department comes from a two-level lookup, first by site code and then by
            // normalized locale. A miss at either level leaves it null, which skips the
            // department, VIP and tag steps below.
            zendesk.department = BrandLocales.brandDepartments[brandConfig.siteCode]
                ?.get(BrandLocales.normalizeLocale(locale))

            // Add VIP tag if needed
            if (isSupportVIPTagEnabled == true && !cvValue.isNullOrEmpty()) {
                try {
                    val cvInt = cvValue.toInt()
                    // Both bounds are inclusive: a cv of "45" adds a " 2" suffix to the department
                    // name and adds "45" to its tags, "95" changes nothing, and "abc" lands in the
                    // catch and is only logged.
                    if (cvInt in 10..90) {
                        zendesk.department?.let { it.name += " 2" }
                        zendesk.department?.tags?.add(cvValue)
                    }
                } catch (e: NumberFormatException) {
                    timber.log.Timber.d(
                        "Exception when parsing player cv to integer: ${e.localizedMessage}"
                    )
                }
            }

            // No account locale means no help-center override; a locale missing from localeTags
            // falls back to "en-us".
            val localeTag = when {
                locale == null || locale.isEmpty() -> null
                else -> Locale(BrandLocales.localeTags[BrandLocales.normalizeLocale(locale)] ?: "en-us")
            }
            if (localeTag != null) {
                Support.INSTANCE.setHelpCenterLocaleOverride(localeTag)
            }

            //set the chat department and visitor tags
            zendesk.department?.let { department ->
                zendesk.chatProvider?.setDepartment(
                    // @formatter:off
                    department.name,
                    null,
                )
            }

            // Set only when a known player's visitor info reached the profile provider; a known
            // player with a null profile provider still ends up on the anonymous path below.
            var isAuthenticated = false
            zendesk.department?.let { department ->
                zendesk.profileProvider?.addVisitorTags(
                    // @formatter:off
                    department.tags,
                    null,
                )
            }

            val profileProvider = zendesk.profileProvider
            if (player != null) {
                //if the player is known, do not display the pre-chat form
                zendesk.preChatFormEnabled = false
                Zendesk.INSTANCE.setIdentity(
                    AnonymousIdentity.Builder()
                        .withEmailIdentifier(player.email)
                        .withNameIdentifier("${player.firstName} ${player.lastName}")
                        .build()
                )
                val visitorInfo = VisitorInfo.builder()
                    .withName("${player.firstName} ${player.lastName}")
                    .withEmail(player.email)
                    .build()

                if (profileProvider != null) {
                    profileProvider.setVisitorInfo(
                        // @formatter:off
                        visitorInfo,
                        null,
                    )

                    isAuthenticated = true
                }
            }
            // Covers both a missing player and a missing profile provider: the pre-chat form is
            // shown and the identity is reset to an anonymous one with no identifiers.
            if (!isAuthenticated) {
                zendesk.preChatFormEnabled = true
                Zendesk.INSTANCE.setIdentity(
                    AnonymousIdentity.Builder().build()
                )
            }

            zendesk.buildChatConfiguration()

            zendesk.buildChatConfiguration()

            // This is the same chatLauncher configured above, so the help center opens with that
            // configuration.
            val helpCenterManager = fragment.chatLauncher
            val rootActivity = fragment.requireActivity()
            helpCenterManager.showHelpCenter(rootActivity)
        } else {
            val adaBotHandle =
                supportConfig?.adaBot?.botHandle
            if (adaBotHandle != null) {
                val fragmentManager: FragmentManager = fragment.parentFragmentManager
                val accountLocale = playerAccountState?.locale
                // The SGA license always yields "sv"; otherwise the first two characters of the
                // account locale are used, so "de-AT" gives "de", and no locale gives "en".
                val adaLocale = when {
                    brandConfig.license == License.SGA -> "sv"
                    !accountLocale.isNullOrEmpty() -> accountLocale.substring(0..1)
                    else -> "en"
                }

                // Each meta field is added only when its value is non-empty, and player fields,
                // cvValue included, are added only for a known player.
                val extensions = AdaEmbedView.MetaFields.Builder()
                brandConfig.siteName?.takeIf { it.isNotEmpty() }?.let {
                    extensions.setField("brandname", brandConfig.siteName)
                }

                brandConfig.franchiseName?.takeIf { it.isNotEmpty() }?.let {
                    extensions.setField("franchiseName", brandConfig.franchiseName)
                }

                if (player != null) {
                    player.playerId?.takeIf { it.isNotEmpty() }?.let {
                        extensions.setField("pid", player.playerId)
                    }
                    player.username?.takeIf { it.isNotEmpty() }?.let {
                        extensions.setField("username", player.username)
                    }
                    player.firstName?.takeIf { it.isNotEmpty() }?.let {
                        extensions.setField("firstname", player.firstName)
                    }
                    player.lastName?.takeIf { it.isNotEmpty() }?.let {
                        extensions.setField("lastname", player.lastName)
                    }
                    player.birth?.takeIf { it.isNotEmpty() }?.let {
                        extensions.setField("dob", player.birth)
                    }
                    player.email?.takeIf { it.isNotEmpty() }?.let {
                        extensions.setField("email", player.email)
                    }
                    cvValue?.takeIf { it.isNotEmpty() }?.let {
                        extensions.setField("cvValue", cvValue)
                    }
                }
                val metaFields = extensions.fields
                // isLoggedIn is written after the builder fields, so it is present in every Ada
                // session, logged in or not.
                metaFields["isLoggedIn"] = isLoggedIn

                val adaSettings = AdaEmbedView.Settings(
                    adaBotHandle,
                    "",
                    "",
                    "",
                    adaLocale,
                    metaFields,
                    emptyMap(),
                    true,
                    30000,
                    ""
                )
                val adaDialog = AdaEmbedDialog()
                adaDialog.arguments = Bundle().apply {
                    putParcelable(
                        "ARGUMENT_SETTINGS",
                        adaSettings
                    )
                }
                adaDialog.show(fragmentManager, "a")
            }
        }

        // Reached after either branch and when neither channel is configured, but not after the
        // early return at the top.
        fragment.closeMenu()
    }
}
