/*
 * Bundles an Android context with an AppsFlyer library instance and holds no logic.
 */
package app.repository

import android.content.Context
import com.appsflyer.AppsFlyerLib

class AttributionTracker(
  val context: Context,
  val appsFlyer: AppsFlyerLib,
)
