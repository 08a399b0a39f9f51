/*
 * Shows an organization's business profile and its billing rates as read-only rows, each section
 * ending in an edit button that calls onNavigate. Cases 0 and 2 emit the padded column bodies. The
 * other two cases wrap those bodies in an elevated card by building a new instance with case 0 or
 * 2 and invoking it. Each row casts orgState.value again. Cases 0 and 1 therefore need it to hold
 * an OrgProfileEntity or null, and every other index needs an OrgRatesEntity or null; a value of
 * the other type fails the cast. A null value sends null to each InfoRow.
 */
package app.certification.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import room.org.OrgProfileEntity
import room.org.OrgRatesEntity

/**
 * Content of the organization profile and rates cards, selected by [caseIndex]:
 * 0 = profile card body, 1 = profile list item, 2 = rates card body, else = rates list item.
 */
class OrgProfileLambda(val onNavigate: () -> Unit, val orgState: State<*>, val caseIndex: Int) {
    /**
     * Reading orgState.value during composition subscribes this call to the state, so any change
     * to the entity recomposes the rows.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (caseIndex) {
            0 -> {
                val m = Modifier.padding(16.dp)
                Column(
                    modifier = m,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text("Business", style = MaterialTheme.typography.titleMedium)
                    val entity = orgState.value as OrgProfileEntity?
                    ItemKeyLambda.InfoRow("Business name", entity?.businessName)
                    val entity2 = orgState.value as OrgProfileEntity?
                    // Ten-digit numbers are shown as (XXX)XXX-XXXX, anything else unchanged
                    val formatted = entity2?.phone?.let {
                        // Character.isDigit keeps Unicode digits as well as 0 to 9 and drops
                        // spaces, dots, dashes, parentheses and plus signs.
                        val sb = StringBuilder()
                        for (c in it) {
                            if (Character.isDigit(c)) sb.append(c)
                        }
                        val clean = sb.toString()
                        // Only exactly ten digits are reformatted. "555.123.4567" strips to
                        // 5551234567 and shows as (555)123-4567, while "+1 555 123 4567" has
                        // eleven digits and is shown exactly as typed.
                        if (clean.length == 10) {
                            "(" + clean.substring(0, 3) + ")" + clean.substring(3, 6) + "-" + clean.substring(6, 10)
                        } else {
                            it
                        }
                    }
                    // formatted is null when either the entity or its phone is null, because the
                    // let block never runs.
                    ItemKeyLambda.InfoRow("Business phone", formatted)
                    val entity3 = orgState.value as OrgProfileEntity?
                    val websiteEntry = entity3?.website
                    if (websiteEntry != null) {
                        var displayWebsite = websiteEntry
                        displayWebsite = displayWebsite.removePrefix("https://")
                        displayWebsite = displayWebsite.removePrefix("http://")
                        ItemKeyLambda.InfoRow("Website", displayWebsite)
                    } else {
                        // A missing website still produces a Website row. This differs from
                        // Address 2 below, whose row is left out entirely.
                        ItemKeyLambda.InfoRow("Website", null)
                    }
                    val entity4 = orgState.value as OrgProfileEntity?
                    ItemKeyLambda.InfoRow("Street address", entity4?.address1)
                    val entity5 = orgState.value as OrgProfileEntity?
                    val address2 = entity5?.address2
                    var showAddress2 = false
                    // The row appears only when the value is non-null and not blank, so text made
                    // only of whitespace hides the row.
                    if (address2 != null && !address2.isBlank()) {
                        showAddress2 = true
                    }
                    if (showAddress2) {
                        val entity6 = orgState.value as OrgProfileEntity?
                        ItemKeyLambda.InfoRow("Address 2", entity6?.address2)
                    }
                    val entity7 = orgState.value as OrgProfileEntity?
                    ItemKeyLambda.InfoRow("City", entity7?.city)
                    val entity8 = orgState.value as OrgProfileEntity?
                    ItemKeyLambda.InfoRow("State", entity8?.state)
                    val entity9 = orgState.value as OrgProfileEntity?
                    ItemKeyLambda.InfoRow("ZIP", entity9?.zip)
                    val entity10 = orgState.value as OrgProfileEntity?
                    val logoEntry = entity10?.logoUri
                    // When the logo URI is null or blank, the code falls back to a Logo InfoRow
                    // with null. Otherwise AsyncImage loads the URI string as its model.
                    if (logoEntry != null && !logoEntry.isBlank()) {
                        Text("Logo", style = MaterialTheme.typography.bodyMedium)

                        val m2 = Modifier.fillMaxWidth()
                        // The image spans the full width at a fixed 84dp height. clip is applied
                        // last, so the 12dp rounded corners cut the sized bounds.
                        val m3 = m2.height(84.dp)
                        val shape = RoundedCornerShape(12.dp)

                        AsyncImage(model = logoEntry, contentDescription = "Business logo", modifier = m3.clip(shape))
                    } else {
                        ItemKeyLambda.InfoRow("Logo", null)
                    }

                    Spacer(Modifier.height(8.dp))
                    TextButton(onClick = onNavigate, content = LocationDialogLambda.businessEditContent)
                }
            }
            1 -> {
                ElevatedCard(modifier = Modifier.fillMaxWidth()) {
                    // Delegates to case 0 with the same callback and state, passing the card's
                    // scope as the unused argument. This keeps the card body identical to the
                    // standalone body.
                    OrgProfileLambda(onNavigate, orgState, 0)(this)
                }
            }
            2 -> {
                val m = Modifier.padding(16.dp)
                Column(
                    modifier = m,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text("Rates", style = MaterialTheme.typography.titleMedium)
                    val entity = orgState.value as OrgRatesEntity?
                    ItemKeyLambda.InfoRow("Sales Tax Rate", entity?.let { "%.2f%%".format(*arrayOf<Any>(it.salesTaxPct)) })
                    val entity2 = orgState.value as OrgRatesEntity?
                    ItemKeyLambda.InfoRow("Materials Markup Rate", entity2?.let { "%.2f%%".format(*arrayOf<Any>(it.materialMarkupPct)) })
                    val entity3 = orgState.value as OrgRatesEntity?
                    ItemKeyLambda.InfoRow("Mileage Rate", entity3?.let {
                        "\$" + String.format("%.2f", it.mileageRate) + " / " + it.mileageUnit
                    })
                    val entity4 = orgState.value as OrgRatesEntity?
                    ItemKeyLambda.InfoRow("Default Labor Rate", entity4?.let { "\$" + String.format("%.2f", it.defaultLaborRate) })
                    val entity5 = orgState.value as OrgRatesEntity?
                    ItemKeyLambda.InfoRow("Billing Increment", entity5?.let { "${it.billingIncrementMin} min" })

                    Spacer(Modifier.height(8.dp))
                    // This button shares onNavigate with the profile edit button, so the caller
                    // decides where each one leads.
                    TextButton(onClick = onNavigate, content = LocationDialogLambda.ratesEditContent)
                }
            }
            else -> {
                ElevatedCard(modifier = Modifier.fillMaxWidth()) {
                    // Delegates to case 2, so every index other than 0, 1 and 2 renders the rates
                    // card.
                    OrgProfileLambda(onNavigate, orgState, 2)(this)
                }
            }
        }
    }
}
