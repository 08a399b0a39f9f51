/*
 * Stores a name, suffix, action and value callback and, when invoked with a composer, renders one
 * of five screens chosen by variant, returning F_2.a.
 */
package app.navigation;

import E6.a_2;
import E6.k_2;
import E6.n_2;
import app.certification.ui.CertificationEditor;
import app.materials.ui.MaterialFormKt;
import app.materials.ui.OcrCorrectionKt;
import app.timeclock.TimeClockScreens;
import app.ui4.CalendarToolbar;
import b0.m_2;
import b0.s_2;
import n6.F_2;

public final class ActionRunner2 implements n_2 {
    // Selects which screen invoke() renders.
    public final int variant;
    public final a_2 action;
    public final String name;
    public final String suffix;
    public final k_2 value;

    /**
     * Always selects variant 1, the certification editor; the trailing int is not stored.
     */
    public ActionRunner2(String str, String str2, a_2 function0, k_2 valueCallback, int i) {
        this.variant = 1;
        this.name = str;
        this.suffix = str2;
        this.action = function0;
        this.value = valueCallback;
    }

    /**
     * Always selects variant 4, which falls to the default branch and draws the calendar header;
     * the trailing int is not stored.
     */
    public ActionRunner2(String str, k_2 valueCallback, String str2, a_2 function0, int i) {
        this.variant = 4;
        this.name = str;
        this.value = valueCallback;
        this.suffix = str2;
        this.action = function0;
    }

    /**
     * Takes the variant from the last argument and ignores the first int; 0 to 3 pick a named
     * screen and any other value the calendar header.
     */
    public ActionRunner2(String str, String str2, k_2 valueCallback, a_2 function0, int i, int i2) {
        this.variant = i2;
        this.name = str;
        this.suffix = str2;
        this.value = valueCallback;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer;
        switch (this.variant) {
            case 0:
                composer = (m_2) obj;
                ((Integer) obj2).getClass();
                TimeClockScreens.activeTimeCard(s_2.C(1), this.action, this.value, composer, this.name, this.suffix);
                break;
            case 1:
                composer = (m_2) obj;
                ((Integer) obj2).getClass();
                CertificationEditor.Content(s_2.C(1), this.action, this.value, composer, this.name, this.suffix);
                break;
            case 2:
                composer = (m_2) obj;
                ((Integer) obj2).getClass();
                MaterialFormKt.MaterialFormScreen(s_2.C(1), this.action, this.value, composer, this.name, this.suffix);
                break;
            case 3:
                composer = (m_2) obj;
                ((Integer) obj2).getClass();
                OcrCorrectionKt.ConfirmScanScreen(s_2.C(1), this.action, this.value, composer, this.name, this.suffix);
                break;
            default:
                composer = (m_2) obj;
                ((Integer) obj2).getClass();
                CalendarToolbar.drawCalendarHeader(s_2.C(1), this.action, this.value, composer, this.name, this.suffix);
                break;
        }
        return F_2.a;
    }
}
