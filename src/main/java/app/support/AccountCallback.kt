/*
 * Adapts Zendesk's account callback to a suspended coroutine: success resumes it with the Account,
 * while an error is logged and resumes it with null.
 */
package app.support

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import zendesk.chat.Account

class AccountCallback(
    val continuation: Continuation<Account?>
) : ZendeskCallback<Account>() {

    override fun onError(error: ErrorResponse) {
        timber.log.Timber.d("zendesk getAccount err: $error")
        continuation.resume(null)
    }

    override fun onSuccess(result: Account) {
        continuation.resume(result)
    }
}
