package app.di

/**
 * Injects the application; BaseApplication calls it once from onCreate.
 */
interface ComponentEntryPoint {
    fun inject()
}
