package app.navigation5;

import app.navigation3.QueryCallback;
import app.pricing.ui.SyncHelpers;
import app.repository.CommonUtils;
import app.screenactions.ScreenActionLambda;
import app.ui3.RememberHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Called with a task line id, which must be a String or null. The variant picks the route and how
 * it is opened.
 */
public final class TaskLineRouteAction implements Function1 {
    public final int variant;
    public final Y1.z_2 navigator;
    public final String orderId;
    public final String itemId;
    public final String materialId;

    public TaskLineRouteAction(Y1.z_2 navController, String orderId, String itemId, String materialId, int variant) {
        this.variant = variant;
        this.navigator = navController;
        this.orderId = orderId;
        this.itemId = itemId;
        this.materialId = materialId;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        String taskLineId = (String) value;
        switch (variant) {
            case 0:
                String order = this.orderId;
                String item = this.itemId;
                String materialId = this.materialId;
                StringBuilder route = RememberHelper.startBuilder(taskLineId, "taskLineId");
                StringBuilder path = RememberHelper.buildPath("changeOrder/material/add/", order, "/", item, "/");
                path.append(materialId);
                route.append(path.toString());
                // The taskLineId query is added after the path only when W7.r_2.I returns false
                // for the id.
                if (!W7.r_2.I(taskLineId)) {
                    route.append("?taskLineId=".concat(taskLineId));
                }
                // Only this variant opens with b and a ScreenActionLambda. Variants 1 and 2 build
                // the same route and call c instead.
                this.navigator.b(route.toString(), new ScreenActionLambda(order, item, materialId, 16));
                break;
            case 1:
                StringBuilder materialRoute = RememberHelper.startBuilder(taskLineId, "taskLineIdForMaterial");
                StringBuilder materialPath = RememberHelper.buildPath("changeOrder/material/add/", this.orderId, "/", this.itemId, "/");
                materialPath.append(this.materialId);
                materialRoute.append(materialPath.toString());
                if (!W7.r_2.I(taskLineId)) {
                    materialRoute.append("?taskLineId=".concat(taskLineId));
                }
                Y1.z_2.c(this.navigator, materialRoute.toString());
                break;
            case 2:
                // This is the same as variant 1 except for the label passed to startBuilder.
                StringBuilder materialsRoute = RememberHelper.startBuilder(taskLineId, "taskLineIdForMaterials");
                StringBuilder materialsPath = RememberHelper.buildPath("changeOrder/material/add/", this.orderId, "/", this.itemId, "/");
                materialsPath.append(this.materialId);
                materialsRoute.append(materialsPath.toString());
                if (!W7.r_2.I(taskLineId)) {
                    materialsRoute.append("?taskLineId=".concat(taskLineId));
                }
                Y1.z_2.c(this.navigator, materialsRoute.toString());
                break;
            case 3:
                StringBuilder editRoute = CommonUtils.buildPrefixedBuilder(taskLineId, "materialLineIdToEdit", "changeOrder/material/edit/", this.orderId, "/");
                RememberHelper.appendPath(editRoute, this.itemId, "/", this.materialId, "/");
                // appendAndSubmit gets both the id and the navigator, so the route is opened
                // inside that helper.
                CommonUtils.appendAndSubmit(editRoute, taskLineId, this.navigator);
                break;
            case 4:
                // The route ends at materialId. The line id reaches only buildPrefixedBuilder.
                Y1.z_2.c(this.navigator, CommonUtils.buildPrefixedBuilder(taskLineId, "it", "job/material/edit/", this.orderId, "/").append(this.itemId).append("/").append(this.materialId).toString());
                break;
            // Every variant above 4 or below 0 comes here and opens a job/task route with a
            // QueryCallback tagged 23.
            default:
                String jobOrder = this.orderId;
                String jobItem = this.itemId;
                this.navigator.b(SyncHelpers.appendThreeStrings(CommonUtils.buildPrefixedBuilder(taskLineId, "it", "job/task/", jobOrder, "/"), jobItem, "/", this.materialId), new QueryCallback(23, jobOrder, jobItem));
                break;
        }
        return Unit.INSTANCE;
    }
}
