/*
 * Carries a view id and a new width and height, all as integers.
 */
package channels

class ViewResizeRequest(val viewId: Int, val width: Int, val height: Int)
