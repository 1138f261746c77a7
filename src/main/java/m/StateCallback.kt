/*
 * Declares an empty interface: a type name that requires no methods.
 */
package m

interface StateCallback
