// Stand-in for Lottie's LottieTask (com.airbnb.lottie, served, but its result and listener sets
// are private): a composition load whose listeners hear its value or its failure.
package app.tasks2

import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieResult

class ResultTask {
    @Volatile
    var result: LottieResult<Any?>? = null

    val successListeners: MutableSet<LottieListener<Any?>> = LinkedHashSet()
    val failureListeners: MutableSet<LottieListener<Throwable>> = LinkedHashSet()
}
