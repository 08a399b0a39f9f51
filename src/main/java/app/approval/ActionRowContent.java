/*
 * Holds the arguments for one CustomersRoute.customersRoute call and replays them whenever it is
 * invoked with a composer and a changed value. Each call forwards the six stored values unchanged,
 * together with a flag value derived from changedFlags and the untouched changedFlagsNext.
 */
package app.approval;

import app.ui4.CustomersRoute;

public final class ActionRowContent implements E6.n_2 {
    public final int mode;
    public final String titleText;
    public final String subtitleText;
    public final String actionLabel;
    public final E6.a_2 onClick;
    public final C0.g_2 colors;
    public final p0.r_2 modifier;
    public final int changedFlags;
    public final int changedFlagsNext;

    /**
     * The last argument becomes mode. The others map in order onto the fields, with imageVector
     * stored as colors.
     */
    public ActionRowContent(String str, String str2, String str3, E6.a_2 function0, C0.g_2 imageVector, p0.r_2 modifier, int i, int i2, int i3) {
        this.mode = i3;
        this.titleText = str;
        this.subtitleText = str2;
        this.actionLabel = str3;
        this.onClick = function0;
        this.colors = imageVector;
        this.modifier = modifier;
        this.changedFlags = i;
        this.changedFlagsNext = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Both branches make the identical call, so mode never changes the result.
        switch (this.mode) {
            case 0:
                {
                    // The cast of changed to Integer throws if the caller passes anything else;
                    // its value is not used beyond that check.
                    b0.m_2 composer = (b0.m_2) composerArg;
                    ((Integer) changed).getClass();
                    // Bit 0 is set before the value goes to b0.s_2.C, so a changedFlags of 4 is
                    // passed in as 5.
                    int updatedFlags = b0.s_2.C(changedFlags | 1);
                    CustomersRoute.customersRoute(this.titleText, this.subtitleText, this.actionLabel, this.onClick, this.colors, this.modifier, composer, updatedFlags, this.changedFlagsNext);
                    break;
                }
            default:
                {
                    b0.m_2 composer = (b0.m_2) composerArg;
                    ((Integer) changed).getClass();
                    int updatedFlags = b0.s_2.C(changedFlags | 1);
                    CustomersRoute.customersRoute(this.titleText, this.subtitleText, this.actionLabel, this.onClick, this.colors, this.modifier, composer, updatedFlags, this.changedFlagsNext);
                    break;
                }
        }
        return n6.F_2.a;
    }
}
