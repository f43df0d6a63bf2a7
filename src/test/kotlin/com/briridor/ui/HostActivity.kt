/*
 * Supplies what screen tests need before they build an activity. A JUnit rule resets the Compose
 * dispatcher and adds two activities to the package manager. A host activity's default factory
 * returns one preset view model, which a test must set in viewModel before the activity asks for
 * it.
 */
package com.briridor.ui

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.briridor.DeviceHost
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Declares the activities that tests host a screen in. */
fun registerHostActivity() = object : ExternalResource() {
    override fun before() {
        DeviceHost.freshComposeDispatcher()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        for (activity in listOf(ComponentActivity::class.java, ViewModelHostActivity::class.java)) {
            // addActivityIfNotPresent lets the rule run before every test without adding the same
            // entry twice.
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, activity))
        }
    }
}

/** Hosts a dialog the way the app does: its view model comes from the activity's factory. */
class ViewModelHostActivity : FragmentActivity() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
        }

    companion object {
        lateinit var viewModel: ViewModel
    }
}
