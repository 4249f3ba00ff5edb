/*
 * Covers several roles of ComponentProvider, each picked by its constructor arguments: a growing
 * name/value list, a record encoder with JSON and binary output, a view content-sensitivity setter
 * bound to a channel, an image helper that reads style attributes, a database worker thread and an
 * upload runner. Each test builds its own instance. The encoder registry is a shared singleton, so
 * a test that edits it must put it back.
 */
package camera

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.BitmapDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import app.core.R
import channel.ChannelBinding
import dbworker.DatabaseTask
import descriptors.Descriptor
import encoders.EncodingFailure
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import plugin.PluginHost
import telemetry.EncoderRegistry
import telemetry.ProtoPayload
import transport.TransportTarget
import upload.UploadRunner
import widget.RecordSink
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RolesTest {
    @Test
    fun addStoresPairsAndGrows() {
        // Pairs are stored flat, name then value, in one array: four pairs fill its 8 slots and
        // the fifth doubles it to 16, while index counts pairs, here 5.
        val list = ComponentProvider()
        val values = List(5) { Descriptor("d$it", it) }
        values.take(4).forEachIndexed { i, d -> list.add("n$i", d) }
        assertEquals(8, (list.source as Array<*>).size)
        list.add("n4", values[4])
        val pairs = list.source as Array<*>
        assertEquals(16, pairs.size)
        assertEquals(5, list.index)
        assertEquals(values.flatMapIndexed { i, d -> listOf("n$i", d) }, pairs.take(10))
    }

    @Test
    fun jsonAgainstProtobufForOneRecord() {
        val encoder = ComponentProvider(RecordSink(), 0)
        val json = String(encoder.encode(0), Charsets.UTF_8)
        // Format 0 gives JSON text; format 1 gives the binary form of the same record.
        assertEquals("""{"sink":{"message":{"androidNProvider":true,"androidMProvider":false}}}""", json)
        assertArrayEquals(byteArrayOf(0x0A, 6, 0x0A, 4, 0x08, 0, 0x10, 0), encoder.encode(1))
    }

    @Test
    fun missingEncoder() {
        EncoderRegistry.init()
        val encoders = EncoderRegistry.instance.encoders
        // With the ProtoPayload encoder removed, both formats fail with an EncodingFailure naming
        // the class; the finally puts the encoder back so later tests still find it.
        val payload = encoders.remove(ProtoPayload::class.java)
        try {
            val encoder = ComponentProvider(RecordSink(), 1)
            for (format in 0..1) {
                val error = runCatching { encoder.encode(format) }.exceptionOrNull()
                assertEquals("No encoder for class telemetry.ProtoPayload", (error as EncodingFailure).message)
            }
        } finally {
            encoders[ProtoPayload::class.java] = payload
        }
    }

    @Test
    fun contentSensitivity() {
        val host = Robolectric.buildActivity(PluginHost::class.java).setup().get()
        host.setContentView(View(host).apply { id = 42 })
        val binding = ChannelBinding()
        // Building the provider registers it as the binding's owner.
        val provider = ComponentProvider(42, host, binding)
        assertSame(provider, binding.owner)
        // The setter writes to the view with id 42 inside the host, and the getter reads the value
        // back from that view.
        provider.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE)
        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, host.findViewById<View>(42)!!.contentSensitivity)
        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, provider.contentSensitivity)
    }

    @Test
    fun missingViewId() {
        val host = Robolectric.buildActivity(PluginHost::class.java).setup().get()
        // No view has id 77, so both the getter and the setter throw IllegalArgumentException with
        // a message containing the id.
        val provider = ComponentProvider(77, host, ChannelBinding())
        for (call in listOf({ provider.contentSensitivity }, { provider.setContentSensitivity(1) })) {
            val error = runCatching { call() }.exceptionOrNull()
            assertTrue(error is IllegalArgumentException && error.message!!.contains("77"))
        }
    }

    @Test
    fun imageAttributesAndTint() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val empty = ImageView(context)
        // With no drawable of its own, the view gets one from the style, and its tint and tint
        // mode are set too.
        ComponentProvider(empty).loadFromAttributes(R.attr.imageHelperStyle)
        assertTrue(empty.drawable is BitmapDrawable)
        assertEquals(0xFF3F51B5.toInt(), empty.imageTintList!!.defaultColor)
        assertEquals(PorterDuff.Mode.SRC_IN, empty.imageTintMode)
        val own = ColorDrawable(0)
        val set = ImageView(context).apply { setImageDrawable(own) }
        // A drawable already set is kept, yet the tint is still applied.
        ComponentProvider(set).loadFromAttributes(R.attr.imageHelperStyle)
        assertSame(own, set.drawable)
        assertEquals(0xFF3F51B5.toInt(), set.imageTintList!!.defaultColor)
    }

    @Test
    fun databaseWorker() {
        val worker = ComponentProvider(0)
        worker.start()
        val seen = mutableListOf<String>()
        // Tasks run on the worker thread, so the latch waits for all three before the list is
        // read. Each entry joins the thread's name with the task number, so order and thread are
        // checked together.
        val done = CountDownLatch(3)
        for (i in 1..3) {
            worker.post(DatabaseTask { seen.add("${Thread.currentThread().name}$i"); done.countDown() })
        }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("Sqflite1", "Sqflite2", "Sqflite3"), seen)
        worker.quit()
    }

    @Test
    fun quitTwice() {
        val worker = ComponentProvider(0)
        worker.start()
        val thread = worker.source as Thread
        worker.quit()
        // quit may be called twice; after that the thread ends and both source and holder are
        // null.
        worker.quit()
        thread.join(5000)
        assertTrue(!thread.isAlive)
        assertNull(worker.source)
        assertNull(worker.holder)
    }

    @Test
    fun uploadRetry() {
        val runner = UploadRunner(null)
        val target = TransportTarget("cct")
        // The first runner returns null from execute; the second leaves the target queued in the
        // scheduler with 3.
        assertNull(ComponentProvider(2, 0, runner, target).execute())
        ComponentProvider(5, 0, runner, target).execute()
        assertEquals(mapOf(target to 3), runner.scheduler.pending)
    }
}
