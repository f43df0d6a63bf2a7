/*
 * Replaces the activity's default view model factory, which BaseFragment also hands to its
 * fragments.
 */
package com.briridor.ui.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.ViewModelFactory
import app.di.ViewModelRegistry
import com.briridor.lyllo.R
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Sets the shell layout (activity_main) and makes the view models of this activity and of its
 * fragments from the app's component through ViewModelRegistry.
 */
abstract class BaseActivity : AppCompatActivity(R.layout.activity_main) {
    /**
     * lazy builds the factory on first use, when the application is available, and reuses it for
     * every later request.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        // The application must be a generated Hilt component holder whose component is an
        // AppComponent, or these casts throw.
        val appComponent = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // super's default factory is passed along to ViewModelFactory.
        ViewModelFactory(ViewModelRegistry(appComponent, appComponent.childComponentBuilder().build()), super.defaultViewModelProviderFactory)
    }
}
