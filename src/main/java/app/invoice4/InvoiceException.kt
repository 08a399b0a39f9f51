/*
 * Domain exception for invoice failures, carrying only a message.
 */
package app.invoice4

class InvoiceException(message: String) : DomainException(message)
