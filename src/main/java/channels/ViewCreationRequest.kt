/*
 * A request that names its view only by an integer id.
 */
package channels

class ViewCreationRequest(val viewId: Int)
