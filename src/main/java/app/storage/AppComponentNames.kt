package app.storage

// The names AppComponent gives the store files and the preferences' corruption handler.

typealias PlayerEntityFile = app.storage2.PlayerStoreProvider
typealias PlayerVerificationsFile = app.storage2.PlayerVerificationsStoreProvider
typealias PlayerBalanceFile = app.storage2.PlayerBalanceStoreProvider
typealias PlayerPointFile = app.storage2.PlayerPointStoreProvider
typealias PlayerAccountStateFile = app.storage2.PlayerAccountStateStoreProvider
typealias PlayerPixelInfoFile = app.storage2.PlayerPixelInfoStoreProvider
typealias BrandFile = app.storage2.BrandStoreProvider
typealias SupportFile = app.storage2.SupportStoreProvider
typealias PreferencesFile = app.storage2.SettingsStoreProvider
typealias PreferencesCorruptionHandler = app.storage2.CorruptionFallback
