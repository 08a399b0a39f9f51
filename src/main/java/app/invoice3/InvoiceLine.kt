package app.invoice3

/**
 * Line item of a document.
 */
data class InvoiceLine(
    val name: String,
    val qty: Double,
    val unit: String?,
    val unitPrice: Double,
    val lineTotal: Double,
    val taxable: Boolean,
    val scope: String? = null,
    val completedScope: String? = null,
    val depositApplied: Double? = null,
    val roomName: String? = null,
    val sourcePricingItemId: String? = null,
    val instanceNotes: String? = null,
    val section: String? = null,
    /** Structural role of the line, e.g. "header", "task" or "material". */
    val lineType: String? = null,
    /** Id of the parent task row, if the line belongs to a task. */
    val parentTaskId: String? = null,
    val sourceJobMaterialId: String? = null,
    /** Group label used to bucket lines that belong to a task. */
    val groupKey: String? = null,
    val approvalState: String? = null,
    val eventDateLocal: String? = null,
    val eventStatus: String? = null,
    val eventMethod: String? = null,
    val eventNote: String? = null,
    val eventCheckNumber: String? = null,
) {
    /**
     * Replaces the generated data-class text. The prefix is "Line" rather than the class name, and
     * every property is printed in declaration order. A property added to the constructor is not
     * printed until it is added here too, although equals, hashCode and copy pick it up
     * automatically.
     */
    override fun toString(): String =
        "Line(name=$name, qty=$qty, unit=$unit, unitPrice=$unitPrice, lineTotal=$lineTotal, taxable=$taxable, " +
            "scope=$scope, completedScope=$completedScope, depositApplied=$depositApplied, roomName=$roomName, " +
            "sourcePricingItemId=$sourcePricingItemId, instanceNotes=$instanceNotes, section=$section, " +
            "lineType=$lineType, parentTaskId=$parentTaskId, sourceJobMaterialId=$sourceJobMaterialId, " +
            "groupKey=$groupKey, approvalState=$approvalState, eventDateLocal=$eventDateLocal, " +
            "eventStatus=$eventStatus, eventMethod=$eventMethod, eventNote=$eventNote, " +
            "eventCheckNumber=$eventCheckNumber)"
}
