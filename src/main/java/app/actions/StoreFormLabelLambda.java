/*
 * Supplies seventeen shared two-argument function objects, each drawing one fixed form label,
 * title or icon chosen by the classId given at construction. Each static instance carries the id
 * of its position, from 0 for chainNameLabel to 16 for searchStoresLabel, and the j0.d_2 holders
 * elsewhere in this package wrap these instances. invoke casts its first argument to b0.m_2 and
 * its second to Number. When the low two bits of the number equal 2 and the b0.r_2 view reports
 * F() as true, it calls W() and returns without drawing. Otherwise fourteen ids call d6_2.b with a
 * fixed text, ids 10, 12 and 13 call z2_2.b with an icon and a description, and every path returns
 * n6.F_2.a.
 */
package app.actions;

import Y.d6_2;
import Y.z2_2;
import app.ui4.AddIcon;
import app.ui4.ContactListUi;
import app.ui4.PaymentMethodFieldKt;

public final /* synthetic */ class StoreFormLabelLambda implements E6.n_2 {
    /**
     * The id passed to each constructor must match its case in invoke; for example, chainNameLabel
     * uses 0 and draws "Chain Name *". A new instance needs its own case before default, which
     * would otherwise catch it.
     */
    public static final StoreFormLabelLambda chainNameLabel = new StoreFormLabelLambda(0);
    public static final StoreFormLabelLambda slugLabel = new StoreFormLabelLambda(1);
    public static final StoreFormLabelLambda optionalWebsiteLabel = new StoreFormLabelLambda(2);
    public static final StoreFormLabelLambda displayNameLabel = new StoreFormLabelLambda(3);
    public static final StoreFormLabelLambda storeHintLabel = new StoreFormLabelLambda(4);
    public static final StoreFormLabelLambda storeNumberLabel = new StoreFormLabelLambda(5);
    public static final StoreFormLabelLambda phoneLabel = new StoreFormLabelLambda(6);
    public static final StoreFormLabelLambda addressLabel = new StoreFormLabelLambda(7);
    public static final StoreFormLabelLambda cityLabel = new StoreFormLabelLambda(8);
    public static final StoreFormLabelLambda zipLabel = new StoreFormLabelLambda(9);
    public static final StoreFormLabelLambda addLocationButton = new StoreFormLabelLambda(10);
    public static final StoreFormLabelLambda websiteLabel = new StoreFormLabelLambda(11);
    public static final StoreFormLabelLambda callButton = new StoreFormLabelLambda(12);
    public static final StoreFormLabelLambda directionsButton = new StoreFormLabelLambda(13);
    public static final StoreFormLabelLambda editStoreChainTitle = new StoreFormLabelLambda(14);
    public static final StoreFormLabelLambda nameLabel = new StoreFormLabelLambda(15);
    public static final StoreFormLabelLambda searchStoresLabel = new StoreFormLabelLambda(16);
    /**
     * Fixed at construction; ids 0 to 15 each have their own case, and 16, like any other value,
     * goes to default.
     */
    public final /* synthetic */ int $r8$classId;

    /**
     * Any int is accepted here; a value outside 0 to 15 is not rejected and simply takes the
     * default branch.
     */
    public /* synthetic */ StoreFormLabelLambda(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case repeats the same skip check before drawing, so a change to that check has to
        // be made in all seventeen branches.
        switch (this.$r8$classId) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                // Masks the low two bits of the second argument. For 6, 6 & 3 = 2 and the check
                // goes on to F(). For 7, 7 & 3 = 3 and the label is drawn without consulting F().
                if ((((Number) obj2).intValue() & 3) == 2) {
                    // The cast to b0.r_2 happens only inside this check, so a b0.m_2 of another
                    // type still works whenever the masked value is not 2.
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    if (composerImpl.F()) {
                        // When F() returns true, W() is called and the branch returns before
                        // d6_2.b.
                        composerImpl.W();
                        // The early return yields the same n6.F_2.a as the drawing path, so the
                        // return value never shows whether anything was drawn.
                        return n6.F_2.a;
                    }
                }
                // Each text branch passes the same null and zero arguments and the same trailing
                // 6, 0 and 262142, and differs only in the string.
                d6_2.b("Chain Name *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return n6.F_2.a;
            case 1:
                b0.m_2 composer2 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl2 = (b0.r_2) composer2;
                    if (composerImpl2.F()) {
                        composerImpl2.W();
                        return n6.F_2.a;
                    }
                }
                // Id 1, wrapped by ChainFormLambdas.slugLambda.
                d6_2.b("Slug (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                return n6.F_2.a;
            case 2:
                b0.m_2 composer3 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl3 = (b0.r_2) composer3;
                    if (composerImpl3.F()) {
                        composerImpl3.W();
                        return n6.F_2.a;
                    }
                }
                // Id 2, wrapped by ChainFormLambdas.websiteLambda.
                d6_2.b("Website (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                return n6.F_2.a;
            case 3:
                b0.m_2 composer4 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl4 = (b0.r_2) composer4;
                    if (composerImpl4.F()) {
                        composerImpl4.W();
                        return n6.F_2.a;
                    }
                }
                // Id 3, wrapped by StoreFormLambdas.displayNameLambda.
                d6_2.b("Display Name *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                return n6.F_2.a;
            case 4:
                b0.m_2 composer5 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl5 = (b0.r_2) composer5;
                    if (composerImpl5.F()) {
                        composerImpl5.W();
                        return n6.F_2.a;
                    }
                }
                // Draws a sample store hint instead of a field name; id 4 is wrapped by
                // StoreFormLambdas.storeHintLambda.
                d6_2.b("e.g. Lowe's Florissant", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                return n6.F_2.a;
            case 5:
                b0.m_2 composer6 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl6 = (b0.r_2) composer6;
                    if (composerImpl6.F()) {
                        composerImpl6.W();
                        return n6.F_2.a;
                    }
                }
                d6_2.b("Store Number", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                return n6.F_2.a;
            case 6:
                b0.m_2 composer7 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl7 = (b0.r_2) composer7;
                    if (composerImpl7.F()) {
                        composerImpl7.W();
                        return n6.F_2.a;
                    }
                }
                d6_2.b("Phone", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                return n6.F_2.a;
            case 7:
                b0.m_2 composer8 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl8 = (b0.r_2) composer8;
                    if (composerImpl8.F()) {
                        composerImpl8.W();
                        return n6.F_2.a;
                    }
                }
                d6_2.b("Address", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                return n6.F_2.a;
            case 8:
                b0.m_2 composer9 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl9 = (b0.r_2) composer9;
                    if (composerImpl9.F()) {
                        composerImpl9.W();
                        return n6.F_2.a;
                    }
                }
                d6_2.b("City", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                return n6.F_2.a;
            case 9:
                b0.m_2 composer10 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl10 = (b0.r_2) composer10;
                    if (composerImpl10.F()) {
                        composerImpl10.W();
                        return n6.F_2.a;
                    }
                }
                d6_2.b("Zip", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                return n6.F_2.a;
            case 10:
                b0.m_2 composer11 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl11 = (b0.r_2) composer11;
                    if (composerImpl11.F()) {
                        composerImpl11.W();
                        return n6.F_2.a;
                    }
                }
                // Icon branch: z2_2.b receives the add icon, the description "Add Location", null,
                // 0L, the composer, 48 and 12, the same trailing values that the Call and
                // Directions branches use.
                z2_2.b(AddIcon.getAddIcon(), "Add Location", null, 0L, composer11, 48, 12);
                return n6.F_2.a;
            case 11:
                b0.m_2 composer12 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl12 = (b0.r_2) composer12;
                    if (composerImpl12.F()) {
                        composerImpl12.W();
                        return n6.F_2.a;
                    }
                }
                d6_2.b("Website", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                return n6.F_2.a;
            case 12:
                b0.m_2 composer13 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl13 = (b0.r_2) composer13;
                    if (composerImpl13.F()) {
                        composerImpl13.W();
                        return n6.F_2.a;
                    }
                }
                // The phone icon comes from ContactListUi, and the description is "Call".
                z2_2.b(ContactListUi.getPhoneIcon(), "Call", null, 0L, composer13, 48, 12);
                return n6.F_2.a;
            case 13:
                b0.m_2 composer14 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl14 = (b0.r_2) composer14;
                    if (composerImpl14.F()) {
                        composerImpl14.W();
                        return n6.F_2.a;
                    }
                }
                // The navigation icon comes from PaymentMethodFieldKt, with the description
                // "Directions".
                z2_2.b(PaymentMethodFieldKt.getNavigationIcon(), "Directions", null, 0L, composer14, 48, 12);
                return n6.F_2.a;
            case 14:
                b0.m_2 composer15 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl15 = (b0.r_2) composer15;
                    if (composerImpl15.F()) {
                        composerImpl15.W();
                        return n6.F_2.a;
                    }
                }
                // Title text for the chain edit screen; id 14 is wrapped by
                // StoreListLambdas.editTitleLambda.
                d6_2.b("Edit Store Chain", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                return n6.F_2.a;
            case 15:
                b0.m_2 composer16 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl16 = (b0.r_2) composer16;
                    if (composerImpl16.F()) {
                        composerImpl16.W();
                        return n6.F_2.a;
                    }
                }
                d6_2.b("Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                return n6.F_2.a;
            // Handles id 16 (searchStoresLabel) and also any id above 16 or below 0.
            default:
                b0.m_2 composer17 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl17 = (b0.r_2) composer17;
                    if (composerImpl17.F()) {
                        composerImpl17.W();
                        return n6.F_2.a;
                    }
                }
                d6_2.b("Search stores", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                return n6.F_2.a;
        }
    }
}
