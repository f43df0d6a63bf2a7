/*
 * Holds four services that are resolved lazily, each backed by a singleton provider object that
 * fetches it from DependencyInjection.container(). lazy() uses its default synchronized mode, so
 * each provider runs at most once per ServiceLocator, on the first read of value. Later reads
 * return the cached object.
 */
package app.lifecycle

import android.content.Context
import platform.compat.DependencyInjection

/**
 * Each service is requested from DependencyInjection.container() only when its provider runs, not
 * when the object is declared.
 */
class ServiceLocator(val context: Context) {
    /**
     * Each field is a Lazy<Any>, so callers must cast value to the concrete service type
     * themselves.
     */
    val primaryService = lazy(PrimaryServiceProvider)

    val quaternaryService = lazy(QuaternaryServiceProvider)

    val secondaryService = lazy(SecondaryServiceProvider)

    val tertiaryService = lazy(TertiaryServiceProvider)

    object PrimaryServiceProvider : Function0<Any> {
        override fun invoke(): Any {
            return DependencyInjection.container().primaryService();
        }
    }

    object QuaternaryServiceProvider : Function0<Any> {
        override fun invoke(): Any {
            return DependencyInjection.container().quaternaryService();
        }
    }

    object SecondaryServiceProvider : Function0<Any> {
        override fun invoke(): Any {
            return DependencyInjection.container().secondaryService();
        }
    }

    object TertiaryServiceProvider : Function0<Any> {
        override fun invoke(): Any {
            return DependencyInjection.container().tertiaryService();
        }
    }
}
