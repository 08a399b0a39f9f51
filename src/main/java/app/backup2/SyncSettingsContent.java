/*
 * Composable content that reads a boolean from enabledState and passes it, with a change handler,
 * to I5_2.a. The handler is a ToggleLauncher built from scope, context and syncConfig and kept in
 * the composer's remembered slot. It is reused across recompositions until one of those three
 * inputs changes. classId sets the replace-group key and the launcher mode: 0 gives mode 0, and
 * any other value gives mode 2.
 */
package app.backup2;

import Y.I5_2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SyncSettingsContent implements Function2 {
    public final int classId;
    public final State enabledState;
    public final Context context;
    public final CoroutineScope scope;
    public final Preferences.Key syncConfig;

    public SyncSettingsContent(CoroutineScope coroutineScope, Context context, Preferences.Key preferenceKey, State enabledState, int i) {
        this.classId = i;
        this.scope = coroutineScope;
        this.context = context;
        this.syncConfig = preferenceKey;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        Composer skippingComposer;
        // Skip the group when nothing changed and the composer may skip
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            boolean enabled = (Boolean) this.enabledState.getValue();
            Composer composerImpl = composer;
            // Separate group keys per classId keep the two variants' remembered launchers in
            // separate slots.
            composerImpl.startReplaceGroup(i == 0 ? -159877311 : -1405835953);
            // Bitwise | rather than || makes every changedInstance call run, so the composer
            // records all three inputs each pass.
            boolean changed = composerImpl.changedInstance(this.scope) | composerImpl.changedInstance(this.context) | composerImpl.changedInstance(this.syncConfig);
            Object next = composerImpl.rememberedValue();
            // Recreate the change handler only when one of its inputs changed
            if (changed || next == Composer.Companion.getEmpty()) {
                next = new ToggleLauncher(this.scope, this.context, this.syncConfig, i == 0 ? 0 : 2);
                // Storing the new launcher lets the next recomposition find it instead of Empty.
                composerImpl.updateRememberedValue(next);
            }
            Function1 valueCallback = (Function1) next;
            composerImpl.endReplaceGroup();
            I5_2.a(enabled, valueCallback, null, false, null, composerImpl, 0, 124);
        }
        return kotlin.Unit.INSTANCE;
    }
}
