/*
 * A marker interface with no members of its own.
 */
package lambdas

interface SuspendBlock
