/*
 * Splits a list of StaticItemData into buckets by key on construction. Keys 5, 7 and 8 each get
 * their own list. Every other key goes to otherPays, and key 1 items also appear in type1Pays.
 * Each bucket is then sorted, which requires StaticItemData to be Comparable.
 */
package app.payment

import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData

class PayListGrouper(allPayList: List<StaticItemData>) {

    private val allPays = allPayList

    val otherPays = mutableListOf<StaticItemData>()
    val type5Pays = mutableListOf<StaticItemData>()
    val type7Pays = mutableListOf<StaticItemData>()
    val type8Pays = mutableListOf<StaticItemData>()
    val type1Pays = mutableListOf<StaticItemData>()

    init {
        classify()
    }

    private fun classify() {
        // An empty input returns early, leaving every list empty.
        if (allPays.isEmpty()) return
        otherPays.clear()
        type5Pays.clear()
        type7Pays.clear()
        type8Pays.clear()
        type1Pays.clear()

        allPays.forEach {
            when {
                5 == it.key -> type5Pays.add(it)
                7 == it.key -> type7Pays.add(it)
                8 == it.key -> type8Pays.add(it)
                else -> {
                    otherPays.add(it)
                    if (1 == it.key) {
                        type1Pays.add(it)
                    }
                }
            }
        }
        type8Pays.sort()
        otherPays.sort()
        type5Pays.sort()
        type1Pays.sort()
        type7Pays.sort()
    }
}
