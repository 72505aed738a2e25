/*
 * Reuses the remote BusinessQueryDTO shape as a model class, adding no members, marked for kotlinx
 * serialization.
 */
package delivery.model.business

import com.rt.b2b.delivery.data.remote.dto.business.BusinessQueryDTO
import kotlinx.serialization.Serializable

@Serializable
class BusinessQueryModel : BusinessQueryDTO()
