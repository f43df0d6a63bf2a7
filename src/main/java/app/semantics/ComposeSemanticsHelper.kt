/*
 * Groups several unrelated jobs behind one stateless class: a store serializer for PlayerIdentity
 * protos, a stack trace trimmer that collapses repeated frame blocks, a scaled JSON value parser,
 * a map factory, a flag reader and a task continuation. The companion holds four shared instances
 * and static helpers for Compose accessibility, Lottie loading, channel draining and text layout.
 * The accessibility helpers share building blocks: setCollectionInfo and setCollectionItemInfo
 * both use isHorizontallyStacked to choose row or column layout, and
 * excludeLineAndPageGranularities combines hasTextInputAction with findAncestorNode.
 * collectSemanticsBounds walks the semantics tree recursively, shrinking one shared Region as it
 * fills a map of node bounds. loadLottieComposition calls compositionTask with isWarmingCache
 * false, waits for the task's result, then loads images and fonts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.semantics

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as NodeInfoCompat
import android.content.Context
import android.content.res.Configuration
import android.graphics.Region
import android.text.BoringLayout
import android.text.Layout
import android.text.TextUtils
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ScrollObservationScope
import semantics.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.datastore.core.CorruptionException
import app.account.PlayerIdentity
import app.text.brush.BrushTextPaint
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import channels.ChannelUtils
import kotlinx.coroutines.channels.ReceiveChannel
import androidx.compose.ui.layout.findRootCoordinates
import nodes.outerMergingSemantics
import nodes.outerSemantics
import measurement.MeasurementFlags
import androidx.compose.ui.semantics.SemanticsActions
import com.google.protobuf.InvalidProtocolBufferException
import compat.Platform
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.graphics.toAndroidRect
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentSkipListMap
import json.ObjectConstructor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import lottie.AssetCompositionLoader
import lottie.CompositionFactory
import lottie.CompositionTask
import lottie.JsonStringCompositionLoader
import com.airbnb.lottie.LottieComposition
import lottie.RawResCompositionLoader
import com.airbnb.lottie.LottieListener as ResultListener
import lottie.StreamCompositionLoader
import lottie.UrlCompositionLoader
import com.airbnb.lottie.compose.LottieCompositionSpec as CompositionSpec
import lottie.compose.loadFonts
import lottie.compose.loadImages
import measurement.FlagSupplier
import nodes.NodeUtils
import nodes.calculateMinimumTouchTargetPadding
import nodes.isAttached
import nodes.isEmpty
import nodes.measuredHeight
import nodes.measuredWidth
import nodes.minimumTouchTargetSize
import nodes.rectCache
import nodes.semanticsConfiguration
import com.airbnb.lottie.parser.moshi.JsonReader
import parser.JsonUtils
import parser.ValueParser
import scope.Scope
import scope.ScopeOwner
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.getOrNull
import semantics.children
import nodes.node
import store.Serializer
import store.SingleProcessStore
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import text.BoringLayoutFactoryDefault
import text.BoringLayoutFactoryWithFallback

/**
 * The class has no fields, so every instance behaves the same. The companion exposes separate
 * instances named after the interface each caller uses.
 */
