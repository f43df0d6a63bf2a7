/*
 * Brings the app's own launch activity to the front, copying the remote Intent's extras onto it.
 * It then blocks the calling thread for up to five seconds on a latch handed to a
 * LaunchActivityWatcher, so the caller continues only after the activity appears or the wait times
 * out.
 */
package app.tasks

import android.app.Application
import android.content.Context
import android.content.Intent
import app.analytics.CrashEvent
import app.lifecycle.LaunchActivityWatcher
import com.emarsys.core.util.Assert
import logging.EventLogger
import settings.LoggingConfig
import support.RuntimeHelper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class LaunchActivityTask(
  val remoteIntent: Intent,
  val context: Context,
  val lifecycleHelper: RuntimeHelper
) : Runnable {
  init {
    Assert.notNull(context, "Context must not be null!")
  }

  override fun run() {
    var launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
    if (remoteIntent.extras != null && launch != null) {
      launch.putExtras(remoteIntent.extras!!)
    }
    //launch an instance of ourselves
    val countDownLatch = CountDownLatch(1)
    (context.applicationContext as Application).registerActivityLifecycleCallbacks(
      LaunchActivityWatcher(countDownLatch)
    )
    launch?.let {
      context.startActivity(it)
    }

    try {
      //wait up to 5s for the activity to come to front before moving on
      countDownLatch.await(5, TimeUnit.SECONDS)
    } catch (e: InterruptedException) {
      // An interrupted wait is logged as a CrashEvent at level 5, and only when a logging config
      // is currently set.
      val event = CrashEvent(null, e)
      if (LoggingConfig.Current.value != null) {
        EventLogger.log(RuntimeHelper.instance().logTarget(), 5, event)
      }
    }
  }
}
