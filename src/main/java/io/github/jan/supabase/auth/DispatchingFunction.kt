/*
 * Runs one of thirty branch bodies, picked by the fixed kind code, on the captured string plus the
 * single runtime argument. The branches cover AuthImpl helpers, request helpers, an edge-parent
 * test, two path-building calls and many Room DAO helpers that take a continuation. Each invoke
 * casts arg to the type its branch expects, so callers must pair each kind with the matching
 * argument type or get a ClassCastException. Any kind outside 0 to 28 falls to the final listing
 * call.
 */
package io.github.jan.supabase.auth

import Y1.D_2
import app.account.cleanup.Edge
import db.DaoContinuation
import functions.ValueCallback
import io.github.jan.supabase.network.supabaseRequest
import kotlinx.serialization.json.A_2
import room.docs.DocSnapshotDao_Impl
import room.docs.DocSnapshotLineDao_Impl
import room.docs.DocumentSequenceDao_Impl
import room.email.EmailOutboxDao_Impl
import room.email.EmailSettingsDao_Impl
import room.ocr.OcrCaptureDao_Impl
import room.ocr.OcrZoneCorrectionDao_Impl
import room.rooms.RoomDao_Impl

// One callback class shared by many lambdas that capture a single string; kind selects the body.
class DispatchingFunction(val argument: String, val kind: Int) :
  ValueCallback {
  /**
   * Returns whatever the chosen branch yields: a Boolean for kind 5, Unit for kinds 6 and 7, and
   * otherwise the helper's own result.
   */
  override fun invoke(arg: Any?): Any? {
    return when (kind) {
      0 -> AuthImpl.decodeUser(argument, (arg as A_2))
      1 -> AuthImpl.decodeSession(argument, (arg as A_2))
      2 -> (argument).authenticatedRequest((arg as String))
      3 -> (argument).encodeJsonValue((arg as A_2))
      4 -> (argument).supabaseRequest((arg as String))
      // True only when the edge's parent exactly equals the captured string, since == on String
      // compares contents case-sensitively.
      5 -> ((arg as Edge)).parent == (argument)
      6 -> {
        // Builds the path by concatenation, so an argument of abc gives customer/abc, and an empty
        // argument leaves a trailing slash.
        D_2.c((arg as D_2), ("customer") + ("/") + (argument))
        Unit
      }
      7 -> {
        // For argument abc the path becomes pricing/catalog/abc.
        D_2.c((arg as D_2), ("pricing") + ("/catalog") + ("/") + (argument))
        Unit
      }
      // From here on every branch passes the captured string first and the cast continuation
      // second.
      8 -> DocSnapshotDao_Impl.queryByIdIncludeDeleted(argument, (arg as DaoContinuation))
      9 -> DocSnapshotDao_Impl.queryAllActiveOnce(argument, (arg as DaoContinuation))
      10 -> DocSnapshotLineDao_Impl.getByIdOnConnection(argument, (arg as DaoContinuation))
      11 -> DocSnapshotLineDao_Impl.listAllActiveOnceOnConnection(argument, (arg as DaoContinuation))
      12 -> DocSnapshotLineDao_Impl.listForSnapshotOnceOnConnection(argument, (arg as DaoContinuation))
      13 -> DocSnapshotLineDao_Impl.listForSnapshotOnConnection(argument, (arg as DaoContinuation))
      14 -> DocumentSequenceDao_Impl.listAllOnceSql(argument, (arg as DaoContinuation))
      15 -> DocumentSequenceDao_Impl.findById(argument, (arg as DaoContinuation))
      16 -> EmailOutboxDao_Impl.queryActive(argument, (arg as DaoContinuation))
      17 -> EmailOutboxDao_Impl.queryByIdOnly(argument, (arg as DaoContinuation))
      18 -> EmailOutboxDao_Impl.listForAccount(argument, (arg as DaoContinuation))
      19 -> EmailOutboxDao_Impl.querySent(argument, (arg as DaoContinuation))
      20 -> EmailOutboxDao_Impl.queryLegacyInFlight(argument, (arg as DaoContinuation))
      21 -> EmailOutboxDao_Impl.queryCancelLegacyInFlight(argument, (arg as DaoContinuation))
      22 -> EmailSettingsDao_Impl.getOnConnection(argument, (arg as DaoContinuation))
      23 -> OcrCaptureDao_Impl.buildGetById(argument, (arg as DaoContinuation))
      24 -> OcrZoneCorrectionDao_Impl.queryActiveCorrections(argument, (arg as DaoContinuation))
      25 -> RoomDao_Impl.selectAllRooms(argument, (arg as DaoContinuation))
      26 -> RoomDao_Impl.claimRooms(argument, (arg as DaoContinuation))
      27 -> RoomDao_Impl.selectEnabledRooms(argument, (arg as DaoContinuation))
      // Negative kinds and kinds of 29 or more skip this branch and reach the else call below.
      28 -> RoomDao_Impl.selectRoomById(argument, (arg as DaoContinuation))
      else -> RoomDao_Impl.listAllRooms(argument, (arg as DaoContinuation))
    }
  }
}
