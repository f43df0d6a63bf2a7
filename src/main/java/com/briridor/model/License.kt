/*
 * Lists the license kinds, each paired with an identical string code.
 */
package com.briridor.model

enum class License(val code: String) {
    SGA("SGA"),
    DGA("DGA"),
    DEGA("DEGA"),
    OGA("OGA"),
    MGA("MGA"),
    PLGA("PLGA")
}
