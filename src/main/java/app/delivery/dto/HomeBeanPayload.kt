/*
 * Declares an empty HomeBeanDTO subclass that kotlinx.serialization reads and writes under the
 * explicit serial name below.
 */
package app.delivery.dto

import com.rt.b2b.delivery.data.remote.dto.home.HomeBeanDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.rt.b2b.delivery.domain.model.home.HomeBeanDomainModel")
class HomeBeanPayload : HomeBeanDTO()