class ComposeSemanticsHelper : Serializer, SuccessContinuation<Any?, Boolean>,
    StackTraceTrimmingStrategy, ObjectConstructor,
    FlagSupplier, ValueParser {

    /**
     * Reads the long flag with a default of 0 and narrows it with toInt, which keeps only the low
     * 32 bits, so a value above Int.MAX_VALUE wraps around.
     */
    override fun accessibilityCacheSizeBytes(): Any {
        return MeasurementFlags.getLong("measurement.accessibility.cache_size_bytes", 0L).toInt()
    }

    /**
     * Protobuf's getDefaultInstance returns the same immutable default message on every call.
     */
    override fun createDefaultInstance(): Any {
        return PlayerIdentity.getDefaultInstance()
    }

    /**
     * Collapses back-to-back repeats of a block of frames, as deep recursion produces. A frame
     * seen before at lastIndex marks a candidate block of length i - lastIndex. If the next that
     * many frames match that block, it is a repeat. For example, A B A B A B keeps every frame.
     * With A B repeated twelve times, the first A B is kept as single frames, nine repeats are
     * copied, and the remaining two are dropped.
     */
    override fun getTrimmedStackTrace(
        stackTrace: Array<StackTraceElement>
    ): Array<StackTraceElement> {
        val lastIndices = java.util.HashMap<StackTraceElement, Int>()
        // The output never grows past the input, so a buffer of the input's size is enough. Only
        // the first cleanedCount slots are filled.
        val cleanedOutput = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var consecutiveDuplicates = 1
        var cleanedCount = 0
        var i = 0
        while (i < stackTrace.size) {
            val frame = stackTrace[i]
            val lastIndex = lastIndices[frame]
            var next = i
            // Length of the block that repeats the one starting at the element's last index, or 0
            var repeatLength = 0
            if (lastIndex != null) {
                val length = i - lastIndex
                // A repeat must fit inside the array. Near the end, a block that would run past
                // the last frame is treated as no repeat, and the frame is copied on its own.
                if (i + length <= stackTrace.size) {
                    var matches = true
                    for (k in 0 until length) {
                        if (stackTrace[lastIndex + k] != stackTrace[i + k]) {
                            matches = false
                            break
                        }
                    }
                    if (matches) {
                        repeatLength = length
                    }
                }
            }
            if (repeatLength > 0) {
                // consecutiveDuplicates starts at 1 and rises with each copied repeat, so at most
                // nine repeats in an unbroken run are copied.
                if (consecutiveDuplicates < 10) {
                    System.arraycopy(stackTrace, i, cleanedOutput, cleanedCount, repeatLength)
                    cleanedCount += repeatLength
                    consecutiveDuplicates++
                }
                // The jump past the block happens whether or not it was copied. Skipped repeats
                // are dropped without being examined frame by frame.
                next = repeatLength - 1 + i
            } else {
                // A single copied frame ends the run, so the limit of nine applies only to
                // consecutive repeats and starts over afterwards.
                cleanedOutput[cleanedCount] = stackTrace[i]
                cleanedCount++
                consecutiveDuplicates = 1
            }
            // Only the frame at i, which starts the block, gets its index updated. The next time
            // this frame appears, the cycle length is measured from here.
            lastIndices[frame] = i
            i = next + 1
        }
        val result = arrayOfNulls<StackTraceElement>(cleanedCount)
        System.arraycopy(cleanedOutput, 0, result, 0, cleanedCount)
        // When no frame was dropped, the input array itself is returned rather than the copy.
        return (if (cleanedCount < stackTrace.size) result else stackTrace) as Array<StackTraceElement>
    }

    /**
     * Reads one number from the reader and multiplies it by scale. For example, 2 with scale 1.5
     * gives 3.
     */
    override fun parse(reader: JsonReader, scale: Float): Any =
        JsonUtils.valueFromObject(reader) * scale

    /**
     * A protobuf parse failure is rethrown as DataStore's CorruptionException, keeping the
     * original as its cause. Other exceptions from parseFrom pass through unchanged.
     */
    override fun readFrom(input: FileInputStream): Any {
        return try {
            PlayerIdentity.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Can not read proto", e)
        }
    }

    /**
     * The previous task's result is ignored, and an already completed task holding true is
     * returned.
     */
    override fun then(result: Any?): Task<Boolean> = Tasks.forResult(true)

    /**
     * The value must be a PlayerIdentity. Any other type fails the cast with ClassCastException.
     */
    override fun writeTo(value: Any, output: SingleProcessStore.UncloseableOutputStream) {
        (value as PlayerIdentity).writeTo(output)
    }

    /**
     * Returns a new, empty map on each call. With no comparator, ConcurrentSkipListMap orders keys
     * by their natural ordering, so the keys must be mutually Comparable.
     */
    override fun construct(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    companion object {
        @JvmField
        val playerIdentitySerializer = ComposeSemanticsHelper()
        @JvmField
        val stackTraceTrimmer = ComposeSemanticsHelper()
        @JvmField
        val valueParser = ComposeSemanticsHelper()
        @JvmField
        val successContinuation = ComposeSemanticsHelper()

        /**
         * Checks the merged config. Any Disabled entry makes the node count as disabled, and its
         * absence means enabled.
         */
        @JvmStatic
        fun isEnabled(
            node: SemanticsNode
        ): Boolean {
            val config = node.config
            return config.getOrNull(
                SemanticsProperties.Disabled
            ) == null
        }

        /**
         * Null, empty or whitespace-only paths give null. Any other path gets a leading slash if
         * it lacks one, so "a/b" becomes "/a/b" and "/a" stays the same.
         */
        @JvmStatic
        fun normalizeResourcePath(
            path: String?
        ): String? {
            if (path == null || path.isBlank()) {
                return null
            }

            return if (path.startsWith('/')) path
            else "/$path"
        }

        /**
         * A node with setText whose unmerged Focused is not true returns true at once. Otherwise
         * the result depends on the nearest ancestor merging a text field. With no such ancestor the
         * result is false. It is also false when that ancestor's collapsed config has Focused set to
         * true. Anything else gives true.
         */
        @JvmStatic
        fun excludeLineAndPageGranularities(
            node: SemanticsNode
        ): Boolean {
            if (hasTextInputAction(node)) {
                if (node.unmergedConfig.getOrNull(SemanticsProperties.Focused) != true
                ) {
                    return true
                }
            }
            // The search starts at the parent, so the node itself is never tested. It stops at the
            // nearest layout ancestor whose config both merges descendants and holds SetText.
            val ancestor = findAncestorNode(node.layoutNode) {
                it.semanticsConfiguration?.let { config ->
                    config.isMergingSemanticsOfDescendants && config.contains(SemanticsActions.SetText)
                } == true
            }
                ?: return false
            // If the ancestor has no outer semantics node, there is no config to read, so it
            // counts as unfocused and the method returns true.
            val ancestorSemantics = ancestor.outerSemantics
            val ancestorConfig = if (ancestorSemantics != null)
                NodeUtils.collapsedConfiguration(ancestorSemantics) else null
            val ancestorFocused = if (ancestorConfig != null) {
                ancestorConfig.getOrNull(SemanticsProperties.Focused) == true
            } else {
                false
            }

            if (ancestorFocused) {
                return false
            }
            return true
        }

        @JvmStatic
        suspend fun loadLottieComposition(
            context: Context,
            spec: CompositionSpec, imageAssetsFolder: String?,
            fontAssetsFolder: String?, fontFileExtension: String?,
            cacheKey: String?
        ): LottieComposition {
            // requireNotNull throws IllegalArgumentException, with the spec in the message, when
            // compositionTask gives no task.
            val task = requireNotNull(
                compositionTask(
                    context,
                    spec,
                    cacheKey,
                    false
                )
            ) {
                "Unable to create parsing task for " +
                    "$spec."
            }

            // Suspends until one of the two listeners resumes the continuation. Each block reads
            // the task's stored result and registers its listener while holding the task's
            // monitor, so both steps happen as one against other code that locks the same task. If
            // the task already holds a value or an exception, the coroutine is resumed right away.
            val result: LottieComposition = suspendCancellableCoroutine { cont ->
                val onSuccess = ResultListener<LottieComposition> { cont.resume(it) }
                synchronized(task) {
                    val taskResult = task.result
                    if (taskResult != null) {
                        val value = taskResult.value
                        if (value != null) {
                            onSuccess.onResult(value)
                        }
                    }
                    task.successListeners.add(onSuccess)
                }
                val onFailure = ResultListener<Throwable> { cont.resumeWithException(it) }
                synchronized(task) {
                    val taskResult = task.result
                    if (taskResult != null) {
                        val exception = taskResult.exception
                        if (exception != null) {
                            onFailure.onResult(exception)
                        }
                    }
                    task.failureListeners.add(onFailure)
                }
            }

            // Images and fonts are loaded only when the composition declares any, and each load
            // runs on Dispatchers.IO. The composition is returned only after both loads finish.
            if (result.images.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    loadImages(
                        context,
                        result,
                        imageAssetsFolder
                    )
                }
            }

            if (result.fonts.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    loadFonts(
                        context,
                        result,
                        fontAssetsFolder,
                        fontFileExtension
                    )
                }
            }
            return result
        }

        /**
         * True when the nodes run more across than down. It sums the absolute x and y steps
         * between the centre points of consecutive bounds. For example, points at x 0, 100, 200 with
         * y 0 sum to (200, 0), which gives true. Fewer than two nodes count as horizontal.
         */
        @JvmStatic
        fun isHorizontallyStacked(
            nodes: ArrayList<SemanticsNode>
        ): Boolean {
            // Fewer than two nodes give no steps to compare, so they count as horizontal.
            if (nodes.size < 2) return true

            val distances: List<Offset> = if (nodes.size !=
                0 && nodes.size != 1
            ) {
                val distances = ArrayList<Offset>()

                var previous = nodes[0]
                // Pairs each node with the next one, so n nodes give n - 1 offsets. Each offset
                // holds the absolute differences of the bounds centres.
                for (i in 0 until nodes.lastIndex) {
                    val next = nodes[i + 1]
                    val distanceWidth = Math.abs(
                        previous.boundsInRoot.center.x -
                            next.boundsInRoot.center.x
                    )
                    val distanceHeight = Math.abs(
                        previous.boundsInRoot.center.y -
                            next.boundsInRoot.center.y
                    )

                    distances.add(
                        Offset(
                            distanceWidth,
                            distanceHeight
                        )
                    )
                    previous = next
                }

                distances
            } else {
                emptyList()
            }

            val sum = if (distances.size == 1) {
                distances.first()
            } else if (distances.isEmpty()) {
                throw UnsupportedOperationException("Empty collection can't be reduced.")
            } else {
                var sum = distances.first()

                for (i in 1 until distances.size) {
                    sum = sum + distances[i]
                }

                sum
            }

            val distanceWidth = sum.x
            val distanceHeight = sum.y
            // The comparison is strict, so equal totals give false. For example, centres at (0,0)
            // and (100,100) sum to (100,100), and the result is false.
            return distanceHeight < distanceWidth
        }

        @JvmStatic
        fun createBoringLayout(
            text: CharSequence,
            paint: BrushTextPaint,
            width: Int,
            metrics: BoringLayout.Metrics?,
            alignment: Layout.Alignment,
            includePadding: Boolean,
            useFallbackLineSpacing: Boolean,
            ellipsize: TextUtils.TruncateAt?,
            ellipsizedWidth: Int
        ): BoringLayout {
            // Both widths must be non-negative. require throws IllegalArgumentException otherwise,
            // before any layout is built.
            require(width >= 0)
            require(ellipsizedWidth >= 0)

            // Both factories get a fixed spacing multiplier of 1.0 and an extra of 0.0. useFallbackLineSpacing
            // reaches only the fallback factory.
            return if (Platform.supportsBoringLayoutFallback()) {
                // Used when Platform.supportsBoringLayoutFallback() is true. Otherwise the default
                // factory below is used, and useFallbackLineSpacing is dropped.
                BoringLayoutFactoryWithFallback.create(
                    text, paint, width, alignment, 1.0f, 0.0f,
                    metrics, includePadding, useFallbackLineSpacing, ellipsize, ellipsizedWidth
                )
            } else {
                BoringLayoutFactoryDefault.create(
                    text, paint, width, alignment, 1.0f, 0.0f,
                    metrics, includePadding, ellipsize, ellipsizedWidth
                )
            }
        }

        @JvmStatic
        suspend fun emitAllFromChannel(
            collector: FlowCollector<Any?>,
            channel: Channel<Any?>,
            consume: Boolean
        ) {
            // A ThrowingCollector rethrows its stored exception before anything is received from
            // the channel.
            if (collector is ThrowingCollector) {
                throw collector.e
            }
            val receiveChannel: ReceiveChannel<Any?> = channel
            var cause: Throwable? = null
            try {
                while (true) {
                    // A Closed holder ends the loop, rethrowing its cause if it has one. A Failed
                    // holder raises IllegalStateException. Any other holder is emitted as the
                    // element.
                    val result = receiveChannel.receiveCatching().holder
                    if (result is ChannelResult.Closed) {
                        val closeCause = result.cause
                        if (closeCause != null) {
                            throw closeCause
                        }
                        break
                    }
                    if (result is ChannelResult.Failed) {
                        throw IllegalStateException(
                            "Trying to call 'getOrThrow' on a failed channel result: $result"
                        )
                    }
                    collector.emit(result)
                }
            } catch (e: Throwable) {
                // Records the failure, including cancellation of the collecting coroutine, so the
                // finally block can pass it on. After a normal close, cause stays null.
                cause = e
                throw e
            } finally {
                // Only with consume set is the channel cancelled as consumed. This happens on
                // every exit path: normal close, failure or cancellation.
                if (consume) {
                    ChannelUtils.cancelConsumed(receiveChannel, cause)
                }
            }
        }

        @JvmStatic
        fun compositionTask(
            context: Context,
            spec: CompositionSpec,
            cacheKey: String?,
            isWarmingCache: Boolean
        ): CompositionTask<LottieComposition>? {
            // Each spec kind maps to its own loader. The sentinel cache key means the key is
            // derived from the spec. Any other key, including null, is passed to
            // CompositionFactory.cache as it is.
            return when (spec) {
                is CompositionSpec.RawRes -> {
                    if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                        val resId = spec.resId
                        // Night and day get separate keys, so a theme change does not reuse the
                        // other mode's composition. For example, resource 123 in night mode gives
                        // "rawRes_night_123".
                        val key = StringBuilder("rawRes")
                            .append(
                                if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
                                    "_night_" else "_day_"
                            ).append(resId).toString()
                        // The loader receives both a weak reference to the given context and the
                        // application context.
                        val reference = WeakReference(context)
                        val applicationContext = context.applicationContext
                        CompositionFactory.cache(key, RawResCompositionLoader(reference, applicationContext, resId, key))
                    } else {
                        val resId = spec.resId
                        val reference = WeakReference(context)
                        val applicationContext = context.applicationContext
                        CompositionFactory.cache(
                            cacheKey,
                            RawResCompositionLoader(reference, applicationContext, resId, cacheKey)
                        )
                    }
                }
                is CompositionSpec.Url -> {
                    if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                        // The derived key is "url_" followed by the URL.
                        CompositionFactory.cache("url_${spec.url}", UrlCompositionLoader(context, spec.url))
                    } else {
                        CompositionFactory.cache(cacheKey, UrlCompositionLoader(context, spec.url))
                    }
                }
                is CompositionSpec.File -> {
                    // With isWarmingCache true, a File spec returns null without opening the file.
                    // Otherwise the FileInputStream is opened right away and throws
                    // FileNotFoundException if the file is missing.
                    if (!isWarmingCache) {
                        val fileName: String? = spec.fileName
                        val key = if (cacheKey == "__LottieInternalDefaultCacheKey__") fileName else cacheKey
                        return CompositionFactory.cache(key, StreamCompositionLoader(FileInputStream(fileName), 0, key))
                    }
                    null
                }
                is CompositionSpec.Asset -> {
                    if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                        val applicationContext = context.applicationContext
                        // The derived key is "asset_" followed by the asset name, and the loader
                        // gets only the application context.
                        CompositionFactory.cache("asset_${spec.assetName}", AssetCompositionLoader(applicationContext, spec.assetName))
                    } else {
                        val applicationContext = context.applicationContext
                        CompositionFactory.cache(
                            cacheKey,
                            AssetCompositionLoader(applicationContext, spec.assetName)
                        )
                    }
                }
                is CompositionSpec.JsonString -> {
                    if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                        // The derived key is the decimal string of the JSON text's hashCode.
                        return CompositionFactory.cache(spec.jsonString.hashCode().toString(), JsonStringCompositionLoader(spec.jsonString))
                    }
                    CompositionFactory.cache(cacheKey, JsonStringCompositionLoader(spec.jsonString))
                }
                is CompositionSpec.ContentProvider -> {
                    val contentResolver = context.contentResolver
                    // The stream is opened before the cache is consulted. The URI's string form
                    // serves as the derived key.
                    val stream = contentResolver.openInputStream(spec.uri)
                    if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                        return CompositionFactory.cache(spec.uri.toString(), StreamCompositionLoader(stream, 0, spec.uri.toString()))
                    }
                    CompositionFactory.cache(cacheKey, StreamCompositionLoader(stream, 0, cacheKey))
                }
            }
        }

        /**
         * A linear scan that returns the first entry whose semanticsNodeId equals id, or null.
         */
        @JvmStatic
        fun findNodeById(
            id: Int, scopes: ArrayList<ScrollObservationScope>
        ): ScrollObservationScope? {
            for (i in 0 until scopes.size) {
                if (scopes[i].semanticsNodeId == id)
                    return scopes[i]
            }

            return null
        }

        @JvmStatic
        fun findAncestorNode(
            layoutNode: LayoutNode,
            predicate: (LayoutNode) -> Boolean
        ): LayoutNode? {
            // Searches from the parent upward, nearest ancestor first. It returns null once it
            // passes the root without a match.
            var parent = layoutNode.parent
            while (parent != null) {
                if (predicate(parent))
                    return parent

                parent = parent.parent
            }

            return null
        }

        /**
         * Fills nodes with each visible node's bounds clipped to what remains of region, keyed by
         * id, with the root stored under -1. Children are visited from last to first, so later
         * siblings claim their area first. After its children, a node's rectangle is removed from
         * region, hiding it from nodes visited afterwards. The caller's region is changed in
         * place.
         */
        @JvmStatic
        fun collectSemanticsBounds(
            region: Region,
            root: SemanticsNode,
            nodes: LinkedHashMap<Int, SemanticsNodeWithAdjustedBounds>,
            node: SemanticsNode
        ) {
            val layoutNode = node.layoutNode
            val notPlaced = !(layoutNode.isPlaced && layoutNode.isAttached)
            val rootId = root.id
            var id = node.id
            // Due to operator precedence, this reads as (region empty and not root) or (not placed
            // and attached and not fake). Fake nodes are kept even when their layout node is not
            // placed.
            if (region.isEmpty && id != rootId || notPlaced && !node.isFake) {
                return
            }

            var semanticsModifierNode = node.outerSemanticsNode
            // When the unmerged config merges descendants, the outer merging semantics node
            // is measured instead, with the outer semantics node as the fallback.
            if (node.unmergedConfig.isMergingSemanticsOfDescendants) {
                semanticsModifierNode = node.layoutNode.outerMergingSemantics ?: node.outerSemanticsNode
            }

            var semanticRect = Rect.Zero
            // A detached modifier node leaves semanticRect at Rect.Zero, which the intersection
            // below then treats as empty.
            if (semanticsModifierNode.node().isAttached) {
                val config = semanticsModifierNode.semanticsConfiguration
                // Without OnClick, the plain bounds in root are used. Clickable nodes instead get
                // bounds enlarged to the minimum touch target and clipped in every ancestor.
                if (config.getOrNull(SemanticsActions.OnClick) == null) {
                    semanticRect = NodeUtils.requireCoordinator(semanticsModifierNode, 8).boundsInRoot()
                } else {
                    var coordinator: NodeCoordinator = NodeUtils.requireCoordinator(semanticsModifierNode, 8)
                    if (coordinator.isAttached()) {
                        val rootCoordinates =
                            coordinator.findRootCoordinates()
                        // The MutableRect is created once per coordinator and kept in rectCache.
                        // Later calls overwrite its four sides.
                        var touchBounds = coordinator.rectCache
                        if (touchBounds == null) {
                            touchBounds = MutableRect(0f, 0f, 0f, 0f)
                            coordinator.rectCache = touchBounds
                        }
                        val padding = coordinator.calculateMinimumTouchTargetPadding(
                            coordinator.minimumTouchTargetSize()
                        )
                        // The rectangle grows by the padding on each side. For example, a 40 by 40
                        // node with padding (4, 4) gives (-4, -4, 44, 44) in local coordinates.
                        touchBounds.left = -padding.width
                        touchBounds.top = -padding.height
                        val width = coordinator.measuredWidth()
                        touchBounds.right = padding.width + width
                        val height = coordinator.measuredHeight()
                        touchBounds.bottom = padding.height + height

                        // Walk up to the root, clipping the touch bounds in each parent
                        while (true) {
                            if (coordinator === rootCoordinates) {
                                semanticRect = Rect(
                                    touchBounds.left, touchBounds.top,
                                    touchBounds.right, touchBounds.bottom
                                )
                                break
                            }

                            // Each step maps the rectangle into the parent and clips it there. If
                            // clipping empties it, semanticRect stays Rect.Zero.
                            coordinator.rectInParent(touchBounds, false, true)
                            if (touchBounds.isEmpty()) {
                                break
                            }
                            // Every coordinator below the root must have a wrapping one. A null
                            // here throws NullPointerException.
                            coordinator = coordinator.wrappedBy!!
                        }
                    }
                }
            }

            val androidRect = semanticRect.toAndroidRect()
            val newBounds = Region()
            newBounds.set(androidRect)
            // The root is keyed as -1, both in nodes and for the check further down.
            if (id == rootId) {
                id = -1
            }
            // newBounds becomes the node's rectangle intersected with the remaining region. op
            // returns true only when that intersection is non-empty.
            if (newBounds.op(region, newBounds, Region.Op.INTERSECT)) {
                nodes[id] = SemanticsNodeWithAdjustedBounds(
                    node,
                    newBounds.bounds
                )
                val children = node.children(false)

                for (i in children.size - 1 downTo 0) {
                    collectSemanticsBounds(
                        region,
                        root,
                        nodes,
                        children[i]
                    )
                }

                // Region.Op.REVERSE_DIFFERENCE gives region minus the rectangle, so this node's
                // area is no longer available to nodes visited later.
                region.op(androidRect, region, Region.Op.REVERSE_DIFFERENCE)
            } else if (node.isFake) {
                // A fake node with no visible area takes its parent's bounds when the parent is
                // placed, otherwise a 10 by 10 square at the origin. Its children are not visited.
                val parent = node.parent
                val rect = if (parent != null &&
                    parent.layoutNode.isPlaced
                ) {
                    parent.boundsInRoot
                } else {
                    Rect(0.0F, 0.0F, 10.0F, 10.0F)
                }

                val newBoundsRect =
                    rect.toAndroidRect()
                nodes[id] = SemanticsNodeWithAdjustedBounds(node, newBoundsRect)
            } else if (id == -1) {
                // Only the root reaches this branch, so it is always recorded, even with empty
                // bounds.
                nodes[id] = SemanticsNodeWithAdjustedBounds(node, newBounds.bounds)
            }
        }

        /**
         * True when either CollectionInfo or SelectableGroup is set in the merged config.
         */
        @JvmStatic
        fun hasCollectionInfo(
            node: SemanticsNode
        ): Boolean {
            val config = node.config
            return config.getOrNull(SemanticsProperties.CollectionInfo) != null ||
                node.config.getOrNull(SemanticsProperties.SelectableGroup) != null
        }

        @JvmStatic
        fun hasTextInputAction(
            node: SemanticsNode
        ): Boolean {
            // Reads the unmerged config, so a SetText held only by merged descendants does not
            // count.
            val config = node.unmergedConfig
            return config.contains(
                SemanticsActions.SetText
            )
        }

        /**
         * The node's own CollectionInfo wins. Else, in a SelectableGroup, Selected children
         * are counted. Horizontal children give 1 row and N columns, otherwise N rows and 1 column.
         * For example, 3 side-by-side children give 1 row and 3 columns.
         */
        @JvmStatic
        fun setCollectionInfo(
            info: NodeInfoCompat,
            node: SemanticsNode
        ) {
            val config = node.config
            val collectionInfo: CollectionInfo? =
                config.getOrNull(SemanticsProperties.CollectionInfo)

            if (collectionInfo != null) {
                // Passes the counts through as they are, marked non-hierarchical, with selection
                // mode 0.
                info.setCollectionInfo(
                    NodeInfoCompat.CollectionInfoCompat.obtain(
                        collectionInfo.rowCount, collectionInfo.columnCount, false, 0
                    )
                )
                return
            }

            val groupedChildren = ArrayList<SemanticsNode>()
            if (node.config.getOrNull(
                    SemanticsProperties.SelectableGroup
                )
                    != null
            ) {
                val children = node.children(false)

                // Children count when their merged config contains Selected, whether its value is
                // true or false.
                for (i in 0 until children.size) {
                    val child = children[i]
                    val childConfig = child.config
                    if (childConfig.contains(
                            SemanticsProperties.Selected
                        )
                    ) {
                        groupedChildren.add(
                            child
                        )
                    }
                }
            }

            // Without own CollectionInfo and without Selected children, the node info is left
            // unchanged.
            if (groupedChildren.isNotEmpty()) {
                val isHorizontal =
                    isHorizontallyStacked(groupedChildren)
                info.setCollectionInfo(
                    NodeInfoCompat.CollectionInfoCompat.obtain(
                        if (isHorizontal) 1 else groupedChildren.size,
                        if (isHorizontal) groupedChildren.size else 1,
                        false, 0
                    )
                )
            }
        }

        /**
         * A node with CollectionItemInfo first gets its rows, columns and spans. It is replaced when
         * the parent is a SelectableGroup, has no negative CollectionInfo counts, and the node is Selected.
         */
        @JvmStatic
        fun setCollectionItemInfo(
            info: NodeInfoCompat,
            node: SemanticsNode
        ) {
            val config = node.config
            val itemInfo =
                config.getOrNull(SemanticsProperties.CollectionItemInfo)

            // The arguments are row index, row span, column index, column span, heading and
            // selected. Selected defaults to false when absent.
            if (itemInfo != null) {
                info.setCollectionItemInfo(
                    NodeInfoCompat.CollectionItemInfoCompat.obtain(
                        itemInfo.rowIndex,
                        itemInfo.rowSpan,
                        itemInfo.columnIndex,
                        itemInfo.columnSpan,
                        false,
                        node.config.getOrElse(
                            SemanticsProperties.Selected
                        ) { false }
                    )
                )
            }

            // A root node stops here, keeping whatever item info was set above.
            val parent = node.parent ?: return

            if (parent.config.getOrNull(
                    SemanticsProperties.SelectableGroup
                )
                == null
            ) {
                return
            }

            val collectionInfo: CollectionInfo? =
                parent.config.getOrNull(
                    SemanticsProperties.CollectionInfo
                )
            if (collectionInfo != null) {
                if (collectionInfo.rowCount < 0 || collectionInfo.columnCount < 0) {
                    return
                }
            }

            if (!node.config.contains(
                    SemanticsProperties.Selected
                )
            ) {
                return
            }

            val groupedChildren = ArrayList<SemanticsNode>()
            val siblings = parent.children(false)
            var row = 0

            // The node itself is among the siblings and is added to groupedChildren, but its own
            // placeOrder is not below itself, so it does not raise row.
            for (i in 0 until siblings.size) {
                val child = siblings[i]
                val childConfig = child.config

                if (childConfig.contains(
                        SemanticsProperties.Selected
                    )
                ) {
                    groupedChildren.add(child)
                    // row counts the Selected-carrying siblings whose placeOrder is below this node's.
                    // For example, the third of three such siblings with rising placeOrder gets row 2.
                    if (child.layoutNode.placeOrder <
                        node.layoutNode.placeOrder
                    ) {
                        ++row
                    }
                }
            }

            if (groupedChildren.isNotEmpty()) {
                val isHorizontal =
                    isHorizontallyStacked(groupedChildren)
                // For horizontal siblings the position goes into the third argument of obtain,
                // otherwise into the first. The other one is 0.
                val column = if (isHorizontal) 0 else row
                val rowIndex = if (isHorizontal) row else 0
                info.setCollectionItemInfo(
                    NodeInfoCompat.CollectionItemInfoCompat.obtain(
                        column,
                        1,
                        rowIndex,
                        1,
                        false,
                        node.config.getOrElse(
                            SemanticsProperties.Selected
                        ) { false }
                    )
                )
            }
        }

        /**
         * Returns a new Scope wrapping the owner on every call.
         */
        @JvmStatic
        fun createScope(
            owner: ScopeOwner
        ): Scope {
            return Scope(owner)
        }
    }
}
