/*
 * Supplies the label content for form text fields: each shared instance carries an index, and
 * invoke switches on it to emit one fixed label through d6_2.b with the given composer. Indexes 0,
 * 4 and 8 show Work; 1, 6 and 9 show Talk; 2 shows Duration (minutes); 5 shows Select Time; and 11
 * shows Hourly rate (optional). Indexes 3, 7 and 10, and any index outside 0 to 11, show Note
 * (optional). Depending on the flags and on F(), each branch may call W() on the composer instead
 * of emitting. Every branch returns F_2.a.
 */
package app.ui;

import Y.d6_2;

import E6.n_2;

import b0.m_2;
import b0.r_2;

import app.render.k_2;

import n6.F_2;

public final class FormFieldContent implements n_2 {
    /**
     * Thirteen shared instances, one per index from 0 to 12. Several differ only by index yet show
     * the same label, such as workField, workFieldTwo and workFieldThree.
     */
    public static final FormFieldContent workField = new FormFieldContent(0);
    public static final FormFieldContent talkField = new FormFieldContent(1);
    public static final FormFieldContent durationField = new FormFieldContent(2);
    public static final FormFieldContent noteField = new FormFieldContent(3);
    public static final FormFieldContent workFieldTwo = new FormFieldContent(4);
    public static final FormFieldContent selectTimeField = new FormFieldContent(5);
    public static final FormFieldContent talkFieldTwo = new FormFieldContent(6);
    public static final FormFieldContent noteFieldTwo = new FormFieldContent(7);
    public static final FormFieldContent workFieldThree = new FormFieldContent(8);
    public static final FormFieldContent talkFieldThree = new FormFieldContent(9);
    public static final FormFieldContent noteFieldThree = new FormFieldContent(10);
    public static final FormFieldContent hourlyRateField = new FormFieldContent(11);
    public static final FormFieldContent noteFieldFour = new FormFieldContent(12);
    /**
     * Selects the branch in invoke and is fixed at construction. Only 0 to 11 have dedicated
     * branches; every other value uses the note label.
     */
    public final int index;

    /**
     * The constructor is public, so code can build further instances; any index outside 0 to 11
     * still behaves like the note label.
     */
    public FormFieldContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value, Object flags) {
        // Every case repeats the same skip-or-emit check, so changing that check means editing all
        // thirteen branches.
        switch (index) {
            case 0:
                {
                    m_2 composer = (m_2) value;
                    r_2 impl;
                    // Only the two lowest flag bits are tested. Flags 2 or 6 give 2, so F() on the
                    // composer, cast to r_2, decides whether W() runs and the label is skipped.
                    // Flags 0, 1, 3 or 7 emit the label without calling F(). The cast to r_2
                    // happens only after the bit test passes, because && stops early.
                    if ((((Number) flags).intValue() & 3) == 2 && (impl = (r_2) composer).F()) {
                        impl.W();
                    } else {
                        // The label string is the only argument that varies among most branches;
                        // the composer is passed along with the fixed integers 6, 0 and 262142.
                        d6_2.b("Work", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                                0, 262142);
                    }
                    // F_2.a is returned whether the label was emitted or W() ran.
                    return F_2.a;
                }
            case 1:
                {
                    m_2 composer = (m_2) value;
                    r_2 impl;
                    if ((((Number) flags).intValue() & 3) == 2 && (impl = (r_2) composer).F()) {
                        impl.W();
                    } else {
                        d6_2.b("Talk", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                                0, 262142);
                    }
                    return F_2.a;
                }
            case 2:
                {
                    m_2 composer = (m_2) value;
                    r_2 impl;
                    if ((((Number) flags).intValue() & 3) == 2 && (impl = (r_2) composer).F()) {
                        impl.W();
                    } else {
                        // Same pattern as case 0; only the label text differs, here stating
                        // minutes as the unit.
                        d6_2.b("Duration (minutes)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262142);
                    }
                    return F_2.a;
                }
            case 3:
                {
                    m_2 composer = (m_2) value;
                    r_2 impl;
                    if ((((Number) flags).intValue() & 3) == 2 && (impl = (r_2) composer).F()) {
                        impl.W();
                    } else {
                        d6_2.b("Note (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262142);
                    }
                    return F_2.a;
                }
            case 4:
                {
                    m_2 composer = (m_2) value;
                    r_2 impl;
                    if ((((Number) flags).intValue() & 3) == 2 && (impl = (r_2) composer).F()) {
                        impl.W();
                    } else {
                        d6_2.b("Work", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                                0, 262142);
                    }
                    return F_2.a;
                }
            case 5:
                {
                    m_2 composer = (m_2) value;
                    r_2 impl;
                    if ((((Number) flags).intValue() & 3) == 2 && (impl = (r_2) composer).F()) {
                        impl.W();
                    } else {
                        // This is the only branch with a non-null tenth argument, new k_2(3), and
                        // its last integer is 261118 instead of the 262142 used everywhere else.
                        d6_2.b("Select Time", null, 0L, 0L, null, null, null, 0L, null, new k_2(3), 0L, 0, false, 0,
                                0, null, composer, 6, 0, 261118);
                    }
                    return F_2.a;
                }
            case 6:
                {
                    m_2 composer = (m_2) value;
                    r_2 impl;
                    if ((((Number) flags).intValue() & 3) == 2 && (impl = (r_2) composer).F()) {
                        impl.W();
                    } else {
                        d6_2.b("Talk", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                                0, 262142);
                    }
                    return F_2.a;
                }
            case 7:
                {
                    m_2 composer = (m_2) value;
                    r_2 impl;
                    if ((((Number) flags).intValue() & 3) == 2 && (impl = (r_2) composer).F()) {
                        impl.W();
                    } else {
                        d6_2.b("Note (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262142);
                    }
                    return F_2.a;
                }
            case 8:
                {
                    m_2 composer = (m_2) value;
                    r_2 impl;
                    if ((((Number) flags).intValue() & 3) == 2 && (impl = (r_2) composer).F()) {
                        impl.W();
                    } else {
                        d6_2.b("Work", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                                0, 262142);
                    }
                    return F_2.a;
                }
            case 9:
                {
                    m_2 composer = (m_2) value;
                    r_2 impl;
                    if ((((Number) flags).intValue() & 3) == 2 && (impl = (r_2) composer).F()) {
                        impl.W();
                    } else {
                        d6_2.b("Talk", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                                0, 262142);
                    }
                    return F_2.a;
                }
            case 10:
                {
                    m_2 composer = (m_2) value;
                    r_2 impl;
                    if ((((Number) flags).intValue() & 3) == 2 && (impl = (r_2) composer).F()) {
                        impl.W();
                    } else {
                        d6_2.b("Note (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262142);
                    }
                    return F_2.a;
                }
            case 11:
                {
                    m_2 composer = (m_2) value;
                    r_2 impl;
                    if ((((Number) flags).intValue() & 3) == 2 && (impl = (r_2) composer).F()) {
                        impl.W();
                    } else {
                        // Index 11 is the only one with this label; hourlyRateField uses it.
                        d6_2.b("Hourly rate (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, composer, 6, 0, 262142);
                    }
                    return F_2.a;
                }
            // Covers index 12 (noteFieldFour) and any index outside 0 to 11, all rendering Note
            // (optional).
            default:
                {
                    m_2 composer = (m_2) value;
                    r_2 impl;
                    if ((((Number) flags).intValue() & 3) == 2 && (impl = (r_2) composer).F()) {
                        impl.W();
                    } else {
                        d6_2.b("Note (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262142);
                    }
                    return F_2.a;
                }
        }
    }
}
