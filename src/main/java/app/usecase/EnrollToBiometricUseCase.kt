/*
 * Enrolls the device for biometric login by generating a fresh P-256 elliptic-curve key pair,
 * sending the Base64 public key to the auth repository on its IO dispatcher, and decrypting the
 * returned token with the private key. The private key exists only in this call's locals, so the
 * token must be decrypted before returning. Every failure, including an Error result, is logged
 * and becomes null.
 */
package app.usecase

import android.util.Base64
import app.navigation.result.TokenCrypto
import app.result.ApiResult
import app.repository.AuthRepository
import app.repository.enrollBiometrics
import com.briridor.model.request.EnrollBiometricLoginRequest
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import javax.inject.Inject
import kotlinx.coroutines.withContext

class EnrollToBiometricUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend fun enrollToBiometric(): String? {
        return try {

            val generator = KeyPairGenerator.getInstance("EC")
            val parameterSpec = ECGenParameterSpec("secp256r1")
            generator.initialize(parameterSpec)

            val keyPair = generator.genKeyPair()
            val publicKey = keyPair.public
            val privateKey = keyPair.private

            // Null keys are thrown rather than returned so the shared catch below logs them and
            // yields null.
            if (publicKey == null || privateKey == null)
                throw Exception("ECKeys from CryptographyUtil are null!")

            // Base64.DEFAULT wraps the encoded key with line breaks.
            val publicEcKey = Base64.encodeToString(publicKey.encoded, Base64.DEFAULT)

            val passkeyPlayer = EnrollBiometricLoginRequest.PlayerModel(publicEcKey)
            val request = EnrollBiometricLoginRequest(passkeyPlayer)
            val result =
                withContext(authRepository.ioDispatcher) { authRepository.enrollBiometrics(request) }

            timber.log.Timber.d("enrollBiometrics result: $result")

            // Results that are neither Success nor Error fall through to null without logging.
            when (result) {
                is ApiResult.Success -> {
                    val encToken = result.value.token
                        ?: throw Exception("enrollBiometrics result doesn't have token!")
                    val decryptedToken = TokenCrypto.decrypt(
                        encryptedString = encToken,
                        privateEcKey = privateKey
                    ) ?: throw Exception("decryptedToken is null!")
                    decryptedToken
                }
                is ApiResult.Error -> {
                    throw Exception("enrollBiometrics result failed: ${result.message}")
                }
                else -> null
            }

        } catch (e: Exception) {
            timber.log.Timber.e(e)
            null
        }
    }
}
