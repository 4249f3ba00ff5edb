/*
 * An empty class with no members.
 */
package pipecore;

public class SystemClockOffsets {
}
