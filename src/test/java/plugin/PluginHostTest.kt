/*
 * Launches PluginHost under Robolectric with camera 0 registered and checks the whole app path.
 * That covers the tinted image view, key events sent to the engine end of the key channel and
 * back-key handling. It also covers the camera graph's config and the worker shutting down on
 * destroy.
 */
package plugin

import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraManager
import android.view.KeyEvent
import android.widget.ImageView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class PluginHostTest {
    @Test
    fun launchAndPressAKey() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
        // Registered before setup(), so camera 0 is present when the host starts.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val controller = Robolectric.buildActivity(PluginHost::class.java).setup()
        val host = controller.get()
        val view = host.findViewById<ImageView>(host.sensitivity.index)!!
        assertTrue(view.drawable is BitmapDrawable)
        assertEquals(0xFF3F51B5.toInt(), view.imageTintList!!.defaultColor)

        val keys = ArrayList<String>()
        // The engine end replies handled only for KEYCODE_A, so A presses are taken while the back
        // key goes unhandled.
        host.engine.setMessageHandler("app/keyevent") { message, reply ->
            val key = JSONObject(message as String)
            keys += key.getString("type") + " " + key.getString("character")
            reply.reply("""{"handled": ${key.getInt("keyCode") == KeyEvent.KEYCODE_A}}""")
        }
        host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))
        host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A))
        val typed = keys.toList()
        assertEquals(listOf("keydown a", "keyup a"), typed)
        assertFalse(host.isFinishing)
        // The unhandled back press is expected to finish the activity, which isFinishing then
        // shows.
        host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(host.isFinishing)

        assertEquals("0", host.graph.config.cameraId)
        println("PluginHost shows an ImageView (id ${view.id}) with ${view.drawable.javaClass.simpleName} tinted " +
            "#${Integer.toHexString(view.imageTintList!!.defaultColor)}; keys sent to the framework side: $typed; " +
            "camera graph for camera ${host.graph.config.cameraId}")
        // Destroying the activity is expected to stop the worker and clear its source.
        controller.destroy()
        assertNull(host.worker.source)
    }
}
