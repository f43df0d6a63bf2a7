// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): its predict dependency container, set
// once the setup has built it.
package app.predict

class PredictContainer {
    companion object {
        @Volatile
        var instance: PredictContainer? = null
    }
}
