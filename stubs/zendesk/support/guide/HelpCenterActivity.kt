// Stand-in for the Zendesk Guide help center screens (zendesk.support.guide, not served here):
// the builders the app configures, and a help-center activity started with that configuration.
package zendesk.support.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import zendesk.messaging.Engine

interface UiConfig

class HelpCenterActivity : Activity() {

    class Builder internal constructor() {
        private var engines: List<Engine> = emptyList()
        private var showConversationsMenuButton = true
        private var contactUsButtonVisible = true

        fun withEngines(vararg engines: Engine) = apply { this.engines = engines.toList() }
        fun withShowConversationsMenuButton(show: Boolean) = apply { showConversationsMenuButton = show }
        fun withContactUsButtonVisible(visible: Boolean) = apply { contactUsButtonVisible = visible }

        /**
         * The configs argument is ignored in this stub, so UiConfig objects such as
         * ViewArticleActivity's config never reach the started activity, unlike Zendesk Guide,
         * which applies them to the help center screens.
         */
        fun show(context: Context, vararg configs: Any) {
            context.startActivity(
                Intent(context, HelpCenterActivity::class.java)
                    .putExtra(EXTRA_ENGINES, engines.map { it.id }.toTypedArray())
                    .putExtra(EXTRA_CONTACT_US_VISIBLE, contactUsButtonVisible)
                    .putExtra(EXTRA_CONVERSATIONS_MENU, showConversationsMenuButton)
            )
        }
    }

    companion object {
        const val EXTRA_ENGINES = "engines"
        const val EXTRA_CONTACT_US_VISIBLE = "contact_us_visible"
        const val EXTRA_CONVERSATIONS_MENU = "conversations_menu"

        @JvmStatic
        fun builder() = Builder()
    }
}

object ViewArticleActivity {
    class Builder internal constructor() {
        private var engines: List<Engine> = emptyList()
        private var contactUsButtonVisible = true

        fun withEngines(vararg engines: Engine) = apply { this.engines = engines.toList() }
        fun withContactUsButtonVisible(visible: Boolean) = apply { contactUsButtonVisible = visible }
        fun config(): UiConfig = ArticleConfig(engines, contactUsButtonVisible)
    }

    data class ArticleConfig(val engines: List<Engine>, val contactUsButtonVisible: Boolean) : UiConfig

    @JvmStatic
    fun builder() = Builder()
}
