/*
 * Wraps a c_2 with an optional n_2 for use as a key. Equality and hash use the n_2 when it is
 * present and fall back to the c_2 only when it is absent.
 */
package app.typeinfo

import reflect.model.c_2
import reflect.model.n_2

internal class TypeInfo(
    private val type: c_2,
    private val kType: n_2?
) {

    val ktype get() = kType
    val classType get() = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false

        // Equal c_2 values match only when both n_2 are null. If just one side has an n_2, the
        // objects are unequal.
        if (kType == null && other.kType == null) return type == other.type
        return kType == other.kType
    }

    override fun hashCode(): Int {
        return kType?.hashCode() ?: type.hashCode()
    }

    override fun toString(): String {
        return "TypeInfo(${kType ?: type})"
    }
}
