package app.account

import com.google.android.gms.internal.firebase_auth_api.v8_2

class PlayerFlows {
    val intFlow = v8_2.g(0)
    /**
     * Each alias holds the same object as its source, not a copy.
     */
    val intFlowAlias = intFlow

    val doubleFlow = v8_2.g(0.0)
    val doubleFlowAlias = doubleFlow

    val nullableFlow = v8_2.g(null)
    val nullableFlowAlias = nullableFlow
}
