/*
 * Reads and writes the bridge's JSON with a plain Moshi instance that has no reflection factory
 * added, so it can only use the adapters that exist for the model classes. One test reads a
 * message array and checks the values the bridge uses. Another shows a message without a name is
 * refused. The last checks the exact response JSON.
 */
package com.briridor.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The page's bridge messages, read and answered through the model's own generated adapters. */
class PostMessageJsonTest {
    private val moshi = Moshi.Builder().build()
    private val messages = moshi.adapter<List<PostMessage>>(
        Types.newParameterizedType(List::class.java, PostMessage::class.java)
    )

    @Test
    fun readsAPostMessageArrayIntoTheValuesTheBridgeUses() {
        // The unknown extra field is skipped, and args fields that are absent read as null, as url
        // shows below.
        val json = """[{"id":7,"name":"NotifyPopup","argsCount":1,"extra":true,
            "args":[{"paymentType":"withdraw","unreadCount":3,"payload":{"coolOffPeriodOn":true}}]}]"""

        val message = messages.fromJson(json)!!.single()

        assertEquals(7, message.id)
        assertEquals("NotifyPopup", message.name)
        assertEquals("withdraw", message.args.single().paymentType)
        assertEquals(3, message.args.single().unreadCount)
        assertEquals(true, message.args.single().payload?.coolOffPeriodOn)
        assertNull(message.args.single().url)
    }

    @Test(expected = JsonDataException::class)
    fun aMessageWithoutANameIsRefused() {
        // name is required, so leaving it out throws JsonDataException instead of giving null.
        messages.fromJson("""[{"id":1,"argsCount":0,"args":[]}]""")
    }

    @Test
    fun writesTheBridgeResponseThatThePageReads() {
        val json = moshi.adapter(BridgeResponse::class.java)
            .toJson(BridgeResponse(success = true, args = listOf(mapOf("version" to "1.8.3"))))

        // The exact string also fixes the field order: success first, then args.
        assertEquals("""{"success":true,"args":[{"version":"1.8.3"}]}""", json)
    }
}
