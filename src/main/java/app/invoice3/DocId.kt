package app.invoice3

/**
 * Identity of a document: type, number and revision.
 */
class DocId(
    val revision: Int,
    val docType: String,
    val docNumber: String
) {

    init {
        // Revision 0 means unrevised and gets no R suffix in names.
        require(revision >= 0) { "revision cannot be negative, was $revision" }
        require(docType.isNotBlank()) { "docType cannot be blank" }
    }

    /**
     * File name for the saved PDF. Segments are joined with "-" and sanitized for file systems.
     * When the part of the doc number before the first "-" matches the doc type, the revision
     * name is used alone. Types listed in [APPROVED_STATUSES] append their status to the
     * revision name; other types use "{type}-{revision name}".
     */
    fun fileName(customerName: String?, jobName: String?): String {
        val base = docNumber.substringBefore('-')
        // The type match ignores case. The APPROVED_STATUSES lookup is case-sensitive and is
        // reached only when the prefix does not match. For example, "EST-0042", type "EST",
        // revision 2 and customer "Acme Co." give "EST-0042-R2-Acme-Co.pdf".
        val typePart = if (base.equals(docType, ignoreCase = true)) {
            revisionName()
        } else if (APPROVED_STATUSES.containsKey(docType)) {
            revisionName() + "-" + APPROVED_STATUSES[docType]
        } else {
            "$docType-${revisionName()}"
        }
        // Blank segments are dropped, so no doubled hyphens appear. If all three segments are
        // blank, the result is ".pdf".
        return listOf(
            sanitizeFileSegment(typePart),
            sanitizeFileSegment(customerName),
            sanitizeFileSegment(jobName)
        ).filter { it.isNotBlank() }.joinToString("-") + ".pdf"
    }

    /**
     * This uses a space before R, for display only. revisionName uses a hyphen: "A-1 R2" versus
     * "A-1-R2".
     */
    fun displayName(): String = if (revision == 0) docNumber else "$docNumber R$revision"

    /**
     * Returns revision name with hyphenated R notation.
     * No revision suffix for unrevised docs.
     */
    fun revisionName(): String = if (revision == 0) docNumber else "$docNumber-R$revision"

    /**
     * All three fields take part here and in hashCode, so equal ids always hash equally and work
     * as map or set keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocId) return false
        if (docType != other.docType) return false
        if (docNumber != other.docNumber) return false
        return revision == other.revision
    }

    override fun hashCode(): Int =
        (docType.hashCode() * 31 + docNumber.hashCode()) * 31 + revision.hashCode()

    companion object {
        /** A document's first issue (revision 0), as [DocRenderer.createDocId]. */
        fun createDocId(docType: String, docNumber: String): DocId = DocId(0, docType, docNumber)

        fun of(docType: String, docNumber: String): DocId = createDocId(docType, docNumber)

        /** Status added to the file name for these document types. */
        val APPROVED_STATUSES = mapOf(
            "ESTA" to "Approved",  // approved estimate
            "COA" to "Approved"    // approved change order
        )

        /**
         * Sanitizes a string for use as a file name segment.
         * Replaces runs of non-alphanumeric characters with a single hyphen and trims
         * hyphens from both ends. Returns empty string for null input.
         */
        fun sanitizeFileSegment(s: String?): String {
            // Null input returns "" early. Blank input also ends as "", and callers drop such
            // segments.
            val trimmed = s?.trim() ?: return ""
            // Non-ASCII letters are replaced too. For example, "  Rev #2 / A " becomes "Rev-2-A",
            // and "Café" becomes "Caf".
            val replaced = trimmed.replace(Regex("[^A-Za-z0-9]+"), "-")
            return replaced.trim('-')
        }
    }

    override fun toString(): String = displayName()
}
