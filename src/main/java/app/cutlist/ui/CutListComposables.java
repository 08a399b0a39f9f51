/*
 * Maps twenty-six shared instances, one for each index from 0 to 25, onto static methods through
 * one two-argument invoke. invoke casts its first argument to m_2 and its second to a Number,
 * switches on index, and returns F_2.a from whichever method runs. Every method first tests the
 * low two bits of its int argument; when they equal 2 and the composer's F() is true, it calls W()
 * and returns before doing anything else. Index 0 builds a vector image on its first run and keeps
 * it in the static field Q4_2.a, and index 25 passes O_2.a() instead. The other indices each pass
 * one fixed string literal to d6_2.b with the same trailing arguments.
 */
package app.cutlist.ui;

import C0.J_2;
import C0.f_2;
import C0.g_2;

import Y.d6_2;
import Y.z2_2;

import E6.n_2;

import b0.m_2;
import b0.r_2;

import n6.F_2;

import app.ui4.O_2;
import app.ui4.Q4_2;

import w0.Q_2;

/** Composable lambdas of the cut list screens; {@code index} selects which one runs. */
public final class CutListComposables implements n_2 {
    /**
     * These instances are created once at class load and then shared. CutListLambdaRegistry and
     * CutListDialogLambdas wrap these fields by name, so renaming one means editing those classes
     * too. The constructor argument, not the order of declaration, decides which method a field
     * runs.
     */
    public static final CutListComposables cutListSettingsIcon = new CutListComposables(0);
    public static final CutListComposables emptyLambda = new CutListComposables(1);
    public static final CutListComposables cutListSettingsTitle = new CutListComposables(2);
    public static final CutListComposables editCutLabel = new CutListComposables(3);
    public static final CutListComposables pieceLabelLabel = new CutListComposables(4);
    public static final CutListComposables quantityLabel = new CutListComposables(5);
    public static final CutListComposables qtyLabel = new CutListComposables(6);
    public static final CutListComposables feetLabel = new CutListComposables(7);
    public static final CutListComposables inchesLabel = new CutListComposables(8);
    public static final CutListComposables numLabel = new CutListComposables(9);
    public static final CutListComposables bottomLabel = new CutListComposables(10);
    public static final CutListComposables notesLabel = new CutListComposables(11);
    public static final CutListComposables ftLabel = new CutListComposables(12);
    public static final CutListComposables inLabel = new CutListComposables(13);
    public static final CutListComposables topLabel = new CutListComposables(14);
    public static final CutListComposables bottomEdgeLabel = new CutListComposables(15);
    public static final CutListComposables labelExampleHint = new CutListComposables(16);
    public static final CutListComposables notesOptionalHint = new CutListComposables(17);
    public static final CutListComposables newCutListTitle = new CutListComposables(18);
    public static final CutListComposables listNameHint = new CutListComposables(19);
    public static final CutListComposables materialHint = new CutListComposables(20);
    public static final CutListComposables editCutListTitle = new CutListComposables(21);
    public static final CutListComposables listNameLabel = new CutListComposables(22);
    public static final CutListComposables roomOptionalHint = new CutListComposables(23);
    public static final CutListComposables materialOptionalHint = new CutListComposables(24);
    public static final CutListComposables newCutListDefault = new CutListComposables(25);

    /**
     * This is set once in the constructor and read on every invoke call, so a given instance
     * always runs the same method.
     */
    public final int index;

