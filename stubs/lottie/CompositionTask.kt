// Stand-in for Lottie's LottieTask as lottie-compose reads it (com.airbnb.lottie, served, but its
// result and listener sets are private): a running composition load whose outcome is kept and
// handed, under the task's lock, to the listeners in its sets.
package lottie

import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.LottieTask

class CompositionTask<T>(task: LottieTask<T>) {
    @Volatile
    var result: LottieResult<T>? = null

    val successListeners: MutableSet<LottieListener<T>> = LinkedHashSet()
    val failureListeners: MutableSet<LottieListener<Throwable>> = LinkedHashSet()

    init {
        task.addListener { value ->
            synchronized(this) {
                result = LottieResult(value)
                for (listener in ArrayList(successListeners)) listener.onResult(value)
            }
        }
        task.addFailureListener { error ->
            synchronized(this) {
                result = LottieResult(error)
                for (listener in ArrayList(failureListeners)) listener.onResult(error)
            }
        }
    }
}
