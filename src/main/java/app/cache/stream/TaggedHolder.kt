/*
 * Wraps one untyped payload whose type depends on the constructor and tag: a list used as a stack
 * or as an integer max-heap, a one-count latch released by task listeners, a context provider for
 * the animation network cache, or an HMAC algorithm name for HKDF. Each method casts the payload
 * itself, so calling one that does not match it throws ClassCastException.
 */
package app.cache.stream

import android.os.Build
import app.runtime.Errors
import com.airbnb.lottie.network.FileExtension
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import lottie.ContextCacheProvider
import com.google.crypto.tink.subtle.EngineFactory
import androidx.emoji2.text.DefaultEmojiCompatConfig
import com.google.crypto.tink.hybrid.internal.HpkeUtil
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.security.GeneralSecurityException
import java.util.concurrent.CountDownLatch
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class TaggedHolder(val payload: Any?, var tag: Int) : OnFailureListener, OnSuccessListener<Any?>, OnCanceledListener
{
    constructor() : this(ArrayList<Any?>())

    // Tag 4 stores an emoji config helper picked by SDK level; any other tag stores an empty list
    // under that tag.
    constructor(tag: Int) : this(
        when (tag)
        {
            4 ->
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                {
                    DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28()
                } else
                {
                    DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API19()
                }
            }
            else -> ArrayList<Any?>()
        },
        tag
    )

    constructor(list: List<*>) : this(list, 1)

    // Stores a latch with count 1 and tag 6; the three listener methods below release it.
    constructor(callback: (Any?) -> Any?) : this(CountDownLatch(1), 6)

    fun getCacheDirectory(): File
    {
        val context =
            (payload as ContextCacheProvider).context
        val cacheDir = File(context.cacheDir, "lottie_network_cache")
        // A plain file left at this path would block mkdirs, so it is deleted first.
        if (cacheDir.isFile) cacheDir.delete()
        if (!cacheDir.exists()) cacheDir.mkdirs()
        return cacheDir
    }

    fun writeCacheFile(
        name: String,
        stream: InputStream, key: FileExtension
    ): File
    {
        val cacheFileName = buildCacheFileName(name, key, true)
        val temporaryFile = File(getCacheDirectory(), cacheFileName)
        return try
        {
            // Copies in 1024-byte chunks until read returns -1; the input stream is closed in
            // every case by the finally block.
            FileOutputStream(temporaryFile).use { fos ->
                val buffer = ByteArray(1024)
                var read: Int
                while (stream.read(buffer).also { read = it } != -1)
                {
                    fos.write(buffer, 0, read)
                }
                fos.flush()
            }
            temporaryFile
        } finally
        {
            stream.close()
        }
    }

    // Whichever outcome arrives first drops the count to zero and wakes waiting threads; later
    // calls change nothing.
    override fun onFailure(e: Exception)
    {
        (payload as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?)
    {
        (payload as CountDownLatch).countDown()
    }

    override fun onCanceled()
    {
        (payload as CountDownLatch).countDown()
    }

    // HPKE KDF identifier for the configured HMAC algorithm
    fun getHkdfParams(): ByteArray
    {
        return when (this.payload as String)
        {
            "HmacSha256" -> HpkeUtil.HKDF_SHA256_KDF_ID
            "HmacSha384" -> HpkeUtil.HKDF_SHA384_KDF_ID
            "HmacSha512" -> HpkeUtil.HKDF_SHA512_KDF_ID
            else -> throw GeneralSecurityException("Could not determine HPKE KDF ID")
        }
    }

    // HKDF extract step: the salt keys the HMAC and the input keying material is the message; a
    // null or empty salt becomes a zero key as long as the MAC output.
    fun extract(ikm: ByteArray, salt: ByteArray?): ByteArray
    {
        val hmac = EngineFactory.MAC.getInstance(payload as String) as Mac
        if (salt == null || salt.size == 0)
        {
            hmac.init(SecretKeySpec(ByteArray(hmac.macLength), payload))
        } else
        {
            hmac.init(SecretKeySpec(salt, payload))
        }
        return hmac.doFinal(ikm)
    }

    // HKDF expand step: each block is HMAC(prk, previous block, info, counter byte) with the
    // counter starting at 1 and limited to one byte, hence 255 blocks at most. With a 32-byte MAC
    // and size 40, block one fills bytes 0 to 31, block two supplies the last 8 and the loop
    // stops.
    fun expand(size: Int, prk: ByteArray, info: ByteArray): ByteArray
    {
        var ctr = 1
        var pos = 0
        val mac = EngineFactory.MAC.getInstance(payload as String) as Mac
        if (size > (255 * mac.macLength))
        {
            throw GeneralSecurityException("size too large")
        }
        var digest = ByteArray(0)
        val out = ByteArray(size)
        mac.init(SecretKeySpec(prk, payload))
        while (true)
        {
            mac.update(digest)
            mac.update(info)
            mac.update(ctr++.toByte())
            digest = mac.doFinal()
            if (pos + digest.size < size)
            {
                System.arraycopy(digest, 0, out, pos, digest.size)
                pos += digest.size
            } else
            {
                System.arraycopy(digest, 0, out, pos, size - pos)
                break
            }
        }
        return out
    }

    fun push(item: Any?)
    {
        @Suppress("UNCHECKED_CAST")
        (payload as ArrayList<Any?>).add(item)
    }

    // Removes and returns the last pushed item; on an empty list removeAt(-1) throws
    // IndexOutOfBoundsException.
    fun pop(): Any?
    {
        @Suppress("UNCHECKED_CAST")
        return (payload as ArrayList<Any?>).removeAt(payload.size - 1)
    }

    fun isNotEmpty(): Boolean
    {
        return when (tag)
        {
            1 -> (payload as List<*>).isNotEmpty()
            else -> (payload as ArrayList<*>).isNotEmpty()
        }
    }

    // Removes every entry equal to the heap root, sifting down after each removal, and returns that value
    fun removeMin(): Int
    {
        @Suppress("UNCHECKED_CAST")
        val set = payload as MutableList<Int>
        if (set.size <= 0)
        {
            Errors.illegalState("Set is empty")
        }
        val min = set[0]
        // Each pass moves the last entry to the root, drops the last slot and sifts the root
        // toward its larger child, so index 0 holds the largest value. For [9, 8, 7, 5] the 5
        // moves up and swaps with 8, giving [8, 5, 7], and 9 is returned.
        while (set.isNotEmpty() && set[0] == min)
        {
            set[0] = set.last()
            set.removeAt(set.size - 1)
            val length = set.size
            var i = 0
            val half = length ushr 1
            while (i < half)
            {
                // Children of i sit at 2i+1 and 2i+2; stopping at half the length keeps the left
                // child in range.
                val left = 2 * (i + 1) - 1
                val right = 2 * (i + 1)

                var current = i
                if (set[left] > set[current])
                {
                    current = left
                }
                if (right < length && set[right] > set[current])
                {
                    current = right
                }
                if (current == i) break
                val temp = set[i]
                set[i] = set[current]
                set[current] = temp
                i = current
            }
        }
        return min
    }

    // Sifts the value up the heap; skipped when it equals the first or last entry
    fun addToHeap(num: Int)
    {
        @Suppress("UNCHECKED_CAST")
        val list = payload as MutableList<Int>
        if (list.isNotEmpty())
        {
            if (list[0] == num || list[list.size - 1] == num) return
        }
        var index = list.size
        list.add(num)
        while (index > 0)
        {
            // Equals (index - 1) / 2. Adding 8 to [9, 5, 7]: index 3 has parent 1 holding 5, which
            // moves down; parent 0 holds 9, so 8 lands at index 1, giving [9, 8, 7, 5].
            val parentIndex = (index + 1).ushr(1) - 1
            val parent: Int = list[parentIndex]
            if (num <= parent) break
            list[index] = parent
            index = parentIndex
        }
        list[index] = num
    }

    companion object
    {
        fun buildCacheFileName(
            originalName: String,
            type: FileExtension,
            isTemporary: Boolean
        ): String
        {
            // Drops every run of non-word characters, so a name like a-b.c becomes
            // lottie_cache_abc; a temporary name puts .temp before the extension.
            return "lottie_cache_${
                originalName.replace(
                    "\\W+".toRegex(),
                    ""
                )
            }" + if (isTemporary) ".temp${type.extension}" else type.extension
        }
    }
}
