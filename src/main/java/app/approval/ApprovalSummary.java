/*
 * Builds an approval summary from two counts, three messages and a list of rows. An outer column
 * holds a header row with the text "Approving X of Y items" and the headline. Below it comes
 * either emptyMessage alone, when the list is empty, or a "Not approved:" label, a nested column
 * with one entry per row, and notApprovedMessage. Every node is opened with g0 followed by l or
 * q0, gets the same five setter calls, and is later closed with q(true). Conditional parts are
 * bracketed by c0 and q(false), and the code keeps these calls balanced and nested.
 */
package app.approval;

import Y.M6_2;
import Y.N6_2;
import Y.d6_2;
import Y.q4;
import Y.z0_2;

import b0.T0_2;

import java.util.List;

import z.A0_2;
import z.C0_2;
import z.H0_2;

public final class ApprovalSummary implements E6.n_2 {
    public final List items;
    public final String emptyMessage;
    public final String notApprovedMessage;
    public final int approvedCount;
    public final int totalCount;
    public final String headline;

    /**
     * The parameters arrive in a different order from the fields: the two ints are the counts,
     * then come emptyMessage, notApprovedMessage and headline, and the list is last.
     */
    public ApprovalSummary(int i, int i2, String str, String str2, String str3, List list) {
        this.items = list;
        this.emptyMessage = str;
        this.notApprovedMessage = str2;
        this.approvedCount = i;
        this.totalCount = i2;
        this.headline = str3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        b0.m_2 composer = (b0.m_2) composerArg;
        b0.r_2 skipComposer;
        // When the low two bits of changed equal 2 and F() returns true, only W() is called and
        // nothing below runs. The cast inside the condition happens only when the first test
        // passes.
        if ((((Number) changed).intValue() & 3) == 2 && (skipComposer = (b0.r_2) composer).F()) {
            skipComposer.W();
        } else {
            z.i_2 spacing = z.k_2.h(8);
            p0.h startAlignment = p0.c_2.s;
            z.w_2 columnPolicy = z.v_2.a(spacing, startAlignment, composer, 6);
            b0.r_2 impl = (b0.r_2) composer;
            // The key hash is read from impl.T before the node is opened, and is later handed to
            // the setKeyHash step.
            int keyHash = Long.hashCode(impl.T);
            b0.m0_2 localMap = impl.m();
            p0.o_2 modifierCompanion = p0.o_2.a;
            p0.r_2 materialized = p0.a_2.c(composer, modifierCompanion);
            P0.g_2.a.getClass();
            P0.e_2 nodeConstructor = P0.f_2.b;
            // This is the opening sequence shared by every node here: g0, then l with the node
            // constructor when S is true or q0 otherwise. After that the measure policy, local
            // map, key hash and materialized modifier are set, in that order.
            impl.g0();
            if (impl.S) {
                impl.l(nodeConstructor);
            } else {
                impl.q0();
            }
            P0.d_2 setMeasurePolicy = P0.f_2.f;
            b0.s_2.z(setMeasurePolicy, composer, columnPolicy);
            P0.d_2 setLocalMap = P0.f_2.e;
            b0.s_2.z(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            P0.d_2 setKeyHash = P0.f_2.g;
            b0.s_2.p(composer, keyHashValue, setKeyHash);
            P0.c_2 applyKeyHash = P0.f_2.h;
            b0.s_2.v(composer, applyKeyHash);
            P0.d_2 setModifier = P0.f_2.d;
            b0.s_2.z(setModifier, composer, materialized);
            p0.r_2 headerModifier = H0_2.d(modifierCompanion, 1.0F);
            C0_2 headerPolicy = A0_2.a(z.k_2.g, p0.c_2.p, composer, 6);
            int headerKeyHash = Long.hashCode(impl.T);
            b0.m0_2 headerLocalMap = impl.m();
            p0.r_2 headerMaterialized = p0.a_2.c(composer, headerModifier);
            impl.g0();
            if (impl.S) {
                impl.l(nodeConstructor);
            } else {
                impl.q0();
            }
            b0.s_2.z(setMeasurePolicy, composer, headerPolicy);
            b0.s_2.z(setLocalMap, composer, headerLocalMap);
            b0.s_2.p(composer, Integer.valueOf(headerKeyHash), setKeyHash);
            b0.s_2.v(composer, applyKeyHash);
            b0.s_2.z(setModifier, composer, headerMaterialized);
            // The counts are concatenated as they are, with no range check; for example, 3 and 5
            // give "Approving 3 of 5 items".
            d6_2.b("Approving " + this.approvedCount + " of " + this.totalCount + " items", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142);
            // The same key is looked up through impl.k for every text style in this method; the
            // headline takes field i of the result.
            T0_2 typographyKey = N6_2.a;
            a1.N_2 headlineStyle = ((M6_2) impl.k(typographyKey)).i;
            d6_2.b(this.headline, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headlineStyle, composer, 0, 0, 131070);
            // Closes the header row only; the outer column stays open until the final q(true).
            impl.q(true);
            List items = this.items;
            // An empty list shows only emptyMessage, so the label, the rows and notApprovedMessage
            // are skipped in that case.
            if (items.isEmpty()) {
                impl.c0(2108400584);
                a1.N_2 emptyStyle = ((M6_2) impl.k(typographyKey)).l;
                long emptyColor = ((z0_2) impl.k(Y.A0_2.a)).s;
                d6_2.b(emptyMessage, null, emptyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, emptyStyle, composer, 0, 0, 131066);
                impl.q(false);
            } else {
                impl.c0(2108693906);
                q4.j(null, 0.0F, 0L, composer, 0, 7);
                a1.N_2 labelStyle = ((M6_2) impl.k(typographyKey)).i;
                d6_2.b("Not approved:", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 6,
                        0, 131070);
                p0.r_2 listModifier = Q0.K_2.q(t.n_2.q(H0_2.h(modifierCompanion, 0.0F, 280, 1), t.n_2.p(composer), true));
                z.w_2 listPolicy = z.v_2.a(z.k_2.h(2), startAlignment, composer, 6);
                int listKeyHash = Long.hashCode(impl.T);
                b0.m0_2 listLocalMap = impl.m();
                p0.r_2 listMaterialized = p0.a_2.c(composer, listModifier);
                impl.g0();
                if (impl.S) {
                    impl.l(nodeConstructor);
                } else {
                    impl.q0();
                }
                b0.s_2.z(setMeasurePolicy, composer, listPolicy);
                b0.s_2.z(setLocalMap, composer, listLocalMap);
                b0.s_2.p(composer, Integer.valueOf(listKeyHash), setKeyHash);
                b0.s_2.v(composer, applyKeyHash);
                b0.s_2.z(setModifier, composer, listMaterialized);
                // The loop has its own c0 group, which is closed by the first q(false) after the
                // loop.
                impl.c0(1492121903);
                // Each element is cast to ClockOutCoroutine, so an element of any other type
                // throws ClassCastException when it is reached.
                for (ClockOutCoroutine row : (Iterable<ClockOutCoroutine>) items) {
                    String rowText = row.text;
                    // Indented rows pass 16 as the first padding value and all other rows pass 0;
                    // the remaining three values are always 0.
                    p0.r_2 rowPadding = z.e_2.F(modifierCompanion, row.indented ? (float) 16 : 0, 0.0F, 0.0F, 0.0F, 14);
                    a1.N_2 rowStyle = ((M6_2) impl.k(N6_2.a)).l;
                    long rowColor;
                    // Highlighted rows take colour s, the same colour used for emptyMessage and
                    // the footer, while other rows take q. Each branch has its own c0 key, so the
                    // two cases are grouped apart.
                    if (row.highlighted) {
                        impl.c0(-452334682);
                        rowColor = ((z0_2) impl.k(Y.A0_2.a)).s;
                        impl.q(false);
                    } else {
                        impl.c0(-452332129);
                        rowColor = ((z0_2) impl.k(Y.A0_2.a)).q;
                        impl.q(false);
                    }
                    d6_2.b(rowText, rowPadding, rowColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, rowStyle, composer, 0, 0, 131064);
                }
                // The first q(false) closes the loop group, and the q(true) after it closes the
                // list column.
                impl.q(false);
                impl.q(true);
                a1.N_2 footerStyle = ((M6_2) impl.k(N6_2.a)).l;
                long footerColor = ((z0_2) impl.k(Y.A0_2.a)).s;
                // notApprovedMessage appears only after a non-empty list.
                d6_2.b(notApprovedMessage, null, footerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, footerStyle, composer, 0, 0, 131066);
                impl.q(false);
            }
            // Closes the outer column in both branches.
            impl.q(true);
        }
        return n6.F_2.a;
    }
}
