package network.api

import com.briridor.model.request.BiometricLoginRequest
import com.briridor.model.request.EnrollBiometricLoginRequest
import com.briridor.model.request.LoginRequest
import com.briridor.model.response.BiometricLoginResponse
import com.briridor.model.response.EnrollBiometricLoginResponse
import com.briridor.model.response.LoginResponse
import com.briridor.network.COResponse

import ok.a_2
import ok.o_2

/**
 * Login endpoints; each returns its response wrapped in COResponse.
 */
interface AuthApi {
    /**
     * Only this path starts with a slash; the others are written relative.
     */
    @o_2("/auth/login")
    suspend fun login(@a_2 req: LoginRequest): COResponse<LoginResponse>

    @o_2("auth/login/biometrics")
    suspend fun biometricLogin(@a_2 req: BiometricLoginRequest): COResponse<BiometricLoginResponse>

    @o_2("auth/login/biometrics/enroll")
    suspend fun enrollBiometricLogin(@a_2 req: EnrollBiometricLoginRequest) : COResponse<EnrollBiometricLoginResponse>
}
