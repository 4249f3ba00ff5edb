/*
 * Robolectric tests of MultiRouter built in several ways: relaying key events over a messenger
 * channel, next to CharacterCombiner's dead-key handling; stop, completion, error and start
 * actions on a wrapped flow; finding transport backends in service metadata; and opening a camera
 * by API level.
 */
package app.core

import actions.CompletionAction
import actions.ContinuePredicate
import actions.StartAction
import android.content.pm.ServiceInfo
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import channels.KeyEventChannel
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import engine.Messenger
import handlers.ErrorAction
import handlers.MapAction
import input.CharacterCombiner
import keys.KeyCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowTrace
import org.robolectric.util.ReflectionHelpers
import safety.AbortException
import streams.StreamSource
import threading.CameraThreads

/**
 * Its only constructor needs an Int, so a lookup that builds factories without arguments cannot
 * create it.
 */
class NoPlainCtor(val x: Int) : CctBackendFactory()

@RunWith(RobolectricTestRunner::class)
class MultiRouterRulesTest {
    /**
     * StreamSource replays its texts on each collection, so every test that collects src or all
     * sees a, b, c, d.
     */
    private val src = StreamSource().apply { "abcd".forEach { accept("$it") } }
    private val all = MultiRouter(src, 0, MapAction { it })

    private suspend fun failure(block: suspend () -> Unit) = runCatching { block() }.exceptionOrNull()

    @Test
    fun keyRepliesAndDeadKeys() {
        val (mine, engine) = Messenger.pair()
        val r = MultiRouter(KeyEventChannel(mine))
        val results = ArrayList<Boolean>()
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B)
        r.handleEvent(event, KeyCallback(null) { results += it })
        engine.setMessageHandler("app/keyevent") { _, reply -> reply.reply("not json") }
        r.handleEvent(event, KeyCallback(null) { results += it })
        engine.setMessageHandler("app/keyevent") { _, reply -> reply.reply("{}") }
        r.handleEvent(event, KeyCallback(null) { results += it })
        // No handler, a non-JSON reply and an empty JSON object each report false to their
        // callback.
        assertEquals(listOf(false, false, false), results)

        val c = CharacterCombiner()
        val grave = KeyCharacterMap.COMBINING_ACCENT or '`'.code
        // By these expectations, each grave key yields a backtick, 0 yields NUL, the e after them
        // yields è, and the next e stays plain.
        assertEquals("``\u0000èe", listOf(grave, grave, 0, 'e'.code, 'e'.code).map(c::combine).joinToString(""))
        assertEquals("`q", listOf(grave, 'q'.code).map(c::combine).joinToString(""))
    }

    @Test
    fun takeWhileAborts() = runBlocking {
        val innerD = MultiRouter(all, 14, ContinuePredicate { it != "d" })
        // The inner and outer predicates cut at d and c here, and at c and d below; both nestings
        // collect exactly a, b.
        assertEquals(listOf("a", "b"), MultiRouter(innerD, 14, ContinuePredicate { it != "c" }).all())
        val innerC = MultiRouter(all, 14, ContinuePredicate { it != "c" })
        assertEquals(listOf("a", "b"), MultiRouter(innerC, 14, ContinuePredicate { it != "d" }).all())
        val foreign = AbortException(null)
        // An AbortException thrown by the downstream collector comes out as the very same object.
        assertSame(foreign, failure { MultiRouter(all, 14, ContinuePredicate { true }).collect { throw foreign } })
    }

    @Test
    fun completionCatchAndStart() = runBlocking {
        val seen = ArrayList<Any?>()
        val onDone = MultiRouter(src, 10, CompletionAction { s, e -> seen += e?.message; s.emit("late") })
        // The collector fails at b; the completion action sees that exception, and its late emit
        // adds nothing to it as suppressed.
        val stop = failure { onDone.collect { if (it == "b") error("stop") } }!!
        assertEquals("stop", stop.message)
        assertEquals(0, stop.suppressed.size)
        val caught = MultiRouter(all, 12, ErrorAction { _, _ -> seen += "caught" })
        // The collector's own failure reaches the caller unchanged without invoking the error
        // action, so seen still holds only stop.
        assertEquals("down", failure { caught.collect { error("down") } }?.message)
        assertEquals(listOf("stop"), seen)

        var kept: FlowCollector<Any?>? = null
        val escaping = MultiRouter(src, StartAction { s -> withContext(Dispatchers.Default) { s.emit("x") } }, 11, false)
        // Emitting from another dispatcher inside the start action fails with
        // IllegalStateException.
        assertTrue(failure { escaping.all() } is IllegalStateException)
        MultiRouter(src, StartAction { kept = it }, 11, false).all()
        // A collector kept past the end of collection rejects later emits with the same exception.
        assertTrue(failure { kept!!.emit("late") } is IllegalStateException)
    }

    @Test
    fun backendLookupFailures() {
        val discovery = android.content.ComponentName(app, TransportBackendDiscovery::class.java)
        fun install(meta: Bundle?) = shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = discovery.packageName
            name = discovery.className
            metaData = meta
        })
        install(Bundle().apply {
            // The comma list here must yield a and b despite the spaces and the empty item; the
            // next entries cover a missing class, no no-argument constructor, a non-string value
            // and another prefix.
            putString("backend:" + CctBackendFactory::class.java.name, " a,, b ")
            putString("backend:missing.Factory", "gone")
            putString("backend:" + NoPlainCtor::class.java.name, "odd")
            putInt("backend:x", 1)
            putString("other:" + CctBackendFactory::class.java.name, "c")
        })
        val r = MultiRouter(app)
        assertNotNull(r.createBackend("a"))
        assertNotNull(r.createBackend("b"))
        // Names from each bad entry resolve to null, and so does cct, which no entry lists.
        assertEquals(listOf(null, null, null, null, null), listOf("gone", "odd", "1", "c", "cct").map { r.createBackend(it) })
        // Null metadata, and then no discovery service at all, each give a null backend rather
        // than an exception.
        install(null)
        assertNull(MultiRouter(app).createBackend("a"))
        shadowOf(app.packageManager).removeService(discovery)
        assertNull(MultiRouter(app).createBackend("a"))
    }

    @Test
    fun openCameraByApiLevel() {
        shadowOf(app.getSystemService(CameraManager::class.java))
            .addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics())
        val opened = ArrayList<String>()
        val cb = object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) { opened += camera.id }
            override fun onDisconnected(camera: CameraDevice) {}
            override fun onError(camera: CameraDevice, error: Int) {}
        }
        // The executor throws if it is ever run, so the recorded open below shows that the handler
        // delivered the callback.
        val r = MultiRouter(providers.ManagerProvider(app), CameraThreads({ error("executor used") }, Handler(Looper.getMainLooper())))
        // 27 is below API 28, so the handler path applies per CameraThreads; the finally restores
        // 35, so a failing open cannot leave it set.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 27)
        try {
            r.openCamera("1", cb)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        idle()
        assertEquals(listOf("1"), opened)
        // An unknown camera id throws instead of calling back.
        assertNotNull(runCatching { r.openCamera("9", cb) }.exceptionOrNull())
        // Every trace section begun while opening, including during the failed open, has been
        // ended.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty())
    }
}
