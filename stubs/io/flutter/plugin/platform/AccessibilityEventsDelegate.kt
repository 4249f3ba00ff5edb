// Stand-in for the engine's accessibility-events delegate: holds the accessibility bridge a controller is attached to.
package io.flutter.plugin.platform

import io.flutter.view.AccessibilityBridge

class AccessibilityEventsDelegate {
    var accessibilityBridge: AccessibilityBridge? = null
}
