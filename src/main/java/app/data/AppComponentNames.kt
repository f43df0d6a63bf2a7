package app.data

// The names AppComponent gives the repositories, joined to the classes of the same constructor shape.

typealias PlayerDataRepository = app.repository.BaseUrlRepository
typealias AppsFlyerRepository = app.repository.AttributionTracker
typealias CacheRepository = app.repository.RouteStateHolder
typealias EventRepository = app.repository.DeepLinkConfig
typealias AppStateRepository = app.repository.NetworkConnectivityRepository
typealias LocalStorageRepository = app.repository.PreferencesRepository
typealias DeviceRepository = app.repository.TranslationRepository
