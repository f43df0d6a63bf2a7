// Stand-in for the Emarsys SDK's access to its dependency container (com.emarsys:emarsys-sdk, not
// served), as app.lifecycle.ServiceLocator spells it: the one container of platform.compat.
package app.builders

import platform.compat.DependencyContainer

object CoroutineBuilders {
    fun instance(): DependencyContainer = DependencyContainer.Holder.instance
        ?: throw IllegalStateException("DependencyContainer has to be setup first!")
}
