/*
 * A lambda-friendly function from one untyped value to another; EventStore passes it databases and
 * cursors.
 */
package storage

fun interface StoreFunction {
    fun apply(value: Any?): Any?
}
