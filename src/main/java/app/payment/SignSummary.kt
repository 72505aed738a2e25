package app.payment

/**
 * The sums of a sign-up list's orders, as made by SignUpListDTO.summarize(): receivables,
 * difference amounts and cash receipts.
 */
class SignSummary(
    private val receivables: String,
    private val differenceAmount: String,
    private val cashReceipts: String,
) {
    fun orderNumbers(): String = receivables

    fun count(): String = differenceAmount

    fun difference(): String = cashReceipts
}
