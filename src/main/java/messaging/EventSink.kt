/*
 * A single-method callback that receives each event, which may be null.
 */
package messaging

fun interface EventSink {
    fun success(event: Any?)
}
