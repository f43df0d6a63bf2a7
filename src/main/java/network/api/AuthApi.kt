/*
 * Retrofit endpoints for password login and for biometric login and enrollment, each sending its
 * request object as the body and returning the result wrapped in COResponse.
 */
package network.api

import com.briridor.model.request.BiometricLoginRequest
import com.briridor.model.request.EnrollBiometricLoginRequest
import com.briridor.model.request.LoginRequest
import com.briridor.model.response.BiometricLoginResponse
import com.briridor.model.response.EnrollBiometricLoginResponse
import com.briridor.model.response.LoginResponse
import com.briridor.network.COResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, while the paths below
     * are appended to the base URL's path.
     */
    @POST("/auth/login")
    suspend fun login(@Body req: LoginRequest): COResponse<LoginResponse>

    @POST("auth/login/biometrics")
    suspend fun biometricLogin(@Body req: BiometricLoginRequest): COResponse<BiometricLoginResponse>

    @POST("auth/login/biometrics/enroll")
    suspend fun enrollBiometricLogin(@Body req: EnrollBiometricLoginRequest) : COResponse<EnrollBiometricLoginResponse>
}
