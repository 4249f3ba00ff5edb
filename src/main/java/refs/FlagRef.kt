/*
 * A mutable boolean holder that starts false.
 */
package refs

class FlagRef {
    var value = false
}
