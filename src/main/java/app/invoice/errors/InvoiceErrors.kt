package app.invoice.errors

/** Why an invoice could not be created from a job; [code] is what the user reads. */
open class InvoiceCreationException(val code: String) : Exception(code)

object MissingAccountId : InvoiceCreationException("MISSING_ACCOUNT_ID")

object MissingJobId : InvoiceCreationException("MISSING_JOB_ID")

object MissingInvoiceNumber : InvoiceCreationException("MISSING_INVOICE_NUMBER")

object PreviewNumberNotAllowed : InvoiceCreationException("PREVIEW_NUMBER_NOT_ALLOWED")

object JobNotFound : InvoiceCreationException("JOB_NOT_FOUND")

object CustomerNotFound : InvoiceCreationException("CUSTOMER_NOT_FOUND")

object CustomerMismatch : InvoiceCreationException("CUSTOMER_MISMATCH")

object InvoiceIds {
    /** A new invoice's id must not be blank. */
    fun requireValid(id: String) {
        if (id.isBlank()) throw InvoiceCreationException("INVALID_INVOICE_ID")
    }
}
