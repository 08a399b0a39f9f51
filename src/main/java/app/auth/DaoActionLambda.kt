/*
 * Provides one ValueCallback class that does a different job depending on the opIndex fixed at
 * construction. Indices 0 and 21 write the stored email and password into the Email.Config passed
 * to invoke and return F_2.a. Every other index forwards both stored strings and the argument,
 * cast to DaoContinuation, to one static DAO method and returns that method's result unchanged.
 * Each instance is bound to exactly one operation, so a caller chooses what invoke does only by
 * the index it passes to the constructor.
 */
package app.auth

import functions.ValueCallback
import io.github.jan.supabase.auth.providers.builtin.Email
import m2.DaoContinuation
import n6.F_2
import room.accounts.AccountDao_Impl
import room.bottombar.BottomBarButtonDao_Impl
import room.changeorders.ChangeOrderDao_Impl
import room.changeorders.ChangeOrderMaterialLineDao_Impl
import room.changeorders.ChangeOrderTaskLineDao_Impl
import room.customer.CustomerDao_Impl
import room.cutlist.CutListDao_Impl
import room.estimates.RalvaTraMaterialLineDao_Impl
import room.estimates.RalvaTraProgressDao_Impl
import room.estimates.RalvaTraSnapshotDao_Impl

/**
 * The two strings are kept for the life of the instance and passed in the same order to every
 * branch, so the DAO branches receive them as their first and second arguments whatever those
 * parameters mean there.
 */
class DaoActionLambda(private val opIndex: Int, private val email: String, private val password: String) : ValueCallback<Any?> {
    /**
     * The argument must have the type that the chosen branch casts it to, or the cast throws
     * ClassCastException before any work is done.
     */
    override fun invoke(other: Any?): Any? {
        return when (opIndex) {
            // The config passed in is changed in place rather than replaced, so the caller reads
            // the credentials from its own object after the call.
            0 -> {
                val config = other as Email.Config
                config.email = email
                config.password = password
                F_2.a
            }
            // From here on, each index maps to exactly one DAO call, with no extra checks or
            // handling around it.
            1 -> AccountDao_Impl.markDeleted(email, password, other as DaoContinuation)
            2 -> BottomBarButtonDao_Impl.getByIdQuery(email, password, other as DaoContinuation)
            3 -> ChangeOrderDao_Impl.queryListForJob(email, password, other as DaoContinuation)
            4 -> ChangeOrderDao_Impl.queryMaxSequenceForJob(email, password, other as DaoContinuation)
            5 -> ChangeOrderDao_Impl.queryById(email, password, other as DaoContinuation)
            6 -> ChangeOrderMaterialLineDao_Impl.queryActiveById(email, password, other as DaoContinuation)
            7 -> ChangeOrderMaterialLineDao_Impl.queryByChangeOrder(email, password, other as DaoContinuation)
            8 -> ChangeOrderMaterialLineDao_Impl.queryCountByOptionGroup(email, password, other as DaoContinuation)
            9 -> ChangeOrderMaterialLineDao_Impl.queryByTaskLineOnce(email, password, other as DaoContinuation)
            10 -> ChangeOrderMaterialLineDao_Impl.queryByTaskLine(email, password, other as DaoContinuation)
            11 -> ChangeOrderTaskLineDao_Impl.queryForChangeOrder(email, password, other as DaoContinuation)
            12 -> ChangeOrderTaskLineDao_Impl.queryCountByOptionGroup(email, password, other as DaoContinuation)
            13 -> ChangeOrderTaskLineDao_Impl.queryById(email, password, other as DaoContinuation)
            14 -> CustomerDao_Impl.queryById(email, password, other as DaoContinuation)
            15 -> CutListDao_Impl.executeWithArg(email, password, other as DaoContinuation)
            16 -> CutListDao_Impl.executeWithKey(email, password, other as DaoContinuation)
            17 -> CutListDao_Impl.executeWithParam(email, password, other as DaoContinuation)
            18 -> CutListDao_Impl.executeWithValue(email, password, other as DaoContinuation)
            19 -> CutListDao_Impl.executeWithText(email, password, other as DaoContinuation)
            20 -> CutListDao_Impl.executeWithString(email, password, other as DaoContinuation)
            // This branch does exactly what branch 0 does, so indices 0 and 21 have the same
            // effect.
            21 -> {
                val config2 = other as Email.Config
                config2.email = email
                config2.password = password
                F_2.a
            }
            22 -> RalvaTraMaterialLineDao_Impl.queryListByJobOnce(email, password, other as DaoContinuation)
            23 -> RalvaTraMaterialLineDao_Impl.queryListByJob(email, password, other as DaoContinuation)
            24 -> RalvaTraProgressDao_Impl.queryForJob(email, password, other as DaoContinuation)
            25 -> RalvaTraSnapshotDao_Impl.queryByIdScoped(email, password, other as DaoContinuation)
            26 -> RalvaTraSnapshotDao_Impl.queryListForJobOnce(email, password, other as DaoContinuation)
            27 -> RalvaTraSnapshotDao_Impl.queryListForJob(email, password, other as DaoContinuation)
            // An index above 28 or below 0 is not rejected but falls to the else branch, so
            // opIndex 29 or -1 both call queryByDocNumber.
            28 -> RalvaTraSnapshotDao_Impl.queryTotalsForJob(email, password, other as DaoContinuation)
            else -> RalvaTraSnapshotDao_Impl.queryByDocNumber(email, password, other as DaoContinuation)
        }
    }
}
