package app.storage2

import android.content.Context
import com.google.android.gms.internal.firebase_auth_api.qb_2

class SettingsStoreProvider(val context: Context) : Function0<Any> {
    override fun invoke(): Any {
        // The name is joined from two fixed parts; changing either gives qb_2.y a different name.
        return qb_2.y(context, ".preferences_pb" + "comeon_settings");
    }
}
