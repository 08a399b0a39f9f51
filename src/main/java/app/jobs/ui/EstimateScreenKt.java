/*
 * Shows the estimate section for one job and phase. It fetches the database and five DAOs, then
 * reads pricing items and materials filtered by the fixed kind "estimate", the job's option groups
 * and the current org rates. From these it derives base totals over items with no option group
 * and, only when option groups exist, a selection-based cost summary. Both, with a currency
 * formatter, go to DetailCardContent. When hidden is true nothing is read. Before returning, the
 * method stores a JobSectionContent that calls it again with the same arguments.
 */
package app.jobs.ui;

import app.timeclock.ui.DetailCardContent;

import app.navigation.PricingDataLoader;

import app.pricing.CostSummary;
import app.pricing.EstimateTotals;
import app.pricing.PricingTotalsKt;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b0.S0;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import room.AppDatabase;
import room.jobs.JobMaterialDao;
import room.jobs.JobMaterialEntity;
import room.jobs.JobPricingItemDao;
import room.jobs.JobPricingItemEntity;
import room.optiongroups.OptionGroupDao;
import room.optiongroups.OptionGroupSelectionDao;
import room.org.OrgRatesDao;
import room.org.OrgRatesEntity;

public abstract class EstimateScreenKt {
   public static final void EstimateScreen(String jobId, String phase, boolean hidden, p0.r_2 modifier, b0.m_2 composer, int changed) {
      b0.r_2 composerImpl = (b0.r_2)composer;
      composerImpl.e0(-1382035263);
      // Each argument adds one of two bits, the larger one when its g or h check returns true:
      // jobId 4 or 2, phase 32 or 16, hidden 256 or 128, modifier 2048 or 1024.
      int dirty = changed | (composerImpl.g(jobId) ? 4 : 2) | (composerImpl.g(phase) ? 32 : 16) | (composerImpl.h(hidden) ? 256 : 128);
      dirty = (composerImpl.g(modifier) ? 2048 : 1024) | dirty;
      // 1171 covers bit 1 plus the four lower bits. If every check returned false and changed sets
      // none of these bits, dirty & 1171 is 1170; when F() is also true, the whole body is skipped
      // through W().
      if ((dirty & 1171) == 1170 && composerImpl.F()) {
         composerImpl.W();
      } else {
         // A hidden section touches no database. It stores variant 0 of JobSectionContent and
         // returns before the tail that would store variant 1.
         if (hidden) {
            b0.r0_2 scope = composerImpl.u();
            if (scope != null) {
               scope.d = new JobSectionContent(jobId, phase, hidden, modifier, changed, 0);
            }
            return;
         }

         Context ctx = (Context)composerImpl.k(AndroidCompositionLocals_androidKt.b);
         composerImpl.c0(-327497081);
         Object rememberedDb = composerImpl.Q();
         b0.e_2 empty = b0.l_2.a;
         // The database, and each DAO below, is fetched only while the value read back still
         // equals the sentinel in empty. After n0 stores it, later passes take the stored value
         // instead.
         if (rememberedDb == empty) {
            rememberedDb = AppDatabase.Companion.get(ctx);
            composerImpl.n0(rememberedDb);
         }

         AppDatabase db = (AppDatabase)rememberedDb;
         Object rememberedPricingDao = Y.w_2.f(composerImpl, false, -327495319);
         if (rememberedPricingDao == empty) {
            rememberedPricingDao = db.jobPricingItemDao();
            composerImpl.n0(rememberedPricingDao);
         }

         JobPricingItemDao pricingDao = (JobPricingItemDao)rememberedPricingDao;
         Object rememberedMaterialDao = Y.w_2.f(composerImpl, false, -327493466);
         if (rememberedMaterialDao == empty) {
            rememberedMaterialDao = db.jobMaterialDao();
            composerImpl.n0(rememberedMaterialDao);
         }

         JobMaterialDao materialDao = (JobMaterialDao)rememberedMaterialDao;
         Object rememberedRatesDao = Y.w_2.f(composerImpl, false, -327491805);
         if (rememberedRatesDao == empty) {
            rememberedRatesDao = db.orgRatesDao();
            composerImpl.n0(rememberedRatesDao);
         }

         OrgRatesDao ratesDao = (OrgRatesDao)rememberedRatesDao;
         Object rememberedGroupDao = Y.w_2.f(composerImpl, false, -327490042);
         if (rememberedGroupDao == empty) {
            rememberedGroupDao = db.optionGroupDao();
            composerImpl.n0(rememberedGroupDao);
         }

         OptionGroupDao optionGroupDao = (OptionGroupDao)rememberedGroupDao;
         Object rememberedSelectionDao = Y.w_2.f(composerImpl, false, -327488241);
         if (rememberedSelectionDao == empty) {
            rememberedSelectionDao = db.optionGroupSelectionDao();
            composerImpl.n0(rememberedSelectionDao);
         }

         OptionGroupSelectionDao optionGroupSelectionDao = (OptionGroupSelectionDao)rememberedSelectionDao;
         composerImpl.q(false);
         // Pricing items and materials are both queried with the literal kind "estimate". The
         // rates query is keyed by jobId alone, and option groups by jobId and phase.
         Flow<List<JobPricingItemEntity>> pricingFlow = pricingDao.listByJobAndPhase(jobId, phase, "estimate");
         o6.w_2 emptyList = o6.w_2.e;
         S0 pricingItems = b0.s_2.f(pricingFlow, emptyList, null, composerImpl, 48, 2);
         S0 materials = b0.s_2.f(materialDao.listByJobAndPhase(jobId, phase, "estimate"), emptyList, null, composerImpl, 48, 2);
         S0 rates = b0.s_2.f(ratesDao.watchCurrent(jobId), null, null, composerImpl, 48, 2);
         b0.Y_2 optionGroups = b0.s_2.f(optionGroupDao.listForJob(jobId, phase), emptyList, null, composerImpl, 48, 2);
         composerImpl.c0(-327471160);
         Object rememberedFormat = composerImpl.Q();
         if (rememberedFormat == empty) {
            // The formatter takes the default locale at the moment it is first created.
            rememberedFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
            composerImpl.n0(rememberedFormat);
         }

         NumberFormat fmt = (NumberFormat)rememberedFormat;
         composerImpl.q(false);
         OrgRatesEntity currentRates = (OrgRatesEntity)rates.getValue();
         double salesTaxPct;
         // Missing rates count as 0 percent, and a negative percentage is raised to 0. So a tax of
         // -5 becomes 0, while 8.25 passes through unchanged.
         if (currentRates != null) {
            salesTaxPct = currentRates.getSalesTaxPct();
         } else {
            salesTaxPct = 0.0D;
         }

         if (salesTaxPct < 0.0D) {
            salesTaxPct = 0.0D;
         }

         // Material markup gets the same handling as sales tax: null rates or a negative value
         // give 0.
         OrgRatesEntity markupRates = (OrgRatesEntity)rates.getValue();
         double matMarkupPct;
         if (markupRates != null) {
            matMarkupPct = markupRates.getMaterialMarkupPct();
         } else {
            matMarkupPct = 0.0D;
         }

         if (matMarkupPct < 0.0D) {
            matMarkupPct = 0.0D;
         }

         // The group flag comes from the latest option-group list. It steers the loader, whether a
         // summary is computed, and the card content.
         boolean noOptionGroups = ((List)optionGroups.getValue()).isEmpty();
         boolean hasOptionGroups = !noOptionGroups;
         composerImpl.c0(-327460190);
         Object rememberedSelection = composerImpl.Q();
         if (rememberedSelection == empty) {
            rememberedSelection = b0.s_2.r(o6.x_2.e);
            composerImpl.n0(rememberedSelection);
         }

         b0.Y_2 selectionMap = (b0.Y_2)rememberedSelection;
         composerImpl.q(false);
         List groupList = (List)optionGroups.getValue();
         composerImpl.c0(-327456883);
         // The loader is rebuilt when the group flag, the group list or the selection DAO check
         // true, or when the jobId part of dirty is 4 (dirty & 14 == 4). It receives selectionMap,
         // which starts from o6.x_2.e, and is then passed to b0.K_2.e together with groupList.
         boolean loaderInvalid = composerImpl.h(hasOptionGroups) | composerImpl.g(optionGroups) | composerImpl.i(optionGroupSelectionDao) | (dirty & 14) == 4;
         Object rememberedLoader = composerImpl.Q();
         if (loaderInvalid || rememberedLoader == empty) {
            PricingDataLoader loader = new PricingDataLoader(hasOptionGroups, optionGroupSelectionDao, jobId, optionGroups, selectionMap, null);
            composerImpl.n0(loader);
            rememberedLoader = loader;
         }

         E6.n_2 loadEffect = (E6.n_2)rememberedLoader;
         composerImpl.q(false);
         b0.K_2.e(loadEffect, composerImpl, groupList);
         List pricingValue = (List)pricingItems.getValue();
         List materialValue = (List)materials.getValue();
         composerImpl.c0(-327442856);
         // Base totals are recomputed only when either list, the tax rate or the markup rate
         // checks true. A change to the selection map alone leaves them as stored.
         boolean totalsInvalid = composerImpl.g(pricingValue) | composerImpl.g(materialValue) | composerImpl.c(salesTaxPct) | composerImpl.c(matMarkupPct);
         Object rememberedTotals = composerImpl.Q();
         if (totalsInvalid || rememberedTotals == empty) {
            // Base totals only count items that are not part of an option group
            ArrayList ungroupedItems = new ArrayList<>();
            for (Object item : (List)pricingItems.getValue()) {
               if (((JobPricingItemEntity)item).getOptionGroupId() == null) {
                  ungroupedItems.add(item);
               }
            }

            ArrayList ungroupedMaterials = new ArrayList<>();
            for (Object material : (List)materials.getValue()) {
               if (((JobMaterialEntity)material).getOptionGroupId() == null) {
                  ungroupedMaterials.add(material);
               }
            }

            // Only the two filtered lists are passed, and the fifth argument is fixed at 0.0.
            rememberedTotals = PricingTotalsKt.computeJobTotals(ungroupedItems, ungroupedMaterials, salesTaxPct, matMarkupPct, 0.0D);
            composerImpl.n0(rememberedTotals);
         }

         EstimateTotals totals = (EstimateTotals)rememberedTotals;
         composerImpl.q(false);
         List pricingSnapshot = (List)pricingItems.getValue();
         List materialSnapshot = (List)materials.getValue();
         Map selectionSnapshot = (Map)selectionMap.getValue();
         composerImpl.c0(-327429873);
         boolean summaryInvalid = composerImpl.g(pricingSnapshot) | composerImpl.g(materialSnapshot) | composerImpl.c(salesTaxPct) | composerImpl.c(matMarkupPct) | composerImpl.g(selectionSnapshot)
            | composerImpl.h(hasOptionGroups);
         Object rememberedSummary = composerImpl.Q();
         // With no option groups the stored summary is null, and DetailCardContent receives that
         // null. With groups, computeSelectionTotals sees every item and material, grouped or not,
         // together with the current selection map.
         if (summaryInvalid || rememberedSummary == empty) {
            rememberedSummary = !noOptionGroups
               ? PricingTotalsKt.computeSelectionTotals((List)pricingItems.getValue(), (List)materials.getValue(), salesTaxPct, matMarkupPct, (Map)selectionMap.getValue())
               : null;
            composerImpl.n0(rememberedSummary);
         }

         CostSummary summary = (CostSummary)rememberedSummary;
         composerImpl.q(false);
         // dirty >> 9 & 14 moves the modifier bits down, so 2048 becomes 4 and 1024 becomes 2,
         // before they are ORed with 24576. DetailCardContent gets kind 4, the summary, the
         // formatter, the base totals and the group flag.
         Y.q4.g(modifier, null, null, null, j0.i_2.c(1777060604, new DetailCardContent(4, summary, fmt, totals, hasOptionGroups), composerImpl), composerImpl, dirty >> 9 & 14 | 24576, 14);
      }

      // On the normal path the same arguments, including the original changed value, are stored as
      // variant 1. When invoked, that JobSectionContent calls EstimateScreen again with them.
      b0.r0_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new JobSectionContent(jobId, phase, hidden, modifier, changed, 1);
      }
   }
}
