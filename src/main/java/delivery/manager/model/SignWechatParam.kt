/*
 * Serializable parameter holder with nullable station, order and selected-order strings, an
 * optional pay item, and a mutable map of difference entries keyed by string.
 */
package delivery.manager.model

import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData
import kotlinx.serialization.Serializable

/**
 * A missing differenceMap decodes to a new empty map per instance, which callers may fill after
 * construction.
 */
@Serializable
data class SignWechatParam(
    val stationNo:String?, // 站点编号，可能为空
    val orderNos:String?, // 订单号，可能为空
    val selectedOrderNos:String?, // 已选订单号，可能为空
    val payItem:StaticItemData?, // 支付项数据，可能为空
    val differenceMap:MutableMap<String, DifferComplete> = mutableMapOf() // 差异数据
)
