/*
 * Receives view requests addressed by integer view id, from creation through touch, resize and
 * disposal; creating for a texture layer returns a long, and resizing answers through a
 * ResizeCallback with width and height.
 */
package platformviews

import channels.ViewCreationRequest
import channels.ViewResizeRequest
import channels.ViewTouch
import resize.ResizeCallback

interface ViewRequestHandler {
    fun synchronizeToNativeViewHierarchy(enabled: Boolean)

    fun offset(viewId: Int, x: Double, y: Double)

    fun setDirection(viewId: Int, direction: Int)

    fun createForTextureLayer(request: ViewCreationRequest): Long

    fun createForPlatformViewLayer(request: ViewCreationRequest)

    fun clearFocus(viewId: Int)

    fun onTouch(touch: ViewTouch)

    fun dispose(viewId: Int)

    fun resize(request: ViewResizeRequest, callback: ResizeCallback)
}
