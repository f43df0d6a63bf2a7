/*
 * Lists the error outcomes as a serializable sealed hierarchy; only the country restriction case
 * carries data, an optional country name.
 */
package com.briridor.repository

import java.io.Serializable

sealed class ErrorState: Serializable {
    object GenericError : ErrorState()
    data class CountryRestrictionError(val countryName: String? = null) : ErrorState()
    object TimeoutError : ErrorState()
    object ServerError : ErrorState()
    object NoConnectionError : ErrorState()
    object NoError : ErrorState()
}
