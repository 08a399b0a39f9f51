/*
 * Builds a changeOrder route from the stored order, item and material ids plus the line id and
 * flag given at call time, then navigates to it; variant 0 targets the task route and every other
 * variant the material route.
 */
package app.navigation5;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LineRouteAction implements Function2 {
    public final int variant;
    public final NavHostController navigator;
    public final String orderId;
    public final String itemId;
    public final String materialId;

    public LineRouteAction(NavHostController navController, String orderId, String itemId, String materialId, int variant) {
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
        // flagArg must be a non-null Boolean, since unboxing null throws, while a null line id is
        // appended as the text null.
        boolean booleanValue = ((Boolean) flagArg).booleanValue();
        switch (variant) {
            case 0: {
                StringBuilder taskRoute = new StringBuilder("changeOrder/task/").append(this.orderId).append("/");
                taskRoute.append(this.itemId).append("/").append(this.materialId).append("/");
                // With order o1, item i2, material m3, line L5 and true this yields
                // changeOrder/task/o1/i2/m3/L5/true.
                String path = taskRoute.append(lineId).append("/").append(booleanValue).toString();
                this.navigator.navigate(path);
                break;
            }
            default: {
                StringBuilder materialRoute = new StringBuilder("changeOrder/material/").append(this.orderId).append("/");
                materialRoute.append(this.itemId).append("/").append(this.materialId).append("/");
                String path = materialRoute.append(lineId).append("/").append(booleanValue).toString();
                this.navigator.navigate(path);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
