// Stand-in for the engine's platform-view channel handler: creates, moves, resizes, touches and disposes the views
// that its controller L keeps.
package io.flutter.plugin.platform

import android.view.View
import channels.ViewCreationRequest
import channels.ViewResizeRequest
import channels.ViewTouch
import platformviews.ViewRequestHandler
import resize.ResizeCallback

class RequestHandler(@JvmField val L: i_2) : ViewRequestHandler {
    private fun view(viewId: Int) = L.views.getValue(viewId)

    override fun d(enabled: Boolean) {
        L.k0 = enabled
    }

    override fun e(viewId: Int, x: Double, y: Double) {
        view(viewId).x = x.toFloat()
        view(viewId).y = y.toFloat()
    }

    override fun f(viewId: Int, direction: Int) {
        view(viewId).layoutDirection = direction
    }

    override fun h(request: ViewCreationRequest): Long {
        val view = View(L.context)
        view.id = View.generateViewId()
        L.views[request.viewId] = view
        return view.id.toLong()
    }

    override fun m(request: ViewCreationRequest) {
        L.views[request.viewId] = View(L.context)
    }

    override fun q(viewId: Int) {
        view(viewId).clearFocus()
    }

    override fun t(touch: ViewTouch) {
        view(touch.viewId).dispatchTouchEvent(touch.event)
    }

    override fun v(viewId: Int) {
        L.views.remove(viewId)
    }

    override fun x(request: ViewResizeRequest, callback: ResizeCallback) {
        view(request.viewId).layout(0, 0, request.width, request.height)
        callback.onResized(request.width, request.height)
    }
}
