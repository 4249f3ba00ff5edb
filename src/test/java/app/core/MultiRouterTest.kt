/*
 * Exercises the many constructor shapes of MultiRouter under Robolectric. Each test builds one
 * with particular arguments and checks a different job: camera session and device callbacks, key
 * events over a message channel, font results, scanner event streaming, failing pending tasks,
 * loading events from a database, platform view routing, factory creation and flow operators. Work
 * posted to the main thread waits on the paused main looper, so tests call idle() before asserting
 * on it. Flows are collected to completion with all().
 */
package app.core

import actions.CompletionAction
import actions.ContinuePredicate
import actions.StartAction
import android.content.Context
import android.graphics.Typeface
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import channels.KeyEventChannel
import channels.ViewCreationRequest
import channels.ViewResizeRequest
import channels.ViewTouch
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.gms.common.api.Status
import creation.ContextFactory
import creation.TimeSource
import deps.Supplier
import engine.Messenger
import errors.StatusException
import fonts.FontCallback
import functions.TriFunction
import handlers.ErrorAction
import handlers.MapAction
import holders.ContextHolder
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugin.platform.PlatformViewsController2
import io.flutter.view.AccessibilityBridge
import keys.KeyCallback
import kotlinx.atomicfu.AtomicRef
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import lambdas.SuspendBlock
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowTrace
import pending.TaskSource
import providers.ManagerProvider
import refs.FlagRef
import scheduling.Uploader
import storage.EventStore
import storage.PersistedEvent
import storage.StoreConfig
import streams.StreamSource
import threading.CallbackExecutor
import threading.CameraThreads
import transport.EventContext
import typefaces.TypefaceResult

/**
 * Collects every value the flow emits, in order, into a new list and returns that list once the
 * flow completes; it never returns for a flow that doesn't complete, and an exception thrown
 * upstream propagates out of it.
 */
suspend fun Flow<Any?>.all() = ArrayList<Any?>().also { out -> collect { out += it } }

/**
 * Runs every task queued on the main looper; under Robolectric's paused looper, work posted to the
 * main thread stays queued until this is called, which is why some tests assert that nothing has
 * arrived before it.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Re-read on every access, so it yields the application of the current test's environment.
 */
val app: Context get() = RuntimeEnvironment.getApplication()

/**
 * Drops the first value of a collection and passes every later one on. The on/off state lives in
 * the FlagRef handed in, not in this object, so one shared instance can serve several collections:
 * flowOperators collects the same dropping flow twice and expects 'a' dropped each time.
 */
object DropFirst : TriFunction, SuspendBlock {
    override suspend fun invoke(flag: FlagRef, sink: FlowCollector<Any?>, value: Any?) {
        // While the flag is still false the value is swallowed and the flag set; every later call
        // emits.
        if (flag.value) sink.emit(value) else flag.value = true
    }
}

