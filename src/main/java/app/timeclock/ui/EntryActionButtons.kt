/*
 * Supplies the fixed contents of the entry screen's action labels and section headers as shared
 * instances that a caller invokes with a Composer. Each instance holds only an index. invoke first
 * decides whether the group may be skipped, then branches on that index. A branch emits a plain
 * label string, an icon vector plus a spacer call before the label, or a header styled from the
 * consumed Typography. The companion object builds one instance per index for call sites to reuse.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.timeclock.ui

import Y.N6_2
import Y.d6_2
import Y.q4
import Y.z2_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.RateReview
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/** Contents of the entry screen's buttons and section headers, selected by [index]. */
class EntryActionButtons(private val index: Int) : Function3<Any, Composer, Int, Unit> {

    /**
     * The receiver is never read, so the output depends only on index, with changed and
     * composer.skipping deciding whether anything is emitted.
     */
    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        // Every branch starts its modifier chains from the bare Modifier companion, so no
        // caller-supplied modifier reaches these calls.
        val modifier = Modifier
        // Skipping needs both tests to pass: the masked bits must equal 16 and the composer must
        // report skipping. For changed = 16, 16 and 0x11 is 16, so a skip is possible; for changed
        // = 17 the result is 17 and the body runs.
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                // The early return means no branch below runs on a skipped pass.
                return
            }
        }
        // Indices 0 to 13 each have a branch. Any other value falls to else and shows "Save
        // Settings", including 14 from saveSettingsLabel and any negative index.
        when (index) {
            0 -> {
                // Plain label branches (0 to 3 and else) pass only the string and the composer,
                // leaving every other argument at null, zero or false.
                d6_2.b("Submit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            1 -> {
                d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            2 -> {
                d6_2.b("Approve", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            3 -> {
                d6_2.b("Deny", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            4 -> {
                // Icon branches keep one order: the icon vector goes to z2_2.b, then z.e_2.h, then
                // the label. Cases 4 to 6 pass 16f and 8f to the z.H0_2 helpers, while cases 9,
                // 10, 12 and 13 pass 18f and 4f.
                z2_2.b(Icons.Filled.Edit, null, z.H0_2.n(modifier, 16f), 0L, composer, 432, 8)
                z.e_2.h(composer, z.H0_2.r(modifier, 8f))
                d6_2.b("Adjust Entry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            5 -> {
                // Filled.ReportProblem (its cached copy of the vector stands for the getter).
                val icon = Icons.Filled.ReportProblem
                z2_2.b(icon, null, z.H0_2.n(modifier, 16f), 0L, composer, 432, 8)
                z.e_2.h(composer, z.H0_2.r(modifier, 8f))
                d6_2.b("Request Correction", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            6 -> {
                // Filled.RateReview (its cached copy of the vector stands for the getter).
                val icon = Icons.Filled.RateReview
                z2_2.b(icon, null, z.H0_2.n(modifier, 16f), 0L, composer, 432, 8)
                z.e_2.h(composer, z.H0_2.r(modifier, 8f))
                d6_2.b("Request Crew Review", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            7 -> {
                // Only the Audit Trail header makes this q4.j call before its text; headers 8 and
                // 11 start straight with the style lookup.
                q4.j(z.e_2.D(modifier, 0.0f, 8f, 1), 0.0f, 0L, composer, 6, 6)
                val typographyLocal = N6_2.a
                // The cast assumes the typography local holds a Typography. Any other value
                // makes `as` throw ClassCastException.
                val style = (composer.consume(typographyLocal) as Typography).titleMedium
                // Header branches 7, 8 and 11 set FontWeight.SemiBold and the consumed titleMedium
                // style, and use trailing integers distinct from the plain label calls.
                d6_2.b("Audit Trail", null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572870, 0, 131006)
            }
            8 -> {
                val typographyLocal = N6_2.a
                val style = (composer.consume(typographyLocal) as Typography).titleMedium
                d6_2.b("Today's Schedule", null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572870, 0, 131006)
            }
            9 -> {
                // Filled.AttachMoney (its cached copy of the vector stands for the getter).
                val icon = Icons.Filled.AttachMoney
                z2_2.b(icon, null, z.H0_2.n(modifier, 18f), 0L, composer, 432, 8)
                z.e_2.h(composer, z.H0_2.r(modifier, 4f))
                d6_2.b("Expected Pay", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            10 -> {
                z2_2.b(Icons.Filled.CalendarMonth, null, z.H0_2.n(modifier, 18f), 0L, composer, 432, 8)
                z.e_2.h(composer, z.H0_2.r(modifier, 4f))
                d6_2.b("Calendar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            11 -> {
                val typographyLocal = N6_2.a
                val style = (composer.consume(typographyLocal) as Typography).titleMedium
                d6_2.b("Recent Entries", null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572870, 0, 131006)
            }
            12 -> {
                z2_2.b(Icons.AutoMirrored.Filled.Login, null, z.H0_2.n(modifier, 18f), 0L, composer, 432, 8)
                z.e_2.h(composer, z.H0_2.r(modifier, 4f))
                d6_2.b("Clock In", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            13 -> {
                // Produces the same icon, spacing and text as case 12, so secondClockInLabel and
                // clockInLabel differ only as objects.
                z2_2.b(Icons.AutoMirrored.Filled.Login, null, z.H0_2.n(modifier, 18f), 0L, composer, 432, 8)
                z.e_2.h(composer, z.H0_2.r(modifier, 4f))
                d6_2.b("Clock In", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            else -> {
                d6_2.b("Save Settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
        }
    }

    companion object {
        @JvmField val submitLabel = EntryActionButtons(0)
        @JvmField val cancelLabel = EntryActionButtons(1)
        @JvmField val approveLabel = EntryActionButtons(2)
        @JvmField val denyLabel = EntryActionButtons(3)
        @JvmField val adjustEntryLabel = EntryActionButtons(4)
        @JvmField val requestCorrectionLabel = EntryActionButtons(5)
        @JvmField val requestCrewReviewLabel = EntryActionButtons(6)
        @JvmField val auditTrailHeader = EntryActionButtons(7)
        @JvmField val todaysScheduleHeader = EntryActionButtons(8)
        @JvmField val expectedPayLabel = EntryActionButtons(9)
        @JvmField val calendarLabel = EntryActionButtons(10)
        @JvmField val recentEntriesHeader = EntryActionButtons(11)
        @JvmField val clockInLabel = EntryActionButtons(12)
        @JvmField val secondClockInLabel = EntryActionButtons(13)
        @JvmField val saveSettingsLabel = EntryActionButtons(14)
    }
}
