package app.certification.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.estimate.ui.EstimateScreensKt;

import app.ui4.CrewSkillScheduleScreen;

/**
 * Hands the same title, subtitle and three callbacks to one of three screens picked by mode. Mode
 * 2 and any higher value both show crewSkillSchedule.
 */
public final class PickerContentRenderer implements Function2 {

    public final int mode;
    public final String title;
    public final String subtitle;
    public final Function0 action;
    public final Function1 onUriPicked;
    public final Function1 onBooleanChanged;

    public PickerContentRenderer(
            String str,
            String str2,
            Function0 function0,
            Function1 function1,
            Function1 function12,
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
                // The first invoke argument is passed as the Composer and the second is ignored. The
                // flag value is always built from 1, whatever the caller passed.
                CertificationScreens.CertificationDetail(this.title,
                        this.subtitle, this.action, this.onUriPicked,
                        this.onBooleanChanged, (Composer) obj,
                        b0.s_2.C(1));
                return Unit.INSTANCE;
            case 1:
                EstimateScreensKt.EstimateRevisionScreen(this.title,
                        this.subtitle, this.action, this.onUriPicked,
                        this.onBooleanChanged, (Composer) obj,
                        b0.s_2.C(1));
                return Unit.INSTANCE;
            case 2:
                CrewSkillScheduleScreen.crewSkillSchedule(this.title,
                        this.subtitle, this.action, this.onUriPicked,
                        this.onBooleanChanged, (Composer) obj,
                        b0.s_2.C(1));
                return Unit.INSTANCE;
            default:
                CrewSkillScheduleScreen.crewSkillSchedule(this.title,
                        this.subtitle, this.action, this.onUriPicked,
                        this.onBooleanChanged, (Composer) obj,
                        b0.s_2.C(1));
                return Unit.INSTANCE;
        }
    }
}
