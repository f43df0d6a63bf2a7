// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the setup configuration: the features
// to turn on and the settings of its mobile-engage and predict parts (null when not used).
package app.config

import app.feature.Feature

class StartupConfig(
    val features: List<Feature> = emptyList(),
    val mobileEngageSetting: String? = null,
    val predictSetting: String? = null
)
