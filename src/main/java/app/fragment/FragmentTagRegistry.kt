/*
 * One shared observer serves every pending tag, and the set admits null because a fragment may
 * carry no tag.
 */
package app.fragment

import androidx.lifecycle.LifecycleObserver

/**
 * The tags of child fragments still to be attached; each such fragment gets [observer] on its
 * lifecycle when it attaches (see [FragmentAttachListener]).
 */
internal class FragmentTagRegistry(val observer: LifecycleObserver) {
    val pendingTags: MutableSet<String?> = HashSet()
}
