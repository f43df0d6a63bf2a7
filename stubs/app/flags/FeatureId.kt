// Stand-in for the Emarsys SDK's inner feature flags (com.emarsys:emarsys-sdk, not served): the
// features its setup registers when their settings are present.
package app.flags

import app.feature.Feature

enum class FeatureId : Feature {
    MOBILE_ENGAGE,
    EVENT_SERVICE_V4,
    PREDICT;

    override fun id(): String = "inner_feature_" + name.lowercase()
}
