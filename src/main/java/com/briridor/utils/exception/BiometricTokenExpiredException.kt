package com.briridor.utils.exception

/**
 * Thrown when no stored biometric token is left to log in with.
 */
object BiometricTokenExpiredException : Exception()
