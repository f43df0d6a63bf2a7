package app.lifecycle

import android.content.Context
import app.builders.CoroutineBuilders

/**
 * Each service is requested from CoroutineBuilders.instance() only when its provider runs, not
 * when the object is declared.
 */
class ServiceLocator(val context: Context) {
    val primaryService = lazy(PrimaryServiceProvider)

    val quaternaryService = lazy(QuaternaryServiceProvider)

    val secondaryService = lazy(SecondaryServiceProvider)

    val tertiaryService = lazy(TertiaryServiceProvider)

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
