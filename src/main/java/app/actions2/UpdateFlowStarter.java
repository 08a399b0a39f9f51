/*
 * Builds a no-argument callback that starts the update for one version. It passes the context, six
 * shared states, the version info and a coroutine scope to startUpdate. The states are passed by
 * position, stateOne through stateSix, so they must keep their order in both constructors and in
 * startUpdate's parameter list.
 */
package app.actions2;

import android.content.Context;

import app.update.UpdateDownloader;

import app.util.UpdateScreenKt;

import com.ellevel.app.data.update.VersionInfo;

import functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import state.MutableState;

import units.Unit;

public final class UpdateFlowStarter implements Function0 {
    public final VersionInfo info; public final MutableState stateTwo; public final MutableState stateThree; public final MutableState stateFour; public final CoroutineScope scope; public final MutableState stateOne; public final Context context; public final MutableState stateSix; public final MutableState stateFive;
    // 0 clears the cached download before starting, the others start right away
    public final int kind;

    /**
     * Always gives kind 0; the states arrive in order one to six, directly after the context.
     */
    public UpdateFlowStarter(Context context, MutableState stateOne, MutableState stateTwo, MutableState stateThree, MutableState stateFour, MutableState stateFive, MutableState stateSix, VersionInfo versionInfo, CoroutineScope coroutineScope) {
        this.kind = 0;
        this.context = context;
        this.info = versionInfo;
        this.scope = coroutineScope;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.stateFour = stateFour;
        this.stateFive = stateFive;
        this.stateSix = stateSix;
    }

    /**
     * Takes its arguments in a different order from the first constructor, with the context
     * between stateTwo and stateThree. Swapping two MutableState arguments here still compiles but
     * hands startUpdate a different state in that slot.
     */
    public UpdateFlowStarter(VersionInfo versionInfo, CoroutineScope coroutineScope, MutableState stateOne, MutableState stateTwo, Context context, MutableState stateThree, MutableState stateFour, MutableState stateFive, MutableState stateSix, int kind) {
        this.kind = kind;
        this.info = versionInfo;
        this.scope = coroutineScope;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.context = context;
        this.stateThree = stateThree;
        this.stateFour = stateFour;
        this.stateFive = stateFive;
        this.stateSix = stateSix;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Kinds 1 and 2 and every other non-zero value run the same startUpdate call; only kind 0
        // takes the path after this block.
        if (i != 0) {
            if (i == 1) {
                MutableState mutableState = this.stateFive;
                MutableState mutableState2 = this.stateSix;
                UpdateScreenKt.startUpdate(this.context, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, mutableState, mutableState2, this.info, this.scope);
                return Unit.INSTANCE;
            } else if (i == 2) {
                MutableState mutableState3 = this.stateFive;
                MutableState mutableState4 = this.stateSix;
                UpdateScreenKt.startUpdate(this.context, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, mutableState3, mutableState4, this.info, this.scope);
                return Unit.INSTANCE;
            } else {
                MutableState mutableState5 = this.stateFive;
                MutableState mutableState6 = this.stateSix;
                UpdateScreenKt.startUpdate(this.context, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, mutableState5, mutableState6, this.info, this.scope);
                return Unit.INSTANCE;
            }
        }
        UpdateDownloader updateDownloader = UpdateDownloader.INSTANCE;
        // This call runs before startUpdate, so anything it removes is gone by the time the update
        // begins.
        UpdateDownloader.clearUpdateCache(this.context);
        UpdateScreenKt.startUpdate(this.context, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, this.stateFive, this.stateSix, this.info, this.scope);
        return Unit.INSTANCE;
    }
}
