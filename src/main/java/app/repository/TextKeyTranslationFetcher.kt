/*
 * Requests translations for the app's text keys and returns them as a map. It returns null when
 * the response is unsuccessful or an Exception is thrown, and a thrown Exception is also reported
 * to Crashlytics.
 */
package app.repository

import app.navigation.result.StringKey
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.result.ApiResult

internal class TextKeyTranslationFetcher(private val repository: StateRepository) {

  suspend fun getTextKeyTranslations(): Map<String, String>? {
    val response = try {
      // Builds the request from every StringKey constant, so adding a constant adds its key to the
      // request.
      val keys = StringKey.values()
        .map { it.key }
      val response = repository.configService.getTextKeys(keys)

      if (response.isSuccessful(false)) {
        ApiResult.Success(response.result)
      } else {
        ApiResult.Error(
          message = response.errorDescription,
          throwable = Exception(response.errorCode)
        )
      }
    } catch (throwable: Exception) {
      FirebaseCrashlytics.getInstance().recordException(throwable)
      ApiResult.Error(
        message = throwable.message,
        throwable = throwable
      )
    }

    return when (response) {
      is ApiResult.Success<Map<String, String>> -> response.value
      else -> null
    }
  }
}
