// Stand-in for the loading lambdas of LottieCompositionFactory (com.airbnb.lottie, served, but
// compiled into private lambdas): each reads one kind of source with the factory's public
// synchronous readers.
package lottie

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

/** The given context while it lives, else the application context. */
class RawResCompositionLoader(
    private val context: WeakReference<Context>,
    private val appContext: Context,
    private val resId: Int,
    private val cacheKey: String?
) : Callable<LottieResult<LottieComposition>> {
    override fun call(): LottieResult<LottieComposition> =
        LottieCompositionFactory.fromRawResSync(context.get() ?: appContext, resId, cacheKey)
}

class UrlCompositionLoader(private val context: Context, private val url: String?) :
    Callable<LottieResult<LottieComposition>> {
    override fun call(): LottieResult<LottieComposition> = LottieCompositionFactory.fromUrlSync(context, url)
}

class AssetCompositionLoader(private val context: Context, private val fileName: String?) :
    Callable<LottieResult<LottieComposition>> {
    override fun call(): LottieResult<LottieComposition> = LottieCompositionFactory.fromAssetSync(context, fileName)
}

class JsonStringCompositionLoader(private val json: String?) : Callable<LottieResult<LottieComposition>> {
    override fun call(): LottieResult<LottieComposition> = LottieCompositionFactory.fromJsonStringSync(json, null)
}

/** kind picks among the merged stream readers; the one there is (0) reads JSON. */
class StreamCompositionLoader(
    private val stream: InputStream?,
    private val kind: Int,
    private val cacheKey: String?
) : Callable<LottieResult<LottieComposition>> {
    override fun call(): LottieResult<LottieComposition> =
        LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey)
}
