/*
 * Routes many unrelated small jobs through one class whose instances keep two untyped slots,
 * primary and secondary, that a constructor fills and each method casts to the types it needs. The
 * jobs are camera session callback fan-out, camera opening and zoom, platform view requests
 * forwarded to two controllers, key events encoded for a message channel, reading stored events
 * with their metadata, looking up transport backend classes, and several flow operators that
 * collect picks by mode. A method works only on an instance whose slots hold the layout it casts
 * to; on any other instance the cast throws. execute builds a second instance that holds the store
 * in primary and the context in secondary, which is the layout apply reads.
 */
package app.core

import actions.CompletionAction
import actions.ContinuePredicate
import actions.StartAction

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.graphics.Typeface
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.BaseBundle
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.Log
import android.util.LongSparseArray
import android.util.Range
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import callbacks.TypefaceTask

import channel.MessageChannel

import channels.KeyEventChannel
import channels.KeyResponder
import channels.TextInputChannel
import channels.ViewCreationRequest
import channels.ViewResizeRequest
import channels.ViewTouch

import codecs.Codec

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.common.api.Status

import compat.ImeCompat

import creation.ContextFactory
import creation.TimeSource

import deps.Supplier

import errors.StatusException

import events.EventStream

import flows.FlowOps
import flows.ForwardingSink
import flows.ThrowingSink

import fonts.FontFailureTask

import functions.TriFunction

import guard.CriticalSection

import handlers.ErrorAction
import handlers.MapAction

import holders.ContextHolder

import input.CharacterCombiner

import io.flutter.plugin.platform.PlatformViewsAccessibilityDelegate
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugin.platform.PlatformViewsController2
import io.flutter.view.AccessibilityBridge

import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.PriorityQueue
import java.util.WeakHashMap
import java.util.concurrent.Executor

import javax.inject.Provider

import jobs.JobHandle
import jobs.PendingWork

import keys.KeyCallback

import lambdas.SuspendBlock

import loaders.EventLoader

import locks.Sentinel

import messaging.BinaryMessenger
import messaging.EventSink
import messaging.StreamHandler

import metadata.CameraIds

import pending.OnCompleteCallback
import pending.PendingTask
import pending.TaskSource

import platformviews.ViewRequestHandler

import properties.MetadataReader

import providers.ManagerProvider

import readers.MetadataCollector

import refs.FlagRef

import registry.RegistryEntry

import replies.ReplyBridge

import resize.ResizeCallback

import safety.AbortException
import safety.SafeSink

import scheduling.Uploader

import session.CallbackList
import session.CameraInfo
import session.RequestControl
import session.RequestType
import session.SessionWrapper

import storage.EventStore
import storage.MetadataEntry
import storage.PersistedEvent
import storage.StoreFunction

import streams.StreamSource

import tasks.PostedTask

import threading.CallbackExecutor
import threading.CameraThreads

import transforms.FlagSink
import transforms.UpstreamFlow

import transport.EventContext

import typefaces.TypefaceResult

import zoom.ZoomControl

import kotlin.coroutines.coroutineContext

