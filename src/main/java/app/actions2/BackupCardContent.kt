/*
 * Renders a backup card body from an ArchiveHeader: a title "Backup <id>" and a line with the
 * creation time in the device's zone. When the changed mask and F() allow skipping, only W() is
 * called. Otherwise, after building the padded modifier and measure policy, a fixed call sequence
 * from g0() through the b0.s_2 setters wraps the two text calls and ends with q(true). classId 0
 * uses RestoreScreen's formatter and title style i. Any other value uses BackupHistoryScreen's
 * formatter, adds a "Created " prefix and uses style h.
 */
package app.actions2

import Y.A0_2
import Y.M6_2
import Y.N6_2
import Y.d6_2
import Y.z0_2
import app.backup.ArchiveHeader
import app.backuphistory.BackupHistoryScreen
import java.time.Instant
import java.time.ZoneId

/**
 * Content of a backup card: a title line and a creation time line; [classId] selects the variant.
 */
class BackupCardContent(
    @JvmField val backupInfo: ArchiveHeader,
    @JvmField val classId: Int
) : (z.x_2, b0.m_2, Int) -> Unit {
    override fun invoke(cardScope: z.x_2, composer: b0.m_2, changed: Int) {
        // Masking with 0x11 keeps two bits, and skipping needs exactly 16. For example, changed
        // 0x10 gives 16 and skips if F() is true, while 0x11 gives 17 and always renders.
        if ((changed and 0x11) == 16 && (composer as b0.r_2).F()) {
            composer.W()
        } else {
            val paddedModifier = z.e_2.B(p0.o_2.a, 16f)
            val measurePolicy = z.v_2.a(z.k_2.h(4f), p0.c_2.s, composer, 6)
            val composerImpl = composer as b0.r_2
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materializedModifier = p0.a_2.c(composer, paddedModifier)
            val nodeFactory = P0.f_2.b
            composerImpl.g0()
            // The S flag chooses between l(nodeFactory) and q0(). Exactly one of them runs before
            // the five b0.s_2 calls below.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            b0.s_2.z(P0.f_2.f, composer, measurePolicy)
            b0.s_2.z(P0.f_2.e, composer, localMap)
            b0.s_2.p(composer, compositeKeyHash, P0.f_2.g)
            b0.s_2.v(composer, P0.f_2.h)
            b0.s_2.z(P0.f_2.d, composer, materializedModifier)
            val backup = backupInfo
            // For example, backupId 42 gives the title "Backup 42".
            val title = "Backup ".plus(backup.backupId)
            val typographyLocal = N6_2.a
            if (classId == 0) {
                d6_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composerImpl.k(typographyLocal) as M6_2).i, composer, 0, 0, 131070
                )
                // createdAtMillis is read as epoch milliseconds in the system default zone, so one
                // backup shows different times on devices set to different zones.
                val createdAt = Instant.ofEpochMilli(backup.createdAtMillis).atZone(ZoneId.systemDefault())
                    .format(RestoreScreen.timestampFormatter)
                val captionStyle = (composerImpl.k(typographyLocal) as M6_2).l
                d6_2.b(
                    createdAt, null, (composerImpl.k(A0_2.a) as z0_2).s, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066
                )
            } else {
                d6_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composerImpl.k(typographyLocal) as M6_2).h, composer, 0, 0, 131070
                )
                val createdAt = Instant.ofEpochMilli(backup.createdAtMillis).atZone(ZoneId.systemDefault())
                    .format(BackupHistoryScreen.createdFormatter)
                // Only this variant prefixes the time, giving "Created " followed by the formatted
                // instant.
                val createdLine = "Created ".plus(createdAt)
                val captionStyle = (composerImpl.k(typographyLocal) as M6_2).l
                d6_2.b(
                    createdLine, null, (composerImpl.k(A0_2.a) as z0_2).s, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066
                )
            }
            // Ends the sequence begun by g0() and runs only on the non-skipped path.
            composerImpl.q(true)
        }
    }
}
