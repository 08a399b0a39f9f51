/*
 * Two-argument callback that draws one of three screens, picked by mode. Each screen gets the same
 * stored title, subtitle and three callbacks. obj is cast to b0.m_2 and passed on together with
 * b0.s_2.C(1). Mode 0 maps to CertificationDetail and mode 1 to EstimateRevisionScreen, while mode
 * 2 and every other value map to crewSkillSchedule.
 */
package app.certification.ui;

import app.estimate.ui.EstimateScreensKt;

import app.ui4.CrewSkillScheduleScreen;

public final class PickerContentRenderer implements E6.n_2 {

    public final int mode;
    public final String title;
    public final String subtitle;
    public final E6.a_2 action;
    public final E6.k_2 onUriPicked;
    public final E6.k_2 onBooleanChanged;

    /**
     * The fields are passed to every screen in the same positional order, so swapping function1
     * and function12 would also swap the URI and Boolean callbacks each screen receives.
     */
    public PickerContentRenderer(
            String str,
            String str2,
            E6.a_2 function0,
            E6.k_2 function1,
            E6.k_2 function12,
            int i,
            int i2) {
        this.mode = i2;
        this.title = str;
        this.subtitle = str2;
        this.action = function0;
        this.onUriPicked = function1;
        this.onBooleanChanged = function12;
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2) {
        switch (this.mode) {
            case 0:
                CertificationScreens.CertificationDetail(this.title,
                        this.subtitle, this.action, this.onUriPicked,
                        this.onBooleanChanged, (b0.m_2) obj,
                        b0.s_2.C(1));
                return n6.F_2.a;
            case 1:
                EstimateScreensKt.EstimateRevisionScreen(this.title,
                        this.subtitle, this.action, this.onUriPicked,
                        this.onBooleanChanged, (b0.m_2) obj,
                        b0.s_2.C(1));
                return n6.F_2.a;
            case 2:
                CrewSkillScheduleScreen.crewSkillSchedule(this.title,
                        this.subtitle, this.action, this.onUriPicked,
                        this.onBooleanChanged, (b0.m_2) obj,
                        b0.s_2.C(1));
                return n6.F_2.a;
            // Any mode other than 0, 1 or 2 falls back to the same screen as mode 2.
            default:
                CrewSkillScheduleScreen.crewSkillSchedule(this.title,
                        this.subtitle, this.action, this.onUriPicked,
                        this.onBooleanChanged, (b0.m_2) obj,
                        b0.s_2.C(1));
                return n6.F_2.a;
        }
    }
}
