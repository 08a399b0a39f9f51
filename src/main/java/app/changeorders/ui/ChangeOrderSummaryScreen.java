/*
 * Renders the change order totals. Content watches the task lines, material lines and org rates
 * for one project and change order. It recomputes the labor, material and sales totals from them
 * and shows these through InvoiceSummaryCard, using a currency format for the default locale. The
 * database, both DAOs, the totals and the NumberFormat are kept in composer slots, so they are
 * built once and then reused until rebuilt. Whether or not the body runs, a ContentLambdaAdapter
 * holding the same arguments is attached to the scope that u() returns.
 */
package app.changeorders.ui;

import Y.q4;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.invoice.ui.InvoiceSummaryCard;
import app.pricing.ChangeOrderTotals;
import app.timeclock.ui.ContentLambdaAdapter;
import app.util.LineTotals;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.flow.Flow;

import room.AppDatabase;
import room.changeorders.ChangeOrderMaterialLineDao;
import room.changeorders.ChangeOrderTaskLineDao;
import room.changeorders.ChangeOrderTaskLineEntity;
import room.org.OrgRatesEntity;

public abstract class ChangeOrderSummaryScreen {
    public static final void Content(String projectId, String changeOrderId, p0.r_2 modifier, b0.m_2 composer, int changed) {
        b0.r_2 composerImpl = (b0.r_2) composer;
        composerImpl.e0(1680770304);
        // changed is combined with 4 or 2 for projectId and 32 or 16 for changeOrderId, depending
        // on g, then masked with 0x93. The body is skipped only when the result is 146 and F() is
        // true. Example: 2|16 gives 0x12, and with changed 0x80 the mask yields 0x92, which is
        // 146.
        if (((changed | (composerImpl.g(projectId) ? 4 : 2) | (composerImpl.g(changeOrderId) ? 32 : 16)) & 0x93) == 146 && composerImpl.F()) {
            composerImpl.W();
        } else {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            composerImpl.c0(-495420857);
            // Each cached value follows the same pattern: read the slot, build the value and store
            // it with n0 only when the slot equals empty, and reuse it on later passes.
            Object rememberedDb = composerImpl.Q();
            b0.e_2 empty = b0.l_2.a;
            if (rememberedDb == empty) {
                rememberedDb = AppDatabase.Companion.get(context);
                composerImpl.n0(rememberedDb);
            }
            AppDatabase db = (AppDatabase) rememberedDb;
            Object rememberedTaskDao = Y.w_2.f(composerImpl, false, -495419154);
            if (rememberedTaskDao == empty) {
                rememberedTaskDao = db.changeOrderTaskLineDao();
                composerImpl.n0(rememberedTaskDao);
            }
            ChangeOrderTaskLineDao taskDao = (ChangeOrderTaskLineDao) rememberedTaskDao;
            Object rememberedMaterialDao = Y.w_2.f(composerImpl, false, -495417134);
            if (rememberedMaterialDao == empty) {
                rememberedMaterialDao = db.changeOrderMaterialLineDao();
                composerImpl.n0(rememberedMaterialDao);
            }
            ChangeOrderMaterialLineDao materialDao = (ChangeOrderMaterialLineDao) rememberedMaterialDao;
            composerImpl.q(false);
            // Each flow goes to b0.s_2.f with a starting value of emptyList for the line lists and
            // null for the rates, and the values read next come from the returned holders.
            Flow<List<ChangeOrderTaskLineEntity>> taskFlow = taskDao.listForChangeOrder(projectId, changeOrderId);
            o6.w_2 emptyList = o6.w_2.e;
            b0.S0 stateTasks = b0.s_2.f(taskFlow, emptyList, null, composerImpl, 48, 2);
            b0.S0 stateMaterials = b0.s_2.f(materialDao.listForChangeOrder(projectId, changeOrderId), emptyList, null, composerImpl, 48, 2);
            b0.S0 stateRates = b0.s_2.f(db.orgRatesDao().watchCurrent(projectId), null, null, composerImpl, 48, 2);
            List tasks = (List) stateTasks.getValue();
            List materials = (List) stateMaterials.getValue();
            OrgRatesEntity rates = (OrgRatesEntity) stateRates.getValue();
            composerImpl.c0(-495381909);
            boolean inputsChanged = composerImpl.g(tasks) | composerImpl.g(materials) | composerImpl.g(rates);
            Object rememberedTotals = composerImpl.Q();
            // Totals are rebuilt when g flags tasks, materials or rates, or when the slot is still
            // empty; otherwise the cached ChangeOrderTotals is reused.
            if (inputsChanged || rememberedTotals == empty) {
                List currentTasks = (List) stateTasks.getValue();
                List currentMaterials = (List) stateMaterials.getValue();
                OrgRatesEntity taxRates = (OrgRatesEntity) stateRates.getValue();
                // A null rates row makes both tax and markup fall back to 0.0, so totals are still
                // computed before any rates arrive.
                double taxPct = taxRates != null ? taxRates.getSalesTaxPct() : 0.0;
                OrgRatesEntity markupRates = (OrgRatesEntity) stateRates.getValue();
                rememberedTotals = LineTotals.buildInvoiceTotals(currentTasks, currentMaterials, taxPct, markupRates != null ? markupRates.getMaterialMarkupPct() : 0.0);
                composerImpl.n0(rememberedTotals);
            }
            ChangeOrderTotals totals = (ChangeOrderTotals) rememberedTotals;
            composerImpl.q(false);
            double labor = totals.labor;
            double material = totals.material;
            double sales = totals.sales;
            composerImpl.c0(-495367640);
            Object rememberedFormat = composerImpl.Q();
            if (rememberedFormat == empty) {
                rememberedFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
                composerImpl.n0(rememberedFormat);
            }
            NumberFormat currencyFmt = (NumberFormat) rememberedFormat;
            composerImpl.q(false);
            // The card lambda is built on every pass with the current format and the three totals.
            q4.g(modifier, null, null, null, j0.i_2.c(-1536382661, new InvoiceSummaryCard(currencyFmt, labor, material, sales), composerImpl), composerImpl, 24582, 14);
        }
        // Only when u() returns a scope does its d field get the adapter, built with the same
        // projectId, changeOrderId, modifier and changed, plus mode 1.
        b0.r0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ContentLambdaAdapter(projectId, changeOrderId, modifier, changed, 1);
        }
    }
}
