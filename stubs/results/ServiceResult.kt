// Stand-in for the result type of an outside SDK's service call (not served; the SDK is not named
// in the code), which app.error.ResultListener receives.
package results

class ServiceResult(val success: Boolean, val message: String? = null)
