// Stand-in for LottieCompositionFactory's cache step (com.airbnb.lottie, served, but private): a
// composition already cached under the key is handed back at once; otherwise the loader runs as a
// Lottie task, and the factory's own loading stores the result under the key.
package lottie

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.model.LottieCompositionCache
import java.util.concurrent.Callable

object CompositionFactory {
    fun cache(
        cacheKey: String?,
        loader: Callable<LottieResult<LottieComposition>>
    ): CompositionTask<LottieComposition> {
        val cached = cacheKey?.let { LottieCompositionCache.getInstance().get(it) }
        // Lottie reuses a task still loading under the key; this stub starts another.
        return CompositionTask(if (cached != null) LottieTask(cached) else LottieTask(loader))
    }
}
