// Stand-in for the Zendesk Chat SDK (zendesk.chat, not served here): the providers, visitor,
// account and chat configuration the app calls. No chat service is reachable, so the account has
// no departments online; what the app sets (department, tags, visitor) is kept in this process.
package zendesk.chat

import com.zendesk.service.ZendeskCallback
import zendesk.messaging.Engine

enum class Chat {
    INSTANCE;

    private val providers = Providers()

    /**
     * Always gives the providers here, while the Zendesk Chat SDK gives null until
     * Chat.INSTANCE.init has been called.
     */
    fun providers(): Providers? = providers
}

class Providers internal constructor() {
    private val profileProvider = ProfileProvider()
    private val chatProvider = ChatProvider()
    private val accountProvider = AccountProvider()

    fun profileProvider(): ProfileProvider = profileProvider
    fun chatProvider(): ChatProvider = chatProvider
    fun accountProvider(): AccountProvider = accountProvider
}

class ProfileProvider internal constructor() {
    val visitorTags = mutableListOf<String>()
    var visitorInfo: VisitorInfo? = null
        private set

    fun addVisitorTags(tags: List<String>, callback: ZendeskCallback<Void?>?) {
        visitorTags.addAll(tags)
        // The callback succeeds at once on the calling thread here, while the Zendesk SDK first
        // sends the tags to its chat service and can report an error.
        callback?.onSuccess(null)
    }

    fun setVisitorInfo(visitorInfo: VisitorInfo, callback: ZendeskCallback<Void?>?) {
        this.visitorInfo = visitorInfo
        callback?.onSuccess(null)
    }
}

class ChatProvider internal constructor() {
    var department: String? = null
        private set

    fun setDepartment(name: String, callback: ZendeskCallback<Void?>?) {
        department = name
        callback?.onSuccess(null)
    }
}

class AccountProvider internal constructor() {
    fun getAccount(callback: ZendeskCallback<Account>) {
        callback.onSuccess(Account(AccountStatus.OFFLINE, emptyList()))
    }
}

enum class AccountStatus { ONLINE, OFFLINE }

enum class DepartmentStatus { ONLINE, OFFLINE, AWAY }

data class Department(val id: Long, val name: String, val status: DepartmentStatus)

data class Account(val status: AccountStatus, val departments: List<Department>?)

class VisitorInfo private constructor(val name: String?, val email: String?) {
    class Builder {
        private var name: String? = null
        private var email: String? = null
        fun withName(name: String?) = apply { this.name = name }
        fun withEmail(email: String?) = apply { this.email = email }
        fun build() = VisitorInfo(name, email)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

enum class PreChatFormFieldStatus { REQUIRED, OPTIONAL, HIDDEN }

class ChatConfiguration private constructor(
    val agentAvailabilityEnabled: Boolean,
    val offlineFormEnabled: Boolean,
    val preChatFormEnabled: Boolean,
    val fieldStatus: Map<String, PreChatFormFieldStatus>
) {
    class Builder {
        private var agentAvailability = true
        private var offlineForm = true
        private var preChatForm = true
        private val fields = mutableMapOf<String, PreChatFormFieldStatus>()
        fun withAgentAvailabilityEnabled(enabled: Boolean) = apply { agentAvailability = enabled }
        fun withOfflineFormEnabled(enabled: Boolean) = apply { offlineForm = enabled }
        fun withPreChatFormEnabled(enabled: Boolean) = apply { preChatForm = enabled }
        fun withNameFieldStatus(status: PreChatFormFieldStatus) = apply { fields["name"] = status }
        fun withEmailFieldStatus(status: PreChatFormFieldStatus) = apply { fields["email"] = status }
        fun withPhoneFieldStatus(status: PreChatFormFieldStatus) = apply { fields["phone"] = status }
        fun withDepartmentFieldStatus(status: PreChatFormFieldStatus) = apply { fields["department"] = status }
        fun build() = ChatConfiguration(agentAvailability, offlineForm, preChatForm, fields.toMap())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

object ChatEngine {
    private val engine = object : Engine {
        override val id = "chat"
    }

    @JvmStatic
    fun engine(): Engine = engine
}
