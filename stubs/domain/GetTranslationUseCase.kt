// Stand-in for Google Analytics for Firebase's thread check (play-services-measurement internals,
// obfuscated), under the name the decompiled code gives it.
package domain

import android.os.Looper

object GetTranslationUseCase {
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
