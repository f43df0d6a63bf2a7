// Stand-in for the Emarsys SDK's access to its dependency container (com.emarsys:emarsys-sdk, not
// served): the one container of platform.compat, once its setup has set it.
package platform.compat

object DependencyInjection {
    fun container(): DependencyContainer = DependencyContainer.Holder.instance
        ?: throw IllegalStateException("DependencyContainer has to be setup first!")
}
