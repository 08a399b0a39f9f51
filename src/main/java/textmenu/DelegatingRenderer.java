/*
 * Replay callback whose invoke calls AccountDatabaseHolder.renderSized(arg1, arg2, composer,
 * b0.s_2.C(arg3 | 1)); both branches are identical, so kind does not change the result.
 */
package textmenu;

import n6.F_2;

public final class DelegatingRenderer implements E6.n_2 {
    public final int kind;
    public final int arg1;
    public final int arg3;
    public final long arg2;

    /**
     * The argument order is arg1, arg3, kind, arg2, which differs from the field order; swapping
     * the two leading ints would send the flags as arg1.
     */
    public DelegatingRenderer (final int arg1, final int arg3, final int kind, final long arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke (Object i, Object input) {
        int result2 = (Integer) input;
        switch (kind) {
            case 0:
                result2 = arg3 | 1;
                result2 = b0.s_2.C((int)result2);
                AccountDatabaseHolder.renderSized(arg1, arg2, (b0.m_2)i, (int)result2);
                break;
            default:
                result2 = arg3 | 1;
                result2 = b0.s_2.C((int)result2);
                AccountDatabaseHolder.renderSized(arg1, arg2, (b0.m_2)i, (int)result2);
                break;
        }

        return F_2.a;
    }
}
