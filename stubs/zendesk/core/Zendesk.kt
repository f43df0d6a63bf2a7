// Stand-in for Zendesk core (zendesk.core, not served here): the identity the support SDKs use,
// kept in this process.
package zendesk.core

interface Identity

class AnonymousIdentity private constructor(val email: String?, val name: String?) : Identity {
    class Builder {
        private var email: String? = null
        private var name: String? = null
        fun withEmailIdentifier(email: String?) = apply { this.email = email }
        fun withNameIdentifier(name: String?) = apply { this.name = name }
        fun build(): Identity = AnonymousIdentity(email, name)
    }
}

enum class Zendesk {
    INSTANCE;

    var identity: Identity? = null
        private set

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}
