/*
 * Holds the data for confirming a difference: the order selection, a payment item category and the
 * difference details.
 */
package delivery.manager.model

import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only differenceMap has a default, an empty map, so it may be left out; every other property has
 * no default and must be given, even when null. A copy() shares the same map instance.
 */
@Serializable
@SerialName("com.rt.b2b.delivery.domain.model.manager.DifferentConfirmParam")
data class DifferentConfirmParam(
    val stationNo: String?, // 工作站编号
    val differAmount: String?, // 差异总金额
    val orderNos: String?, // 所有的订单编号
    val selectedOrderNos: String?, // 选中的订单编号
    val payItem: StaticItemData?, // 静态的款项分类
    val differenceMap: MutableMap<String, DifferComplete> = mutableMapOf(), // 差异对象
    val isReviewFail: Boolean?, // 是否复核失败
)
