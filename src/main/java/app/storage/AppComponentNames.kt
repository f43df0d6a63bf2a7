package app.storage

// The names AppComponent gives the store files and the preferences' corruption handler.

typealias PlayerEntityFile = PlayerStoreProvider
typealias PlayerVerificationsFile = PlayerVerificationsStoreProvider
typealias PlayerBalanceFile = PlayerBalanceStoreProvider
typealias PlayerPointFile = PlayerPointStoreProvider
typealias PlayerAccountStateFile = PlayerAccountStateStoreProvider
typealias PlayerPixelInfoFile = PlayerPixelInfoStoreProvider
typealias BrandFile = BrandStoreProvider
typealias SupportFile = SupportStoreProvider
typealias PreferencesFile = SettingsStoreProvider
typealias PreferencesCorruptionHandler = CorruptionFallback
