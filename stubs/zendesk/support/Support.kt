// Stand-in for the Zendesk Support SDK (zendesk.support, not served here): the help-center locale
// override and the support engine, kept in this process.
package zendesk.support

import java.util.Locale
import zendesk.messaging.Engine

enum class Support {
    INSTANCE;

    var helpCenterLocaleOverride: Locale? = null
        private set

    fun setHelpCenterLocaleOverride(locale: Locale?) {
        helpCenterLocaleOverride = locale
    }
}

object SupportEngine {
    private val engine = object : Engine {
        override val id = "support"
    }

    @JvmStatic
    fun engine(): Engine = engine
}
