package app.callbacks

import android.content.BroadcastReceiver

/**
 * A receiver of broadcasts, registered through app.view.ReceiverCompat.
 */
abstract class BroadcastListener : BroadcastReceiver()
