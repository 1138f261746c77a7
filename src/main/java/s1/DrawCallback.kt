/*
 * Declares an empty interface: a type name that requires no methods.
 */
package s1

interface DrawCallback
