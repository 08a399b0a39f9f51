/*
 * Draws one bottom-bar button's content for its entity, as the title text or the icon depending on
 * kind. The object is a two-argument function called with a composer and an int change mask, and
 * it skips drawing when the mask reports no change and the composer allows skipping.
 */
package app.backup2;

import functions.Function2;
import units.Unit;

import app.ui3.AppIcon;
import app.ui3.AppText;

import room.bottombar.BottomBarButtonEntity;

import state.Composer;
import state.ComposerImpl;

public final class BottomBarButtonContent implements Function2 {
    // 0 renders the button's title, any other value its icon
    public final int kind;
    public final BottomBarButtonEntity entity;

    public BottomBarButtonContent(BottomBarButtonEntity bottomBarButtonEntity, int i2) {
        this.kind = i2;
        this.entity = bottomBarButtonEntity;
    }

    @Override // functions.Function2
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) obj;
                ComposerImpl composerImpl;
                // Mask 2 gives 2 & 3 = 2, so a skipping composer jumps to the group end; mask 0 or
                // 3 fails the test and draws. The cast to ComposerImpl happens only after the mask
                // test passes.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text(ButtonLabelsKt.titleFor(this.entity.getButtonId()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                // Both branches return Unit so the object satisfies Function2's return.
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer2).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppIcon.icon(ButtonLabelsKt.iconFor(this.entity.getButtonId()), null, null, 0L, $composer2, 48, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
