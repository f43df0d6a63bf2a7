/*
 * Holds an integer point amount with a last change string.
 */
package com.briridor.model

data class PlayerPointModel(
    val lastChange: String,
    val amount: Int,
)
