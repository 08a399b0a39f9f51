// MappingCollector's variants other than 23 (the dashboard's buttons), with their imports, moved out of MappingCollector.kt as they stood: the flows of IndexedFlow's other kinds are collected by files not yet in the build.
import app.account.migration.DemoLoginService
import app.backup.BackupRecord
import app.backup.BackupKeys
import app.preferences.AppPreferences
import app.repository.LicenseSummary
import app.util.V2_2
import app.ui4.t5_2
import room.licensing.LicenseKeyEntity
import java.util.HashSet
import java.util.UUID
import kotlin.math.roundToInt
            /**
             * Each branch casts value to the type its kind expects, so a value of another type
             * throws ClassCastException. Kind 0 emits an empty set when the key is absent, never
             * null.
             */
            0 -> {
                downstream.emit(
                    (value as M1.a_2).c(PreferenceKeys.idSetKey) ?: emptySet()
                )
            }
            1 -> {
                val prefs = value as M1.a_2
                val name = prefs.c(PreferenceKeys.nameKey)
                // The pair exists only when a name is stored. No name emits null, and a name with
                // no stored count pairs with 0: name "A" with no count emits ("A", 0).
                val stats = name?.let { nn ->
                    Pair(nn, prefs.c(PreferenceKeys.countKey) ?: 0)
                }
                downstream.emit(stats)
            }
            2 -> {
                downstream.emit((value as M1.a_2).c(DemoLoginService.objectKey))
            }
            3 -> {
                // Only the exact string "true" counts, so a missing key or "TRUE" emits false.
                // Kind 4 applies the same rule to the second flag key.
                downstream.emit((value as M1.a_2).c(DemoLoginService.firstFlagKey) == "true")
            }
            4 -> {
                downstream.emit((value as M1.a_2).c(DemoLoginService.secondFlagKey) == "true")
            }
            5 -> {
                val list = value as List<G2.p_2>
                // Rows map one to one and in order, so an empty list emits an empty list. An empty
                // q falls back to x2.e_2.c.
                downstream.emit(list.map { row ->
                    val progress = if (row.q.isNotEmpty()) row.q[0] else x2.e_2.c
                    // An e of 0 gives null here, and the same test passes false to V2_2.a below.
                    val periodicInfo = if (row.e != 0L) x2.z_2(row.e, row.f) else null
                    // the next run time is only computed for state 1; otherwise it is unbounded
                    val nextScheduleTimeMillis = if (row.b == 1) {
                        // Inside this branch row.b == 1 already holds, so the first argument
                        // reduces to h_2 > 0; an h_2 of 0 passes false.
                        V2_2.a(
                            row.b == 1 && row.h_2 > 0,
                            row.h_2,
                            row.i,
                            row.j,
                            row.k,
                            row.l,
                            row.e != 0L,
                            row.d,
                            row.f,
                            row.e,
                            row.n
                        )
                    } else {
                        Long.MAX_VALUE
                    }
                    // UUID.fromString throws IllegalArgumentException on a malformed a, which ends
                    // the collection. HashSet(row.p) gives each result its own set.
                    x2.B_2(
                        UUID.fromString(row.a),
                        row.b,
                        HashSet(row.p),
                        row.c,
                        progress,
                        row.h_2,
                        row.m,
                        row.g,
                        row.d,
                        periodicInfo,
                        nextScheduleTimeMillis,
                        row.o
                    )
                })
            }
            6 -> {
                // only a data state is forwarded; error states are rethrown
                val r = value as J1.U
                // N_2 rethrows the exception it carries unchanged. K_2, W and M_2 raise
                // IllegalStateException.
                when (r) {
                    is J1.N_2 -> throw r.b
                    is J1.c_2 -> downstream.emit(r.b)
                    is J1.K_2, is J1.W, is J1.M_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            7 -> {
                // A missing first flag reads as true. Kinds 9, 22 and 24 follow the same rule.
                downstream.emit((value as M1.a_2).c(AppPreferences.firstEnabledFlagKey) ?: true)
            }
            8 -> {
                downstream.emit((value as M1.a_2).c(AppPreferences.objectKey))
            }
            9 -> {
                downstream.emit((value as M1.a_2).c(AppPreferences.firstEnabledFlagKey) ?: true)
            }
            10 -> {
                val v = (value as v0.e_2).a
                // NaN fails the 0.5 comparison, so it leaves s null, as does any component below
                // 0.5. For example, 10.5 by 0.3 emits nothing.
                val s: X2.g_2? = when {
                    // sentinel for an unspecified size
                    v == 9205357640488583168L -> X2.g_2.c
                    v0.e_2.d(v) >= 0.5f && v0.e_2.b(v) >= 0.5f -> {
                        val width = v0.e_2.d(v)
                        // roundToInt rounds half up, so 10.5 gives 11. An infinite component
                        // passes the 0.5 test and maps to X2.b_2.a.
                        val widthDimension: t5_2 =
                            if (!width.isInfinite() && !width.isNaN()) X2.a_2(v0.e_2.d(v).roundToInt())
                            else X2.b_2.a
                        val height = v0.e_2.b(v)
                        val heightDimension: t5_2 =
                            if (!height.isInfinite() && !height.isNaN()) X2.a_2(v0.e_2.b(v).roundToInt())
                            else X2.b_2.a
                        X2.g_2(widthDimension, heightDimension)
                    }
                    else -> null
                }
                if (s != null) downstream.emit(s)
            }
            11 -> {
                val packed = (value as m1.a_2).a
                // decode the packed maximum width and height; a stored value of 1 means a maximum of zero
                val slot = (3L and packed).toInt()
                // Slots 0, 1, 2 and 3 give shifts 0, 2, 3 and 5. The width field takes shift + 13
                // bits from bit 33, and the height field takes 18 - shift bits from bit shift +
                // 46. For example, slot 1 gives 15 width bits at bit 33 and 16 height bits at bit
                // 48.
                val shift = ((slot and 2) shr 1) * 3 + ((slot and 1) shl 1)
                // Minus binds tighter than infix and, so the mask is built first. A field equal to
                // 1 sets the flag.
                val maxWidthZero = (((packed shr 33).toInt() and (1 shl (shift + 13)) - 1) - 1) == 0
                val maxHeightZero = ((((1 shl (18 - shift)) - 1) and (packed shr (shift + 46)).toInt()) - 1) == 0
                // If either maximum is zero, x is null and nothing is emitted. Otherwise each side
                // uses h or g when d or c holds, and X2.b_2.a when it does not.
                val x: X2.g_2? = if (!maxWidthZero && !maxHeightZero) {
                    X2.g_2(
                        if (m1.a_2.d(packed)) X2.a_2(m1.a_2.h(packed)) else X2.b_2.a,
                        if (m1.a_2.c(packed)) X2.a_2(m1.a_2.g(packed)) else X2.b_2.a
                    )
                } else null
                if (x != null) downstream.emit(x)
            }
            12 -> {
                val prefs = value as M1.a_2
                val backupId = prefs.c(BackupKeys.backupIdKey)
                // Both backupId and createdAt must be present, otherwise null is emitted. toInt
                // keeps only the low 32 bits of each stored Long, so large counts wrap.
                val record = backupId?.let { bid ->
                    prefs.c(BackupKeys.createdAtKey)?.let { created ->
                        BackupRecord(
                            backupId = bid,
                            createdAtMillis = created,
                            fileName = prefs.c(BackupKeys.fileNameKey).orEmpty(),
                            totalRows = (prefs.c(BackupKeys.totalRowsKey) ?: 0L).toInt(),
                            tableCount = (prefs.c(BackupKeys.tableCountKey) ?: 0L).toInt(),
                            sizeBytes = prefs.c(BackupKeys.sizeBytesKey) ?: 0L,
                            roomSchemaVersion = (prefs.c(BackupKeys.roomSchemaVersionKey) ?: 0L).toInt()
                        )
                    }
                }
                downstream.emit(record)
            }
            13 -> {
                downstream.emit((value as M1.a_2).c(AppPreferences.secondEnabledFlagKey) ?: true)
            }
            14 -> {
                downstream.emit((value as M1.a_2).c(AppPreferences.secondEnabledFlagKey) ?: true)
            }
            /**
             * Elements are never read, so an empty list emits 0.
             */
            15, 16, 17, 18, 19, 20 ->
                downstream.emit((value as List<*>).size)
            21 -> {
                val list = (value as List<LicenseKeyEntity>).filter { it.deletedAt == null }
                // Rows with a non-null deletedAt are dropped first, and matching is
                // case-sensitive. ADMIN/AVAILABLE, ADMIN with another status and CREW/AVAILABLE
                // give 2, 1, 1 and 1.
                downstream.emit(
                    LicenseSummary(
                        totalAdmin = list.count { it.keyType == "ADMIN" },
                        availableAdmin = list.count { it.keyType == "ADMIN" && it.status == "AVAILABLE" },
                        totalCrew = list.count { it.keyType == "CREW" },
                        availableCrew = list.count { it.keyType == "CREW" && it.status == "AVAILABLE" }
                    )
                )
            }
            22 -> {
                downstream.emit((value as M1.a_2).c(AppPreferences.firstEnabledFlagKey) ?: true)
            }
            24 -> {
                downstream.emit((value as M1.a_2).c(AppPreferences.firstEnabledFlagKey) ?: true)
            }
            25 -> {
                // This is the only flag here that defaults to false when absent.
                downstream.emit((value as M1.a_2).c(AppPreferences.disabledByDefaultFlagKey) ?: false)
            }
            else -> {
                // Any kind without its own branch, 23 included, reads the second flag with a true
                // default.
                downstream.emit((value as M1.a_2).c(AppPreferences.secondEnabledFlagKey) ?: true)
            }
