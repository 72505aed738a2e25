/*
 * Wraps a nullable QueryPayLaterAuditResultDTO; the empty companion allows companion extensions.
 */
package app.payment

import com.rt.b2b.delivery.data.remote.dto.payment.QueryPayLaterAuditResultDTO

class PayLaterAuditHolder(val auditResult: QueryPayLaterAuditResultDTO?) {
    companion object
}
