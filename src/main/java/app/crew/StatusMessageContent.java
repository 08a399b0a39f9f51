package app.crew;

import b0.m_2;
import b0.s_2;

import n6.F_2;

import E6.n_2;

public final class StatusMessageContent implements n_2 {
    public final String message;
    public final int titleRes;
    public final int iconRes;

    /**
     * The changed argument is not stored; invoke always derives its flags from 7 instead.
     */
    public StatusMessageContent(String message, int titleRes, int iconRes, int changed) {
        this.message = message;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int changedFlags = s_2.C(7);
        CrewScreens.CapacityLabel(this.message, this.titleRes, this.iconRes, composer, changedFlags);
        return F_2.a;
    }
}
