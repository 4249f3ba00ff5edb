/*
 * A marker interface declaring no members.
 */
package registry

interface RegistryEntry
