/*
 * Stores the arguments for one of three calls and forwards them when invoked. The constructors fix
 * mode by parameter order. Two strings, a callback, a string and then a modifier give mode 0,
 * which calls RoomPickerFields.roomPicker. Two strings, a callback, a modifier and then a string
 * give mode 1, which calls UnitPickerKt.unitPicker. A modifier followed by option types gives mode
 * 2, which calls q4.g. In invoke, the shared Object fields are cast back to the types that the
 * matching constructor stored.
 */
package app.approval;

import Y.q4;

public final class ButtonGroupContent implements E6.n_2 {
    public final int mode;
    public final Object label;
    public final Object tag;
    /**
     * This field is declared as n6.f_2 so it can hold the E6.k_2 callback of modes 0 and 1 as well
     * as the j0.d_2 of mode 2.
     */
    public final n6.f_2 value;
    public final Object content;
    public final p0.r_2 modifier;
    public final int changedFlags;
    public final int flags;

    public ButtonGroupContent(String str, String str2, E6.k_2 valueCallback, String str3, p0.r_2 modifier, int i, int i2) {
        this.mode = 0;
        this.label = str;
        this.tag = str2;
        this.value = valueCallback;
        this.content = str3;
        this.modifier = modifier;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.mode) {
            case 0:
                {
                    // The label field is passed as the value argument and tag as the label,
                    // following the constructor order.
                    String value = (String) this.label;
                    String label = (String) this.tag;
                    E6.k_2 onChange = (E6.k_2) this.value;
                    String displayValue = (String) this.content;
                    b0.m_2 composer = (b0.m_2) composerArg;
                    ((Integer) changed).getClass();
                    // changedFlags gets bit 0 set before C, while flags passes through unchanged.
                    RoomPickerFields.roomPicker(b0.s_2.C(changedFlags | 1), this.flags, onChange, composer, value, label, displayValue, this.modifier);
                    break;
                }
            case 1:
                {
                    String label = (String) this.label;
                    String placeholder = (String) this.tag;
                    E6.k_2 onSelect = (E6.k_2) this.value;
                    String selectedUnit = (String) this.content;
                    b0.m_2 composer = (b0.m_2) composerArg;
                    ((Integer) changed).getClass();
                    UnitPickerKt.unitPicker(b0.s_2.C(changedFlags | 1), this.flags, onSelect, composer, label, placeholder, selectedUnit, this.modifier);
                    break;
                }
            // Only mode 2 reaches this branch, since the constructors set no other value.
            default:
                {
                    w0.O_2 options = (w0.O_2) this.label;
                    Y.Q_2 onOptionSelected = (Y.Q_2) this.tag;
                    Y.S_2 selectedOption = (Y.S_2) this.content;
                    j0.d_2 menuContent = (j0.d_2) this.value;
                    b0.m_2 composer = (b0.m_2) composerArg;
                    ((Integer) changed).getClass();
                    int updatedFlags = b0.s_2.C(changedFlags | 1);
                    q4.g(this.modifier, options, onOptionSelected, selectedOption, menuContent, composer, updatedFlags, this.flags);
                    break;
                }
        }
        return n6.F_2.a;
    }

    /**
     * Differs from the first constructor only in taking the modifier before the last string.
     */
    public ButtonGroupContent(String str, String str2, E6.k_2 valueCallback, p0.r_2 modifier, String str3, int i, int i2) {
        this.mode = 1;
        this.label = str;
        this.tag = str2;
        this.value = valueCallback;
        this.modifier = modifier;
        this.content = str3;
        this.changedFlags = i;
        this.flags = i2;
    }

    /**
     * Here content holds the selected option and value holds the menu content.
     */
    public ButtonGroupContent(p0.r_2 modifier, w0.O_2 options, Y.Q_2 onOptionSelected, Y.S_2 selectedOption, j0.d_2 menuContent, int i, int i2) {
        this.mode = 2;
        this.modifier = modifier;
        this.label = options;
        this.tag = onOptionSelected;
        this.content = selectedOption;
        this.value = menuContent;
        this.changedFlags = i;
        this.flags = i2;
    }
}
