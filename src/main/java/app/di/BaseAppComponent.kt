/*
 * Abstract: a concrete component must implement flags() and childComponentBuilder().
 */
package app.di

/**
 * The application's component: it injects the application and builds the activity-retained
 * components from which the view models are made.
 */
abstract class BaseAppComponent : ComponentEntryPoint {
    abstract fun flags(): Set<Boolean>

    abstract fun childComponentBuilder(): ChildComponentBuilder
}
