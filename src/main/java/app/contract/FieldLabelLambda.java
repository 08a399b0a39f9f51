/*
 * Composable lambdas that each draw one fixed label text through d6_2.b. The five shared instances
 * differ only in kind, and invoke uses kind to pick the text. Each case first tests the change
 * flags: when the low two bits equal 2 and the composer's F() returns true, it calls W() instead
 * of drawing. Otherwise it passes the text and the composer to d6_2.b, with every other argument
 * left null, zero or false.
 */
package app.contract;

import Y.d6_2;

import b0.m_2;
import b0.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldLabelLambda implements Function2 {
    public static final FieldLabelLambda DEPOSIT = new FieldLabelLambda(0);
    public static final FieldLabelLambda CHECK = new FieldLabelLambda(1);
    public static final FieldLabelLambda NOTE = new FieldLabelLambda(2);
    public static final FieldLabelLambda INTERNAL = new FieldLabelLambda(3);
    public static final FieldLabelLambda ONLY_YOU = new FieldLabelLambda(4);
    /**
     * 0 deposit amount, 1 check number, 2 customer note, 3 internal notes; any other value,
     * including ONLY_YOU's 4, shows the only-you hint.
     */
    public final int kind;

    public FieldLabelLambda(int kind) {
        this.kind = kind;
    }

    /**
     * changedArg must be a Number in every case. Because of the && order, the cast to r_2 only
     * happens when the low two bits equal 2.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    m_2 composer = (m_2) composerArg;
                    r_2 composerImpl;
                    // skip when nothing changed and the composer allows skipping
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composer).F()) {
                        composerImpl.W();
                    } else {
                        // Only the text, the composer and the values 6, 0 and 262142 carry meaning
                        // here; the other arguments are null, zero or false.
                        d6_2.b("Deposit Amount", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262142);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    m_2 composer = (m_2) composerArg;
                    r_2 composerImpl;
                    // Same test as kind 0: changedArg 2, binary 10, with F() true skips drawing,
                    // while changedArg 3, binary 11, draws the label.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composer).F()) {
                        composerImpl.W();
                    } else {
                        d6_2.b("Check number (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, composer, 6, 0, 262142);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    m_2 composer = (m_2) composerArg;
                    r_2 composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composer).F()) {
                        composerImpl.W();
                    } else {
                        d6_2.b("Note for the customer (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, composer, 6, 0, 262142);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    m_2 composer = (m_2) composerArg;
                    r_2 composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composer).F()) {
                        composerImpl.W();
                    } else {
                        d6_2.b("Internal notes (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 6, 0, 262142);
                    }
                    return Unit.INSTANCE;
                }
            // Catches kind 4 and any value not listed above.
            default:
                {
                    m_2 composer = (m_2) composerArg;
                    r_2 composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composer).F()) {
                        composerImpl.W();
                    } else {
                        d6_2.b("Only you see this. It never appears on a document.", null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
