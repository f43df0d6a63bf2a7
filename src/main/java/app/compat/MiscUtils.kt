/*
 * A singleton of unrelated helpers, grouped here only because they share an object. It covers
 * Compose runtime state and composer-group helpers, conversion of an AnnotatedString into Android
 * spans, little-endian and zlib byte-stream I/O, AES key checks, 16-byte block doubling, and null
 * or range guards. The helpers mostly work alone and do not depend on one another's call order.
 * The one piece of shared mutable state is the instant-app cache in isInstantApp and appContext,
 * which only the synchronized isInstantApp method reads and writes. The object also implements
 * ValueSupplier by forwarding get to MeasurementFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.text.ExperimentalTextApi::class)

package app.compat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.platform.extensions.setColor
import androidx.compose.ui.text.platform.extensions.setFontSize
import androidx.compose.ui.text.platform.extensions.setBackground
import okio.internal.HEX_DIGIT_CHARS
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter

import androidx.compose.animation.core.copy

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty
import by.kirich1409.viewbindingdelegate.DialogFragmentViewBindingProperty
import by.kirich1409.viewbindingdelegate.FragmentViewBindingProperty

import androidx.compose.runtime.collection.MutableVector

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.WhitePoint

import androidx.compose.runtime.internal.composableLambdaInstance
import measurement.MeasurementFlags

import androidx.compose.runtime.internal.ComposableLambda

import config.ValueSupplier

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import platform.compat.DependencyContainer

import flowinternal.StackFrameContinuation

import focus.FocusModifier

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.getAndroidTypefaceStyle

import androidx.compose.ui.util.fastRoundToInt

import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Api26Bitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.toBitmapConfig
import androidx.compose.ui.graphics.Color

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.security.Key
import java.util.Locale
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater

import kotlin.math.min

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.internal.restoreThreadContext

import layout.ModifierMaterializer

import androidx.navigation.NavOptions
import navigation.NavOptionsBuilder

import androidx.compose.ui.node.Owner

import org.jose4j.lang.InvalidKeyException

import androidx.compose.runtime.Composable

import runtime.CollectFlowBlock
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.DerivedSnapshotState
import runtime.DerivedStates
import runtime.Effects
import androidx.compose.runtime.MutableState
import runtime.ProduceStateBlock
import kotlinx.coroutines.flow.Flow as SnapshotFlow
import androidx.compose.runtime.SnapshotMutableStateImpl as SnapshotMutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.StructuralEqualityPolicy

import androidx.compose.ui.text.platform.extensions.LocaleListHelperMethods as LocaleSpanHelper

import androidx.compose.ui.text.style.ColorStyle
import androidx.compose.ui.text.style.TextForegroundStyle

import org.jose4j.lang.ByteUtil

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.intersect
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

import kotlin.Pair as CallbackPair

import androidx.compose.ui.unit.Density

import com.google.android.gms.common.util.PlatformVersion as SdkLevel

import androidx.compose.ui.viewinterop.AndroidViewHolder

object MiscUtils : ValueSupplier {
    /**
     * Cached answer from the last isInstantApp call, or null when nothing has been computed yet.
     */
    var isInstantApp: Boolean? = null
    /**
     * Application context that the cached answer belongs to; a different context forces the check
     * to run again.
     */
    var appContext: Context? = null

    /**
     * Returns the cached answer when the same application context asks again, and otherwise
     * recomputes it. The method is synchronized, so the two cache fields are always updated
     * together.
     */
    @Synchronized
    fun isInstantApp(context: Context): Boolean {
        val applicationContext = context.applicationContext
        if (appContext != null && isInstantApp != null && appContext === applicationContext) {
            return isInstantApp!!
        }
        // The old answer is cleared before recomputing, so a failed lookup cannot leave a stale
        // value paired with the new context.
        this.isInstantApp = null
        // From Android O (API 26) the package manager answers directly; on older releases the code
        // probes for a runtime class instead.
        if (SdkLevel.isAtLeastO()) {
            isInstantApp = applicationContext.packageManager.isInstantApp
        } else {
            // When the class loads, the app is treated as instant; a ClassNotFoundException means
            // it is not.
            try {
                context.getClassLoader()
                    .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                isInstantApp = true
            } catch (unused: ClassNotFoundException) {
                isInstantApp = false
            }
        }
        appContext = applicationContext
        return isInstantApp!!
    }

    /**
     * Chromaticity (x, y) pairs passed to the Compose WhitePoint constructor.
     */
    val illuminantC: WhitePoint = WhitePoint(0.31006f, 0.31616f)
    val whitePointD50: WhitePoint = WhitePoint(0.34567f, 0.35850f)
    val whitePointD55: WhitePoint = WhitePoint(0.33242f, 0.34743f)
    val whitePointD65: WhitePoint = WhitePoint(0.31271f, 0.32902f)
    /**
     * Three-component array, kept separate from the WhitePoint pairs above.
     */
    val whitePointXyz: FloatArray = floatArrayOf(0.964212f, 1.0f, 0.825188f)

    /**
     * Needs at least four entries. It returns the smaller of the differences [2]-[0] and [3]-[1];
     * for example, [0, 0, 100, 60] gives min(100, 60) = 60.
     */
    fun minDimension(ints: IntArray): Int = min(ints[2] - ints[0], ints[3] - ints[1])
    /**
     * These attribute-id arrays, like the three that follow, fix their entries' positions, so any
     * TypedArray obtained with one is indexed in this order.
     */
    val vectorDrawableAttrs = intArrayOf(
        android.R.attr.name,
        android.R.attr.tint,
        android.R.attr.height,
        android.R.attr.width,
        android.R.attr.alpha,
        android.R.attr.autoMirrored,
        android.R.attr.tintMode,
        android.R.attr.viewportWidth,
        android.R.attr.viewportHeight,
    )
    val groupAttrs = intArrayOf(
        android.R.attr.name,
        android.R.attr.pivotX,
        android.R.attr.pivotY,
        android.R.attr.scaleX,
        android.R.attr.scaleY,
        android.R.attr.rotation,
        android.R.attr.translateX,
        android.R.attr.translateY,
    )
    val pathAttrs = intArrayOf(
        android.R.attr.name,
        android.R.attr.fillColor,
        android.R.attr.pathData,
        android.R.attr.strokeColor,
        android.R.attr.strokeWidth,
        android.R.attr.trimPathStart,
        android.R.attr.trimPathEnd,
        android.R.attr.trimPathOffset,
        android.R.attr.strokeLineCap,
        android.R.attr.strokeLineJoin,
        android.R.attr.strokeMiterLimit,
        android.R.attr.strokeAlpha,
        android.R.attr.fillAlpha,
        android.R.attr.fillType,
    )
    val clipPathAttrs = intArrayOf(
        android.R.attr.name,
        android.R.attr.pathData,
    )

    /**
     * Wraps a ModifierMaterializer for the given modifier in a tracked composable lambda under a
     * fixed group key.
     */
    fun modifierComposable(modifier: Modifier): ComposableLambda {
        return composableLambdaInstance(
            -1586257396,
            true,
            ModifierMaterializer(modifier)
        )
    }

    /**
     * Builds the snapshot state object directly, with the caller's mutation policy deciding when a
     * write counts as a change.
     */
    @JvmStatic
    fun mutableStateWithPolicy(
        value: Any?,
        policy: SnapshotMutationPolicy<Any?>
    ): SnapshotMutableState<Any?> {
        return SnapshotMutableState(value, policy)
    }

    /**
     * Structural equality means that writing a value equal (==) to the current one is not treated
     * as a change.
     */
    fun mutableStateOf(value: Any?): SnapshotMutableState<Any?> {
        return mutableStateWithPolicy(value, StructuralEqualityPolicy)
    }

    /**
     * Runs the caller's lambda against a fresh NavOptionsBuilder, then copies its single-top flag,
     * pop-up target and inclusiveness, and its four animation ids, into an immutable NavOptions.
     */
    fun buildNavOptions(optionsBuilder: (Any?) -> Any?): NavOptions {
        val builder = NavOptionsBuilder()
        optionsBuilder.invoke(builder)
        val launchSingleTop = builder.launchSingleTop
        val animations = builder.builder
        val popUpToId = builder.popUpToId
        val popUpToInclusive = builder.popUpToInclusive
        return NavOptions(
            launchSingleTop,
            false,
            popUpToId,
            false,
            popUpToInclusive,
            animations.enterAnim,
            animations.exitAnim,
            animations.popEnterAnim,
            animations.popExitAnim
        )
    }

    /**
     * Strips leading, trailing and repeated slashes. Null or empty input gives "", input with no
     * slash problem is returned unchanged, and "/a//b/" becomes "a/b".
     */
    fun normalizePath(path: String?): String {
        return if (TextUtils.isEmpty(path)) {
            ""
        } else if (!path!!.startsWith("/") && !path.endsWith("/") && !path.contains("//")) {
            path
        } else {
            // Empty segments from the split are skipped, and a slash is only inserted between two
            // kept segments.
            val normalizedPath = StringBuilder()
            for (pathComponent in path.split("/".toRegex())) {
                if (!TextUtils.isEmpty(pathComponent)) {
                    if (normalizedPath.isNotEmpty()) {
                        normalizedPath.append("/")
                        normalizedPath.append(pathComponent)
                    } else {
                        normalizedPath.append(pathComponent)
                    }
                }
            }
            normalizedPath.toString()
        }
    }

    /**
     * Pushes the (start, done) pair onto the observer stack held in DerivedStates.observers, runs
     * the function, and pops the pair again, so the pair only applies while the function runs.
     */
    fun observeDerivedStateRecalculations(function: () -> Any?, start: (Any?) -> Any?, done: (Any?) -> Any?) {
        val observers = DerivedStates.observers
        var observerStack = observers.get() as MutableVector<CallbackPair<(Any?) -> Any?, (Any?) -> Any?>?>?
        if (observerStack == null) {
            // The stack is created lazily with room for 16 entries and stored back, so later calls
            // reuse it.
            observerStack = MutableVector(arrayOfNulls<CallbackPair<(Any?) -> Any?, (Any?) -> Any?>>(16), 0)
            observers.set(observerStack)
        }
        val entry = CallbackPair(start, done)
        try {
            observerStack.add(entry)
            function.invoke()
        } finally {
            // Popping in finally keeps the stack balanced even when the function throws; nested
            // calls unwind in reverse order.
            observerStack.removeAt(observerStack.size - 1)
        }
    }


    /**
     * Fails fast with IllegalStateException when the container holder has not been filled yet.
     */
    fun getDependencyContainer(): DependencyContainer {
        return DependencyContainer.Holder.instance
            ?: throw IllegalStateException("DependencyContainer has to be setup first!")
    }

    /**
     * Loops because a single InputStream.read may return fewer bytes than requested. A read
     * returning 0 simply retries.
     */
    @Throws(IOException::class)
    fun readFully(count: Int, inputStream: InputStream): ByteArray {
        val buffer = ByteArray(count)
        var offset = 0
        while (offset < count) {
            val read = inputStream.read(buffer, offset, count - offset)
            // A negative result means end of stream before count bytes arrived, which is reported
            // as IllegalStateException.
            if (read >= 0) {
                offset += read
            } else {
                throw IllegalStateException("Not enough bytes to read: $count")
            }
        }
        return buffer
    }

    /**
     * Inflates exactly compressedSize bytes from the stream into a buffer of uncompressedSize
     * bytes. The inflater's native resources are released in finally whether or not inflation
     * succeeds.
     */
    @Throws(IOException::class)
    fun inflateStream(inputStream: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
        val inflater = Inflater()
        return try {
            val result = ByteArray(uncompressedSize)
            val input = ByteArray(2048)
            var totalRead = 0
            var totalInflated = 0
            // The loop stops when the stream is finished, when a preset dictionary would be
            // needed, or when the compressed budget is used up.
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                // Reads at most 2048 bytes per step and never past compressedSize, so bytes after
                // the compressed block stay in the stream.
                val read = inputStream.read(input, 0, minOf(input.size, compressedSize - totalRead))
                if (read >= 0) {
                    inflater.setInput(input, 0, read)
                    try {
                        // Output is written at the running offset, and the remaining capacity
                        // shrinks as data is inflated; a corrupt stream surfaces as
                        // IllegalStateException.
                        totalInflated += inflater.inflate(result, totalInflated, uncompressedSize - totalInflated)
                        totalRead += read
                    } catch (e: DataFormatException) {
                        throw IllegalStateException(e.message)
                    }
                } else {
                    throw IllegalStateException("Invalid zip data. Stream ended after $totalRead bytes. Expected $compressedSize bytes")
                }
            }
            // Both checks must pass: every compressed byte consumed, and the inflater reporting
            // the end of the deflate stream.
            if (totalRead != compressedSize) throw IllegalStateException("Didn't read enough bytes during decompression. expected=$compressedSize actual=$totalRead")
            if (inflater.finished()) {
                result
            } else {
                throw IllegalStateException("Inflater did not finish")
            }
        } finally {
            inflater.end()
        }
    }

    /**
     * Copies the reader into a StringWriter in 8192-char chunks until read returns -1; an empty
     * reader yields "".
     */
    @Throws(IOException::class)
    fun readAll(bufferedReader: BufferedReader): String {
        val stringWriter = StringWriter()
        val chars = CharArray(8192)
        var read = bufferedReader.read(chars)
        while (read >= 0) {
            stringWriter.write(chars, 0, read)
            read = bufferedReader.read(chars)
        }
        return stringWriter.toString()
    }

    /**
     * Reads count bytes, least significant first. Bytes [0x34, 0x12] give 0x1234, and counts above
     * 8 shift bits past the Long.
     */
    @Throws(IOException::class)
    fun readLittleEndianLong(count: Int, inputStream: InputStream): Long {
        val bytes = readFully(count, inputStream)
        var result = 0L
        for (index in 0 until count) {
            // The mask with 255 drops sign extension, so byte 0xFF contributes 255 rather than -1.
            result += ((bytes[index].toLong() and 255) shl (index * 8))
        }
        return result
    }

    /**
     * Two-byte form; the result lies in 0..65535.
     */
    @Throws(IOException::class)
    fun readLittleEndianShort(inputStream: InputStream): Int {
        return readLittleEndianLong(2, inputStream).toInt()
    }

    /**
     * Builds the child composition context inside its own replaceable group so the composer's
     * group structure stays balanced.
     */
    fun rememberCompositionContext(composer: Composer): CompositionContext {
        composer.startReplaceableGroup(-1165786124)
        val context = composer.buildContext()
        composer.endReplaceableGroup()
        return context
    }

    /**
     * Creates the state once per composition position, then overwrites it with the latest value on
     * every call. The same object therefore always holds the most recent argument.
     */
    fun rememberMutableState(value: Any?, composer: Composer): MutableState<Any?> {
        composer.startReplaceableGroup(-1058319986)
        composer.startReplaceableGroup(-492369756)
        var remembered = composer.rememberedValue()
        // Composer.Empty marks a slot with nothing stored yet, so this branch runs only on the
        // first composition.
        if (remembered === Composer.Empty) {
            remembered =
                mutableStateOf(value)
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceableGroup()
        val mutableState = remembered as MutableState<Any?>
        // The write happens each time, even after the state is remembered, so readers see the
        // newest value.
        mutableState.value = value
        composer.endReplaceableGroup()
        return mutableState
    }

    /**
     * Throws IllegalStateException when the node is detached, so callers can rely on a non-null
     * owner.
     */
    fun requireOwner(node: LayoutNode): Owner {
        return node.owner ?: error("LayoutNode should be attached to an owner")
    }

    /**
     * Returns null when the focus node has no beyond-bounds layout. Otherwise it remaps the
     * direction code and delegates the search with the caller's block.
     */
    fun searchBeyondBounds(
        node: FocusModifier,
        direction: Int,
        block: (Any?) -> Any?
    ): Any? {
        val beyondBoundsLayout = node.beyondBoundsLayout ?: return null
        return beyondBoundsLayout.searchBeyondBounds(
            when (direction) {
                5 -> 5
                6 -> 6
                3 -> 3
                4 -> 4
                // Codes 1 and 2 are swapped, codes 3 to 6 pass through unchanged, and any other
                // code throws.
                1 -> 2
                2 -> 1
                else -> throw IllegalStateException("Unsupported direction for beyond bounds layout")
            }, block
        )
    }

    // Expands the 3x3 android matrix into a 4x4 column-major matrix in place
    fun toGlMatrix(matrix: Matrix, values: FloatArray) {
        // The array must hold at least 16 floats; getValues fills the first nine in row-major
        // order, and these are read out before being overwritten.
        matrix.getValues(values)
        val scaleX = values[0]
        val skewX = values[1]
        val transX = values[2]
        val skewY = values[3]
        val scaleY = values[4]
        val transY = values[5]
        val persp0 = values[6]
        val persp1 = values[7]
        val persp2 = values[8]
        // Each column of four values is written in turn. Scale and skew land in the first two
        // columns, and the third column is the identity z axis.
        values[0] = scaleX
        values[1] = skewY
        values[2] = 0f
        values[3] = persp0
        values[4] = skewX
        values[5] = scaleY
        values[6] = 0f
        values[7] = persp1
        values[8] = 0f
        values[9] = 0f
        values[10] = 1f
        values[11] = 0f
        // The translation moves into the last column, and the three perspective terms go to the w
        // row at indices 3, 7 and 15.
        values[12] = transX
        values[13] = transY
        values[14] = 0f
        values[15] = persp2
    }

    /**
     * The flow emits the calculation's result again whenever snapshot state read inside it
     * changes.
     */
    fun derivedStateFlow(calculation: () -> Any?): SnapshotFlow<Any?> {
        return snapshotFlow(calculation)
    }

    /**
     * Copies each span style and each TTS and URL annotation of the AnnotatedString onto a
     * SpannableString over the same text. Every span uses exclusive-exclusive flags, so text
     * inserted at a range edge does not inherit the styling.
     */
    fun buildAnnotatedSpannable(
        annotatedString: AnnotatedString,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver,
    ): SpannableString {
        val spannable = SpannableString(annotatedString.text)

        // For each style range, color, font size and background are always applied; the other span
        // kinds are added only when the style sets them.
        annotatedString.spanStyles.forEach { range ->
            val style: SpanStyle = range.item
            val start = range.start
            val end = range.end
            val color = style.color
            val fontSize = style.fontSize
            spannable.setColor(
                when {
                    color == style.color -> style.textForegroundStyle
                    color != Color.Unspecified -> ColorStyle(color)
                    else -> TextForegroundStyle.Unspecified
                }.color,
                start,
                end
            )
            spannable.setFontSize(
                fontSize,
                density,
                start,
                end
            )
            val fontWeight = style.fontWeight
            val fontStyle = style.fontStyle
            // A StyleSpan is added only when weight or style is set; a missing weight falls back
            // to Normal, and a missing style to value 0.
            if (fontWeight != null || fontStyle != null) {
                spannable.setSpan(
                    StyleSpan(
                        getAndroidTypefaceStyle(
                            fontWeight ?: FontWeight.Normal,
                            FontStyle(fontStyle?.value ?: 0)
                        )
                    ),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Mask bit 1 adds an underline and bit 2 a strikethrough, so a decoration with both
            // bits set gets both spans.
            style.textDecoration?.let { textDecoration ->
                if (textDecoration.mask and 1 == 1) {
                    spannable.setSpan(
                        UnderlineSpan(),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                if (textDecoration.mask and 2 == 2) {
                    spannable.setSpan(
                        StrikethroughSpan(),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // Only the horizontal scale of the geometric transform is carried over.
            style.textGeometricTransform?.let {
                spannable.setSpan(
                    ScaleXSpan(it.scaleX),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            style.localeList?.let {
                spannable.setSpan(
                    LocaleSpanHelper.localeSpan(it),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            spannable.setBackground(style.background, start, end)
        }

        // Only annotations that overlap the whole text range are turned into spans, using their
        // own start and end.
        annotatedString.annotations.orEmpty()
            .filter { range -> range.item is TtsAnnotation && intersect(0, annotatedString.length, range.start, range.end) }
            .forEach { range ->
                val ttsAnnotation = range.item as TtsAnnotation
                spannable.setSpan(
                    when (ttsAnnotation) {
                        is VerbatimTtsAnnotation -> {
                            TtsSpan.VerbatimBuilder(ttsAnnotation.verbatim).build()
                        }
                    }, range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        // Each overlapping URL annotation becomes a URLSpan carrying its URL over the annotated
        // range.
        annotatedString.annotations.orEmpty()
            .filter { range -> range.item is UrlAnnotation && intersect(0, annotatedString.length, range.start, range.end) }
            .forEach { range ->
                val urlAnnotation = range.item as UrlAnnotation
                spannable.setSpan(
                    URLSpan(urlAnnotation.url),
                    range.start,
                    range.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }


        return spannable
    }

    /**
     * Emits the high nibble then the low nibble. For 0xAF (-81), toInt gives -81, shr 4 gives -6,
     * and the mask with 15 gives 10, followed by 15.
     */
    fun byteToHex(b: Byte): String {
        val char = CharArray(2)
        // The mask with 15 removes the sign bits that shr carries in for negative bytes.
        char[0] = HEX_DIGIT_CHARS[b.toInt().shr(4).and(15)]
        char[1] = HEX_DIGIT_CHARS[b.toInt().and(15)]
        return String(char)
    }

    /**
     * Rejects a null key or a non-AES key, and one whose encoded length differs from
     * keyByteLength. The error message reports the lengths in bits.
     */
    @Throws(InvalidKeyException::class)
    fun validateAesKey(key: Key?, jweAlg: String, keyByteLength: Int) {
        if (key == null) {
            throw InvalidKeyException("The key must not be null.")
        }
        val alg = key.algorithm
        if ("AES" != alg) {
            throw InvalidKeyException(
                "Invalid key for JWE " + jweAlg + ", expected an AES key but an "
                        + alg + " key was provided."
            )
        }

        // When the key has no encoding (getEncoded returns null), the length check is skipped and
        // the key is accepted.
        val encoded = key.getEncoded()
        if (encoded != null) {
            val keyLength = encoded.size
            if (keyLength != keyByteLength) {
                throw InvalidKeyException(
                    "Invalid key for JWE " + jweAlg +
                            ", expected a " + ByteUtil.bitLength(keyByteLength) + " bit key but a " + ByteUtil.bitLength(keyLength) + " bit key was provided."
                )
            }
        }
    }

    /**
     * Chooses the DialogFragment-specific binding property when the fragment is a dialog, and the
     * plain fragment one otherwise, both built with the same binder and flag.
     */
    fun viewBindingForFragment(
        fragment: Fragment,
        viewBinder: (Any?) -> Any?
    ): LifecycleViewBindingProperty<Fragment, Any> {
        return if (fragment is DialogFragment) {
            DialogFragmentViewBindingProperty(
                viewBinder,
                true
            ) as LifecycleViewBindingProperty<Fragment, Any>
        } else {
            FragmentViewBindingProperty(
                viewBinder,
                true
            ) as LifecycleViewBindingProperty<Fragment, Any>
        }
    }

    /**
     * Installs the coroutine thread-context elements, runs the block with a StackFrameContinuation
     * around the completion, and restores the previous context afterwards.
     */
    fun withThreadContext(
        context: CoroutineContext,
        value: Any?,
        countOrElement: Any?,
        block: (Any?, Any?) -> Any?,
        completion: Continuation<Any?>
    ): Any? {
        // The returned old value is required to undo exactly this update later.
        val oldValue = updateThreadContext(context, countOrElement)
        try {
            val frame = StackFrameContinuation<Any?>(completion, context)
            return block.invoke(value, frame)
        } finally {
            // Restoring in finally puts the thread back even when the block throws or returns
            // early.
            restoreThreadContext(context, oldValue)
        }
    }

    /**
     * Writes the lowest count bytes of value, least significant first. 0x1234 with count 2 writes
     * [0x34, 0x12], and any higher bits are dropped.
     */
    @Throws(IOException::class)
    fun writeLittleEndian(outputStream: ByteArrayOutputStream, value: Long, count: Int) {
        val bytes = ByteArray(count)
        for (index in 0 until count) {
            // Each byte is taken by shifting the value right eight bits per index and masking to
            // 255.
            bytes[index] = ((value shr (index * 8)) and 255).toInt().toByte()
        }
        outputStream.write(bytes)
    }

    /**
     * Two-byte form that mirrors readLittleEndianShort.
     */
    @Throws(IOException::class)
    fun writeLittleEndianShort(outputStream: ByteArrayOutputStream, value: Int) {
        writeLittleEndian(outputStream, value.toLong(), 2)
    }

    /**
     * Delegates on every call, so each get reflects the flag's current value.
     */
    override fun get(): Any? {
        return MeasurementFlags.serviceUploadFlag()
    }

    // Bit 2 of the mask selects the empty default context
    fun rememberFlowState(
        flow: Flow<Any?>,
        initialState: Any?,
        context: CoroutineContext?,
        composer: Composer,
        mask: Int
    ): MutableState<Any?> {
        // Group starts and ends in this method must stay balanced and in this nesting order, or
        // the composer's slot table gets corrupted.
        composer.startReplaceableGroup(-606625098)
        var effectContext = context
        if (mask and 2 != 0) {
            effectContext = EmptyCoroutineContext
        }
        // The collector block is rebuilt on each call from the current flow and context.
        val collectBlock = CollectFlowBlock(effectContext, flow, null)
        composer.startReplaceableGroup(-1703169085)
        composer.startReplaceableGroup(-492369756)
        // The state is created from initialState only on first composition; later calls reuse it
        // and keep whatever the collector last wrote.
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = mutableStateOf(initialState)
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceableGroup()
        val state = remembered as MutableState<Any?>
        // The flow and context are handed to the effect together with a ProduceStateBlock that
        // writes collected values into state.
        Effects.launchedEffect(
            flow,
            effectContext,
            ProduceStateBlock(collectBlock, state, null),
            composer
        )
        // The two end calls close the groups opened at -1703169085 and -606625098.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return state
    }

    /**
     * Seeds the state with the StateFlow's current value, so the first frame shows it before
     * collection starts.
     */
    fun rememberStateFlow(stateFlow: StateFlow<Any?>, composer: Composer): MutableState<Any?> {
        composer.startReplaceableGroup(-1439883919)
        // Mask 0 keeps the passed EmptyCoroutineContext rather than swapping in the default.
        val state = rememberFlowState(
            stateFlow,
            stateFlow.value,
            EmptyCoroutineContext,
            composer,
            0
        )
        composer.endReplaceableGroup()
        return state
    }

    /**
     * Must be called from composition because colorResource reads the current context.
     */
    @Composable
    fun getColorResource(id: Int): Color {
        return colorResource(id)
    }

    /**
     * Describes the default locale as language-country and appends en-US when the default is not
     * US. For example, de_DE gives "de-DE, en-US" while en_US gives "en-US".
     */
    fun getLocaleDescription(): String {
        val lCurrent = Locale.getDefault()
        val localeString = StringBuilder()
        if (lCurrent.language != null) {
            localeString.append(lCurrent.language)
            if (lCurrent.country != null) {
                localeString.append("-").append(lCurrent.country)
            }
        }
        // The comma is added only when something was written before it.
        if (lCurrent != Locale.US) {
            if (localeString.isNotEmpty()) localeString.append(", ")
            if (Locale.US.language != null) {
                localeString.append(Locale.US.language)
                if (Locale.US.country != null) {
                    localeString.append("-").append(Locale.US.country)
                }
            }
        }
        return localeString.toString()
    }

    /**
     * Builds the derived state directly with the given calculation and null as the second
     * argument.
     */
    fun derivedState(calculation: () -> Any?): DerivedSnapshotState<Any?> {
        return DerivedSnapshotState(calculation, null)
    }

    /**
     * Drops every entry whose key or value is null and copies the rest into a HashMap, which does
     * not keep the source map's order.
     */
    fun filterNonNullEntries(map: Map<*, *>): HashMap<Any, Any> {
        val result = HashMap<Any, Any>()
        // The first pass collects the qualifying entries, and the second pass copies them with
        // non-null assertions that cannot fail after the filter.
        val nonNullEntries = LinkedHashMap<Any?, Any?>()
        for (entry in map.entries) {
            if (entry.key != null && entry.value != null) {
                nonNullEntries[entry.key] = entry.value
            }
        }
        for (entry in nonNullEntries.entries) {
            result[entry.key!!] = entry.value!!
        }
        return result
    }

    // Mask bits select defaults: 1 separator, 2 prefix, 4 postfix, 8 no limit,
    // 0x10 truncation marker, 0x20 no transform; a missing prefix, postfix or marker fails
    fun joinToStringWithDefaults(
        list: ArrayList<*>,
        separator: String?,
        transform: ((Any?) -> CharSequence?)?,
        mask: Int
    ): String {
        // When bit 1 is clear, a null separator throws here before anything is built.
        val elementSeparator: String = (if (mask and 1 != 0) ", " else separator)!!
        val prefix: String = (if (mask and 2 != 0) "" else null)!!
        val postfix: String = (if (mask and 4 != 0) "" else null)!!
        // Bit 8 sets limit to -1 (unlimited); without it the limit is 0, so the first element
        // already triggers truncation.
        val limit = if (mask and 8 != 0) -1 else 0
        val truncated: String = (if (mask and 0x10 != 0) "..." else null)!!
        val elementTransform = if (mask and 0x20 != 0) null else transform
        val buffer = StringBuilder()
        buffer.append(prefix)
        var count = 0
        for (index in 0 until list.size) {
            val element = list[index]
            // The separator is appended before the limit check, so when truncation occurs it comes
            // just before the marker.
            if (++count > 1) buffer.append(elementSeparator)
            // With limit 0 and list ["a", "b"], count becomes 1, the loop breaks, and the result
            // is the prefix, then the marker, then the postfix.
            if (limit >= 0 && count > limit) break
            if (elementTransform != null) {
                buffer.append(elementTransform.invoke(element))
            } else {
                var isText = true
                if (element != null) {
                    isText = element is CharSequence
                }
                if (isText) {
                    buffer.append(element as CharSequence?)
                } else if (element is Char) {
                    buffer.append(element)
                } else {
                    buffer.append(element.toString())
                }
            }
        }
        // The count is still above the limit only when the loop broke early, so this adds the
        // marker only then.
        if (limit >= 0 && count > limit) buffer.append(truncated)
        buffer.append(postfix)
        return buffer.toString()
    }

    /**
     * Converts the target through the converter and returns a copy, so the caller can mutate the
     * vector without touching the converter's result.
     */
    fun invokeAndWrap(converter: TwoWayConverter<Any?, AnimationVector>, target: Any?): AnimationVector {
        val result: AnimationVector = converter.convertToVector.invoke(target)
        return result.copy()
    }

    // Bit 2 of the mask zeroes the velocity, bits 4 and 8 mark the frame and finish times as unset
    fun createAnimationState(
        initialValue: Float,
        initialVelocity: Float,
        mask: Int
    ): AnimationState<Float, AnimationVector1D> {
        // Without bit 2, the caller's velocity is wrapped into the 1D vector; the resulting state
        // has the float converter and false as its last argument.
        val velocity = if (mask and 2 != 0) 0.0f else initialVelocity
        val lastFrameTimeNanos = if (mask and 4 != 0) Long.MIN_VALUE else 0L
        val finishedTimeNanos = if (mask and 8 != 0) Long.MIN_VALUE else 0L
        return AnimationState(
            Float.VectorConverter,
            initialValue,
            AnimationVector1D(velocity),
            lastFrameTimeNanos,
            finishedTimeNanos,
            false
        )
    }

    /**
     * Places the holder at the node's position in the root, rounded to whole pixels, and sizes it
     * to its measured size, so it must already have been measured.
     */
    fun layoutOwnerView(holder: AndroidViewHolder, node: LayoutNode) {

        // A root position of (10.4, 20.6) lays the view out from (10, 21).
        val positionInRoot = node.coordinates.positionInRoot()
        val x = positionInRoot.x.fastRoundToInt()
        val y = positionInRoot.y.fastRoundToInt()

        holder.layout(
            x,
            y,
            holder.measuredWidth + x,
            holder.measuredHeight + y
        )
    }

    /**
     * Throws with the class's canonical name when the supplier is null; any non-null value passes.
     */
    fun requireSet(clazz: Class<*>, supplier: Any?) {
        if (supplier == null) {
            throw IllegalStateException(clazz.canonicalName.toString() + " must be set")
        }
    }

    /**
     * Guard for component methods that must not return null.
     */
    fun checkNonNullComponent(value: Any?) {
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable component method")
        }
    }

    @JvmStatic
    fun checkNonNullProvider(value: Any?) {
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    fun checkNonNullProvidesValue(value: Any?) {
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    /**
     * Throws ArrayIndexOutOfBoundsException unless offset and byteCount are non-negative and the
     * range fits inside size.
     */
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // OR-ing the two values is negative exactly when either is negative, and size - offset
        // avoids overflowing offset + byteCount. For example, size 10, offset 8 and count 3 fails
        // because 2 < 3.
        if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /**
     * Reads a system property through reflection; any lookup or invocation failure yields null
     * instead of an exception.
     */
    fun getSystemProperty(name: String): String? {
        return try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val method = systemPropertiesClass.getDeclaredMethod("get", String::class.java)
            val returnValue = method.invoke(null, name)
            // A non-String result is also mapped to null.
            if (returnValue != null && String::class.java.isAssignableFrom(returnValue.javaClass)) {
                return returnValue as String
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    // Mask bits select defaults: 4 config 0, 8 alpha on, 0x10 the default color space (required)
    fun createImageBitmap(
        width: Int,
        height: Int,
        config: Int,
        mask: Int
    ): AndroidImageBitmap {
        // The config value and the alpha flag start from the arguments or defaults chosen by the
        // mask bits.
        var configValue = config
        var hasAlpha = false
        if (mask and 4 != 0) {
            configValue = 0
        }
        if (mask and 8 != 0) {
            hasAlpha = true
        }
        // The color space is resolved on every API level, even though only the API 26+ path uses
        // it.
        val colorSpace: ColorSpace = (if (mask and 0x10 != 0) ColorSpaces.Srgb else null)!!
        val bitmapConfig = ImageBitmapConfig(configValue).toBitmapConfig()
        val bitmap: Bitmap
        // On API 26 and later the bitmap is created with an explicit color space and alpha flag;
        // older releases create it first and set alpha afterwards.
        if (Build.VERSION.SDK_INT >= 26) {
            bitmap = Api26Bitmap.createBitmap(
                width,
                height,
                ImageBitmapConfig(configValue),
                hasAlpha,
                colorSpace
            )
        } else {
            bitmap = Bitmap.createBitmap(
                null as DisplayMetrics?,
                width,
                height,
                bitmapConfig
            )
            bitmap.setHasAlpha(hasAlpha)
        }
        return AndroidImageBitmap(bitmap)
    }

    /**
     * Rejects a null key, then casts it to the given class; a mismatch becomes InvalidKeyException
     * carrying the ClassCastException text.
     */
    @Throws(InvalidKeyException::class)
    fun castKey(key: Key?, clazz: Class<*>): Key {
        if (key == null) {
            throw InvalidKeyException("The key must not be null.")
        }
        return try {
            clazz.cast(key) as Key
        } catch (cce: ClassCastException) {
            throw InvalidKeyException("Invalid key $cce")
        }

    }

    /**
     * Shifts a 16-byte block, read as one big-endian number, left by one bit; when the top bit was
     * set, it XORs 0x87 into the last byte. Any other length fails require.
     */
    fun gfDoubleLeft(input: ByteArray): ByteArray {
        require(input.size == 16) { "value must be a block." }
        val ret = ByteArray(16)
        for (i in 0..15) {
            // Adding the byte to itself doubles it, and the mask clears the low bit so the carry
            // can be OR-ed in next.
            ret[i] = ((input[i] + input[i]) and 0xfe).toByte()
            if (i < 15) {
                // The top bit of the following byte becomes this byte's low bit, carrying the
                // shift across byte boundaries.
                ret[i] = ((input[i + 1].toInt() shr 7 and 1) or ret[i].toInt()).toByte()
            }
        }
        // For a signed byte, shr 7 gives all ones when the top bit is set and 0 otherwise. Masking
        // with 0x87 therefore yields 0x87 or 0, so a block starting 0x80 gets 0x87 XOR-ed into
        // byte 15.
        ret[15] = (((input[0].toInt() shr 7) and 0x87) xor ret[15].toInt()).toByte()
        return ret
    }

    /**
     * Produces the same left shift and conditional XOR as gfDoubleLeft, doubling the byte with shl
     * instead of addition.
     */
    fun gfDoubleRight(input: ByteArray): ByteArray {
        require(input.size == 16) { "value must be a block." }
        val ret = ByteArray(16)
        for (i in 0..15) {
            ret[i] = (input[i].toInt() shl 1 and 0xfe).toByte()
            if (i < 15) {
                ret[i] = ((input[i + 1].toInt() shr 7 and 1) or ret[i].toInt()).toByte()
            }
        }
        ret[15] = (((input[0].toInt() shr 7) and 0x87) xor ret[15].toInt()).toByte()
        return ret
    }

    /**
     * Only the lower 32 bits are tested, so 0x1_0000_0000 gives false while 0x1 gives true.
     */
    fun hasLowBits(value: Long): Boolean {
        return value.toInt() != 0
    }

    /**
     * True when the style sets any of family, style or weight; these are the fields that affect
     * typeface choice.
     */
    fun hasFontAttributes(spanStyle: SpanStyle): Boolean {
        return spanStyle.fontFamily != null || spanStyle.fontStyle != null || spanStyle.fontWeight != null
    }

    /**
     * Compresses with the fastest deflate level. Closing the stream through use writes the final
     * compressed data before the bytes are returned.
     */
    @Throws(IOException::class)
    fun deflate(`in`: ByteArray): ByteArray {
        // An explicitly passed Deflater is not ended by DeflaterOutputStream, so it is ended
        // separately.
        val compressor = Deflater(Deflater.BEST_SPEED)
        val out = ByteArrayOutputStream()
        try {
            // Closing the stream finishes it, so the buffer holds a complete deflate stream.
            DeflaterOutputStream(out, compressor).use { deflateOut -> deflateOut.write(`in`) }
        } finally {
            // End runs even when writing throws, so the compressor's native memory is always
            // released.
            compressor.end()
        }
        return out.toByteArray()

    }

    /**
     * Returning Nothing lets callers use it as an expression on a branch that cannot continue.
     */
    fun throwInvalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

    /**
     * Disposes the view's composition when the lifecycle is destroyed; the returned function
     * removes that hook.
     */
    fun attachDisposeOnDestroy(
        view: AbstractComposeView,
        lifecycle: Lifecycle
    ): () -> Unit {
        return ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle).installFor(view)
    }

    /**
     * Compares length bytes starting at each offset and stops at the first difference. A length of
     * 0 returns true, and indices past either array throw.
     */
    fun byteArraysEqualRange(
        aOffset: Int,
        bOffset: Int,
        length: Int,
        a: ByteArray,
        b: ByteArray
    ): Boolean {
        // There is no bounds check beforehand, so the offsets plus length must fit inside both
        // arrays.
        for (i in 0 until length) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false
            }
        }
        return true
    }

    /**
     * Orders two packed values: a value with non-zero low 32 bits sorts first; when both agree on
     * that, the floats in the upper 32 bits decide, ascending.
     */
    fun compareFloatPair(
        a: Long,
        b: Long
    ): Int {
        // A with low bits set and b without gives -1; the reverse gives 1.
        val aHasLowBits = hasLowBits(a)
        if (aHasLowBits != hasLowBits(b)) {
            return if (aHasLowBits) -1 else 1
        }

        // The sign of the difference is -1, 0 or 1. Upper floats 1.5 and 2.0 give signum(-0.5) =
        // -1, so a comes first.
        return Math.signum(
            java.lang.Float.intBitsToFloat((a shr 32).toInt()) - java.lang.Float.intBitsToFloat(
                (b shr 32).toInt()
            )
        ).toInt()
    }


}
