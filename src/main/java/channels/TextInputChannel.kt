/*
 * Keeps one mutable, untyped handler, which is null until assigned.
 */
package channels

class TextInputChannel {
    var handler: Any? = null
}
