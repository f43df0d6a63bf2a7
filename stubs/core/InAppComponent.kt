// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): access to its in-app parts as the
// in-app message task spells it.
package core

import activitytracker.ActivityTracker
import android.os.Handler
import inapp.InAppPresenter
import loader.ContentLoader
import runnables.UiPoster

interface InAppComponent {
    fun contentLoader(): ContentLoader
    fun inAppHandler(): Handler
    fun inAppCallbacks(): InAppPresenter.Callbacks
    fun activityProvider(): ActivityTracker.ActivityProvider
    fun uiPoster(): UiPoster

    companion object {
        @Volatile
        var current: InAppComponent? = null

        fun instance(): InAppComponent = current
            ?: throw IllegalStateException("DependencyContainer has to be setup first!")
    }
}
