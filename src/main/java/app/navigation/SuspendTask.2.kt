package app.navigation

import Y.U1_2
import android.content.Context
import com.example.ellevel.MainActivity
import app.repository.n3_2
import app.util.B3_2
import app.util.J4_2
import app.ui4.i6
import room.cutlist.CutListSettingsEntity

/**
 * The variants of SuspendTask whose names are not joined yet, moved out of SuspendTask.kt: they
 * go back into SuspendTask.run (this piece then goes) as their callers come in. 0 marks guides
 * done (TourLaunchAction), 1 closes the drawer and opens the update options, 2, 8, 12 and 19 hand
 * on to classes the tree names only by R8 names, 5 writes MainActivity's theme mode, and the last
 * saves the cut-list settings (ActionTask).
 */
class SuspendTaskPendingVariants(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val variant: Int
) {

    // Variant 5 keeps the stored preference value in firstArg.
    constructor(activity: MainActivity, value: Int) : this(value, activity, 5)

    @Suppress("UNCHECKED_CAST")
    suspend fun run(receiver: Any?): Any? {
        when (variant) {
            0 -> {
                val context = firstArg as Context
                val list = secondArg as List<*>
                B3_2.a(G3.a_2.a(context), A3.V0_2(list, null, 0))
                return kotlin.Unit
            }
            1 -> {
                val bus = firstArg as U1_2
                bus.b()
                val sink = secondArg as Y1.z_2
                sink.b("settings/update-options", A3.z_2(20))
                return kotlin.Unit
            }
            2 -> {
                val repo = firstArg as n3_2
                repo.c(secondArg as String)
                return kotlin.Unit
            }
            5 -> {
                val scope = receiver as M1.a_2
                val key = (secondArg as MainActivity).y
                scope.e(key, firstArg as Int)
                return kotlin.Unit
            }
            8 -> {
                val holder = firstArg as E3.m_2
                val database = holder.a
                val block = E3.k_2(holder, secondArg as String, null)
                i6.a(database, block)
                return kotlin.Unit
            }
            12 -> {
                val consume = secondArg as A3.D_2
                J4_2.b(firstArg as F.h, consume)
                return kotlin.Unit
            }
            19 -> {
                (firstArg as K3.W).d(secondArg as String)
                return kotlin.Unit
            }
            else -> {
                val dao = firstArg as f3.b0_2
                val requested = secondArg as app.repository.Z_2
                val entity = CutListSettingsEntity(
                    requested.a,
                    requested.b.e,
                    requested.c,
                    requested.d
                )
                // upsert inserts the row or replaces an existing one with the same key.
                dao.a.upsert(entity)
                return kotlin.Unit
            }
        }
    }
}
