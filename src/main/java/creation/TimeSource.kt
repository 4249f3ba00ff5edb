/*
 * Interface with no members, used only as the time-source type.
 */
package creation

interface TimeSource
