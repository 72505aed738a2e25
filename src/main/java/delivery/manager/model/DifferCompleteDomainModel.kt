/*
 * Adds nothing to DifferCompleteBeanDTO; it only gives the inherited fields their own serializable
 * type and serial name.
 */
package delivery.manager.model

import com.rt.b2b.delivery.data.remote.dto.manager.DifferCompleteBeanDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.rt.b2b.delivery.domain.model.manager.DifferCompleteDomainModel")
class DifferCompleteDomainModel : DifferCompleteBeanDTO()
