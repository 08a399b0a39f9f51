package app.actions;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import Y.d6_2;
import Y.z2_2;
import app.ui4.AddIcon;
import app.ui4.ContactListUi;
import app.ui4.PaymentMethodFieldKt;

/**
 * These are stateless content lambdas for the store screens. Each shared instance below fixes a
 * $r8$classId, and invoke draws one fixed label, icon or title for that id. Changing a constructor
 * number changes what that instance shows.
 */
public final /* synthetic */ class StoreFormLabelLambda implements Function2 {
    /**
     * Ids 0 to 16 must stay in step with the switch cases. Any id above 15 falls to the default
     * case and shows "Search stores".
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
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ StoreFormLabelLambda(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case starts with the same guard. When the low two bits of obj2 equal 2 and
        // composerImpl.getSkipping() returns true, it calls W() and returns without drawing. obj2 must be a
        // Number and the composer a Composer, or the casts throw.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // For example, obj2 = 6 gives 6 & 3 = 2, so F() is consulted. obj2 = 7 gives 3, so
                // the text is drawn without asking F().
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Only the string differs between the text cases. The other arguments, including
                // the trailing 6, 0 and 262142, are the same in every case, so a new label should
                // copy them unchanged.
                d6_2.b("Chain Name *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b("Slug (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b("Website (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl4 = (Composer) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b("Display Name *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl5 = (Composer) composer5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b("e.g. Lowe's Florissant", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl6 = (Composer) composer6;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b("Store Number", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl7 = (Composer) composer7;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b("Phone", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl8 = (Composer) composer8;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b("Address", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl9 = (Composer) composer9;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b("City", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl10 = (Composer) composer10;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b("Zip", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl11 = (Composer) composer11;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The icon cases call z2_2.b instead of d6_2.b. They pass the icon and its content
                // description, with the fixed 48 and 12.
                z2_2.b(AddIcon.getAddIcon(), "Add Location", null, 0L, composer11, 48, 12);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl12 = (Composer) composer12;
                    if (composerImpl12.getSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b("Website", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl13 = (Composer) composer13;
                    if (composerImpl13.getSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The phone icon comes from ContactListUi, with "Call" as its description.
                z2_2.b(ContactListUi.getPhoneIcon(), "Call", null, 0L, composer13, 48, 12);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl14 = (Composer) composer14;
                    if (composerImpl14.getSkipping()) {
                        composerImpl14.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The icon comes from PaymentMethodFieldKt.getNavigationIcon, described as
                // "Directions".
                z2_2.b(PaymentMethodFieldKt.getNavigationIcon(), "Directions", null, 0L, composer14, 48, 12);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl15 = (Composer) composer15;
                    if (composerImpl15.getSkipping()) {
                        composerImpl15.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // This is a title rather than a field label, but it is drawn through the same
                // d6_2.b call as the labels.
                d6_2.b("Edit Store Chain", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl16 = (Composer) composer16;
                    if (composerImpl16.getSkipping()) {
                        composerImpl16.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b("Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                return Unit.INSTANCE;
            // The default case handles id 16 (searchStoresLabel) and any id not listed above.
            default:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl17 = (Composer) composer17;
                    if (composerImpl17.getSkipping()) {
                        composerImpl17.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b("Search stores", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                return Unit.INSTANCE;
        }
    }
}
