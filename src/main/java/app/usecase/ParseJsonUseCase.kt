/*
 * Holds the Moshi instance it is given and declares no methods of its own.
 */
package app.usecase

import com.squareup.moshi.Moshi

class ParseJsonUseCase(
    val moshi: Moshi,
)
