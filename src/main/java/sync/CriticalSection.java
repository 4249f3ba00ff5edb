/*
 * Makes guard.CriticalSection available under the sync package, adding no members.
 */
package sync;

public interface CriticalSection extends guard.CriticalSection {
}
