/*
 * Rebuilds every outgoing request with a Cookie header from the web view's base-url cookies, when
 * there are any, and a combined User-Agent header, then passes it down the chain.
 */
package app.network

import app.usecase.BaseUrlCookieReader
import app.usecase.GetUserAgentUseCase
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Each API call goes out as the web view's would: with the web site's cookies (the session among
 * them) and the app's user agent.
 */
class HeaderInterceptor(
    private val getAllWebCookies: BaseUrlCookieReader,
    private val getUserAgentSuffix: GetUserAgentUseCase,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // header() replaces any Cookie value the caller set; with no cookies, the request keeps
        // its own.
        getAllWebCookies.getBaseUrlCookie()?.let { request.header("Cookie", it) }
        val systemAgent = System.getProperty("http.agent")
        // Either part may be null and is then dropped, so with only a suffix the header is that
        // suffix alone.
        request.header("User-Agent", listOfNotNull(systemAgent, getUserAgentSuffix()).joinToString(" "))
        return chain.proceed(request.build())
    }
}
