// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): access to its dependency container as the
// geofence code spells it: the one container of platform.compat.
package app.sdk

import platform.compat.DependencyContainer

object CoroutineBuilders {
    fun container(): DependencyContainer = DependencyContainer.Holder.instance
        ?: throw IllegalStateException("DependencyContainer has to be setup first!")
}
