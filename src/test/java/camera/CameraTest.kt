/*
 * Checks under Robolectric how the camera dependency graph is wired: which objects the component
 * providers share, and how the camera's characteristics, the SDK level and the session mode pick
 * implementations. It also checks how zoom writes into request parameters. Cameras are registered
 * on the shadow CameraManager before any component reads their characteristics. graph() builds a
 * GraphComponent for one camera id and session mode, while the per-camera tests build a
 * CameraComponent from an AppComponent.
 */
package camera

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Range
import app.core.MultiRouter
import control.CameraExecutors
import control.CameraFrameSink
import control.CameraProperties
import features.Workaround
import framecore.FrameDistributor
import graphcore.CameraGraphImpl
import integration.AppComponent
import integration.CameraComponent
import integration.CameraConfig
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import session.AndroidPSessionFactory
import session.CameraBackend
import session.CameraController
import session.ExtensionSessionFactory
import session.HighSpeedSessionFactory
import session.RequestType
import session.StandardSessionFactory
import usecase.CameraControlAdapter
import usecase.CameraInfoAdapter

@RunWith(RobolectricTestRunner::class)
class CameraTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A null timestampSource leaves the characteristic unset, covering a camera that reports no
     * timestamp source.
     */
    private fun addCamera(id: String, timestampSource: Int?) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        if (timestampSource != null) {
            shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, timestampSource)
        }
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera(id, characteristics)
    }

    /**
     * Each call gives a new component; objects compared with assertSame must come from the same
     * component.
     */
    private fun graph(id: String, mode: Int = 0) =
        GraphComponent(PipeComponent(context), GraphSettings(pipe.GraphConfig(id, mode, listOf()), pipe.GraphId()))

    /**
     * Reads the CoroutineName from the scope's context, or null if the scope carries no name.
     */
    private fun scopeName(scope: Any?) = (scope as CoroutineScope).coroutineContext[CoroutineName]?.name

    @Test
    fun cameraGraph() {
        addCamera("0", 1)
        val component = graph("0")
        // The graph must hold the very instances the component's providers hand out, and the 3A
        // controller must share the graph's processor.
        val graph = component.graphProvider.get() as CameraGraphImpl
        assertSame(component.graphProcessorProvider.get(), graph.processor)
        assertSame(graph.processor, graph.sameProcessor)
        assertSame(component.streamGraphProvider.get(), graph.streamGraph)
        assertSame(component.surfaceTrackerProvider.get(), graph.tracker)
        assertSame(component.controllerProvider.get(), graph.controller)
        assertSame(graph.processor, graph.controller3A.processor)
        // A timestamp source of 1 makes the frame distributor realtime; realtimeTimestampSource
        // shows that 0 and an unset value both give false.
        assertEquals(1, graph.metadata.get(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE))
        assertTrue(graph.distributor.realtime)
        val listener = component.listener3AProvider.get()
        // Listener order matters: the 3A listener comes before the distributor.
        assertEquals(listOf(listener, graph.distributor), graph.processor.listeners)
        assertEquals("CXCP-Graph", scopeName(graph.scope))
        assertEquals(listOf(graph.controller), (component.backendProvider.get() as CameraBackend).controllers)
    }

    @Test
    fun graphController() {
        addCamera("0", null)
        val component = graph("0")
        val controller = component.controllerProvider.get() as CameraController
        assertEquals("CXCP-Camera2Controller", scopeName(controller.scope))
        assertEquals("0", controller.deviceOpener.cameraId)
        assertSame(component.streamGraphProvider.get(), controller.streamGraph)
        assertSame(component.surfaceTrackerProvider.get(), controller.tracker)
        // With no SDK override and mode 0, the controller gets the AndroidPSessionFactory.
        assertTrue(controller.sessionFactory is AndroidPSessionFactory)
    }

    @Test
    fun sessionFactoryBySessionMode() {
        addCamera("0", null)
        // SDK_INT is a static field, so it is changed only inside the try and set back in the
        // finally; left changed, it would leak into later tests.
        fun factory(sdk: Int, mode: Int): Any {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            try {
                return (graph("0", mode).controllerProvider.get() as CameraController).sessionFactory
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
            }
        }
        // Mode 2 gives extension sessions at SDK 35 but fails with IllegalStateException at 30.
        // Mode 1 gives AndroidP sessions at 30 and high-speed sessions at 27. Mode 0 falls to the
        // standard factory, whose variant is 1 at 27 and 0 at 23.
        assertTrue(factory(35, 2) is ExtensionSessionFactory)
        assertTrue(factory(30, 1) is AndroidPSessionFactory)
        assertTrue(factory(27, 1) is HighSpeedSessionFactory)
        assertEquals(1, (factory(27, 0) as StandardSessionFactory).variant)
        assertEquals(0, (factory(23, 0) as StandardSessionFactory).variant)
        val error = runCatching { factory(30, 2) }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
    }

    @Test
    fun realtimeTimestampSource() {
        addCamera("0", 0)
        addCamera("1", null)
        assertEquals(false, (graph("0").frameDistributorProvider.get() as FrameDistributor).realtime)
        assertEquals(false, (graph("1").frameDistributorProvider.get() as FrameDistributor).realtime)
    }

    @Test
    fun perCameraObjects() {
        addCamera("0", null)
        val app = AppComponent(context)
        val camera = CameraComponent(app, CameraConfig("0"))
        val properties = camera.propertiesProvider.get() as CameraProperties
        // The properties object and the metadata provider share one metadata instance.
        assertSame(camera.metadataProvider.get(), (properties as session.CameraInfo).metadata)
        // Each consumer gets its own workaround value: the frame sink, the flash controller and
        // the AF region.
        assertEquals(Workaround.AUTO_FLASH_ALLOWED, (camera.frameSinkProvider.get() as CameraFrameSink).workaround)
        val executors = camera.threadsProvider.get() as CameraExecutors
        assertEquals("CXCP-UseCase-0", scopeName(executors.scope))
        val control = camera.controlProvider.get() as CameraControlAdapter
        assertSame(properties, control.properties)
        assertEquals(Workaround.NO_TORCH_FOR_3A, control.flashController.workaround)
        assertEquals(Workaround.KEEP_AF_REGION, control.afRegion.workaround)
        assertSame(camera.requestControlProvider.get(), control.requestControl)
        // The controller implementation keeps the provider itself, not an instance made from it.
        assertSame(camera.controlProvider, control.controllerImpl.controlProvider)
        assertEquals(9, control.controllerImpl.parts.size)
        // The info adapter reuses the component's graph settings and the same AF region object the
        // control adapter holds.
        val info = ComponentProvider(24, 2, app, camera).get() as CameraInfoAdapter
        assertSame(camera.graphSettings, info.graphSettings)
        assertSame(control.afRegion, info.afRegion)
    }

    @Test
    fun metadataAccessErrorGivesNull() {
        // Camera 9 is never registered, so reading its characteristics fails; the providers turn
        // that into null and log under the CXCP tag instead of throwing.
        val camera = CameraComponent(AppComponent(context), CameraConfig("9"))
        assertNull(camera.metadataProvider.get())
        assertNull(camera.streamConfigMapProvider.get())
        assertTrue(ShadowLog.getLogsForTag("CXCP").any { it.msg.startsWith("Failed to inject camera metadata") })
    }

    @Test
    fun zoomOnTheRequestControl() {
        fun zoom(id: String, overrides: IntArray): Pair<MultiRouter, requests.RequestControl> {
            // Each camera gets a zoom range of 1 to 10, a 40 by 30 active array and the given list
            // of overrides.
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, Range(1f, 10f))
            shadowOf(characteristics).set(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES, overrides)
            shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 40, 30))
            shadowOf(context.getSystemService(CameraManager::class.java)).addCamera(id, characteristics)
            val camera = CameraComponent(AppComponent(context), CameraConfig(id))
            return camera.zoomCompat() as MultiRouter to camera.requestControlProvider.get() as requests.RequestControl
        }
        val (zoom, control) = zoom("0", intArrayOf(0, 1))
        assertEquals(Rect(0, 0, 40, 30), zoom.activeArraySize())
        // When the camera lists 1 among its overrides, applyZoom writes both the ratio and a
        // settings override of 1 into the DEFAULT request parameters.
        zoom.applyZoom(2f, control)
        // Read once and checked again after clearZoom, so clearing must empty this same map rather
        // than replace it.
        val parameters = control.parameters[RequestType.DEFAULT]!!
        assertEquals(mapOf(CaptureRequest.CONTROL_ZOOM_RATIO to 2f, CaptureRequest.CONTROL_SETTINGS_OVERRIDE to 1), parameters)
        // Ratios below 1 or above 10 throw IllegalArgumentException and leave the earlier ratio of
        // 2 in place.
        for (ratio in listOf(0.5f, 10.5f)) {
            assertTrue(runCatching { zoom.applyZoom(ratio, control) }.exceptionOrNull() is IllegalArgumentException)
        }
        assertEquals(2f, parameters[CaptureRequest.CONTROL_ZOOM_RATIO])
        zoom.clearZoom(control)
        assertTrue(parameters.isEmpty())
        val (plain, plainControl) = zoom("1", intArrayOf(0))
        // 10 is accepted, so the range's upper end is inclusive; without 1 in the override list,
        // only the ratio is written.
        plain.applyZoom(10f, plainControl)
        assertEquals(mapOf(CaptureRequest.CONTROL_ZOOM_RATIO to 10f), plainControl.parameters[RequestType.DEFAULT])
    }
}
