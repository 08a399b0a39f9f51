package app.changeorders.ui;


import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import Y.N6_2;
import Y.d6_2;

import room.pricing.PricingItemEntity;

public final class PricingItemContentLambda implements Function2 {
    public final int kind;
    public final PricingItemEntity entity;

    public PricingItemContentLambda(PricingItemEntity pricingItemEntity, int i) {
        this.kind = i;
        this.entity = pricingItemEntity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerImpl;
        int i = this.kind;
        PricingItemEntity pricingItemEntity = this.entity;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits of the changed value equal 2 and F() holds, the body is
                // skipped through W() and nothing is emitted.
                if ((intValue & 3) == 2 && (composerImpl = (Composer) composer).F()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Emits a layout node by hand: it either creates the node through the factory
                    // or reuses it, applies policy, locals, hash and modifier, and q(true) closes
                    // it.
                    MeasurePolicy measurePolicy = z.v_2.a(z.k_2.c, Alignment.Companion.getStart(), composer, 0);
                    Composer composerImpl2 = (Composer) composer;
                    int hashCode = composerImpl2.getCompoundKeyHash();
                    CompositionLocalMap localMap = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier modifier = p0.a_2.c(composer, Modifier.Companion);
                    P0.g_2.a.getClass();
                    Function0 factory = P0.f_2.b;
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(factory);
                    } else {
                        composerImpl2.useNode();
                    }
                    b0.s_2.z(P0.f_2.f, composer, measurePolicy);
                    b0.s_2.z(P0.f_2.e, composer, localMap);
                    b0.s_2.p(composer, hashCode, P0.f_2.g);
                    b0.s_2.v(composer, P0.f_2.h);
                    b0.s_2.z(P0.f_2.d, composer, modifier);
                    d6_2.b(pricingItemEntity.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    // The "$" is hard-coded and no locale formatting is applied. A unit price of
                    // 12.5 with unit "sqft" gives "$12.5 / sqft".
                    String str = "$" + pricingItemEntity.getUnitPrice() + " / " + pricingItemEntity.getUnit();
                    ProvidableCompositionLocal compositionLocalKey = N6_2.a;
                    // The price line is styled from field l of the value read through composition
                    // local N6_2.a.
                    d6_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) ((Composer) composer).consume(compositionLocalKey)).getBodySmall(), composer, 0, 0, 131070);
                    composerImpl2.endNode();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && (composerImpl = (Composer) composer2).F()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // kind 1 shows the name only, with no price line or wrapping layout.
                    d6_2.b(pricingItemEntity.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
