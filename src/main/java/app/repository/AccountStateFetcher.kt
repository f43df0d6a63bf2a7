/*
 * Fetches the account state from the repository's config service and returns it, or null when the
 * response is unsuccessful or an Exception is thrown. Every outcome is first wrapped as an
 * ApiResult, and the final when keeps only a success value.
 */
package app.repository

import com.briridor.model.COAccountState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.result.ApiResult

internal class AccountStateFetcher(private val repository: StateRepository) {

  suspend fun getAccountState(): COAccountState? {
    val response = try {
      val response = repository.configService.getAccountState()

      if (response.isSuccessful(false)) {
        // isSuccessful(false) also asks for a result, so a null result gives null too.
        ApiResult.Success(response.result)
      } else {
        // The error code becomes the message of a new Exception, so the error still carries a
        // throwable.
        ApiResult.Error(
          message = response.errorDescription,
          throwable = Exception(response.errorCode)
        )
      }
    } catch (throwable: Exception) {
      // Only thrown exceptions reach Crashlytics; an unsuccessful response is not recorded.
      FirebaseCrashlytics.getInstance().recordException(throwable)
      ApiResult.Error(
        message = throwable.message,
        throwable = throwable
      )
    }

    return when (response) {
      is ApiResult.Success<COAccountState> -> response.value
      else -> null
    }
  }
}
