/*
 * Subclasses ConfirmBeanDTO with no new members, serialized under an explicit domain-model class
 * name.
 */
package delivery.manager.model

import com.rt.b2b.delivery.data.remote.dto.manager.ConfirmBeanDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.rt.b2b.delivery.domain.model.manager.ConfirmDomainModel")
class ConfirmDomainModel : ConfirmBeanDTO()
