/*
 * Maps deposit limit periods to integer codes: Daily 5, Weekly 6, Monthly 7.
 */
package com.briridor.model

enum class DepositLimitTimeConstant(val constant: Int) {
    Daily(5),
    Weekly(6),
    Monthly(7)
}
