/*
 * Returns an untyped value on demand; the font tasks cast it to FontCallback.
 */
package deps

fun interface Supplier {
    fun get(): Any?
}
