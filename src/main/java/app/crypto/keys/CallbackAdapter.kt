/*
 * Serves one object as several callbacks, with tag and constructor deciding how holder and payload
 * are read. As an auth callback it completes password or phone sign-in or reports multi-factor and
 * failure outcomes; as a task continuation it resends a bundle through a messenger; as a Runnable
 * it posts a payload to a handler; and with a password payload it encrypts a hardware identifier
 * with a key derived from that password.
 */
package app.crypto.keys

import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import com.google.firebase.auth.PhoneAuthCredential
import app.campaign.UploadCallback
import app.errors.StatusErrors
import app.hardwareid.HardwareIdentification
import com.google.android.gms.common.logging.Logger
import app.messaging.RequestSender
import app.core.CoreContainer.HandlerHolder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.internal.AuthApiCallback
import com.google.firebase.auth.internal.AuthApiClient
import com.google.firebase.auth.internal.AuthApiResponse
import com.google.firebase.auth.internal.AuthCallbacks
import com.google.firebase.auth.internal.GetTokenResponse
import com.google.firebase.auth.internal.MultiFactorRequired
import com.google.firebase.auth.internal.VerifyPasswordResponse
import com.google.firebase.auth.internal.VerifyPhoneNumberResponse
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * The tag fixes how holder and payload are cast. Tag 0 holds the key wrapper and password, tag 1
 * the bundle and sender, and tag 2 an UploadCallback. Any other tag expects a Pair.
 */
class CallbackAdapter(
    val holder: Any?,
    val tag: Int,
    val payload: Any?
) : Continuation<Bundle, Task<*>>, AuthApiCallback, Runnable {
    /**
     * Holder is the bundle and payload the sender, the shapes then reads.
     */
    constructor(sender: RequestSender, bundle: Bundle) : this(bundle, 1, sender)

    /**
     * Payload is the password that encrypt derives its key from.
     */
    constructor(password: String?, crypto: PublicKeyWrapper) : this(crypto, 0, password)

    /**
     * A non-empty pendingCredential (tag 2) or temporaryProof routes to the failure result.
     * Otherwise a "Bearer" token response is built from refreshToken, idToken and expiresIn.
     */
    override fun onSuccess(response: AuthApiResponse) {
        when (tag) {
            2 -> {
                val parsed = response as VerifyPasswordResponse
                if (!TextUtils.isEmpty(parsed.pendingCredential)) {
                    (payload as UploadCallback).sendMfaFailureResult(
                        MultiFactorRequired(parsed.pendingCredential, parsed.factors, null)
                    )
                } else {
                    // Password sign-in passes this adapter as the callback, isNewUser false and no
                    // provider name.
                    val tokenResponse = GetTokenResponse(parsed.refreshToken, parsed.idToken, parsed.expiresIn, "Bearer")
                    AuthApiClient.finishSignIn(
                        payload as UploadCallback,
                        holder as AuthApiClient,
                        this,
                        tokenResponse,
                        false,
                        null
                    )
                }
            }
            else -> {
                val parsed = response as VerifyPhoneNumberResponse
                if (!TextUtils.isEmpty(parsed.temporaryProof)) {
                    // Failure is reported with this status and a credential carrying the phone
                    // number and temporary proof; a RemoteException from the callback is logged,
                    // not rethrown.
                    val status = Status(17025, null)
                    val uploadCallback = (holder as Pair<*, *>).first as UploadCallback
                    val credential = PhoneAuthCredential(null, null, false, parsed.phoneNumber, true, parsed.temporaryProof, null)
                    try {
                        (uploadCallback.callback as AuthCallbacks).onFailure(
                            status,
                            credential
                        )
                    } catch (e: RemoteException) {
                        (uploadCallback.logger as Logger).e(
                            "RemoteException when sending failure result.", e
                        )
                    }
                } else {
                    val tokenResponse = GetTokenResponse(parsed.refreshToken, parsed.idToken, parsed.expiresIn, "Bearer")
                    // The holder's first element is the callback target and its second the client;
                    // the new-user flag comes from the response and the provider is phone.
                    AuthApiClient.finishSignIn(
                        ((holder as Pair<*, *>).first as UploadCallback),
                        (holder.second as AuthApiClient),
                        payload as AuthApiCallback,
                        tokenResponse,
                        parsed.isNewUser,
                        "phone"
                    )
                }
            }
        }
    }

    override fun onFailure(message: String?) {
        when (tag) {
            // Tag 2 turns the message into a status first; other tags forward the raw message.
            2 -> (payload as UploadCallback).sendFailureResult(
                StatusErrors.fromMessage(message)
            )
            else -> (payload as AuthApiCallback).onFailure(message)
        }
    }

    /**
     * Only schedules the payload on the holder's handler; it does not run it here.
     */
    override fun run() {
        (holder as HandlerHolder).handler.post(payload as Runnable)
    }

    override fun then(task: Task<Bundle>): Task<*> {
        var current: Task<*> = task
        val sender = payload as RequestSender
        val data = holder as Bundle
        // A failed task, a null result or one without the google.messenger key is returned
        // unchanged.
        if (current.isSuccessful()) {
            val res = current.getResult() as Bundle?
            if (res != null && res.containsKey("google.messenger")) {
                // Runnable::run acts as a direct executor, so the continuation runs on the thread
                // that completes the send.
                current = sender.sendViaMessenger(data).continueWith(Runnable::run, RequestSender.REPLY)
            }
        }
        return current
    }

    fun encrypt(identification: HardwareIdentification): HardwareIdentification {
        // Without a password the identification is returned as is.
        if (payload == null) {
            return identification
        }
        val data = identification.hardwareId
        val cipher = Cipher.getInstance(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) "AES_256/GCM/NoPadding" else "AES/GCM/NoPadding")
        val random = SecureRandom()
        // IV length and cipher name follow the same SDK check that deriveAesKey uses to choose a
        // 256-bit or 128-bit key.
        val iv = ByteArray(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 12 else 16)
        random.nextBytes(iv)
        val salt = ByteArray(16)
        random.nextBytes(salt)
        // A fresh random salt and IV per call make each encryption of the same id differ; both are
        // returned so the value can be decrypted with the password.
        val secretKey = PublicKeyWrapper.deriveAesKey(payload as String, salt, 131072)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
        val encryptedData = Base64.encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.DEFAULT)
        val fields = mapOf(
            Pair("encryptedValue", encryptedData),
            Pair("salt", Base64.encodeToString(salt, Base64.DEFAULT)),
            Pair("iv", Base64.encodeToString(iv, Base64.DEFAULT))
        )
        // The plain id is kept beside its Base64 ciphertext, salt and IV.
        return HardwareIdentification(
           data,
            fields["encryptedValue"],
            fields["salt"],
            fields["iv"]
        )
    }
}
