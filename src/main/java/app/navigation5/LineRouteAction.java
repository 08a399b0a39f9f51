package app.navigation5;

import app.repository.CommonUtils;
import app.ui3.RememberHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LineRouteAction implements Function2 {
    public final int variant;
    public final Y1.z_2 navigator;
    public final String orderId;
    public final String itemId;
    public final String materialId;

    public LineRouteAction(Y1.z_2 navController, String orderId, String itemId, String materialId, int variant) {
        this.variant = variant;
        this.navigator = navController;
        this.orderId = orderId;
        this.itemId = itemId;
        this.materialId = materialId;
    }

    @Override
    public final Object invoke(Object lineArg, Object flagArg) {
        int variant = this.variant;
        String lineId = (String) lineArg;
        // flagArg must be a non-null Boolean, because unboxing null throws.
        boolean booleanValue = ((Boolean) flagArg).booleanValue();
        // Only variant 0 opens a changeOrder/task route. Every other value opens
        // changeOrder/material.
        switch (variant) {
            case 0: {
                StringBuilder taskRoute = CommonUtils.buildPrefixedBuilder(lineId, "taskLineId", "changeOrder/task/", this.orderId, "/");
                RememberHelper.appendPath(taskRoute, this.itemId, "/", this.materialId, "/");
                // append(boolean) writes the flag as text, so a true flag makes the route end in
                // /true.
                String path = taskRoute.append(lineId).append("/").append(booleanValue).toString();
                Y1.z_2.c(this.navigator, path);
                break;
            }
            default: {
                StringBuilder materialRoute = CommonUtils.buildPrefixedBuilder(lineId, "materialLineId", "changeOrder/material/", this.orderId, "/");
                RememberHelper.appendPath(materialRoute, this.itemId, "/", this.materialId, "/");
                String path = materialRoute.append(lineId).append("/").append(booleanValue).toString();
                Y1.z_2.c(this.navigator, path);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
