package app.backup2;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui3.AppIcon;
import app.ui3.AppText;

import room.bottombar.BottomBarButtonEntity;

/**
 * Composable content for one bottom-bar button, built from the entity's button id. The title and
 * icon variants share this class and are selected by kind.
 */
public final class BottomBarButtonContent implements Function2 {
    // 0 renders the button's title, any other value its icon
    public final int kind;
    public final BottomBarButtonEntity entity;

    public BottomBarButtonContent(BottomBarButtonEntity bottomBarButtonEntity, int i2) {
        this.kind = i2;
        this.entity = bottomBarButtonEntity;
    }

    @Override // Function2
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) obj;
                Composer composerImpl;
                // A value of 2 in the low two bits means unchanged and not forced. Only then, and
                // only while the composer is skipping, is the title left as it was.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) $composer).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text(ButtonLabelsKt.titleFor(this.entity.getButtonId()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) obj;
                Composer composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) $composer2).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The icon is looked up from the button id alone. Other entity fields do not
                    // affect it.
                    AppIcon.icon(ButtonLabelsKt.iconFor(this.entity.getButtonId()), null, null, 0L, $composer2, 48, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
