/*
 * Serializable ManagerTakeResultDTO subclass that adds no members of its own.
 */
package delivery.manager.model

import com.rt.b2b.delivery.data.remote.dto.manager.ManagerTakeResultDTO
import kotlinx.serialization.Serializable

@Serializable
class ManagerTakeResultModel : ManagerTakeResultDTO()
