/*
 * BaseAppComponent extends this, so every app component also offers this injection.
 */
package app.di

import com.briridor.Comeondroid

/**
 * Injects the application; BaseApplication calls it once from onCreate.
 */
interface ComponentEntryPoint {
    fun inject(application: Comeondroid)
}
