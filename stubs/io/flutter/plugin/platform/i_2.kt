// Stand-in for the engine's platform-views controller: keeps the platform views by id; its channel handler is o0.
package io.flutter.plugin.platform

import android.content.Context
import android.view.View
import io.flutter.view.l_2

class i_2(val context: Context) : g {
    @JvmField val b0 = BridgeHolder()
    @JvmField val o0 = RequestHandler(this)
    @JvmField var k0 = false
    val views = HashMap<Int, View>()
    val addressed = ArrayList<Int>()

    override fun b(bridge: l_2) {
        b0.a = bridge
    }

    override fun g(viewId: Int) = views.containsKey(viewId)

    override fun n(viewId: Int) {
        addressed.add(viewId)
    }

    override fun r() {
        b0.a = null
    }
}
