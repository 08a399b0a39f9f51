package app.materials.ui;


import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes text to Y.d6_2.b, with the index choosing extra wording and styling. Cases 1, 23 and 25
 * wrap text in a fixed sentence, and case 19 places the call inside a node of its own.
 */
public final class StringContentLambda implements Function2 {
    public final int index;
    public final String text;

    public StringContentLambda(String str, int i) {
        this.index = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case casts the first argument to Composer and the second to Number, so other types
        // throw ClassCastException. Any index outside 0 to 26 runs the default, which matches the
        // plain cases.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                Composer composerImpl;
                // When the low two bits of the second argument equal 2 and F() is true, only W()
                // runs and no text call is made. Because of the &&, the cast to Composer runs only
                // after the bits match. Every case below repeats this same test.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).F()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                Composer composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (Composer) composer2).F()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // This is plain Java concatenation: text "kg" gives "Quantity (kg)", and a
                    // null text gives "Quantity (null)".
                    Y.d6_2.b("Quantity (" + this.text + ")", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                Composer composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (Composer) composer3).F()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    String str = this.text;
                    FontWeight fontWeight = FontWeight.Companion.getBold();
                    // The color and the final style argument are read through k on each invocation
                    // rather than held in fields. They therefore follow whatever k returns at that
                    // moment, while the weight stays fixed at FontWeight.Companion.getBold().
                    long color = Y.z0_2.i((ColorScheme) ((Composer) composer3).consume(Y.A0_2.a));
                    Y.d6_2.b(str, z.e_2.C(Modifier.Companion, 12, 8), color, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) ((Composer) composer3).consume(Y.N6_2.a)).getTitleMedium(), composer3, 1572912, 0, 131000);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                Composer composerImpl4;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl4 = (Composer) composer4).F()) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                Composer composerImpl5;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl5 = (Composer) composer5).F()) {
                    composerImpl5.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                Composer composerImpl6;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl6 = (Composer) composer6).F()) {
                    composerImpl6.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                Composer composerImpl7;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl7 = (Composer) composer7).F()) {
                    composerImpl7.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                Composer composerImpl8;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl8 = (Composer) composer8).F()) {
                    composerImpl8.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                Composer composerImpl9;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl9 = (Composer) composer9).F()) {
                    composerImpl9.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                Composer composerImpl10;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl10 = (Composer) composer10).F()) {
                    composerImpl10.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                Composer composerImpl11;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl11 = (Composer) composer11).F()) {
                    composerImpl11.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                Composer composerImpl12;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl12 = (Composer) composer12).F()) {
                    composerImpl12.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                Composer composerImpl13;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl13 = (Composer) composer13).F()) {
                    composerImpl13.skipToGroupEnd();
                } else if (!W7.r_2.I(this.text)) {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                Composer composerImpl14;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl14 = (Composer) composer14).F()) {
                    composerImpl14.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                Composer composerImpl15;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl15 = (Composer) composer15).F()) {
                    composerImpl15.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                Composer composerImpl16;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl16 = (Composer) composer16).F()) {
                    composerImpl16.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                Composer composerImpl17;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl17 = (Composer) composer17).F()) {
                    composerImpl17.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                Composer composerImpl18;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl18 = (Composer) composer18).F()) {
                    composerImpl18.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                Composer composerImpl19;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl19 = (Composer) composer19).F()) {
                    composerImpl19.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                Composer composerImpl20;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl20 = (Composer) composer20).F()) {
                    composerImpl20.skipToGroupEnd();
                } else {
                    // Column layout node holding the text
                    MeasurePolicy measurePolicy = z.v_2.a(z.k_2.c, Alignment.Companion.getStart(), composer20, 0);
                    Composer composerImpl21 = (Composer) composer20;
                    // Long.hashCode folds the 64-bit T into an int by XOR-ing its high and low
                    // halves. For example, T = 0x1_0000_0002 gives 1 ^ 2 = 3.
                    int compositeKeyHash = composerImpl21.getCompoundKeyHash();
                    CompositionLocalMap localMap = composerImpl21.getCurrentCompositionLocalMap();
                    Modifier modifier = p0.a_2.c(composer20, Modifier.Companion);
                    Function0 composeNodeFactory = P0.f_2.b;
                    composerImpl21.startReusableNode();
                    // S chooses between creating the node through l(factory) and reusing it
                    // through q0(). Exactly one of them runs, after g0() and before any value is
                    // set.
                    if (composerImpl21.getInserting()) {
                        composerImpl21.createNode(composeNodeFactory);
                    } else {
                        composerImpl21.useNode();
                    }
                    // The five values are applied after the node has been created or reused and
                    // before the text call. Moving the text above them would emit it before the
                    // node is configured.
                    b0.s_2.z(P0.f_2.f, composer20, measurePolicy);
                    b0.s_2.z(P0.f_2.e, composer20, localMap);
                    b0.s_2.p(composer20, compositeKeyHash, P0.f_2.g);
                    b0.s_2.v(composer20, P0.f_2.h);
                    b0.s_2.z(P0.f_2.d, composer20, modifier);
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) ((Composer) composer20).consume(Y.N6_2.a)).getBodyMedium(), composer20, 0, 0, 131070);
                    // q(false) follows c0 with nothing in between, and q(true) is the last call
                    // after g0(). Keep this order when adding content here.
                    composerImpl21.startReplaceGroup(-605395239);
                    composerImpl21.endReplaceGroup();
                    composerImpl21.endNode();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                Composer composerImpl22;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl22 = (Composer) composer21).F()) {
                    composerImpl22.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                Composer composerImpl23;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl23 = (Composer) composer22).F()) {
                    composerImpl23.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                Composer composerImpl24;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl24 = (Composer) composer23).F()) {
                    composerImpl24.skipToGroupEnd();
                } else {
                    Composer composerImpl25 = (Composer) composer23;
                    // Only this case takes its color from field s of the k lookup; cases 23 and 25
                    // use field a instead.
                    Y.d6_2.b(this.text, null, Y.z0_2.s((ColorScheme) composerImpl25.consume(Y.A0_2.a)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composerImpl25.consume(Y.N6_2.a)).getBodyMedium(), composer23, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                Composer composerImpl26;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl26 = (Composer) composer24).F()) {
                    composerImpl26.skipToGroupEnd();
                } else {
                    // For example, text "Main" gives "Use 'Main' as new store", and a null text
                    // gives "Use 'null' as new store". Case 25 builds the same sentence but ends
                    // it with "as new location".
                    Y.d6_2.b("Use '" + this.text + "' as new store", null, Y.z0_2.a((ColorScheme) ((Composer) composer24).consume(Y.A0_2.a)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                Composer composerImpl27;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl27 = (Composer) composer25).F()) {
                    composerImpl27.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                Composer composerImpl28;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl28 = (Composer) composer26).F()) {
                    composerImpl28.skipToGroupEnd();
                } else {
                    Y.d6_2.b("Use '" + this.text + "' as new location", null, Y.z0_2.a((ColorScheme) ((Composer) composer26).consume(Y.A0_2.a)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                Composer composerImpl29;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl29 = (Composer) composer27).F()) {
                    composerImpl29.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // This default covers 27 and every index outside 0 to 26.
            default:
                Composer composer28 = (Composer) obj;
                Composer composerImpl30;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl30 = (Composer) composer28).F()) {
                    composerImpl30.skipToGroupEnd();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                }
                return Unit.INSTANCE;
        }
    }
}
