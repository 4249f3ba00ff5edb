/*
 * A suspending mapping from one value, possibly null, to another.
 */
package handlers

fun interface MapAction {
    suspend fun apply(value: Any?): Any?
}
