/*
 * Reports whether the receiver passes isInstance on what bb.a_2.a returns for type.
 */
package app.typeinfo

import reflect.model.c_2

fun Any.isInstanceOf(type: c_2): Boolean = bb.a_2.a(type).isInstance(this)
