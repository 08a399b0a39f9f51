/*
 * Composable callback that lays out a refund form in a column. The column shows the received
 * amount, an applied line only when something was already applied, the available amount, an amount
 * text field bound to the captured state, a spacer and a closing explanation. Amounts go through
 * the captured NumberFormat. The optional note becomes the field's label, and edits go through a
 * FieldSetter remembered against the state.
 */
package app.deposit.ui;

import I.e0_2;

import Y.A0_2;
import Y.M6_2;
import Y.N6_2;
import Y.a4_2;
import Y.d6_2;
import Y.z0_2;

import a1.N_2;

import app.callbacks.TextLabelContent;
import app.finance.summary.FieldSetter;
import app.repository.DepositDetail;
import app.util.DefinedSizes;

import b0.T0_2;
import b0.Y_2;
import b0.m0_2;

import java.text.NumberFormat;

import n6.F_2;

import z.H0_2;
import z.v_2;
import z.w_2;

public final class RefundSummary implements E6.n_2 {
    public final NumberFormat formatter;
    public final DepositDetail refundInfo;
    public final double availableAmount;
    public final String note;
    public final Y_2 viewModel;

    public RefundSummary(NumberFormat formatter, DepositDetail refundInfo, double availableAmount, String note, Y_2 viewModel) {
        this.formatter = formatter;
        this.refundInfo = refundInfo;
        this.availableAmount = availableAmount;
        this.note = note;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b0.m_2 composer = (b0.m_2) composerArg;
        b0.r_2 composerImpl;
        // With the low two bits of changedArg equal to 2 and F() true, nothing is laid out and W()
        // is called.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (b0.r_2) composer).F()) {
            composerImpl.W();
        } else {
            // Used both for the column gap via z.k_2.h and for the spacer height via H0_2.f, so
            // changing it moves both.
            float spacing = 4;
            w_2 columnPolicy = v_2.a(z.k_2.h(spacing), p0.c_2.s, composer, 6);
            composerImpl = (b0.r_2) composer;
            int hashCode = Long.hashCode(composerImpl.T);
            m0_2 localMap = composerImpl.m();
            p0.o_2 modifierCompanion = p0.o_2.a;
            p0.r_2 modifier = p0.a_2.c(composer, modifierCompanion);
            P0.g_2.a.getClass();
            P0.e_2 nodeFactory = P0.f_2.b;
            // This g0 is closed by the final q(true), and each later c0 by the q(false) that
            // follows it; keep every pair matched when editing.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            b0.s_2.z(P0.f_2.f, composer, columnPolicy);
            b0.s_2.z(P0.f_2.e, composer, localMap);
            b0.s_2.p(composer, hashCode, P0.f_2.g);
            b0.s_2.v(composer, P0.f_2.h);
            b0.s_2.z(P0.f_2.d, composer, modifier);
            DepositDetail depositDetail = this.refundInfo;
            NumberFormat numberFormat = this.formatter;
            d6_2.b(DefinedSizes.concat("Received: ", numberFormat.format(depositDetail.received)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            // The conditional line sits between c0 and q(false) so its presence can change between
            // calls.
            composerImpl.c0(1967111348);
            // Only positive applied amounts show. For example, 0.0 skips the line, while 12.5
            // shows "Already spent on this job: " plus 12.5 formatted.
            if (depositDetail.applied > 0.0d) {
                d6_2.b(DefinedSizes.concat("Already spent on this job: ", numberFormat.format(depositDetail.applied)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            composerImpl.q(false);
            // availableAmount is passed in, not derived here from received and applied.
            d6_2.b(DefinedSizes.concat("Available to refund: ", numberFormat.format(this.availableAmount)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            Y_2 mutableState = this.viewModel;
            // The result is cast to String, so the state must hold a String.
            String amountText = (String) Y.w_2.g(modifierCompanion, 8, composer, mutableState);
            String noteText = this.note;
            // With a null note, the label stays null and this flag stays false, so the field gets
            // no label.
            boolean hasNote = noteText != null;
            composerImpl.c0(1967137917);
            j0.d_2 refundNoteLabel;
            if (noteText != null) {
                refundNoteLabel = j0.i_2.c(-80400956, new TextLabelContent(noteText, 22), composer);
            } else {
                refundNoteLabel = null;
            }
            composerImpl.q(false);
            e0_2 keyboardOptions = new e0_2(0, 9, 0, 123);
            p0.r_2 fillWidth = H0_2.d(modifierCompanion, 1.0f);
            composerImpl.c0(1967130364);
            // A new FieldSetter is built only when the state object changed or nothing was stored
            // yet. Otherwise the remembered one is reused, so the field keeps the same callback
            // object across calls.
            boolean changed = composerImpl.g(mutableState);
            Object remembered = composerImpl.Q();
            if (changed || remembered == b0.l_2.a) {
                remembered = new FieldSetter(mutableState, 17);
                composerImpl.n0(remembered);
            }
            E6.k_2 onValueChange = (E6.k_2) remembered;
            composerImpl.q(false);
            a4_2.b(amountText, onValueChange, fillWidth, false, false, null, DepositTextStyles.amount, null, null, null, null, refundNoteLabel, hasNote, null, keyboardOptions, null, true, 0, 0, null, null, null, composer, 1573248, 12779520, 8212408);
            z.e_2.h(composer, H0_2.f(modifierCompanion, spacing));
            T0_2 typographyKey = N6_2.a;
            b0.r_2 composerImpl2 = (b0.r_2) composer;
            // Text style and color come from composition locals read with k on N6_2.a and A0_2.a.
            N_2 textStyle = ((M6_2) composerImpl2.k(typographyKey)).l;
            d6_2.b("Refunding less than the full amount leaves the rest on the job.", null, ((z0_2) composerImpl2.k(A0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
            // Closes the group opened by g0 above.
            composerImpl.q(true);
        }
        return F_2.a;
    }

}
