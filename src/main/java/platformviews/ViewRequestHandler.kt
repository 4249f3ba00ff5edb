package platformviews

import channels.ViewCreationRequest
import channels.ViewResizeRequest
import channels.ViewTouch
import resize.ResizeCallback

interface ViewRequestHandler {
    fun d(enabled: Boolean)

    fun e(viewId: Int, x: Double, y: Double)

    fun f(viewId: Int, direction: Int)

    fun h(request: ViewCreationRequest): Long

    fun m(request: ViewCreationRequest)

    fun q(viewId: Int)

    fun t(touch: ViewTouch)

    fun v(viewId: Int)

    fun x(request: ViewResizeRequest, callback: ResizeCallback)
}
