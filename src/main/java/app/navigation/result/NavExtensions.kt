/*
 * Helpers shared across navigation and storage. The observe functions attach a NavResultObserver
 * for one result key to a back stack entry and add an ObserverRemover to another lifecycle.
 * setBackStackResult writes a value onto the previous entry's saved state. The remaining functions
 * parse URLs and read or write DataStore preferences.
 */
package app.navigation.result

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import java.net.URI
import kotlinx.coroutines.flow.first

/**
 * targetFragmentId must be on the back stack, or getBackStackEntry throws; the removal is tied to
 * the fragment's view lifecycle, not the fragment's own.
 */
inline fun <reified T : Any> observeFragmentResult(
    fragment: Fragment,
    targetFragmentId: Int,
    requestKey: String,
    noinline block: (T) -> Unit
) {
    val navBackStackEntry =
        NavHostFragment.findNavController(fragment).getBackStackEntry(targetFragmentId)
    observeResult(navBackStackEntry, fragment.viewLifecycleOwner, requestKey, block)
}

inline fun <reified T : Any> observeActivityResult(
    activity: FragmentActivity,
    navController: NavController?,
    key: String,
    noinline onResult: (T) -> Unit
) {
    // With no controller or no current destination, nothing is observed and no error is raised.
    navController?.currentDestination?.let { currentDestination ->
        val navBackStackEntry =
            navController.getBackStackEntry(currentDestination.id)
        observeResult(navBackStackEntry, activity, key, onResult)
    }
}

fun <T : Any> observeResult(
    backStackEntry: NavBackStackEntry,
    lifecycleOwner: LifecycleOwner,
    key: String,
    onResult: (T) -> Unit
) {
    val observer = NavResultObserver(backStackEntry, key, onResult)
    // The observer sits on the lifecycle of the entry that holds the result, while
    // ObserverRemover, built from the same entry and observer, goes on the owner's lifecycle.
    backStackEntry.lifecycle.addObserver(observer)
    lifecycleOwner.lifecycle.addObserver(
        ObserverRemover(
            backStackEntry,
            observer
        )
    )
}

/**
 * Writes to the entry below this dialog on the back stack; when there is none, the value is
 * dropped without an error.
 */
fun setBackStackResult(fragment: DialogFragment, key: String, value: Enum<*>) {
    NavHostFragment.findNavController(fragment)
        .previousBackStackEntry
        ?.savedStateHandle
        ?.set(key, value)
}

fun String?.nullIfEmpty(): String? {
    // Null, empty text and the literal text "null" all return null; any other text is returned
    // unchanged.
    return if (this.isNullOrEmpty() || this == "null") null
    else this
}

fun getQueryParam(uri: URI, key: String): String? {
    // Each pair is split on its first = only. For a=1&b=x=y, key b gives x=y, and a pair with no =
    // gives an empty value. An absent key or no query gives null, and the first of several equal
    // keys wins.
    return uri.query?.split("&")?.map {
        val (paramKey, paramValue) = it.split("=", limit = 2).run {
            (getOrNull(0) ?: "") to (getOrNull(1) ?: "")
        }
        paramKey to paramValue
    }?.find { it.first == key }?.second
}

fun Uri.getFirstPathSegment(): String? {
    // Index 1 is used because a leading slash leaves an empty first segment. "/casino/slots" gives
    // "/casino", "/" gives "/", and no path gives null.
    val segments = path?.split("/")
    if (!segments.isNullOrEmpty()
        && segments.size > 1
    ) {
        return "/" + segments[1]
    }
    return null
}

suspend fun <T> putValue(
    key: Preferences.Key<T>,
    dataStore: DataStore<Preferences>,
    value: T
) {
    // edit applies the change as one atomic read-modify-write and suspends until it is written.
    dataStore.edit {
        it[key] = value
    }
}

suspend fun removeValue(
    key: Preferences.Key<*>,
    dataStore: DataStore<Preferences>
) {
    dataStore.edit {
        it.remove(key)
    }
}

suspend fun <T> getFromStore(
    key: Preferences.Key<T>,
    dataStore: DataStore<Preferences>
): T? {
    // first() takes one snapshot and stops collecting, so later changes are not seen; an unset key
    // gives null.
    return dataStore.data.first()[key]
}

/**
 * A null versionName becomes an empty string.
 */
fun Context.getAppVersionName(): String =
    packageManager
        .getPackageInfo(packageName, 0)
        .versionName.orEmpty()
