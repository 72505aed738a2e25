/*
 * Wraps a string as a CacheEntry whose equality, hash and text form all come from that string
 * alone.
 */
package app.identifier

class Identifier(
    override val value: String,
) : CacheEntry {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Identifier) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
