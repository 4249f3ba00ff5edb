// Stand-in for the engine's accessibility bridge; the controllers only hold it.
package io.flutter.view

/**
 * Empty and argument-free here, unlike the engine's bridge, whose constructor takes arguments.
 */
class AccessibilityBridge