    /**
     * The constructor is public and accepts any int. A value outside 0 to 24 reaches the default
     * branch of invoke; for example, new CutListComposables(99) runs the index 25 method.
     */
    public CutListComposables(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts happen before any method body runs. A first argument that is not an m_2, or a
        // second that is not a Number, throws ClassCastException. A null second argument throws
        // NullPointerException at intValue().
        switch (this.index) {
            case 0:    return cutListSettingsIcon0((m_2) obj, ((Number) obj2).intValue());
            case 1:    return emptyLambda1((m_2) obj, ((Number) obj2).intValue());
            case 2:    return cutListSettingsTitle2((m_2) obj, ((Number) obj2).intValue());
            case 3:    return editCutLabel3((m_2) obj, ((Number) obj2).intValue());
            case 4:    return pieceLabelLabel4((m_2) obj, ((Number) obj2).intValue());
            case 5:    return quantityLabel5((m_2) obj, ((Number) obj2).intValue());
            case 6:    return qtyLabel6((m_2) obj, ((Number) obj2).intValue());
            case 7:    return feetLabel7((m_2) obj, ((Number) obj2).intValue());
            case 8:    return inchesLabel8((m_2) obj, ((Number) obj2).intValue());
            case 9:    return numLabel9((m_2) obj, ((Number) obj2).intValue());
            case 10:   return bottomLabel10((m_2) obj, ((Number) obj2).intValue());
            case 11:   return notesLabel11((m_2) obj, ((Number) obj2).intValue());
            case 12:   return ftLabel12((m_2) obj, ((Number) obj2).intValue());
            case 13:   return inLabel13((m_2) obj, ((Number) obj2).intValue());
            case 14:   return topLabel14((m_2) obj, ((Number) obj2).intValue());
            case 15:   return bottomEdgeLabel15((m_2) obj, ((Number) obj2).intValue());
            case 16:   return labelExampleHint16((m_2) obj, ((Number) obj2).intValue());
            case 17:   return notesOptionalHint17((m_2) obj, ((Number) obj2).intValue());
            case 18:   return newCutListTitle18((m_2) obj, ((Number) obj2).intValue());
            case 19:   return listNameHint19((m_2) obj, ((Number) obj2).intValue());
            case 20:   return materialHint20((m_2) obj, ((Number) obj2).intValue());
            case 21:   return editCutListTitle21((m_2) obj, ((Number) obj2).intValue());
            case 22:   return listNameLabel22((m_2) obj, ((Number) obj2).intValue());
            case 23:   return roomOptionalHint23((m_2) obj, ((Number) obj2).intValue());
            case 24:   return materialOptionalHint24((m_2) obj, ((Number) obj2).intValue());
            // This uses default rather than case 25, so index 25 and every out-of-range index
            // share this branch.
            default:   return newCutListDefault25((m_2) obj, ((Number) obj2).intValue());
        }
    }

