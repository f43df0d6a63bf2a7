package app.support

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import zendesk.chat.Account

class AccountCallback(
    val continuation: Continuation<Account?>
) : ZendeskCallback<Account>() {

    /**
     * Errors resume with null rather than throwing, so callers must treat null as failure.
     */
    override fun onError(err: ErrorResponse) {
        timber.log.Timber.d("zendesk getAccount err: $err")
        continuation.resume(null)
    }

    override fun onSuccess(account: Account) {
        continuation.resume(account)
    }
}
