/*
 * Serializable domain model that adds no members to ReturnGoodsListDTO; its SerialName replaces
 * the class name as the serial type name.
 */
package returns.dto

import com.rt.b2b.delivery.data.remote.dto.sendback.ReturnGoodsListDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.rt.b2b.delivery.domain.model.sendback.ReturnGoodsListDomainModel")
class ReturnGoodsListModel : ReturnGoodsListDTO()
