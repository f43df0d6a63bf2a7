// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the handler that saves the client state.
package app.response

class StateResponseHandler(val stateProvider: Any, val stateStorage: Any)
