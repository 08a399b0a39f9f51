/*
 * Renders one of two action buttons inside a composition, each wired to a remembered
 * MaterialCategoryAction that captures the sync engine, the text, error and visible states, the
 * session token, a coroutine scope and the category DAO. The kind field, fixed at construction,
 * picks the branch: 0 builds action kind 1 with thirdHeaderLambda as content, any other value
 * builds action kind 2 with ScanOptionItems.item11. The composer calls invoke with itself and an
 * int of change flags, and it returns Unit on both paths.
 */
package app.materials.ui;

import static state.ComposerEmpty.EMPTY;

import functions.Function0;
import functions.Function2;

import app.sync.SyncEngine;
import app.ui3.MaterialComponents;

import kotlinx.coroutines.CoroutineScope;

import room.materials.MaterialCategoryDao;

import state.Composer;
import state.ComposerImpl;
import state.MutableState;

import units.Unit;

public final class CategoryPickerContent implements Function2 {
    public final int kind;
    public final MutableState textState;
    public final String sessionToken;
    public final CoroutineScope coroutineScope;
    public final MaterialCategoryDao categoryDao;
    public final SyncEngine syncEngine;
    public final MutableState errorState;
    public final MutableState visibleState;

    /**
     * Arguments arrive in a different order than the fields: the first state goes to textState,
     * the second to errorState, the third to visibleState.
     */
    public CategoryPickerContent(int i, SyncEngine syncEngine, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, String str, CoroutineScope coroutineScope, MaterialCategoryDao materialCategoryDao) {
        this.kind = i;
        this.textState = mutableState;
        this.sessionToken = str;
        this.coroutineScope = coroutineScope;
        this.categoryDao = materialCategoryDao;
        this.syncEngine = syncEngine;
        this.errorState = mutableState2;
        this.visibleState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body runs unless the low two flag bits equal 2 and the composer reports it
                // may skip; with flags 2 and skipping true, the else branch keeps the previous
                // output through skipToGroupEnd.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).skipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(70890024);
                    // Non-short-circuit | makes every changed call run and record its input in the
                    // slot table; with || an early true would skip later calls and shift the slots
                    // read on the next pass.
                    boolean changed = composerImpl.changed(this.textState) | composerImpl.changed(this.sessionToken) | composerImpl.changedInstance(this.coroutineScope) | composerImpl.changedInstance(this.categoryDao) | composerImpl.changedInstance(this.syncEngine);
                    MutableState mutableState = this.errorState;
                    boolean changed2 = changed | composerImpl.changed(mutableState) | composerImpl.changed(this.visibleState);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // A new action is built only when some captured input changed or the slot is
                    // still EMPTY on first composition; otherwise the stored instance is reused,
                    // so the button keeps the same callback object.
                    if (changed2 || rememberedValue == EMPTY) {
                        rememberedValue = new MaterialCategoryAction(1, this.syncEngine, this.textState, this.visibleState, mutableState, this.sessionToken, this.coroutineScope, this.categoryDao);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    composerImpl.endReplaceableGroup(false);
                    MaterialComponents.actionButton((Function0) rememberedValue, null, false, null, null, null, CategoryLambdaCache.thirdHeaderLambda, composerImpl, 805306368, 510);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).skipping()) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    composerImpl2.startReplaceableGroup(1730946538);
                    boolean changed3 = composerImpl2.changed(this.textState) | composerImpl2.changed(this.sessionToken) | composerImpl2.changedInstance(this.coroutineScope) | composerImpl2.changedInstance(this.categoryDao) | composerImpl2.changedInstance(this.syncEngine) | composerImpl2.changed(this.errorState);
                    MutableState mutableState2 = this.visibleState;
                    boolean changed4 = changed3 | composerImpl2.changed(mutableState2);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed4 || rememberedValue2 == EMPTY) {
                        // Unlike case 0, errorState is passed before visibleState here, and the
                        // error state is folded into the first change check instead of being
                        // checked separately.
                        rememberedValue2 = new MaterialCategoryAction(2, this.syncEngine, this.textState, this.errorState, mutableState2, this.sessionToken, this.coroutineScope, this.categoryDao);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    composerImpl2.endReplaceableGroup(false);
                    MaterialComponents.actionButton((Function0) rememberedValue2, null, false, null, null, null, ScanOptionItems.item11, composerImpl2, 805306368, 510);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
