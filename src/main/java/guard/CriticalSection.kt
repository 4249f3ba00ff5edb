/*
 * A unit of work run through execute, returning any value or null.
 */
package guard

interface CriticalSection {
    fun execute(): Any?
}
