package app.callbacks

import android.database.Cursor
import android.location.Location
import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.internal.api.FirebaseNoSignedInUserException
import oa.t_2
import xe.k0_2

/**
 * Each method casts target to a different type, so target must match the interface actually
 * invoked, or a ClassCastException follows.
 */
class CallbackDispatcher(private val target: Any) : cc.e_2<Any?>, t_2.a_2<Any?, Any?>, qf.a_2.a_3<Any?>, cc.d_2 {

    override fun apply(o: Any?): Any? {
        val listener = target as t_2

        val cursor = o as Cursor
        // Column 0 is read as the int id and column 1 as the value; every row is reported as
        // MAX_RETRIES_REACHED, and an empty cursor reports nothing.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            val value = cursor.getString(1)

            listener.d(id, ka.c_2.a_2.MAX_RETRIES_REACHED, value)
        }

        return null
    }

    override fun b(o: Any?) {
        val listener = target as LocationTracker

        val location = o as Location

        listener.lastLocation = location
    }

    override fun c(b: qf.b_2<Any?>) {
        val listener = target as te.a_2

        val result = b.get() as be.a_2

        listener.b.set(result)
    }

    override fun e(e: Exception) {
        val listener = target as k0_2.a_2

        when (e) {
            is FirebaseApiNotAvailableException, is FirebaseNoSignedInUserException -> {
                (listener as xe.e_2).a(null)
            }
            else -> {
                val message = e.message
                val callback = listener as xe.e_2
                val runnable = s3.b_2(callback.b, message)

                callback.a.execute(runnable)
            }
        }
    }
}
