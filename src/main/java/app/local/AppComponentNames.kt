package app.local

// The names AppComponent gives the stored messages and the player's in-memory flows.

typealias PlayerEntity = app.account.PlayerDetails
typealias PlayerVerificationsEntity = app.account.VerificationStatus
typealias PlayerBalanceEntity = app.account.AccountBalance
typealias PlayerPointEntity = app.account.BalanceChange
typealias PlayerAccountStateEntity = app.account.UserLocale
typealias PlayerPixelInfoEntity = app.account.PlayerIdentity
typealias BrandEntity = app.account.SiteConfig
typealias SupportEntity = app.account.SupportSettings
typealias SessionDataSource = app.account.PlayerFlows
