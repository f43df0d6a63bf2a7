// Stand-in for Lottie's network cache types (com.airbnb.lottie.network, served) under the names the
// decompiled code gives them.
package app.cache.stream

import com.airbnb.lottie.network.FileExtension
import com.airbnb.lottie.network.LottieNetworkCacheProvider

typealias CacheProvider = LottieNetworkCacheProvider

typealias CacheKey = FileExtension

val CacheKey.tag: String get() = extension
