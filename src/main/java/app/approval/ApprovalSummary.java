package app.approval;


import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import Y.N6_2;
import Y.d6_2;
import Y.q4;
import java.util.List;

import z.A0_2;
import z.H0_2;

/**
 * Header line with counts and headline, then either emptyMessage or the "Not approved:" list
 * followed by notApprovedMessage.
 */
public final class ApprovalSummary implements Function2 {
    public final List items;
    public final String emptyMessage;
    public final String notApprovedMessage;
    public final int approvedCount;
    public final int totalCount;
    public final String headline;

    /**
     * Arguments map by position: str to emptyMessage, str2 to notApprovedMessage, str3 to
     * headline. The two counts come first.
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
        Composer composer = (Composer) composerArg;
        Composer skipComposer;
        if ((((Number) changed).intValue() & 3) == 2 && (skipComposer = (Composer) composer).F()) {
            skipComposer.skipToGroupEnd();
        } else {
            z.i_2 spacing = z.k_2.h(8);
            p0.h startAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = z.v_2.a(spacing, startAlignment, composer, 6);
            Composer impl = (Composer) composer;
            int keyHash = impl.getCompoundKeyHash();
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier materialized = p0.a_2.c(composer, modifierCompanion);
            P0.g_2.a.getClass();
            Function0 nodeConstructor = P0.f_2.b;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(nodeConstructor);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = P0.f_2.f;
            b0.s_2.z(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocalMap = P0.f_2.e;
            b0.s_2.z(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = P0.f_2.g;
            b0.s_2.p(composer, keyHashValue, setKeyHash);
            Function1 applyKeyHash = P0.f_2.h;
            b0.s_2.v(composer, applyKeyHash);
            Function2 setModifier = P0.f_2.d;
            b0.s_2.z(setModifier, composer, materialized);
            Modifier headerModifier = H0_2.d(modifierCompanion, 1.0F);
            MeasurePolicy headerPolicy = A0_2.a(z.k_2.g, Alignment.Companion.getTop(), composer, 6);
            int headerKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap headerLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = p0.a_2.c(composer, headerModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(nodeConstructor);
            } else {
                impl.useNode();
            }
            b0.s_2.z(setMeasurePolicy, composer, headerPolicy);
            b0.s_2.z(setLocalMap, composer, headerLocalMap);
            b0.s_2.p(composer, Integer.valueOf(headerKeyHash), setKeyHash);
            b0.s_2.v(composer, applyKeyHash);
            b0.s_2.z(setModifier, composer, headerMaterialized);
            // For example, approvedCount 3 and totalCount 5 give "Approving 3 of 5 items". The
            // counts are not checked against each other.
            d6_2.b("Approving " + this.approvedCount + " of " + this.totalCount + " items", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142);
            ProvidableCompositionLocal typographyKey = N6_2.a;
            TextStyle headlineStyle = ((Typography) impl.consume(typographyKey)).getTitleSmall();
            d6_2.b(this.headline, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headlineStyle, composer, 0, 0, 131070);
            // Matches the header row's g0(). The headline must be drawn before this call to stay
            // inside that row.
            impl.endNode();
            List items = this.items;
            // items must not be null: isEmpty() on null throws NullPointerException.
            if (items.isEmpty()) {
                // Each branch opens with its own c0 number and ends with q(false), so the two
                // branches never share a group.
                impl.startReplaceGroup(2108400584);
                TextStyle emptyStyle = ((Typography) impl.consume(typographyKey)).getBodySmall();
                long emptyColor = Y.z0_2.s((ColorScheme) impl.consume(Y.A0_2.a));
                d6_2.b(emptyMessage, null, emptyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, emptyStyle, composer, 0, 0, 131066);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(2108693906);
                q4.j(null, 0.0F, 0L, composer, 0, 7);
                TextStyle labelStyle = ((Typography) impl.consume(typographyKey)).getTitleSmall();
                d6_2.b("Not approved:", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 6,
                        0, 131070);
                Modifier listModifier = Q0.K_2.q(t.n_2.q(H0_2.h(modifierCompanion, 0.0F, 280, 1), t.n_2.p(composer), true));
                MeasurePolicy listPolicy = z.v_2.a(z.k_2.h(2), startAlignment, composer, 6);
                int listKeyHash = impl.getCompoundKeyHash();
                CompositionLocalMap listLocalMap = impl.getCurrentCompositionLocalMap();
                Modifier listMaterialized = p0.a_2.c(composer, listModifier);
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(nodeConstructor);
                } else {
                    impl.useNode();
                }
                b0.s_2.z(setMeasurePolicy, composer, listPolicy);
                b0.s_2.z(setLocalMap, composer, listLocalMap);
                b0.s_2.p(composer, Integer.valueOf(listKeyHash), setKeyHash);
                b0.s_2.v(composer, applyKeyHash);
                b0.s_2.z(setModifier, composer, listMaterialized);
                impl.startReplaceGroup(1492121903);
                // Every element is cast to ClockOutCoroutine, and any other type throws
                // ClassCastException. indented gives a start padding of 16, otherwise 0.
                for (ClockOutCoroutine row : (Iterable<ClockOutCoroutine>) items) {
                    String rowText = row.text;
                    Modifier rowPadding = z.e_2.F(modifierCompanion, row.indented ? (float) 16 : 0, 0.0F, 0.0F, 0.0F, 14);
                    TextStyle rowStyle = ((Typography) impl.consume(N6_2.a)).getBodySmall();
                    long rowColor;
                    // highlighted rows take colour s and the others colour q. Each read sits
                    // inside its own c0/q(false) pair.
                    if (row.highlighted) {
                        impl.startReplaceGroup(-452334682);
                        rowColor = Y.z0_2.s((ColorScheme) impl.consume(Y.A0_2.a));
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(-452332129);
                        rowColor = Y.z0_2.q((ColorScheme) impl.consume(Y.A0_2.a));
                        impl.endReplaceGroup();
                    }
                    d6_2.b(rowText, rowPadding, rowColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, rowStyle, composer, 0, 0, 131064);
                }
                // In order: q(false) ends c0(1492121903), q(true) ends the list's g0(), and the
                // later q(false) ends c0(2108693906).
                impl.endReplaceGroup();
                impl.endNode();
                TextStyle footerStyle = ((Typography) impl.consume(N6_2.a)).getBodySmall();
                long footerColor = Y.z0_2.s((ColorScheme) impl.consume(Y.A0_2.a));
                d6_2.b(notApprovedMessage, null, footerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, footerStyle, composer, 0, 0, 131066);
                impl.endReplaceGroup();
            }
            // Matches the outer column's g0(), opened before the header.
            impl.endNode();
        }
        return Unit.INSTANCE;
    }
}
