/*
 * Opens the Zendesk Help Center, using the chat engine when the selected department is online in
 * the chat account and the support engine otherwise. Callers must call buildChatConfiguration
 * before showHelpCenter, which reads the lateinit chatConfiguration and throws if it is unset. The
 * providers are read from the Chat singleton once, when the launcher is created.
 */
package app.support

import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import zendesk.chat.Account
import zendesk.chat.AccountProvider
import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.ChatProvider
import zendesk.chat.DepartmentStatus
import zendesk.chat.PreChatFormFieldStatus
import zendesk.chat.ProfileProvider
import zendesk.chat.Providers
import zendesk.messaging.Engine
import zendesk.support.SupportEngine
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity

class ChatLauncher {

    var department: ZendeskDepartmentModel? = null
    lateinit var chatConfiguration: ChatConfiguration
    private val providers: Providers? = Chat.INSTANCE.providers()
    val profileProvider: ProfileProvider? = providers?.profileProvider()
    val chatProvider: ChatProvider? = providers?.chatProvider()
    private val accountProvider: AccountProvider? = providers?.accountProvider()
    var preChatFormEnabled = true

    fun buildChatConfiguration() {
        chatConfiguration = ChatConfiguration.builder()
            .withAgentAvailabilityEnabled(true)
            .withOfflineFormEnabled(true)
            .withPreChatFormEnabled(preChatFormEnabled)
            .withNameFieldStatus(PreChatFormFieldStatus.REQUIRED)
            .withEmailFieldStatus(PreChatFormFieldStatus.REQUIRED)
            .withPhoneFieldStatus(PreChatFormFieldStatus.OPTIONAL)
            .withDepartmentFieldStatus(PreChatFormFieldStatus.HIDDEN)
            .build()
    }

    suspend fun showHelpCenter(activity: FragmentActivity) {
        // With no account provider, the coroutine resumes at once with null, so the department
        // then counts as offline.
        val account = suspendCoroutine<Account?> { cont ->
            accountProvider?.getAccount(AccountCallback(cont)) ?: cont.resume(null)
        }

        // True only when a department whose name equals the selected one's reports ONLINE; a null
        // account, no match or any other status gives false.
        val departmentOnline =
            account?.departments?.firstOrNull { it.name == department?.name }?.status == DepartmentStatus.ONLINE
        // With the pre-chat form off, the contact button shows even when the department is
        // offline.
        val contactUsButtonEnabled = departmentOnline || !preChatFormEnabled
        val engine: Engine =
            if (departmentOnline) ChatEngine.engine() else SupportEngine.engine()

        val articleConfiguration = ViewArticleActivity.builder()
            .withContactUsButtonVisible(contactUsButtonEnabled)
            .withEngines(engine)
            .config()

        HelpCenterActivity.builder()
            .withEngines(engine)
            .withShowConversationsMenuButton(!preChatFormEnabled)
            .withContactUsButtonVisible(contactUsButtonEnabled)
            .show(activity, articleConfiguration, chatConfiguration)
    }
}
