/*
 * Class taking the application context; declares no members or behaviour.
 */
package app.webview

import android.app.Application

class WebViewSetup(context: Application)
