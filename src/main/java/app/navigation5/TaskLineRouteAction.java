/*
 * Turns a task line id into a route built from the stored order, item and material ids and
 * navigates there, with the variant choosing the route. Variants 0 to 2 build a material add route
 * with an optional taskLineId query; 0 hands it to NavNamesKt.b with a ScreenActionLambda, while 1
 * and 2 call navigate directly. Variant 3 appends the id to a material edit route, 4 opens a job
 * material edit route, and any other variant passes a job task route to NavNamesKt.b with a
 * QueryCallback; 4 and the default ignore the id.
 */
package app.navigation5;

import Y1.NavNamesKt;
import androidx.navigation.NavHostController;
import app.navigation3.QueryCallback;
import app.screenactions.ScreenActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskLineRouteAction implements Function1 {
    public final int variant;
    public final NavHostController navigator;
    public final String orderId;
    public final String itemId;
    public final String materialId;

    public TaskLineRouteAction(NavHostController navController, String orderId, String itemId, String materialId, int variant) {
        this.variant = variant;
        this.navigator = navController;
        this.orderId = orderId;
        this.itemId = itemId;
        this.materialId = materialId;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        // A null value passes the cast; variants 0 to 2 then leave out the query, while variant 3
        // appends the text null.
        String taskLineId = (String) value;
        switch (variant) {
            case 0:
                String order = this.orderId;
                String item = this.itemId;
                String materialId = this.materialId;
                StringBuilder route = new StringBuilder();
                StringBuilder path = new StringBuilder("changeOrder/material/add/").append(order).append("/").append(item).append("/");
                path.append(materialId);
                route.append(path.toString());
                // The taskLineId query is added after the path only for an id that is not blank.
                if (taskLineId != null && !kotlin.text.StringsKt.isBlank(taskLineId)) {
                    route.append("?taskLineId=".concat(taskLineId));
                }
                NavNamesKt.b(this.navigator, route.toString(), new ScreenActionLambda(order, item, materialId, 16));
                break;
            case 1:
                StringBuilder materialRoute = new StringBuilder();
                StringBuilder materialPath = new StringBuilder("changeOrder/material/add/").append(this.orderId).append("/").append(this.itemId).append("/");
                materialPath.append(this.materialId);
                materialRoute.append(materialPath.toString());
                if (taskLineId != null && !kotlin.text.StringsKt.isBlank(taskLineId)) {
                    materialRoute.append("?taskLineId=".concat(taskLineId));
                }
                this.navigator.navigate(materialRoute.toString());
                break;
            case 2:
                // This is the same as variant 1.
                StringBuilder materialsRoute = new StringBuilder();
                StringBuilder materialsPath = new StringBuilder("changeOrder/material/add/").append(this.orderId).append("/").append(this.itemId).append("/");
                materialsPath.append(this.materialId);
                materialsRoute.append(materialsPath.toString());
                if (taskLineId != null && !kotlin.text.StringsKt.isBlank(taskLineId)) {
                    materialsRoute.append("?taskLineId=".concat(taskLineId));
                }
                this.navigator.navigate(materialsRoute.toString());
                break;
            case 3:
                StringBuilder editRoute = new StringBuilder("changeOrder/material/edit/").append(this.orderId).append("/");
                editRoute.append(this.itemId).append("/").append(this.materialId).append("/");
                // Unlike variants 0 to 2 the id becomes a path segment, so o1, i2, m3 and t9 give
                // changeOrder/material/edit/o1/i2/m3/t9.
                this.navigator.navigate(editRoute.append(taskLineId).toString());
                break;
            case 4:
                this.navigator.navigate(new StringBuilder("job/material/edit/").append(this.orderId).append("/").append(this.itemId).append("/").append(this.materialId).toString());
                break;
            default:
                String jobOrder = this.orderId;
                String jobItem = this.itemId;
                // QueryCallback gets 23 with the order and item ids but not the material id, which
                // appears only in the job/task path.
                NavNamesKt.b(this.navigator, new StringBuilder("job/task/").append(jobOrder).append("/").append(jobItem).append("/").append(this.materialId).toString(), new QueryCallback(23, jobOrder, jobItem));
                break;
        }
        return Unit.INSTANCE;
    }
}
