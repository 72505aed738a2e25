/*
 * Serializable entry of an integer key with optional value and extra text; ordering ignores both
 * texts, so entries with equal keys compare as 0 even when they are not equal.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class StaticItemData(
    var key:Int=0,
    var value:String?=null,
    var ext:String?=null
) : Comparable<StaticItemData> {
    // Pay types sort by key.
    override fun compareTo(other: StaticItemData): Int = key.compareTo(other.key)
}
