/*
 * Extends QueryPayDTO with an empty body, inheriting its constructor and members, marked for
 * kotlinx serialization.
 */
package delivery.model.business

import com.rt.b2b.delivery.data.remote.dto.business.QueryPayDTO
import kotlinx.serialization.Serializable

@Serializable
class QueryPayModel : QueryPayDTO()
