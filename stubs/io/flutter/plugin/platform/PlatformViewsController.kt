// Stand-in for the engine's platform-views controller: keeps the platform views by id; its channel handler is
// channelHandler.
package io.flutter.plugin.platform

import android.content.Context
import android.view.View
import io.flutter.view.AccessibilityBridge

/**
 * Attach and detach only set or clear the bridge; noting only lists ids.
 */
class PlatformViewsController(val context: Context) : PlatformViewsAccessibilityDelegate {
    @JvmField val accessibilityEventsDelegate = AccessibilityEventsDelegate()
    @JvmField val channelHandler = RequestHandler(this)
    @JvmField var synchronizeToNativeViewHierarchy = false
    val views = HashMap<Int, View>()
    val notedViews = ArrayList<Int>()

    override fun attachAccessibilityBridge(bridge: AccessibilityBridge) {
        accessibilityEventsDelegate.accessibilityBridge = bridge
    }

    override fun hasPlatformView(viewId: Int) = views.containsKey(viewId)

    override fun notePlatformView(viewId: Int) {
        notedViews.add(viewId)
    }

    override fun detachAccessibilityBridge() {
        accessibilityEventsDelegate.accessibilityBridge = null
    }
}
