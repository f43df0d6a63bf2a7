package app.support

import callbacks.CallbackError
import callbacks.ResultCallback
import coroutines.Resumable
import logging.Logger
import zendesk.chat.Account

class AccountCallback(
    val continuation: Resumable<Account?>
) : ResultCallback<Account>() {

    /**
     * Errors resume with null rather than throwing, so callers must treat null as failure.
     */
    override fun onError(err: CallbackError) {
        Logger.log("zendesk getAccount err: $err")
        continuation.resumeWith(null)
    }

    override fun onSuccess(account: Account) {
        continuation.resumeWith(account)
    }
}
