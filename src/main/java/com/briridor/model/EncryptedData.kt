/*
 * Pairs a ciphertext with its initialization vector, both held as strings.
 */
package com.briridor.model

data class EncryptedData(
    val ciphertext: String,
    val initializationVector: String,
)
