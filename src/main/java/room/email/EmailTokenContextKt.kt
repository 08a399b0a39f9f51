/*
 * Builds an EmailTokenContext from document fields and optional customer, org and user records,
 * filling fallbacks so only total can be null.
 */
@file:JvmName("EmailTokenContextKt")

package room.email

import room.customer.CustomerEntity
import room.org.OrgProfileEntity
import room.users.UserProfileEntity

fun buildEmailTokenContext(
    docType: String, docNumber: String, jobName: String,
    customer: CustomerEntity?, org: OrgProfileEntity?, user: UserProfileEntity?,
    total: String? = null,
): EmailTokenContext {
    // Takes the first whitespace-separated word of the trimmed customer name, e.g. "  Ana Ruiz"
    // gives "Ana"; a null or blank name yields "there".
    val first = customer?.name?.trim().orEmpty()
        .split(Regex("\\s+")).firstOrNull()?.takeIf { it.isNotBlank() } ?: "there"
    // Known document codes become readable labels; any other code passes through unchanged.
    val label = when (docType) {
        "EST" -> "Estimate"
        "ESTA" -> "Approved Estimate"
        "CO" -> "Change Order"
        "COA" -> "Approved Change Order"
        "INV" -> "Invoice"
        "RCT" -> "Receipt"
        "DEP" -> "Deposit Request"
        else -> docType
    }
    // A missing or blank user name, business name or phone becomes an empty string.
    return EmailTokenContext(
        customerFirstName = first, docType = label, jobName = jobName, docNumber = docNumber,
        userName = user?.name?.takeIf { it.isNotBlank() } ?: "",
        businessName = org?.businessName?.takeIf { it.isNotBlank() } ?: "",
        businessPhone = org?.phone?.takeIf { it.isNotBlank() } ?: "",
        total = total,
    )
}
