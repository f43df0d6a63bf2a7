/*
 * Request body that nests the password inside an object serialized under the key player.
 */
package com.briridor.model.request

import com.squareup.moshi.Json

data class EnrollBiometricLoginRequest(
    @Json(name = "player") val player: PlayerModel
) {

    data class PlayerModel(
        @Json(name = "password") val password: String,
    )
}
