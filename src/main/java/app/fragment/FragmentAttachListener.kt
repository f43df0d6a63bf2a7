/*
 * Watches fragment attachments and, when an attaching fragment's tag is removed from the owner's
 * pending tags, starts observing that fragment's lifecycle.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

internal class FragmentAttachListener(private val owner: FragmentTagRegistry) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (owner.pendingTags.remove(fragment.tag)) fragment.lifecycle.addObserver(owner.observer)
    }
}
