/*
 * Adapts a line-editing composable to a two-argument call. Case 0 casts the captured line to
 * ChangeOrderMaterialLineEntity and calls ChangeOrderMaterialsUi.MaterialLineItem. Every other
 * index casts it to JobMaterialEntity and calls MaterialScreens.MaterialRow. Both receive the same
 * amount, NumberFormat, enabled flag, two callbacks, p0.r_2 and flags.
 */
package app.changeorders.ui;

import java.text.NumberFormat;

import room.changeorders.ChangeOrderMaterialLineEntity;
import room.jobs.JobMaterialEntity;

import app.jobs.ui.MaterialScreens;

/**
 * Calls the material line composable selected by the case index with the captured arguments.
 */
public final class MaterialLineEditorInvoker implements E6.n_2 {
    public final int caseIndex;
    /**
     * Typed as Object because its class depends on caseIndex. A mismatched pair throws
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object line;
    public final double amount;
    public final NumberFormat format;
    public final E6.k_2 onChange;
    public final E6.a_2 onDismiss;
    public final p0.r_2 state;
    public final boolean enabled;
    public final int flagsA;
    public final int flagsB;

    public MaterialLineEditorInvoker(Object line, double amount, NumberFormat format, boolean enabled, E6.k_2 onChange, E6.a_2 onDismiss, p0.r_2 state, int flagsA, int flagsB, int caseIndex) {
        this.caseIndex = caseIndex;
        this.line = line;
        this.amount = amount;
        this.format = format;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.state = state;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0: {
                ChangeOrderMaterialLineEntity line = (ChangeOrderMaterialLineEntity) this.line;
                b0.m_2 c = (b0.m_2) p1;
                int $composable = ((Number) p2).intValue();
                // flagsA is sent through b0.s_2.C with its lowest bit forced on, so 6 becomes 7,
                // while flagsB passes through unchanged.
                ChangeOrderMaterialsUi.MaterialLineItem(line, amount, format, enabled, onChange, onDismiss, state, c, b0.s_2.C(flagsA | 1), flagsB);
                break;
            }
            default: {
                JobMaterialEntity line = (JobMaterialEntity) this.line;
                b0.m_2 c = (b0.m_2) p1;
                int $composable = ((Number) p2).intValue();
                MaterialScreens.MaterialRow(line, amount, format, enabled, onChange, onDismiss, state, c, b0.s_2.C(flagsA | 1), flagsB);
                break;
            }
        }
        return n6.F_2.a;
    }
}
