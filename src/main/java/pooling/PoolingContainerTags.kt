/*
 * Gets or lazily creates the PoolingContainerListenerHolder kept in a view's tag; the Suppress
 * annotation allows references to the library's non-public holder type and resource ids.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
package pooling

import androidx.customview.poolingcontainer.PoolingContainerListenerHolder

import android.view.View
import androidx.customview.poolingcontainer.R

object PoolingContainerTags {
    val listenerHolderTagId = R.id.pooling_container_listener_holder_tag
    val isPoolingContainerTagId = R.id.is_pooling_container_tag

    fun getOrCreateListenerHolder(
        view: View
    ): PoolingContainerListenerHolder {
        val listenerHolder =
            view.getTag(listenerHolderTagId) as PoolingContainerListenerHolder?
        if (listenerHolder != null) return listenerHolder
        // Stores the new holder on the view before returning it, so later calls reuse it.
        return PoolingContainerListenerHolder().also { holder ->
            view.setTag(listenerHolderTagId, holder)
        }
    }
}
