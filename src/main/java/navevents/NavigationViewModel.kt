/*
 * send routes each NavEvent into a LiveData that lets each set value reach at most one observer
 * call. setValue raises a shared pending flag, and every observer wrapper delivers only if it can
 * clear that flag. A value re-delivered when a view subscribes again finds the flag already clear
 * and is dropped.
 */
package navevents

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A view model whose navigation requests the screen's NavBinder carries out.
 */
abstract class NavigationViewModel : ViewModel() {

    sealed class NavEvent {
        data class Navigate(val directions: NavDirections) : NavEvent()
        object Back : NavEvent()
        object Up : NavEvent()
    }

    private val navEventSource = NavEventLiveData()

    /** Each event reaches the observer once, so a re-bound view does not navigate again. */
    val navEvents: LiveData<NavEvent> get() = navEventSource

    fun send(event: NavEvent) {
        // Off the main thread, postValue is used instead; it reaches setValue later on the main
        // thread, and several posts before then keep only the last value.
        if (Looper.myLooper() == Looper.getMainLooper()) navEventSource.value = event
        else navEventSource.postValue(event)
    }

    private class NavEventLiveData : MutableLiveData<NavEvent>() {
        /**
         * One flag serves all observers, so with two active observers only the first one notified
         * receives the event.
         */
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in NavEvent>) {
            super.observe(owner) { event -> if (pending.compareAndSet(true, false)) observer.onChanged(event) }
        }

        /**
         * Maps each forever observer to its wrapper, so removeObserver can find the wrapper and
         * remove it.
         */
        private val foreverObservers = HashMap<Observer<in NavEvent>, Observer<NavEvent>>()

        override fun observeForever(observer: Observer<in NavEvent>) {
            val single = Observer<NavEvent> { event -> if (pending.compareAndSet(true, false)) observer.onChanged(event) }
            foreverObservers[observer] = single
            super.observeForever(single)
        }

        override fun removeObserver(observer: Observer<in NavEvent>) {
            val single = foreverObservers.remove(observer)
            if (single != null) super.removeObserver(single) else super.removeObserver(observer)
        }

        override fun setValue(value: NavEvent?) {
            pending.set(true)
            super.setValue(value)
        }
    }
}
