package app.lifecycle

import android.content.Context
import androidx.compose.ui.platform.e1_2
import app.builders.CoroutineBuilders

/**
 * Each service is requested from CoroutineBuilders.instance() only when its provider runs, not
 * when the object is declared.
 */
class ServiceLocator(val context: Context) {
    val primaryService = e1_2.b0(PrimaryServiceProvider)

    val quaternaryService = e1_2.b0(QuaternaryServiceProvider)

    val secondaryService = e1_2.b0(SecondaryServiceProvider)

    val tertiaryService = e1_2.b0(TertiaryServiceProvider)

    object PrimaryServiceProvider : Function0<Any> {
        override fun invoke(): Any {
            return CoroutineBuilders.instance().primaryService();
        }
    }

    object QuaternaryServiceProvider : Function0<Any> {
        override fun invoke(): Any {
            return CoroutineBuilders.instance().quaternaryService();
        }
    }

    object SecondaryServiceProvider : Function0<Any> {
        override fun invoke(): Any {
            return CoroutineBuilders.instance().secondaryService();
        }
    }

    object TertiaryServiceProvider : Function0<Any> {
        override fun invoke(): Any {
            return CoroutineBuilders.instance().tertiaryService();
        }
    }
}
