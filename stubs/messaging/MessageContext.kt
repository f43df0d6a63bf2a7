// Stand-in for an outside SDK's messaging context (not served; the SDK is not named in the code):
// what a session-start notification carries.
package messaging

class MessageContext(val sessionId: String?)
