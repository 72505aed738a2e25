/*
 * A serializable model that adds no members to SignOrderQueryDTO and uses only what it inherits.
 */
package delivery.model.business

import com.rt.b2b.delivery.data.remote.dto.business.SignOrderQueryDTO
import kotlinx.serialization.Serializable

@Serializable
class SignOrderQueryModel : SignOrderQueryDTO(){

}
