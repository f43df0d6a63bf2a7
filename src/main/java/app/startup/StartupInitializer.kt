/*
 * Registers features from the config, then makes sure the dependency containers exist, then queues
 * post-startup work. A non-null mobileEngageSetting adds MOBILE_ENGAGE and EVENT_SERVICE_V4, and a
 * non-null predictSetting adds PREDICT. StartupCheck runs unless all four containers already
 * exist. Only then does it post PostStartupTask to the core SDK handler and SetupFinishedTask to
 * the UI handler, so both tasks run after setup.
 */
package app.startup

import app.setup.PostStartupTask
import app.setup.SetupFinishedTask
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
            // The constructed object is discarded, so the setup work happens in its constructor.
            StartupCheck(config);
        }
        // The !! throws NullPointerException if no CoreContainer instance exists by this point.
        CoreContainer.Companion.instance!!.coreSdkHandler.post(PostStartupTask());
        val handlerHolder = CoreContainer.Companion.instance!!.uiHandlerHolder;
        handlerHolder.handler.post(SetupFinishedTask(config));
    }
}
