package app.storage2

import android.content.Context
import com.google.android.gms.internal.firebase_auth_api.qb_2

class PlayerBalanceStoreProvider(val context: Context) : Function0<Any> {
    override fun invoke(): Any {
        // Only this fixed name differs from the other providers; every call passes the same one.
        return qb_2.y(context, "player_balance.pb");
    }
}
