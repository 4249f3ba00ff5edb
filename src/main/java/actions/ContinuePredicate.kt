/*
 * Suspending yes-or-no test on one flow value; ForwardingSink aborts its flow at the first false.
 */
package actions

fun interface ContinuePredicate {
    suspend fun test(value: Any?): Boolean
}