    /**
     * The skip test reads only the two low bits of i. For example, i = 6 gives 6 & 3 = 2, so the
     * skip path is possible; i = 7 gives 3, so the icon is always drawn. Both paths return F_2.a.
     */
    private static final F_2 cutListSettingsIcon0(m_2 composer, int i) {
        // Skip the group when nothing changed and the composer allows skipping
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            // Returning here builds nothing and leaves Q4_2.a as it was, even if it is still null.
            return F_2.a;
        }
        // Q4_2.a is a static field, so this cache is shared with any other code that reads or
        // writes it. A null value means no icon has been stored yet.
        g_2 icon = Q4_2.a;
        if (icon == null) {
            // Build the filled settings icon once and cache it
            f_2 builder = new f_2("Filled.Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = J_2.a;
            // The fill is created from w0.t_2.b and stays unused until it is handed to f_2.a
            // together with the finished path.
            Q_2 fill = new Q_2(w0.t_2.b);
            // The path commands below are appended in call order and form fixed data. Reordering,
            // dropping or editing any call changes the outline that ends up cached.
            C0.h path = new C0.h(0, false);
            path.o(19.14F, 12.94F);
            path.i(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
            path.i(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
            path.n(2.03F, -1.58F);
            path.i(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
            path.n(-1.92F, -3.32F);
            path.i(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
            path.n(-2.39F, 0.96F);
            path.i(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
            path.m(14.4F, 2.81F);
            path.i(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
            path.l(-3.84F);
            path.i(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
            path.m(9.25F, 5.35F);
            path.h(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
            path.m(5.24F, 5.33F);
            path.i(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
            path.m(2.74F, 8.87F);
            path.h(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
            path.n(2.03F, 1.58F);
            path.h(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
            path.q(0.02F, 0.64F, 0.07F, 0.94F);
            path.n(-2.03F, 1.58F);
            path.i(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
            path.n(1.92F, 3.32F);
            path.i(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
            path.n(2.39F, -0.96F);
            path.i(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
            path.n(0.36F, 2.54F);
            path.i(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
            path.l(3.84F);
            path.i(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
            path.n(0.36F, -2.54F);
            path.i(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
            path.n(2.39F, 0.96F);
            path.i(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
            path.n(1.92F, -3.32F);
            path.i(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
            // These coordinates repeat the ones given to o() at the start, so the first contour
            // ends at its starting point.
            path.m(19.14F, 12.94F);
            path.g();
            // The second contour begins here. It is added to the same path object, so both
            // contours share one fill.
            path.o(12.0F, 15.6F);
            path.i(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
            path.q(1.62F, -3.6F, 3.6F, -3.6F);
            path.q(3.6F, 1.62F, 3.6F, 3.6F);
            path.p(13.98F, 15.6F, 12.0F, 15.6F);
            path.g();
            // The path is attached only after all of its commands have been appended, and b() is
            // called after that. This order makes the cached result include both contours.
            f_2.a(builder, path.a, fill);
            icon = builder.b();
            // Storing the result makes the null check above fail on later calls, so the build is
            // skipped for as long as the field stays set.
            Q4_2.a = icon;
        }
        // This passes the icon and a fixed description string, using the same trailing arguments
        // as the z2_2.b call at index 25.
        z2_2.b(icon, "Cut list settings", null, 0L, composer, 48, 12);
        return F_2.a;
    }

    /**
     * Nothing follows the skip test here, so no early return is needed. W() runs only when the
     * test passes, and apart from that the method does nothing and returns F_2.a.
     */
    private static final F_2 emptyLambda1(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
        }
        return F_2.a;
    }

    /**
     * The skip test is the same as at index 0. When it fails, the literal goes to d6_2.b with the
     * constant trailing arguments that every text method in this class shares.
     */
    private static final F_2 cutListSettingsTitle2(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        d6_2.b("Cut list settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 editCutLabel3(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        // The text is a literal in the code and is not looked up anywhere else, so changing what
        // is shown means editing this string.
        d6_2.b("Edit Cut", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 pieceLabelLabel4(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        // This runs for index 4. CutListLambdaRegistry wraps this instance as pieceLabelLabel4.
        d6_2.b("Piece Label", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 quantityLabel5(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        // "Quantity" at index 5 and "Qty" at index 6 are separate instances with separate
        // wrappers, so changing one leaves the other as it is.
        d6_2.b("Quantity", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 qtyLabel6(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        d6_2.b("Qty", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 feetLabel7(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        // "Feet" and "Inches" at indices 7 and 8 sit beside the shorter "Ft" and "In" at 12 and
        // 13. Each of the four is wrapped on its own.
        d6_2.b("Feet", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 inchesLabel8(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        d6_2.b("Inches", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 numLabel9(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        d6_2.b("Num", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 bottomLabel10(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        // bottomEdgeLabel15 at index 15 uses the same literal, but they are two instances with two
        // wrappers, so editing this string does not change that one.
        d6_2.b("Bottom", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 notesLabel11(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        d6_2.b("Notes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 ftLabel12(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        // This is the short form of the index 7 text. Both paths of every method, this one
        // included, return the same F_2.a value.
        d6_2.b("Ft", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 inLabel13(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        d6_2.b("In", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 topLabel14(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        d6_2.b("Top", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 bottomEdgeLabel15(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        // The text matches index 10. Keeping the two in step is a manual task, because neither
        // method refers to the other.
        d6_2.b("Bottom", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 labelExampleHint16(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        // This literal contains an en dash, a non-ASCII character, so the source must be compiled
        // with an encoding that keeps it.
        d6_2.b("Label (e.g. Bed 1 – Wall A)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 notesOptionalHint17(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        // "Notes (optional)" at index 17 is separate from the plain "Notes" at index 11.
        d6_2.b("Notes (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 newCutListTitle18(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        // This is index 18, the first of the instances that CutListDialogLambdas wraps instead of
        // CutListLambdaRegistry.
        d6_2.b("New Cut List", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 listNameHint19(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        // Like the index 16 hint, this literal contains an en dash and depends on the source
        // encoding.
        d6_2.b("List name (e.g. Bed 1 – Baseboard)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 materialHint20(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        d6_2.b("Material (e.g. Baseboard, Crown)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 editCutListTitle21(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        // "Edit Cut List" at index 21 is separate from "Edit Cut" at index 3; each has its own
        // holder class.
        d6_2.b("Edit Cut List", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 listNameLabel22(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        // "List name" at index 22 is the plain form of the example hint at index 19.
        d6_2.b("List name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 roomOptionalHint23(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        // This optional hint at index 23 has no counterpart without "(optional)" in this class.
        d6_2.b("Room (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    private static final F_2 materialOptionalHint24(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        // "Material (optional)" at index 24 is separate from the example hint at index 20.
        d6_2.b("Material (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return F_2.a;
    }

    /**
     * The skip test is the same as in the other methods. Otherwise the value from O_2.a() goes to
     * z2_2.b with a fixed string, in the same call shape as index 0 but with no local cache. Every
     * index outside 0 to 24 also ends up here.
     */
    private static final F_2 newCutListDefault25(m_2 composer, int i) {
        if ((i & 3) == 2 && ((r_2) composer).F()) {
            ((r_2) composer).W();
            return F_2.a;
        }
        z2_2.b(O_2.a(), "New cut list", null, 0L, composer, 48, 12);
        return F_2.a;
    }
}
