/*
 * Builds a ViewModelProvider over the factory with a store and extras, as the lifecycle library
 * does, then asks it for models. The listed class's initializer is called with the provider's
 * extras. A class with no entry makes the request throw IllegalArgumentException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The initializer factory as a ViewModelProvider uses it: the entry of the asked class builds the model. */
class InitializerViewModelFactoryTest {
    private class Named(val name: String?) : ViewModel()
    private class Unlisted : ViewModel()

    /**
     * An anonymous key object. Extras look values up by this key, and an anonymous object equals
     * only itself, so the same object must be used to set and to read.
     */
    private val nameKey = object : CreationExtras.Key<String> {}

    @Test
    fun theProviderReachesTheEntryOfTheClassWithItsExtras() {
        val factory = InitializerViewModelFactory(InitializerEntry(Named::class.java) { Named(it[nameKey]) })
        val extras = MutableCreationExtras().apply { set(nameKey, "from the extras") }
        val provider = ViewModelProvider.create(ViewModelStore(), factory, extras)

        assertEquals("from the extras", provider[Named::class.java].name)
        assertThrows(IllegalArgumentException::class.java) { provider[Unlisted::class.java] }
    }
}
