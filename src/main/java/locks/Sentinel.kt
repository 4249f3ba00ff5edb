/*
 * An enum with one constant, EMPTY, usable as a marker value.
 */
package locks

enum class Sentinel { EMPTY }
