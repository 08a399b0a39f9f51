/*
 * Holds the values for named tokens in email text and exposes them as a map whose keys match the
 * property names.
 */
package room.email

/**
 * Only total may be null; toTokenMap keeps a null total as a null entry rather than dropping its
 * key.
 */
data class EmailTokenContext(
    val customerFirstName: String,
    val docType: String,
    val jobName: String,
    val docNumber: String,
    val userName: String,
    val businessName: String,
    val businessPhone: String,
    val total: String? = null,
) {
    /** Maps each token name to its value. */
    fun toTokenMap(): Map<String, String?> = mapOf(
        "customerFirstName" to customerFirstName,
        "docType" to docType,
        "jobName" to jobName,
        "docNumber" to docNumber,
        "userName" to userName,
        "businessName" to businessName,
        "businessPhone" to businessPhone,
        "total" to total,
    )
}
