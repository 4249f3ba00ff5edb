// Stand-in for the engine's second platform-views controller: told which view each request addresses.
package io.flutter.plugin.platform

class PlatformViewsController2 {
    @JvmField val accessibilityEventsDelegate = AccessibilityEventsDelegate()
    val notedViews = ArrayList<Int>()

    fun notePlatformView(viewId: Int) {
        notedViews.add(viewId)
    }

    fun detachAccessibilityBridge() {
        accessibilityEventsDelegate.accessibilityBridge = null
    }
}
