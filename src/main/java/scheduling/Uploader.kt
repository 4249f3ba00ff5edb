/*
 * An open base class holding an event store reference of any type.
 */
package scheduling

open class Uploader(val eventStore: Any?)
