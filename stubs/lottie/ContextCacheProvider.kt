// Stand-in for Lottie's default network cache provider (com.airbnb.lottie, served, but the default
// is a private lambda): the app's cache directory under "lottie_network_cache".
package lottie

import android.content.Context
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import java.io.File

class ContextCacheProvider(val context: Context) : LottieNetworkCacheProvider {
    override fun getCacheDir(): File = File(context.cacheDir, "lottie_network_cache")
}
