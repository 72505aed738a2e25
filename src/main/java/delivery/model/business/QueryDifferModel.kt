/*
 * Subclasses QueryDifferDTO unchanged so callers can use it as a model type, marked for kotlinx
 * serialization.
 */
package delivery.model.business

import com.rt.b2b.delivery.data.remote.dto.business.QueryDifferDTO
import kotlinx.serialization.Serializable

@Serializable
class QueryDifferModel : QueryDifferDTO()
