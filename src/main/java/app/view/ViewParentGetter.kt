/*
 * Maps a view parent to its own parent, or to null at the top.
 */
package app.view

import android.view.ViewParent

internal object ViewParentGetter : Function1<ViewParent, ViewParent?> {
    override fun invoke(viewParent: ViewParent): ViewParent? = viewParent.parent
}
