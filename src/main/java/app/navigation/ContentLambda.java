/*
 * One class serves two composable bodies, chosen by the variant each constructor fixes. Variant 0
 * renders through BottomBarKt.showBottomBar and variant 1 through Y.z1_2.m. Fields that hold
 * different types in the two constructors are typed Object, and invoke casts them back according
 * to variant.
 */
package app.navigation;

import app.kiosk.session.PermissionState;
import app.util.BottomBarKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final String primaryText;
    public final String secondaryText;
    public final Object content;
    public final boolean firstFlag;
    public final Object action;
    public final boolean secondFlag;
    public final Object options;

    /**
     * Fixes variant 0; the flags argument is not stored.
     */
    public ContentLambda(String primaryText, String secondaryText, List content, boolean firstFlag, PermissionState action, boolean secondFlag, E6.k_2 options, int flags) {
        this.variant = 0;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.content = content;
        this.firstFlag = firstFlag;
        this.action = action;
        this.secondFlag = secondFlag;
        this.options = options;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Any variant other than 0 takes the default branch, which only the second constructor
        // sets up.
        switch (this.variant) {
            case 0: {
                // content, action and options are cast back to the List, PermissionState and
                // E6.k_2 that the first constructor stored; changed is always b0.s_2.C(1).
                BottomBarKt.showBottomBar(this.primaryText, this.secondaryText, (List) this.content, this.firstFlag, (PermissionState) this.action, this.secondFlag, (E6.k_2) this.options, (b0.m_2) composer, b0.s_2.C(1));
                break;
            }
            default: {
                // Here content, action and options hold the p0.r_2, Function0 and Y.T0_2 from the
                // second constructor, and changed is always b0.s_2.C(49).
                Y.z1_2.m(this.primaryText, (p0.r_2) this.content, this.firstFlag, this.secondFlag, (Function0) this.action, this.secondaryText, (Y.T0_2) this.options, (b0.m_2) composer, b0.s_2.C(49));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes variant 1; as in the other constructor, flags is ignored.
     */
    public ContentLambda(String primaryText, p0.r_2 content, boolean firstFlag, boolean secondFlag, Function0 action, String secondaryText, Y.T0_2 options, int flags) {
        this.variant = 1;
        this.primaryText = primaryText;
        this.content = content;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = action;
        this.secondaryText = secondaryText;
        this.options = options;
    }
}
