/*
 * Builds an Identifier from a name, so equal names give equal identifiers.
 */
package app.identifier

fun create(name: String) = Identifier(name)
