// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the setup step, holding the dependency
// container that it fills.
package app.setup

class SdkSetup(val container: Any?)
