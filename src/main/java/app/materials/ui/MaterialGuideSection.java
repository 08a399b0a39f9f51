/*
 * When invoked, passes its five captured values unchanged to MaterialsScreenKt2.MaterialListScreen
 * along with the b0.m_2 argument, and both index branches run the same call. Callers must pass the
 * values in constructor order, because they reach the screen in that order.
 */
package app.materials.ui;

/** Forwards the captured arguments to the materials list screen. */
public final class MaterialGuideSection implements E6.n_2 {
    /**
     * Both branches of invoke are identical, so the stored value does not change what is called.
     */
    public final int index;
    public final String title;
    public final String subtitle;
    public final E6.k_2 onChange;
    public final E6.a_2 onClick;
    public final E6.n_2 content;

    public MaterialGuideSection(String str, String str2, E6.k_2 valueCallback, E6.a_2 function0, E6.n_2 function2, int i, int i2) {
        this.index = i2;
        this.title = str;
        this.subtitle = str2;
        this.onChange = valueCallback;
        this.onClick = function0;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.index) {
            case 0:
                b0.m_2 composer = (b0.m_2) object;
                ((Integer) object2).getClass();
                // The second argument is only checked by the Integer cast, where null or another
                // type fails. The flags passed on come from b0.s_2.C(1), not from that argument.
                int changedFlags = b0.s_2.C(1);
                String str = this.title;
                String str2 = this.subtitle;
                E6.k_2 valueCallback = this.onChange;
                E6.a_2 function0 = this.onClick;
                E6.n_2 function2 = this.content;
                // Returns nothing itself; invoke then returns n6.F_2.a after the switch.
                MaterialsScreenKt2.MaterialListScreen(str, str2, valueCallback, function0, function2, composer, changedFlags);
                break;
            default:
                b0.m_2 composer2 = (b0.m_2) object;
                ((Integer) object2).getClass();
                // Same as case 0: the cast above checks the second argument, and the forwarded
                // flags come from b0.s_2.C(1).
                int changedFlags2 = b0.s_2.C(1);
                String str3 = this.title;
                String str4 = this.subtitle;
                E6.k_2 valueCallback2 = this.onChange;
                E6.a_2 function02 = this.onClick;
                E6.n_2 function22 = this.content;
                MaterialsScreenKt2.MaterialListScreen(str3, str4, valueCallback2, function02, function22, composer2, changedFlags2);
                break;
        }
        return n6.F_2.a;
    }
}
