// Stand-in for the Zendesk messaging engine type (zendesk.messaging, not served here):
// an engine the help center hands contact requests to.
package zendesk.messaging

interface Engine {
    val id: String
}
