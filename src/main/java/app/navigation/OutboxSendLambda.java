/*
 * Supplies two Compose content lambdas. Each remembers an ActionTask built from shared state
 * holders, a coroutine scope, a RoomDao and a SyncEngine, then passes that task as a Function0 to
 * Y.q4.v with a RoomActionKeys value. caseIndex, set by whichever constructor ran, picks the
 * branch, and with it the ActionTask constructor and the key. On each call the composer may skip
 * the body; otherwise the stored task is reused unless a tracked input changed.
 */
package app.navigation;



import app.sync.SyncEngine;




import app.actions2.ActionTask;




import app.backup2.RoomActionKeys;




import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;



import room.rooms.RoomDao;
import room.rooms.RoomEntity;

import kotlinx.coroutines.CoroutineScope;

public final class OutboxSendLambda implements Function2 {
    /**
     * 7 selects its own branch (cases 0 to 6 stand in OutboxSendLambda.2.java, out of the build). Any
     * other value, including the 8 set by the second constructor, falls into the default branch and
     * must use that constructor's field layout.
     */
    public final int caseIndex;
    public final Object first;
    /**
     * Compared with changedInstance, by identity rather than equals, like dao and callback.
     */
    public final CoroutineScope scope;
    public final Object text;
    public final Object context;
    public final Object dao;
    public final Object callback;
    public final Object state;

    /**
     * Feeds case 7: first and state hold MutableState values, context a State, dao a RoomDao, callback a
     * SyncEngine, and text the String.
     */
    public OutboxSendLambda(SyncEngine callback, MutableState first, State context, MutableState state, String text,
                            CoroutineScope scope, RoomDao dao) {
        this.caseIndex = 7;
        this.first = first;
        this.scope = scope;
        this.text = text;
        this.context = context;
        this.dao = dao;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Feeds the default branch: context must be a RoomEntity, dao a RoomDao, callback a
     * SyncEngine, and first and state MutableState values.
     */
    public OutboxSendLambda(MutableState first, CoroutineScope scope, RoomEntity context, RoomDao dao,
                            SyncEngine callback, String text, MutableState state) {
        this.caseIndex = 8;
        this.first = first;
        this.scope = scope;
        this.context = context;
        this.dao = dao;
        this.callback = callback;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        return switch (this.caseIndex) {
            case 7 -> {
                // These casts match the fields set by the first constructor, the only one that
                // sets caseIndex to 7.
                MutableState mutableState13 = (MutableState) this.state;
                RoomDao roomDao = (RoomDao) this.dao;
                State mutableState14 = (State) this.context;
                String str10 = (String) this.text;
                Composer composer9 = (Composer) composerArg;
                Composer composerImpl9 = composer9;
                // When the low two bits of changedArg equal 2 and the composer allows skipping,
                // nothing is redrawn. For example, 6 gives 6 & 3 = 2 and may skip, while 3 gives 3
                // and always runs the body.
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl9.getSkipping()) {
                    composerImpl9.skipToGroupEnd();
                } else {
                    // Brackets the remembered slot and must be matched by endReplaceGroup on this
                    // path; the default branch uses a different key.
                    composerImpl9.startReplaceGroup(-925668965);
                    // Uses | rather than || so every changed call runs and records its input on
                    // each pass, not just until the first difference.
                    boolean zChanged12 = composerImpl9.changed((MutableState) this.first) | composerImpl9.changedInstance(this.scope) | composerImpl9.changed(str10) | composerImpl9.changed(mutableState14) | composerImpl9.changedInstance(roomDao) | composerImpl9.changedInstance((SyncEngine) this.callback) | composerImpl9.changed(mutableState13);
                    Object objRememberedValue12 = composerImpl9.rememberedValue();
                    // Builds a new ActionTask on the first pass, while the slot holds the empty
                    // marker, or when any of the seven inputs changed; otherwise the stored task
                    // is reused.
                    if (zChanged12 || objRememberedValue12 == Composer.Companion.getEmpty()) {
                        objRememberedValue12 = new ActionTask((SyncEngine) this.callback, (MutableState) this.first, mutableState14, mutableState13, str10, this.scope, roomDao);
                        composerImpl9.updateRememberedValue(objRememberedValue12);
                    }
                    composerImpl9.endReplaceGroup();
                    // Passes the remembered task as the Function0 together with
                    // RoomActionKeys.roomActionB; the default branch passes roomActionF.
                    Y.q4.v((Function0) objRememberedValue12, null, false, null, null, null, RoomActionKeys.roomActionB, composer9, 805306368, 510);
                }
                yield Unit.INSTANCE;
            }
            default -> {
                String str11 = (String) this.text;
                RoomDao roomDao2 = (RoomDao) this.dao;
                // Reached for caseIndex 8 from the second constructor, whose field layout these
                // casts expect.
                RoomEntity roomEntity = (RoomEntity) this.context;
                Composer composer10 = (Composer) composerArg;
                Composer composerImpl10 = composer10;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl10.getSkipping()) {
                    composerImpl10.skipToGroupEnd();
                } else {
                    composerImpl10.startReplaceGroup(2018117618);
                    // Six inputs are compared and state is not among them, so a new state object
                    // on its own keeps the old task.
                    boolean zChanged13 = composerImpl10.changed((MutableState) this.first) | composerImpl10.changedInstance(this.scope) | composerImpl10.changed(roomEntity) | composerImpl10.changedInstance(roomDao2) | composerImpl10.changedInstance((SyncEngine) this.callback) | composerImpl10.changed(str11);
                    MutableState mutableState15 = (MutableState) this.first;
                    MutableState mutableState16 = (MutableState) this.state;
                    Object objRememberedValue13 = composerImpl10.rememberedValue();
                    if (zChanged13 || objRememberedValue13 == Composer.Companion.getEmpty()) {
                        objRememberedValue13 = new ActionTask(20, mutableState15, mutableState16, roomEntity, roomDao2, (SyncEngine) this.callback, str11, this.scope);
                        composerImpl10.updateRememberedValue(objRememberedValue13);
                    }
                    composerImpl10.endReplaceGroup();
                    Y.q4.v((Function0) objRememberedValue13, null, false, null, null, null, RoomActionKeys.roomActionF, composer10, 805306368, 510);
                }
                yield Unit.INSTANCE;
            }
        };
    }
}
