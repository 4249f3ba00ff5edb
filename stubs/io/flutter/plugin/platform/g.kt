// Stand-in for the engine's platform-view controller interface: attach the accessibility bridge, ask whether a
// view is known, note a view being addressed, detach.
package io.flutter.plugin.platform

import io.flutter.view.l_2

interface g {
    fun b(bridge: l_2)

    fun g(viewId: Int): Boolean

    fun n(viewId: Int)

    fun r()
}
