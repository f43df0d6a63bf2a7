/*
 * Rewrites each request's origin from the shared BaseUrlRepository value, which is read fresh on
 * every call, and leaves the path, query and headers untouched.
 */
package app.network

import app.usecase.GetHostUrlUseCase
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The API lives on the web site's own origin: each call's scheme, host and port are taken from the
 * base url the web view last reported. Without one, the call goes out unchanged.
 */
class HostSelectionInterceptor(
    private val getHostUrlUseCase: GetHostUrlUseCase,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A base url that OkHttp cannot parse, such as one without an http or https scheme, is
        // treated like a missing one.
        val baseUrl = getHostUrlUseCase.getBaseUrl.baseUrlRepository.baseUrl?.toHttpUrlOrNull()
            ?: return chain.proceed(request)
        // Only the origin is copied, so any path in the base url is ignored; an http base url with
        // no port sets port 80.
        val url = request.url.newBuilder()
            .scheme(baseUrl.scheme)
            .host(baseUrl.host)
            .port(baseUrl.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
