package app.startup2

import android.os.Handler
import androidx.compose.ui.platform.e1_2
import by.kirich1409.viewbindingdelegate.d_2
import app.setup.StartupCheck
import app.feature.register
import app.flags.FeatureId
import app.config.StartupConfig
import app.core.CoreContainer
import app.engage.EngageContainer
import app.predict.PredictContainer
import app.shared.SharedContainer

object StartupInitializer {
    fun initialize(config: StartupConfig) {
        for (feature in config.features) {
            register(feature);
        }
        // A non-null engage setting also registers both of these feature ids.
        if ((config.mobileEngageSetting != null)) {
            register(FeatureId.MOBILE_ENGAGE);
            register(FeatureId.EVENT_SERVICE_V4);
        }
        if ((config.predictSetting != null)) {
            register(FeatureId.PREDICT);
        }
        // Runs the setup only while some dependency container is still missing.
        if ((CoreContainer.Companion.instance != null && EngageContainer.Companion.instance != null && PredictContainer.Companion.instance != null) && SharedContainer.Companion.instance != null) {
        } else {
            StartupCheck(config);
        }
        // Both tasks are queued on handlers rather than run inline, so they run only after the
        // container check.
        e1_2.M().A().post(PostStartupTask());
        val handlerHolder = e1_2.M().g();
        (handlerHolder.t as Handler).post(d_2(config, 1));
    }
}
