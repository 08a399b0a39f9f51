/*
 * Captures the arguments of one of four deferred screen calls in a two-argument function object: a
 * store location item, a time entry edit form, a snapshot restore view or a material line screen.
 * Each of the four constructors fixes the classId and spreads its arguments over f$0 to f$6. The
 * boolean is always in f$4 and one E6.a_2 always in f$5, so invoke reads those two without casts.
 * invoke casts the other fields back and passes them with its first argument as a b0.m_2 and a
 * constant through b0.s_2.C, then returns n6.F_2.a.
 */
package app.actions;

import app.util.RestoreScreenUtils;
import app.util.TimeEntryEditScreen;
import app.changeorders.ui.MaterialLineScreens;
import room.stores.StoreLocationEntity;

import java.util.List;

public final /* synthetic */ class StoreLocationLambda implements E6.n_2 {
    /**
     * 0 selects LocationItem, 1 EditTimeEntryForm and 2 showSnapshotRestore; 3, or any other
     * value, selects MaterialLineScreen.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ boolean f$4;
    public final /* synthetic */ E6.a_2 f$5;
    /**
     * Holds a different type for each id: the second E6.k_2 for id 0, a String for ids 2 and 3,
     * and the E6.q_2 for id 1.
     */
    public final /* synthetic */ Object f$6;

    /**
     * Id-0 constructor. Its trailing int is not stored, and none of the four constructors stores
     * it, so invoke never sees it.
     */
    public /* synthetic */ StoreLocationLambda(StoreLocationEntity obj, boolean z, E6.a_2 function0, E6.a_2 function02, E6.a_2 function03, E6.k_2 valueCallback, E6.k_2 valueCallback2, int i) {
        this.$r8$classId = 0;
        this.f$0 = obj;
        this.f$4 = z;
        this.f$5 = function0;
        this.f$1 = function02;
        this.f$2 = function03;
        this.f$3 = valueCallback;
        this.f$6 = valueCallback2;
    }

    /**
     * Id-3 constructor: the fourth String goes to f$6 and the callback to f$3, and the default
     * branch reads them back from there.
     */
    public /* synthetic */ StoreLocationLambda(String str, String str2, String str3, String str4, boolean z, E6.k_2 valueCallback, E6.a_2 function0, int i) {
        this.$r8$classId = 3;
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = str3;
        this.f$6 = str4;
        this.f$4 = z;
        this.f$3 = valueCallback;
        this.f$5 = function0;
    }

    /**
     * Id-1 constructor: the four Strings fill f$0 to f$3 in order and the E6.q_2 goes to f$6.
     */
    public /* synthetic */ StoreLocationLambda(String str, String str2, String str3, String str4, boolean z, E6.a_2 function0, E6.q_2 twoArgFunction, int i) {
        this.$r8$classId = 1;
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = str3;
        this.f$3 = str4;
        this.f$4 = z;
        this.f$5 = function0;
        this.f$6 = twoArgFunction;
    }

    /**
     * Id-2 constructor: the String goes to f$6 and the two trailing E6.a_2 values go to f$1 and
     * f$2.
     */
    public /* synthetic */ StoreLocationLambda(List list, boolean z, String str, E6.k_2 valueCallback, E6.a_2 function0, E6.a_2 function02, E6.a_2 function03, int i) {
        this.$r8$classId = 2;
        this.f$0 = list;
        this.f$4 = z;
        this.f$6 = str;
        this.f$3 = valueCallback;
        this.f$5 = function0;
        this.f$1 = function02;
        this.f$2 = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                StoreLocationEntity storeLocationEntity = (StoreLocationEntity) this.f$0;
                E6.a_2 function0 = (E6.a_2) this.f$1;
                E6.a_2 function02 = (E6.a_2) this.f$2;
                E6.k_2 valueCallback = (E6.k_2) this.f$3;
                E6.k_2 valueCallback2 = (E6.k_2) this.f$6;
                b0.m_2 composer = (b0.m_2) obj;
                ((Number) obj2).intValue();
                // Because the constructor int is dropped, this call always receives b0.s_2.C(1).
                StoreLocationScreens.LocationItem(storeLocationEntity, this.f$4, this.f$5, function0, function02, valueCallback, valueCallback2, composer, b0.s_2.C(1));
                break;
            case 1:
                String str = (String) this.f$0;
                String str2 = (String) this.f$1;
                String str3 = (String) this.f$2;
                String str4 = (String) this.f$3;
                E6.q_2 twoArgFunction = (E6.q_2) this.f$6;
                b0.m_2 composer2 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                // Only this branch passes 196609 to b0.s_2.C instead of 1.
                TimeEntryEditScreen.EditTimeEntryForm(str, str2, str3, str4, this.f$4, this.f$5, twoArgFunction, composer2, b0.s_2.C(196609));
                break;
            case 2:
                List list = (List) this.f$0;
                String str5 = (String) this.f$6;
                // This branch never reads the second argument.
                RestoreScreenUtils.showSnapshotRestore(list, this.f$4, str5, (E6.k_2) this.f$3, this.f$5, (E6.a_2) this.f$1, (E6.a_2) this.f$2, (b0.m_2) obj, b0.s_2.C(1));
                break;
            default:
                String str6 = (String) this.f$0;
                String str7 = (String) this.f$1;
                String str8 = (String) this.f$2;
                String str9 = (String) this.f$6;
                E6.k_2 valueCallback3 = (E6.k_2) this.f$3;
                b0.m_2 composer3 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                // f$5 goes after the callback here but before f$1 and f$2 in LocationItem; the
                // target's parameter order decides where each field is passed.
                MaterialLineScreens.MaterialLineScreen(str6, str7, str8, str9, this.f$4, valueCallback3, this.f$5, composer3, b0.s_2.C(1));
                break;
        }
        return n6.F_2.a;
    }
}