import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// One class for many small roles; mode selects which role an instance plays.
class MultiRouter : PlatformViewsAccessibilityDelegate, KeyResponder, Provider<Any?>, CriticalSection, StoreFunction,
    ZoomControl, Flow<Any?>, StreamHandler, OnCompleteCallback, ViewRequestHandler {
    companion object {
        @JvmField
        var instance: MultiRouter? = null
    }

    /**
     * Fixed at construction. Constructors that take no mode argument assign their own fixed value,
     * and collect branches on it.
     */
    val mode: Int
    /**
     * First role slot. What it holds depends on the constructor that was used, and each method
     * casts it without checking.
     */
    var primary: Any? = null
    /**
     * Second role slot. createBackend also uses it as a lazy cache, and a null value means the
     * backend map has not been built yet.
     */
    var secondary: Any? = null

    /**
     * Sets only the mode, so both slots stay null until something assigns them.
     */
    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    /**
     * Reads the callback list from the atomic reference once and iterates that snapshot, so a list
     * swapped in during the loop does not change which callbacks are called. Each callback gets
     * the shared session wrapper from primary.
     */
    fun notifyConfigureFailed(cameraId: String) {
        ((secondary as AtomicRef<*>).value as List<CameraCaptureSession.StateCallback>).forEach { callback ->
            callback.onConfigureFailed(primary as SessionWrapper)
        }
    }

    /**
     * Same snapshot fan-out as notifyConfigureFailed, but calls onConfigured.
     */
    fun notifyConfigured(cameraId: String) {
        ((secondary as AtomicRef<*>).value as List<CameraCaptureSession.StateCallback>).forEach { callback ->
            callback.onConfigured(primary as SessionWrapper)
        }
    }

    /**
     * Marks the key callback inactive and drops its target before the text reaches the stream
     * source, so the callback is already reset when the source handles it.
     */
    fun clearSessionState(text: String) {
        (primary as KeyCallback).active = false
        (primary as KeyCallback).target = null
        (secondary as StreamSource).accept(text)
    }

    /**
     * A result code of 0 sends the typeface, which may be null, to the success task. Any other
     * code is passed unchanged to the failure task. Both tasks run on the executor, not on the
     * calling thread.
     */
    fun dispatchResult(result: TypefaceResult) {
        val executor = secondary as CallbackExecutor
        val callback = primary as Supplier
        val resultCode = result.result
        if (resultCode == 0) {
            val typeface: Typeface? = result.typeface
            executor.execute(TypefaceTask(callback, 6, typeface))
        } else executor.execute(FontFailureTask(callback, resultCode))
    }

    /**
     * On API 28 and later the executor overload is used, with the executor taken from the lazy
     * holder. Older versions pass the handler from the same thread holder instead.
     */
    @Throws(CameraAccessException::class)
    fun openCamera(cameraId: String, callback: CameraDevice.StateCallback) {
        val threads = secondary as CameraThreads
        val manager = (primary as ManagerProvider).get() as CameraManager
        val section = CameraIds.describe(cameraId) + "#openCamera"
        // endSection runs in finally, so the trace section is closed even when openCamera throws
        // CameraAccessException.
        try {
            Trace.beginSection(section)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                manager.openCamera(cameraId, threads.lazyExecutor.value as Executor, callback)
            } else manager.openCamera(cameraId, callback, threads.handler())
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Creates a handler for the main looper on each call and posts a task that wraps this instance
     * and the map. The task runs later on the main thread, not before this method returns.
     */
    fun postToMainThread(map: Map<*, *>) {
        Handler(Looper.getMainLooper()).post(PostedTask(this, 26, map))
    }

    /**
     * Copies both maps while holding each map's own lock, then walks only the copies. This way no
     * lock is held while tasks are failed, and onComplete removing entries at the same time cannot
     * disturb the loop.
     */
    fun notifyFinished(forceAll: Boolean, status: Status) {
        val map = synchronized(primary as Any) { HashMap(primary as Map<Any?, Boolean>) }
        val taskSources = synchronized(secondary as Any) { HashMap(secondary as Map<Any?, Boolean>) }
        for (entry in map.entries) {
            if (forceAll || entry.value) {
                // No key of this map can have the type that would be failed here.
                entry.key!!
                throw ClassCastException()
            }
        }
        // A source is failed when forceAll is true or its flag is true. For example, with {a:
        // true, b: false} and forceAll false, only a gets a StatusException that wraps status.
        for (entry in taskSources.entries) {
            if (forceAll || entry.value) (entry.key as TaskSource).setError(StatusException(status))
        }
    }

    /**
     * Keeps the sink in primary while a listener is attached, and onCancel clears it again. The
     * arguments are ignored.
     */
    override fun onListen(arguments: Any?, sink: EventSink) {
        primary = sink
    }

    /**
     * Loads one page of events for the context, then loads their metadata in a single query and
     * merges it into each event. If the context has no id, the list stays empty, and the empty
     * list is returned after the metadata step.
     */
    override fun apply(value: Any?): Any? {
        val store = primary as EventStore
        val context = secondary as EventContext
        val database = value as SQLiteDatabase
        val list = ArrayList<PersistedEvent>()
        val contextId = EventStore.contextIdOf(database, context)
        if (contextId != null) {
            // The limit argument caps the result at the configured page size. The loader adds each
            // row it reads to the list.
            EventStore.readCursor(
                database.query(
                    "events",
                    arrayOf<String>(
                        "_id",
                        "transport_name",
                        "timestamp_ms",
                        "uptime_ms",
                        "payload_encoding",
                        "payload",
                        "code",
                        "inline"
                    ),
                    "context_id = ?",
                    arrayOf<String>(contextId.toString()),
                    null,
                    null,
                    null,
                    store.config.pageSize.toString()
                ),
                EventLoader(store, list, context, 1)
            )
        }
        val map = HashMap<Long, Set<MetadataEntry>>()
        // Builds the id filter. For ids 3, 7 and 9 it gives "event_id IN (3,7,9)", with a comma
        // only between ids. With no events it gives "event_id IN ()", which SQLite accepts and
        // which matches no rows.
        val builder = StringBuilder("event_id IN (")
        for (index in list.indices) {
            builder.append(list[index].id)
            if (index < list.size - 1) builder.append(',')
        }
        builder.append(')')
        EventStore.readCursor(
            database.query(
                "event_metadata",
                arrayOf<String>("event_id", "name", "value"), builder.toString(), null, null, null, null
            ),
            MetadataCollector(map)
        )
        // The list iterator replaces each entry in place, so the order from the query is kept.
        // Events that have no metadata are left as they are.
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            val id = event.id
            if (map.containsKey(id)) {
                // Builds a copy of the event with every collected name and value pair added,
                // keeping the same id and context.
                val recordBuilder = event.event.toBuilder()
                for (entry in map.get(id)!!) {
                    recordBuilder.addMetadata(entry.name, entry.value)
                }
                iterator.set(PersistedEvent(id, event.context, recordBuilder.build()))
            }
        }
        return list
    }

    /**
     * Both controllers' delegates get the same bridge. detachAccessibilityBridge undoes this on
     * both.
     */
    override fun attachAccessibilityBridge(bridge: AccessibilityBridge) {
        (primary as PlatformViewsController).accessibilityEventsDelegate.accessibilityBridge = bridge
        (secondary as PlatformViewsController2).accessibilityEventsDelegate.accessibilityBridge = bridge
    }

    /**
     * Upper bound of the zoom range kept in secondary, converted through Number so any numeric
     * range type works.
     */
    override fun maxZoom(): Float {
        return ((secondary as Range<*>).upper as Number).toFloat()
    }

    /**
     * Only the first controller's flag is changed; the second controller is not told.
     */
    override fun synchronizeToNativeViewHierarchy(enabled: Boolean) {
        (primary as PlatformViewsController).channelHandler.controller.synchronizeToNativeViewHierarchy = enabled
    }

    /**
     * Like the other per-view requests, this first notes the view id with the second controller
     * and then forwards the request to the first controller's channel handler.
     */
    override fun offset(viewId: Int, x: Double, y: Double) {
        (secondary as PlatformViewsController2).notePlatformView(viewId)
        (primary as PlatformViewsController).channelHandler.offset(viewId, x, y)
    }

    override fun setDirection(viewId: Int, direction: Int) {
        (secondary as PlatformViewsController2).notePlatformView(viewId)
        (primary as PlatformViewsController).channelHandler.setDirection(viewId, direction)
    }

    /**
     * The answer comes only from the first controller. The second controller just records the id.
     */
    override fun hasPlatformView(viewId: Int): Boolean {
        (secondary as PlatformViewsController2).notePlatformView(viewId)
        return (primary as PlatformViewsController).hasPlatformView(viewId)
    }

    /**
     * Returns a new factory on each call, built from the holder's context and the clock that the
     * supplier returns at that moment.
     */
    override fun get(): Any? {
        val context = (primary as ContextHolder).context as Context?
        val clock = (secondary as Supplier).get()
        return ContextFactory(context, clock as TimeSource)
    }

    /**
     * Unlike most per-view requests, this does not note the view with the second controller.
     */
    override fun createForTextureLayer(request: ViewCreationRequest): Long {
        return (primary as PlatformViewsController).channelHandler.createForTextureLayer(request)
    }

    /**
     * Only down and up actions are encoded; any other action completes the callback with false
     * right away. The combiner in secondary keeps its state between events and is fed on both down
     * and up. plainCodePoint is the character with no meta state applied, while codePoint uses the
     * event's own meta state.
     */
    override fun handleEvent(event: KeyEvent, callback: KeyCallback) {
        val action = event.getAction()
        if (action == KeyEvent.ACTION_DOWN || action == KeyEvent.ACTION_UP) {
            val character = (secondary as CharacterCombiner).combine(event.getUnicodeChar())
            val channel = primary as KeyEventChannel
            val reply = ReplyBridge(24, callback)
            val messageChannel: MessageChannel = channel.channel
            val map = HashMap<String, Any>()
            map.put("type", if (action == KeyEvent.ACTION_UP) "keyup" else "keydown")
            map.put("keymap", "android")
            map.put("flags", event.getFlags())
            map.put("plainCodePoint", event.getUnicodeChar(0))
            map.put("codePoint", event.getUnicodeChar())
            map.put("keyCode", event.getKeyCode())
            map.put("scanCode", event.getScanCode())
            map.put("metaState", event.getMetaState())
            map.put("character", character.toString())
            map.put("source", event.getSource())
            map.put("deviceId", event.getDeviceId())
            map.put("repeatCount", event.getRepeatCount())
            // The callback is wrapped twice, so the channel's reply reaches it through both
            // bridges.
            messageChannel.send(map, ReplyBridge(3, reply))
        } else {
            callback.complete(false)
        }
    }

    /**
     * Removes the zoom ratio key and, on API 34 and later, also the settings override key, so an
     * override that applyZoom may have set does not stay on later requests.
     */
    override fun clearZoom(requestControl: RequestControl): PendingWork {
        val list = arrayListOf<CaptureRequest.Key<*>>(CaptureRequest.CONTROL_ZOOM_RATIO)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            list.add(CaptureRequest.CONTROL_SETTINGS_OVERRIDE)
        }
        return requestControl.removeKeys(list, RequestType.DEFAULT)
    }

    /**
     * The !! throws if the camera metadata has no active array size.
     */
    override fun activeArraySize(): Rect {
        val metadata = (primary as CameraInfo).metadata
        return (metadata as MetadataReader).read(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)!!
    }

    /**
     * The store runs a new instance in a transaction. That instance holds the store in primary and
     * the context in secondary, the layout apply reads, and the result is cast to Iterable.
     */
    override fun execute(): Any? {
        val uploader = primary as Uploader
        val context = secondary as EventContext
        val store = uploader.eventStore as EventStore
        return store.inTransaction(MultiRouter(store, 8, context)) as Iterable<*>
    }

    override fun createForPlatformViewLayer(request: ViewCreationRequest) {
        (primary as PlatformViewsController).channelHandler.createForPlatformViewLayer(request)
    }

    /**
     * Records the id with both controllers, the second one first.
     */
    override fun notePlatformView(viewId: Int) {
        (secondary as PlatformViewsController2).notePlatformView(viewId)
        (primary as PlatformViewsController).notePlatformView(viewId)
    }

    /**
     * Lower bound of the zoom range kept in secondary.
     */
    override fun minZoom(): Float {
        return ((secondary as Range<*>).lower as Number).toFloat()
    }

    /**
     * Drops the sink that onListen stored.
     */
    override fun onCancel() {
        primary = null
    }

    /**
     * Removes this task's source from the outer router's source map, which is the map that
     * notifyFinished copies, so a finished task is not failed later.
     */
    override fun onComplete(task: PendingTask) {
        ((secondary as MultiRouter).secondary as MutableMap<TaskSource?, Any?>).remove(primary as TaskSource?)
    }

    /**
     * The operator depends on mode. Each branch reads its upstream and its action from the two
     * slots.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // The upstream is collected first. If it throws, the completion action runs with a
            // throwing sink and the error is then rethrown. If it ends normally, the action runs
            // once with a wrapped sink.
            10 -> {
                val action = secondary as CompletionAction
                try {
                    (primary as StreamSource).collect(collector)
                } catch (e: Throwable) {
                    FlowOps.runSafely(ThrowingSink(e), action, e)
                    throw e
                }
                // release runs in finally, so the wrapper is released even if the action throws.
                val safeSink = SafeSink(collector, coroutineContext)
                try {
                    action.run(safeSink, null)
                } finally {
                    safeSink.release()
                }
            }

            // The start action emits through a wrapped sink before the flow in secondary is
            // collected.
            11 -> {
                val safeSink = SafeSink(collector, coroutineContext)
                try {
                    (primary as StartAction).run(safeSink)
                } finally {
                    safeSink.release()
                }
                (secondary as Flow<*>).collect(collector)
            }

            // collectCatching returns the error instead of throwing it. Only a non-null error runs
            // the error action, which can still emit to the collector.
            12 -> {
                val error = FlowOps.collectCatching(primary as MultiRouter, collector)
                if (error != null) {
                    (secondary as ErrorAction).run(collector, error)
                }
            }

            // A fresh FlagRef is made for each collect call, so two collectors do not share flag
            // state.
            13 -> {
                val upstream = primary as Flow<*>
                upstream.collect(FlagSink(FlagRef(), collector, secondary as TriFunction))
            }

            // An AbortException thrown by a different sink is rethrown. After a quiet stop,
            // ensureActive still throws if the coroutine was cancelled.
            14 -> {
                val upstream = primary as MultiRouter
                val predicate = secondary as ContinuePredicate
                val sink = ForwardingSink(predicate, 0, collector)
                try {
                    upstream.collect(sink)
                } catch (e: AbortException) {
                    // Only the abort raised by this sink ends collection quietly.
                    if (e.owner !== sink) throw e
                    coroutineContext.ensureActive()
                }
            }

            else -> {
                // In every mode not listed above, each upstream value goes through the map action
                // into the collector.
                val upstream = primary as UpstreamFlow
                val transform = secondary as MapAction
                upstream.collect(ForwardingSink(collector, transform))
            }
        }
    }

    /**
     * Notes the view with the second controller, then forwards the request.
     */
    override fun clearFocus(viewId: Int) {
        (secondary as PlatformViewsController2).notePlatformView(viewId)
        (primary as PlatformViewsController).channelHandler.clearFocus(viewId)
    }

    /**
     * Detaches the first controller before the second.
     */
    override fun detachAccessibilityBridge() {
        (primary as PlatformViewsController).detachAccessibilityBridge()
        (secondary as PlatformViewsController2).detachAccessibilityBridge()
    }

    /**
     * require throws IllegalArgumentException when the ratio is outside the range. With a range of
     * 1.0 to 8.0, a ratio of 2.5 is accepted and 10.0 is rejected.
     */
    override fun applyZoom(ratio: Float, requestControl: RequestControl): PendingWork {
        val min = minZoom()
        require(ratio <= maxZoom() && min <= ratio)
        val map = mutableMapOf<CaptureRequest.Key<*>, Any>(CaptureRequest.CONTROL_ZOOM_RATIO to ratio)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val metadata = (primary as CameraInfo).metadata
            val overrides = (metadata as MetadataReader).read(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES)
            // The zoom override is added only when the camera lists it among its available
            // overrides. Otherwise only the ratio is sent.
            if (overrides != null && overrides.contains(CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM)) {
                map.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM)
            }
        }
        return RequestControl.submit(requestControl, map)
    }

    /**
     * Notes the touched view's id with the second controller first.
     */
    override fun onTouch(touch: ViewTouch) {
        (secondary as PlatformViewsController2).notePlatformView(touch.viewId)
        (primary as PlatformViewsController).channelHandler.onTouch(touch)
    }

    /**
     * Notes the id with the second controller before the disposal is forwarded.
     */
    override fun dispose(viewId: Int) {
        (secondary as PlatformViewsController2).notePlatformView(viewId)
        (primary as PlatformViewsController).channelHandler.dispose(viewId)
    }

    /**
     * On the first call, builds a map from backend name to class name out of the discovery
     * service's metadata and caches it in secondary. Later calls reuse the cached map, including
     * an empty one, so a failed lookup is not retried.
     */
    fun createBackend(name: String): CctBackendFactory? {
        if ((secondary as Map<String?, String?>?) == null) {
            val context = primary as Context
            var bundle: BaseBundle?
            try {
                val packageManager: PackageManager? = context.getPackageManager()
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // Without GET_META_DATA the service's metaData bundle would be null.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(
                            context,
                            TransportBackendDiscovery::class.java
                        ), PackageManager.GET_META_DATA
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            var map: Map<String?, String?>
            if (bundle == null) {
                Log.w(
                    "BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends."
                )
                map = Collections.emptyMap<String?, String?>()
            } else {
                val backends: MutableMap<String?, String?> =
                    HashMap<String?, String?>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // Only String values under keys that start with "backend:" count. substring(8)
                    // strips that prefix. For example, key "backend:x.Factory" with value "a, b"
                    // maps both "a" and "b" to "x.Factory".
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            // Trims every character at or below a space, as String.trim does.
                            // Parts that end up empty are skipped.
                            val trimmed = part.trim { it <= ' ' }
                            if (!trimmed.isEmpty()) {
                                // If the same name appears under two keys, the later put wins. The
                                // iteration order of the bundle's keys decides which one that is.
                                backends.put(trimmed, key.substring(8))
                            }
                        }
                    }
                }
                map = backends
            }
            secondary = map
        }
        // An unknown name gives null.
        val className = (secondary as Map<String?, String?>?)!!.get(name)
            ?: return null
        // Needs a public no-argument constructor. Each listed reflection failure is logged and
        // gives null. A class that does not extend the factory makes asSubclass throw
        // ClassCastException, which is not caught here.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
            return null
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            return null
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            return null
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate ".plus(className), e)
            return null
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate ".plus(className), e)
            return null
        }
    }

    /**
     * Notes the view with the second controller before forwarding the resize with its callback.
     */
    override fun resize(request: ViewResizeRequest, callback: ResizeCallback) {
        (secondary as PlatformViewsController2).notePlatformView(request.viewId)
        (primary as PlatformViewsController).channelHandler.resize(request, callback)
    }

    /**
     * Same snapshot fan-out as notifyConfigured, but calls onClosed.
     */
    fun notifyClosed(cameraId: String) {
        ((secondary as AtomicRef<*>).value as List<CameraCaptureSession.StateCallback>).forEach { callback ->
            callback.onClosed(primary as SessionWrapper)
        }
    }

    /**
     * Puts first in primary and second in secondary.
     */
    constructor(first: Any?, mode: Int, second: Any?) {
        this.mode = mode
        primary = first
        secondary = second
    }

    /**
     * Reverses the slot order: first goes to secondary and second goes to primary.
     */
    constructor(first: Any?, second: Any?, mode: Int, flag: Boolean) {
        this.mode = mode
        secondary = first
        primary = second
    }

    constructor(name: String, entry: RegistryEntry, codec: Codec) {
        mode = 21
        secondary = name
        primary = entry
    }

    /**
     * Registers itself as the stream's handler, so onListen and onCancel set and clear primary.
     * The stream is kept in secondary.
     */
    constructor(messenger: BinaryMessenger) {
        mode = 17
        val stream = EventStream(messenger, "dev.example.mobile_scanner/scanner/event")
        secondary = stream
        stream.setHandler(this)
    }

    /**
     * The channel and a fresh combiner form the layout that handleEvent casts to.
     */
    constructor(channel: KeyEventChannel) {
        mode = 26
        secondary = CharacterCombiner()
        primary = channel
    }

    /**
     * On API 33 and later the view is prepared before anything is stored. The instance then
     * becomes the text input channel's handler.
     */
    constructor(view: View, manager: InputMethodManager, textInputChannel: TextInputChannel) {
        mode = 1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ImeCompat.prepare(view)

        secondary = view
        primary = manager
        textInputChannel.handler = this
    }

    /**
     * secondary starts as null, so the first createBackend call builds the backend map from this
     * context.
     */
    constructor(context: Context?) {
        mode = 4
        secondary = null
        primary = context
    }

    /**
     * Sets up empty starting containers for the mode. Any mode not listed gets a session wrapper
     * and an empty atomic callback list, the layout the notify methods read.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            // The nested instance is built with mode 19, so it takes the default branch and holds
            // its own wrapper and callback list.
            20 -> {
                val callbackList = CallbackList()
                callbackList.callbacks = atomic(emptyList<CameraCaptureSession.StateCallback>())
                primary = callbackList
                secondary = MultiRouter(19)
            }

            22 -> {
                primary = emptySet<Any?>()
                secondary = emptyMap<Any?, Any?>()
            }

            // The weak maps hold their keys weakly. synchronizedMap locks on the wrapper object,
            // the same object notifyFinished synchronizes on while copying.
            24 -> {
                primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }

            27 -> {
                primary = LongSparseArray<Any?>()
                secondary = PriorityQueue<Any?>()
            }

            else -> {
                primary = SessionWrapper()
                secondary = atomic(emptyList<CameraCaptureSession.StateCallback>())
            }
        }
    }

    /**
     * The transform must also be a SuspendBlock, or this cast throws. collect reads it back as a
     * TriFunction.
     */
    constructor(upstream: Flow<*>, transform: TriFunction) {
        mode = 13
        primary = upstream
        secondary = transform as SuspendBlock
    }

    /**
     * The manager provider and thread holder are the layout openCamera casts to.
     */
    constructor(managerProvider: ManagerProvider, threads: CameraThreads) {
        mode = 29
        primary = managerProvider
        secondary = threads
    }

    /**
     * secondary starts as the shared empty sentinel rather than null.
     */
    constructor(handle: JobHandle) {
        mode = 28
        primary = handle
        secondary = Sentinel.EMPTY
    }
}
