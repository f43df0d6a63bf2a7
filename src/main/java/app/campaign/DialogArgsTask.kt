/*
 * Runnable that builds a CampaignWebFragment from the owner's Handler and TimestampProvider, puts
 * it in the shared ObjectRef with an arguments bundle of id, sid, url and request_id, then counts
 * down the latch that another thread is waiting on.
 */
package app.campaign

import android.os.Bundle
import android.os.Handler
import kotlin.jvm.internal.Ref
import timestamp.TimestampProvider
import java.util.concurrent.CountDownLatch

/**
 * Creates the campaign fragment, hands it its arguments and then releases the waiting thread.
 */
class DialogArgsTask(
    val dialog: Ref.ObjectRef<CampaignWebFragment?>,
    val owner: UploadCallback,
    val campaignId: String,
    val sid: String?,
    val url: String?,
    val requestId: String?,
    val latch: CountDownLatch
) : Runnable {

    override fun run() {
        // owner must come from the (Handler, TimestampProvider) constructor; any other constructor
        // leaves fields that fail these casts.
        dialog.element = CampaignWebFragment(owner.callback as Handler, owner.logger as TimestampProvider)
        val bundle = Bundle()
        bundle.putString("id", campaignId)
        bundle.putString("sid", sid)
        bundle.putString("url", url)
        bundle.putString("request_id", requestId)
        dialog.element!!.arguments = bundle
        // Counting down last means the waiting thread sees the fragment with its arguments already
        // set; if anything above throws, the latch is never released.
        latch.countDown()
    }
}
