package app.invoice4

@JvmInline
value class InvoiceId(val value: String) {
    /**
     * Blank or whitespace-only ids fail here with IllegalArgumentException.
     */
    init {
        require(value.isNotBlank()) { "InvoiceId cannot be blank" }
    }

    // The bare value is more useful in logs than "InvoiceId(value=...)".
    override fun toString(): String = value
}
