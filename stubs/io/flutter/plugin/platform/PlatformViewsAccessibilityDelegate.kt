// Stand-in for the engine's platform-view controller interface: attach the accessibility bridge, ask whether a
// view is known, note a view being addressed, detach.
package io.flutter.plugin.platform

import io.flutter.view.AccessibilityBridge

interface PlatformViewsAccessibilityDelegate {
    fun attachAccessibilityBridge(bridge: AccessibilityBridge)

    fun hasPlatformView(viewId: Int): Boolean

    fun notePlatformView(viewId: Int)

    fun detachAccessibilityBridge()
}
