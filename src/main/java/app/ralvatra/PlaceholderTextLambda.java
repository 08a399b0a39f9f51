/*
 * Supplies three fixed text labels as composable callbacks, shared through the static instances
 * groupByRoomLabel, workCompletedLabel and describeActionLabel. invoke switches on variant and
 * passes the matching string, with the composer, to d6_2.b.
 */
package app.ralvatra;

import Y.d6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderTextLambda implements Function2 {
    /**
     * These are the only instances created here. Variants 0, 1 and 2 map to the three labels, and
     * any other variant value shows the describe-action text.
     */
    public static final PlaceholderTextLambda groupByRoomLabel = new PlaceholderTextLambda(0);
    public static final PlaceholderTextLambda workCompletedLabel = new PlaceholderTextLambda(1);
    public static final PlaceholderTextLambda describeActionLabel = new PlaceholderTextLambda(2);
    public final int variant;

    public PlaceholderTextLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips the text when recomposition can be skipped.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Every argument other than the text is the same across the three branches, so the
                // labels differ only in wording.
                d6_2.b("Group by room", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b("Work completed (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                break;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b("Describe what you actually did…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                break;
        }
        return Unit.INSTANCE;
    }
}
