/*
 * Provides six shared Compose content bodies as Function2 objects. Compose calls invoke with the
 * Composer and its change-flag integer, and the kind fixed at construction picks which fixed
 * string is passed to d6_2.b. Other classes in the package pass these constants to
 * ComposableLambdaKt.composableLambdaInstance or to d_2 items, so each instance is reused wherever
 * its string appears.
 */
package app.actions2;


import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import Y.A0_2;
import Y.N6_2;
import Y.d6_2;

import z.e_2;

public final class DialogContent implements Function2 {
    /**
     * The six singletons use kinds 0 to 5. Kind 5 has no case of its own and reaches the default
     * branch, as would any other number passed to the public constructor.
     */
    public static final DialogContent oneTimePermission = new DialogContent(0);
    public static final DialogContent androidPermission = new DialogContent(1);
    public static final DialogContent recoveryKey = new DialogContent(2);
    public static final DialogContent criticalAlert = new DialogContent(3);
    public static final DialogContent updateAvailable = new DialogContent(4);
    public static final DialogContent backupFailed = new DialogContent(5);

    public final int kind;

    public DialogContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags arrive boxed, so a non-Number value throws ClassCastException here before any
        // branch runs.
        int intValue = ((Number) obj2).intValue();
        // Every branch repeats the same skip check before its call, so a change to that check must
        // be made in all six branches.
        switch (this.kind) {
            case 0:
                // This is the Compose skip test: the low two bits equal 2 when no input changed,
                // and if the Composer also allows skipping, skipToGroupEnd closes the group and
                // nothing is emitted.
                if ((intValue & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                d6_2.b("One-time permission needed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                d6_2.b("Android needs your permission before Northgate can install its own updates. This only allows updates that come from Northgate, and you can turn it off again at any time.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            case 2:
                if ((intValue & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                d6_2.b("Recovery key", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            case 3:
                if ((intValue & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Only the critical case passes a modifier from e_2.C, a colour derived from the
                // ColorScheme read from A0_2.a, and the labelSmall style of the Typography read
                // from N6_2.a. The other branches leave these arguments null or 0L.
                Modifier modifier = e_2.C(Modifier.Companion, 6, 2);
                ProvidableCompositionLocal compositionLocalKey = N6_2.a;
                d6_2.b("Critical", modifier, Y.z0_2.x((ColorScheme) ((Composer) composer).consume(A0_2.a)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) ((Composer) composer).consume(compositionLocalKey)).getLabelSmall(), composer, 54, 0, 131064);
                return Unit.INSTANCE;
            case 4:
                if ((intValue & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                d6_2.b("Update Available", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            // This branch covers kind 5 (backupFailed) and every value outside 0 to 4.
            default:
                if ((intValue & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                d6_2.b("Backup failed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
        }
    }
}
