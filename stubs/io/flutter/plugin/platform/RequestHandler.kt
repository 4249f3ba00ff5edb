// Stand-in for the engine's platform-view channel handler: creates, moves, resizes, touches and disposes the views
// that its controller keeps.
package io.flutter.plugin.platform

import android.view.View
import channels.ViewCreationRequest
import channels.ViewResizeRequest
import channels.ViewTouch
import platformviews.ViewRequestHandler
import resize.ResizeCallback

/**
 * Ids missing from the controller's map make getValue throw; resize lays out at 0,0 and reports
 * the requested size back; texture creation returns a generated view id.
 */
class RequestHandler(@JvmField val controller: PlatformViewsController) : ViewRequestHandler {
    private fun view(viewId: Int) = controller.views.getValue(viewId)

    override fun synchronizeToNativeViewHierarchy(enabled: Boolean) {
        controller.synchronizeToNativeViewHierarchy = enabled
    }

    override fun offset(viewId: Int, x: Double, y: Double) {
        view(viewId).x = x.toFloat()
        view(viewId).y = y.toFloat()
    }

    override fun setDirection(viewId: Int, direction: Int) {
        view(viewId).layoutDirection = direction
    }

    override fun createForTextureLayer(request: ViewCreationRequest): Long {
        val view = View(controller.context)
        view.id = View.generateViewId()
        controller.views[request.viewId] = view
        return view.id.toLong()
    }

    override fun createForPlatformViewLayer(request: ViewCreationRequest) {
        controller.views[request.viewId] = View(controller.context)
    }

    override fun clearFocus(viewId: Int) {
        view(viewId).clearFocus()
    }

    override fun onTouch(touch: ViewTouch) {
        view(touch.viewId).dispatchTouchEvent(touch.event)
    }

    override fun dispose(viewId: Int) {
        controller.views.remove(viewId)
    }

    override fun resize(request: ViewResizeRequest, callback: ResizeCallback) {
        view(request.viewId).layout(0, 0, request.width, request.height)
        callback.onResized(request.width, request.height)
    }
}
