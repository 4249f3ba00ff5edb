// Stand-in for the engine's second platform-views controller: told which view each request addresses.
package io.flutter.plugin.platform

class h_2 {
    @JvmField val Y = BridgeHolder()
    val addressed = ArrayList<Int>()

    fun n(viewId: Int) {
        addressed.add(viewId)
    }

    fun r() {
        Y.a = null
    }
}