@RunWith(RobolectricTestRunner::class)
class MultiRouterTest {
    @Test
    fun sessionStateFanOut() {
        val r = MultiRouter(19)
        val seen = ArrayList<String>()
        val cb = object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(s: CameraCaptureSession) { seen += "on" + (s === r.primary) }
            override fun onConfigureFailed(s: CameraCaptureSession) { seen += "fail" + (s === r.primary) }
            override fun onClosed(s: CameraCaptureSession) { seen += "closed" + (s === r.primary) }
        }
        (r.secondary as AtomicRef<Any>).value = listOf(cb, cb)
        r.notifyConfigured("0")
        r.notifyConfigureFailed("0")
        r.notifyClosed("0")
        // Events come out grouped by call, in call order, and every callback receives r.primary as
        // its session.
        assertEquals(listOf("ontrue", "ontrue", "failtrue", "failtrue", "closedtrue", "closedtrue"), seen)
    }

    @Test
    fun keyEvents() {
        val (mine, engine) = Messenger.pair()
        val sent = ArrayList<JSONObject>()
        // The engine end answers handled=true only for the first message, because sent.size is 1
        // only after the first append; so the key-up reply says false.
        engine.setMessageHandler("app/keyevent") { m, reply ->
            sent += JSONObject(m as String)
            reply.reply("{\"handled\": ${sent.size == 1}}")
        }
        val r = MultiRouter(KeyEventChannel(mine))
        val results = ArrayList<Boolean>()
        val cb = KeyCallback(null) { results += it }
        r.handleEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A), cb)
        r.handleEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A), cb)
        // An ACTION_MULTIPLE event is not sent over the channel (sent ends with two messages), yet
        // the callback still gets false for it.
        r.handleEvent(KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2), cb)
        assertEquals(listOf(true, false, false), results)
        assertEquals(listOf("keydown", "keyup"), sent.map { it.getString("type") })
        with(sent[0]) {
            // KEYCODE_A with no meta state gives the character 'a', code point 97.
            assertEquals("a", getString("character"))
            assertEquals(97, getInt("codePoint"))
            assertEquals(KeyEvent.KEYCODE_A, getInt("keyCode"))
            assertEquals("android", getString("keymap"))
        }
    }

    @Test
    fun clearSession() = runBlocking {
        val src = StreamSource()
        val cb = KeyCallback("field") {}
        // Clearing is expected to deactivate the callback, drop its 'field' target and push the
        // given text into the stream source.
        MultiRouter(cb, 0, src).clearSessionState("typed")
        assertFalse(cb.active)
        assertNull(cb.target)
        assertEquals(listOf("typed"), src.all())
    }

    @Test
    fun fontResult() {
        val got = ArrayList<Any?>()
        val fc = object : FontCallback {
            override fun onTypefaceRetrieved(typeface: Typeface?) { got += typeface }
            override fun onTypefaceRequestFailed(reason: Int) { got += reason }
        }
        // Results are delivered through a CallbackExecutor bound to the main looper, so
        // dispatchResult only queues them.
        val r = MultiRouter(Supplier { fc }, 0, CallbackExecutor(Handler(Looper.getMainLooper())))
        // A result code of 0 is expected to reach onTypefaceRetrieved with the typeface; -3
        // reaches onTypefaceRequestFailed with the code itself.
        r.dispatchResult(TypefaceResult(Typeface.MONOSPACE, 0))
        r.dispatchResult(TypefaceResult(Typeface.MONOSPACE, -3))
        // Nothing arrives before the looper runs; after idle() both results arrive in dispatch
        // order.
        assertTrue(got.isEmpty())
        idle()
        assertEquals(listOf(Typeface.MONOSPACE, -3), got)
    }

    @Test
    fun openCamera() {
        // Registers camera "0" with the shadow CameraManager so openCamera has a device to open.
        shadowOf(app.getSystemService(CameraManager::class.java))
            .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        var opened: CameraDevice? = null
        val cb = object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) { opened = camera }
            override fun onDisconnected(camera: CameraDevice) {}
            override fun onError(camera: CameraDevice, error: Int) {}
        }
        // The CameraThreads executor runs each task inline on the calling thread, yet onOpened
        // arrives only after idle().
        MultiRouter(ManagerProvider(app), CameraThreads({ it.run() }, null)).openCamera("0", cb)
        idle()
        assertEquals("0", opened!!.id)
        // The trace section named after the camera id must be both opened and closed: none may
        // remain current, and the closed one appears among the previous sections.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty())
        assertTrue("Camera-0#openCamera" in ShadowTrace.getPreviousSections())
    }

    @Test
    fun scannerEvents() {
        val (mine, engine) = Messenger.pair()
        val name = "dev.example.mobile_scanner/scanner/event"
        val got = ArrayList<Any?>()
        engine.setMessageHandler(name) { m, _ -> got += m }
        // Built on the app end only; the engine end drives it by sending listen and cancel
        // messages on the event channel.
        val r = MultiRouter(mine)
        // After listen, a posted event reaches the engine once the main looper runs; after cancel,
        // the second event is dropped, so only code 1 is recorded.
        engine.send(name, mapOf("method" to "listen", "args" to null), null)
        r.postToMainThread(mapOf("code" to 1))
        idle()
        engine.send(name, mapOf("method" to "cancel"), null)
        r.postToMainThread(mapOf("code" to 2))
        idle()
        assertEquals(listOf(mapOf("code" to 1)), got)
    }

    @Test
    fun failPending() {
        val t = MultiRouter(24)
        // Here secondary is a map from pending task sources to a flag, and the flag decides which
        // entries a finish call fails.
        val map = t.secondary as MutableMap<Any, Boolean>
        val (a, b, c) = List(3) { TaskSource() }
        map[a] = true
        map[b] = false
        map[c] = true
        // The listener removes a from the map when a's task completes. That is why a is gone after
        // the first notify, while c, failed the same way but with no listener, stays.
        a.task.addOnCompleteListener(MultiRouter(t, a, 0, false))
        val status = Status(8)
        // With false, only the entries mapped to true (a and c) fail, each with an exception
        // carrying the same Status; b is untouched.
        t.notifyFinished(false, status)
        assertSame(status, (a.task.exception as StatusException).status)
        assertSame(status, (c.task.exception as StatusException).status)
        assertNull(b.task.exception)
        assertEquals(setOf(b, c), map.keys)
        // A second call, this time with true, fails b, the entry mapped to false.
        t.notifyFinished(true, status)
        assertSame(status, (b.task.exception as StatusException).status)
    }

    @Test
    fun loadEvents() {
        // Tables are filled by raw SQL in column order. Event 3 has no inline payload and 0 in the
        // last column, and its expected payload is the event_payloads row.
        val store = EventStore(app, null, StoreConfig(2))
        store.writableDatabase.run {
            execSQL("INSERT INTO contexts VALUES (1, 'cct'), (2, 'other')")
            execSQL(
                "INSERT INTO events VALUES (1, 1, 't', 10, 20, 'json', X'01', 5, 1), (2, 2, 't', 0, 0, null, X'02', null, 1)," +
                    " (3, 1, 'u', 11, 21, null, null, null, 0), (4, 1, 'v', 0, 0, null, X'04', null, 1)"
            )
            execSQL("INSERT INTO event_payloads VALUES (3, X'0303')")
            execSQL("INSERT INTO event_metadata VALUES (1, 'a', 'x'), (1, 'b', 'y'), (2, 'c', 'z')")
        }
        // Each call builds a fresh router and returns the events stored under the given context
        // name.
        fun load(name: String) = MultiRouter(Uploader(store), 0, EventContext(name)).execute() as List<PersistedEvent>
        val cct = load("cct")
        // Context 1 owns events 1, 3 and 4, yet only 1 and 3 are expected, in id order.
        assertEquals(listOf(1L, 3L), cct.map { it.id })
        with(cct[0].event) {
            assertEquals(mapOf("a" to "x", "b" to "y"), metadata)
            assertEquals(listOf("t", 10L, 20L, "json", 5), listOf(transportName, timestampMs, uptimeMs, encoding, code))
            assertArrayEquals(byteArrayOf(1), payload)
        }
        with(cct[1].event) {
            // Missing columns fall back: a null encoding becomes DEFAULT_ENCODING, a null code
            // stays null, and no metadata rows give an empty map.
            assertEquals(listOf(EventStore.DEFAULT_ENCODING, null, emptyMap<String, String>()), listOf(encoding, code, metadata))
            assertArrayEquals(byteArrayOf(3, 3), payload)
        }
        assertEquals(listOf(2L to mapOf("c" to "z")), load("other").map { it.id to it.event.metadata })
        // A name with no context row gives an empty list, not an error.
        assertTrue(load("none").isEmpty())
    }

    @Test
    fun platformViews() {
        val i = PlatformViewsController(app)
        val h = PlatformViewsController2()
        val r = MultiRouter(i, 0, h)
        val bridge = AccessibilityBridge()
        // Attaching must reach the delegates of both controllers, i and h; detaching at the end
        // must clear both, which the elvis chain checks in a single assertion.
        r.attachAccessibilityBridge(bridge)
        assertSame(bridge, i.accessibilityEventsDelegate.accessibilityBridge)
        assertSame(bridge, h.accessibilityEventsDelegate.accessibilityBridge)
        // The returned id is the texture-layer view's own id, as a Long.
        val id = r.createForTextureLayer(ViewCreationRequest(5))
        assertEquals(i.views[5]!!.id.toLong(), id)
        r.createForPlatformViewLayer(ViewCreationRequest(6))
        assertTrue(r.hasPlatformView(6))
        val v = i.views[5]!!
        var touched = false
        v.setOnTouchListener { _, _ -> touched = true; true }
        // offset sets x and y; resize later gives the view width 30 and hands 30 and 40 to its
        // callback, so area becomes 1200.
        r.offset(5, 3.0, 4.0)
        r.setDirection(5, 1)
        r.synchronizeToNativeViewHierarchy(true)
        var area = 0
        r.resize(ViewResizeRequest(5, 30, 40)) { w, ht -> area = w * ht }
        r.onTouch(ViewTouch(5, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
        r.clearFocus(5)
        r.dispose(6)
        r.notePlatformView(7)
        assertEquals(listOf(3f, 4f, 30, 1200), listOf(v.x, v.y, v.width, area))
        assertTrue(touched && i.synchronizeToNativeViewHierarchy && !r.hasPlatformView(6))
        // i records only the notePlatformView id.
        assertEquals(listOf(7), i.notedViews)
        // Nine entries in call order: a 6 for the platform-view-layer view, five 5s for offset,
        // direction, resize, touch and clearFocus, then 6, 7 and 6 for dispose, notePlatformView
        // and the final hasPlatformView check.
        assertEquals(listOf(6, 5, 5, 5, 5, 5, 6, 7, 6), h.notedViews)
        r.detachAccessibilityBridge()
        assertNull(i.accessibilityEventsDelegate.accessibilityBridge ?: h.accessibilityEventsDelegate.accessibilityBridge)
    }

    @Test
    fun contextFactory() {
        val clock = object : TimeSource {}
        val r = MultiRouter(ContextHolder(app), 0, Supplier { clock })
        // get() builds a new ContextFactory on each call, holding the holder's context and the
        // supplier's clock, so two calls give different instances.
        val f = r.get() as ContextFactory
        assertSame(app, f.context)
        assertSame(clock, f.clock)
        assertNotSame(f, r.get())
    }

    @Test
    fun flowOperators() = runBlocking {
        // Every flow below collects this source afresh, and each collection replays a, b and c and
        // then completes.
        val src = StreamSource().apply { accept("a"); accept("b"); accept("c") }
        val upper = MultiRouter(src, 0, MapAction { (it as String).uppercase() })
        assertEquals(listOf("A", "B", "C"), upper.all())
        // The completion action runs after the last value with a null error, since the source ends
        // normally.
        assertEquals(listOf("a", "b", "c", "end null"), MultiRouter(src, 10, CompletionAction { s, e -> s.emit("end $e") }).all())
        // The start action emits before any upstream value.
        assertEquals(listOf("go", "a", "b", "c"), MultiRouter(src, StartAction { it.emit("go") }, 11, false).all())
        // Throws when it meets b, so only a is emitted before the failure.
        val failing = MultiRouter(src, 0, MapAction { if (it == "b") error("bad b") else it })
        // The error action catches the failure and emits its message; collection then ends, so c
        // never appears.
        assertEquals(listOf("a", "bad b"), MultiRouter(failing, 12, ErrorAction { s, e -> s.emit(e.message) }).all())
        val dropFirst = MultiRouter(src, DropFirst)
        assertEquals(listOf("b", "c"), dropFirst.all())
        assertEquals(listOf("b", "c"), dropFirst.all())
        // Values pass while the predicate holds; C fails it and ends the flow, so only A and B are
        // kept.
        assertEquals(listOf("A", "B"), MultiRouter(upper, 14, ContinuePredicate { it != "C" }).all())
    }

    @Test
    fun backendLookup() {
        val r = MultiRouter(app)
        // Each lookup creates a new factory instance, and an unknown name gives null instead of
        // throwing.
        val made = r.createBackend("cct")!!
        assertEquals(CctBackendFactory::class.java, made.javaClass)
        assertNotSame(made, r.createBackend("cct"))
        assertNull(r.createBackend("other"))
    }
}
