package app.crypto.keys

import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import androidx.compose.ui.platform.e1_2
import app.auth.PhoneCredential
import app.campaign.UploadCallback
import app.collectionutil.MapUtils
import app.errors.StatusErrors
import app.hardwareid.HardwareIdentification
import app.holders.PairHolder
import app.logging.Logger
import app.messaging.RequestSender
import app.scheduling.HandlerHolder
import app.scheduling.PostAction
import app.tasks.Task
import app.tasks.TaskTransform
import app.text.TextCharsets
import app.tuples.Pair2
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.gg_2
import com.google.android.gms.internal.firebase_auth_api.l4_2
import com.google.android.gms.internal.firebase_auth_api.mf_2
import com.google.android.gms.internal.firebase_auth_api.q_2
import com.google.android.gms.internal.firebase_auth_api.s_2
import com.google.android.gms.internal.firebase_auth_api.ve_2
import com.google.android.gms.internal.firebase_auth_api.yf_2
import com.google.android.gms.internal.firebase_auth_api.yg_2
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * The tag fixes how holder and payload are cast. Tag 0 holds the key wrapper and password, tag 1
 * the bundle and sender, and tag 2 an UploadCallback. Any other tag expects a PairHolder.
 */
class CallbackAdapter(
    val holder: Any?,
    val tag: Int,
    val payload: Any?
) : TaskTransform<Bundle, Task<*>>, gg_2, PostAction {
    constructor(sender: RequestSender, bundle: Bundle) : this(bundle, 1, sender)

    constructor(password: String?, crypto: PublicKeyWrapper) : this(crypto, 0, password)

    /**
     * A non-empty x routes to the failure result. Otherwise a "Bearer" token response is built
     * from u, t and v.
     */
    override fun b(response: yf_2) {
        when (tag) {
            2 -> {
                val parsed = response as q_2
                if (!TextUtils.isEmpty(parsed.x)) {
                    (payload as UploadCallback).sendMfaFailureResult(
                        ve_2(parsed.x, parsed.w, null)
                    )
                } else {
                    val tokenResponse = yg_2(parsed.u, parsed.t, parsed.v, "Bearer")
                    l4_2.f(
                        payload as UploadCallback,
                        holder as l4_2,
                        this,
                        tokenResponse,
                        false,
                        null
                    )
                }
            }
            else -> {
                val parsed = response as s_2
                if (!TextUtils.isEmpty(parsed.x)) {
                    val status = Status(17025, null)
                    val uploadCallback = (holder as PairHolder).first as UploadCallback
                    val credential = PhoneCredential(null, null, false, parsed.y, true, parsed.x, null)
                    // A RemoteException from the callback is logged and not rethrown.
                    try {
                        (uploadCallback.callback as mf_2).b(
                            status,
                            credential
                        )
                    } catch (e: RemoteException) {
                        (uploadCallback.logger as Logger).error(
                            "RemoteException when sending failure result.", e
                        )
                    }
                } else {
                    val tokenResponse = yg_2(parsed.u, parsed.t, parsed.v, "Bearer")
                    l4_2.f(
                        ((holder as PairHolder).first as UploadCallback),
                        (holder.second as l4_2),
                        payload as gg_2,
                        tokenResponse,
                        parsed.w,
                        "phone"
                    )
                }
            }
        }
    }

    override fun h(errorMessage: String) {
        when (tag) {
            2 -> (payload as UploadCallback).sendFailureResult(
                StatusErrors.fromMessage(errorMessage)
            )
            else -> (payload as gg_2).h(errorMessage)
        }
    }

    override fun run() {
        (holder as HandlerHolder).handler.post(payload as Runnable)
    }

    override fun onComplete(task: Task<Bundle>): Task<*> {
        var current: Task<*> = task
        val sender = payload as RequestSender
        val data = holder as Bundle
        if (current.isSuccessful()) {
            val res = current.getResult() as Bundle?
            if (res != null && res.containsKey("google.messenger")) {
                current = sender.sendViaMessenger(data).continueWith(Runnable::run, e1_2.z)
            }
        }
        return current
    }

    fun encrypt(identification: HardwareIdentification): HardwareIdentification {
        // Without a password, the identification is returned as is, with no encrypted fields.
        if (payload == null) {
            return identification
        }
        val data = identification.hardwareId
        // The transformation and the IV length both depend on API level: a 12-byte IV on API 26
        // and up, 16 bytes below.
        val cipher = Cipher.getInstance(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) "AES_256/GCM/NoPadding" else "AES/GCM/NoPadding")
        val random = SecureRandom()
        val iv = ByteArray(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 12 else 16)
        // A fresh IV and salt are drawn on every call, so the same id encrypts differently each
        // time.
        random.nextBytes(iv)
        val salt = ByteArray(16)
        random.nextBytes(salt)
        // The salt and IV are returned Base64-encoded so the same key can be derived again with
        // 131072 iterations. Base64.DEFAULT adds line breaks and a trailing newline.
        val secretKey = PublicKeyWrapper.deriveAesKey(payload as String, salt, 131072)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
        val encryptedData = Base64.encodeToString(cipher.doFinal(data.toByteArray(TextCharsets.DEFAULT)), Base64.DEFAULT)
        val fields = MapUtils.mapOf(
            Pair2("encryptedValue", encryptedData),
            Pair2("salt", Base64.encodeToString(salt, Base64.DEFAULT)),
            Pair2("iv", Base64.encodeToString(iv, Base64.DEFAULT))
        )
        // The plaintext id is kept next to the encrypted fields.
        return HardwareIdentification(
           data,
            fields["encryptedValue"],
            fields["salt"],
            fields["iv"]
        )
    }
}
