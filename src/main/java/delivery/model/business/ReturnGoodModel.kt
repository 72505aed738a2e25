/*
 * A serializable model that adds no members to ReturnGoodDTO and uses only what it inherits.
 */
package delivery.model.business

import com.rt.b2b.delivery.data.remote.dto.business.ReturnGoodDTO
import kotlinx.serialization.Serializable

@Serializable
class ReturnGoodModel : ReturnGoodDTO(){

}
