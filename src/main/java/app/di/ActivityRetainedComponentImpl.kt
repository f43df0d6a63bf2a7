package app.di

/**
 * The component an activity keeps; ViewModelRegistry is made for it.
 */
class ActivityRetainedComponentImpl(val appComponent: BaseAppComponent)
