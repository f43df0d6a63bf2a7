/*
 * Every build call returns a new retained component that shares this one app component.
 */
package app.di

/**
 * Builds the component an activity keeps; its view model registry reads the app component.
 */
class ChildComponentBuilder(private val appComponent: BaseAppComponent) {
    fun build(): ActivityRetainedComponentImpl = ActivityRetainedComponentImpl(appComponent)
}
