/*
 * Packs the arguments of one of ten deferred UI calls into a single two-argument function object,
 * with the call chosen by the classId field. Callers use either the generic constructor, which
 * fills f$0 to f$4 in argument order, or one of three typed constructors that fix the id at 1, 3
 * or 8 and place each argument in the slot invoke reads. invoke casts the stored fields back to
 * their types and forwards them together with its first argument as a b0.m_2. It also passes
 * b0.s_2.C applied to the stored int, and every branch returns n6.F_2.a.
 */
package app.actions;

import Y.M4_2;
import Y.M6_2;
import Y.P2_2;
import Y.s3_2;
import Y.z0_2;
import app.approval.FractionMeasureKt;
import app.approval.StoreSelectionContent;
import app.ui4.AdminInviteDialog;
import app.ui4.DatabaseDialogKt;
import r.p0_2;
import r.s0_2;
import r.v0_2;
import room.AppDatabase;
import room.stores.StoreChainEntity;
import z.T_2;

import java.util.List;
import java.util.Map;

public final /* synthetic */ class StoreChainScreenLambda implements E6.n_2 {
    /**
     * Selects the branch of invoke: 0 to 8 each pick one call, and any other value takes the
     * default branch, which calls StoreSelectionContent.ChainSection.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * f$0 to f$4 are untyped and their meaning depends on classId; invoke casts them, so a field
     * of the wrong type makes invoke throw ClassCastException.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ Object f$4;
    /**
     * Int that most branches pass to b0.s_2.C after OR-ing in 1; for example a stored 6 becomes 7,
     * while a stored 7 stays 7.
     */
    public final /* synthetic */ int f$5;

    /**
     * In the generic constructor the last parameter is the classId and the one before it is the
     * int kept in f$5.
     */
    public /* synthetic */ StoreChainScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = obj4;
        this.f$4 = obj5;
        this.f$5 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                String str = (String) this.f$0;
                String str2 = (String) this.f$1;
                String str3 = (String) this.f$2;
                E6.a_2 function0 = (E6.a_2) this.f$3;
                E6.a_2 function02 = (E6.a_2) this.f$4;
                b0.m_2 composer = (b0.m_2) obj;
                ((Number) obj2).intValue();
                StoreForm_kt.StoreForm(str, str2, str3, function0, function02, composer, b0.s_2.C(this.f$5 | 1));
                break;
            case 1:
                // Reads f$1 and f$2 before f$0, matching the id-1 constructor, which stores the
                // String in f$0 and the modifier in f$1; this branch never reads the second
                // argument.
                N2.r_2.c((p0.r_2) this.f$1, (N2.j_2) this.f$2, (String) this.f$0, (p0.e_2) this.f$3, (N0.i_2) this.f$4, (b0.m_2) obj, b0.s_2.C(this.f$5 | 1));
                break;
            case 2:
                b0.m_2 composer2 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                z0_2 appColors = (z0_2) this.f$0;
                s3_2 coroutineResultUtils = (s3_2) this.f$1;
                P2_2.a(appColors, coroutineResultUtils, (M4_2) this.f$2, (M6_2) this.f$3, (j0.d_2) this.f$4, composer2, b0.s_2.C(this.f$5 | 1));
                break;
            case 3:
                String str4 = (String) this.f$0;
                String str5 = (String) this.f$1;
                String str6 = (String) this.f$2;
                // f$4 is read before f$3 because the id-3 constructor stores the last String in
                // f$4 and the callback in f$3.
                String str7 = (String) this.f$4;
                E6.a_2 function03 = (E6.a_2) this.f$3;
                b0.m_2 composer3 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                AdminInviteDialog.AdminInviteDialog(str4, str5, str6, str7, function03, composer3, b0.s_2.C(this.f$5 | 1));
                break;
            case 4:
                b0.m_2 composer4 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                ((j0.d_2) this.f$0).k(this.f$1, this.f$2, this.f$3, this.f$4, composer4, b0.s_2.C(this.f$5) | 1);
                break;
            case 5:
                b0.m_2 composer5 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                v0_2.a((s0_2) this.f$0, (p0_2) this.f$1, this.f$2, this.f$3, (r.w_2) this.f$4, composer5, b0.s_2.C(this.f$5 | 1));
                break;
            case 6:
                z.e_2.c((p0.r_2) this.f$0, (z.h) this.f$1, (z.j_2) this.f$2, (T_2) this.f$3, (j0.d_2) this.f$4, (b0.m_2) obj, b0.s_2.C(this.f$5 | 1));
                break;
            case 7:
                String str8 = (String) this.f$0;
                String str9 = (String) this.f$1;
                E6.k_2 valueCallback = (E6.k_2) this.f$2;
                List list = (List) this.f$3;
                p0.r_2 modifier = (p0.r_2) this.f$4;
                b0.m_2 composer6 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                // SelectField takes the flag value first and the composer third, so the stored
                // fields are passed in a different order from how they are read.
                FractionMeasureKt.SelectField(b0.s_2.C(this.f$5 | 1), valueCallback, composer6, str8, str9, list, modifier);
                break;
            case 8:
                String str10 = (String) this.f$0;
                AppDatabase appDatabase = (AppDatabase) this.f$1;
                E6.a_2 function04 = (E6.a_2) this.f$3;
                E6.a_2 function05 = (E6.a_2) this.f$4;
                E6.k_2 valueCallback2 = (E6.k_2) this.f$2;
                b0.m_2 composer7 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                DatabaseDialogKt.showSaveDialog(str10, appDatabase, function04, function05, valueCallback2, composer7, b0.s_2.C(this.f$5 | 1));
                break;
            // Reached for id 9 and for any id not listed above.
            default:
                b0.m_2 composer8 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                StoreSelectionContent.ChainSection((List) this.f$0, (StoreChainEntity) this.f$1, (E6.k_2) this.f$2, (E6.k_2) this.f$3, (Map) this.f$4, composer8, b0.s_2.C(this.f$5 | 1));
                break;
        }
        // Each branch ends here and yields the same n6.F_2.a value.
        return n6.F_2.a;
    }

    /**
     * Typed constructor for id 3: the fourth String goes into f$4 and the callback into f$3, which
     * are the slots case 3 reads them from.
     */
    public /* synthetic */ StoreChainScreenLambda(String str, String str2, String str3, String str4, E6.a_2 function0, int i) {
        this.$r8$classId = 3;
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = str3;
        this.f$4 = str4;
        this.f$3 = function0;
        this.f$5 = i;
    }

    /**
     * Typed constructor for id 8: the E6.k_2 callback lands in f$2 and the two E6.a_2 values in
     * f$3 and f$4, as case 8 expects.
     */
    public /* synthetic */ StoreChainScreenLambda(String str, AppDatabase appDatabase, E6.a_2 function0, E6.a_2 function02, E6.k_2 valueCallback, int i) {
        this.$r8$classId = 8;
        this.f$0 = str;
        this.f$1 = appDatabase;
        this.f$3 = function0;
        this.f$4 = function02;
        this.f$2 = valueCallback;
        this.f$5 = i;
    }

    /**
     * Typed constructor for id 1: the String is stored in f$0 and the modifier in f$1, so case 1
     * passes f$1, f$2 and f$0 in that order.
     */
    public /* synthetic */ StoreChainScreenLambda(p0.r_2 modifier, N2.j_2 obj, String str, p0.e_2 obj2, N0.i_2 obj3, int i) {
        this.$r8$classId = 1;
        this.f$1 = modifier;
        this.f$2 = obj;
        this.f$0 = str;
        this.f$3 = obj2;
        this.f$4 = obj3;
        this.f$5 = i;
    }
}
