package app.repository

object PaymentMethodMapper {

    /**
     * The canonical labels that normalize maps known aliases onto.
     */
    val paymentMethods: List<String> = listOf("Cash", "Check", "Credit/Debit", "Electronic")

    /**
     * Maps payment method strings onto the standard set.
     * Returns null for empty or placeholder values; any other value is returned trimmed.
     */
    fun normalize(raw: String?): String? {
        // A null input is treated as empty, so it returns null.
        val s = raw?.trim().orEmpty()
        if (s.isEmpty()) return null

        return when (s.lowercase()) {
            "cash" -> "Cash"
            "check", "cheque" -> "Check"
            "credit/debit", "credit", "creditcard", "credit card", "debit", "card", "debit card" -> "Credit/Debit"
            "electronic", "e-transfer", "transfer", "eft", "wire", "ach" -> "Electronic"
            "unspecified", "none", "n/a", "other" -> null
            else -> s
        }
    }

    /**
     * Matching ignores case and surrounding spaces, so " cheque " counts. Null or blank input
     * gives false.
     */
    fun isCheck(raw: String?): Boolean = normalize(raw) == "Check"

    fun label(raw: String?): String? = normalize(raw)

    /** The label a method shows as (the picker's text): its canonical label. */
    fun toDisplayLabel(raw: String?): String? = normalize(raw)

    /** A check (its number) or an electronic payment (its reference) takes a further detail. */
    fun needsDetails(raw: String?): Boolean = normalize(raw) == "Check" || normalize(raw) == "Electronic"

    /** As [needsDetails]: the methods whose payments carry a reference. */
    fun needsReference(raw: String?): Boolean = needsDetails(raw)
}
