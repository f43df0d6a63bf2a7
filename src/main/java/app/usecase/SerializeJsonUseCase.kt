/*
 * Exposes the injected Moshi instance publicly and declares no serializing logic.
 */
package app.usecase

import javax.inject.Inject

class SerializeJsonUseCase @Inject constructor(
    val moshi: com.squareup.moshi.Moshi
) {
}
