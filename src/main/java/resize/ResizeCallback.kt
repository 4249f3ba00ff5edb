/*
 * A single-method callback taking an int width and height.
 */
package resize

fun interface ResizeCallback {
    fun onResized(width: Int, height: Int)
}
