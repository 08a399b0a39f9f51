package app.jobs.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/**
 * Restart lambda for JobDetailScreen. It keeps every argument and passes them back in the same
 * order. Many parameters share the types Function0 and Function1, so swapping two of them still compiles
 * but routes callbacks to the wrong place. The changed value passed to the constructor is not
 * stored.
 */
public final class JobEstimateContent implements Function2 {
   public final String jobId;
   public final String phase;
   public final Function0 onAddLabor;
   public final Function0 onAddMaterial;
   public final Function1 laborRow;
   public final Function1 materialRow;
   public final Function0 onEditLabor;
   public final Function0 onDeleteLabor;
   public final Function0 onAddRate;
   public final Function0 onEditRate;
   public final Function1 rateRow;
   public final Function0 onSave;
   public final Function0 onCancel;
   public final Function1 summaryRow;
   public final Function0 onExport;
   public final Function1 headerRow;
   public final Function0 onRefresh;
   public final Function0 onFilter;
   public final Function0 onSort;
   public final Function0 onClose;
   public final Function1 footerRow;

   public JobEstimateContent(
      String jobId,
      String phase,
      Function0 onAddLabor,
      Function0 onAddMaterial,
      Function1 laborRow,
      Function1 materialRow,
      Function0 onEditLabor,
      Function0 onDeleteLabor,
      Function0 onAddRate,
      Function0 onEditRate,
      Function1 rateRow,
      Function0 onSave,
      Function0 onCancel,
      Function1 summaryRow,
      Function0 onExport,
      Function1 headerRow,
      Function0 onRefresh,
      Function0 onFilter,
      Function0 onSort,
      Function0 onClose,
      Function1 footerRow,
      int changed
   ) {
      this.jobId = jobId;
      this.phase = phase;
      this.onAddLabor = onAddLabor;
      this.onAddMaterial = onAddMaterial;
      this.laborRow = laborRow;
      this.materialRow = materialRow;
      this.onEditLabor = onEditLabor;
      this.onDeleteLabor = onDeleteLabor;
      this.onAddRate = onAddRate;
      this.onEditRate = onEditRate;
      this.rateRow = rateRow;
      this.onSave = onSave;
      this.onCancel = onCancel;
      this.summaryRow = summaryRow;
      this.onExport = onExport;
      this.headerRow = headerRow;
      this.onRefresh = onRefresh;
      this.onFilter = onFilter;
      this.onSort = onSort;
      this.onClose = onClose;
      this.footerRow = footerRow;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The argument order must match the constructor and the JobDetailScreen signature exactly.
      JobDetailScreenKt.JobDetailScreen(
         this.jobId,
         this.phase,
         this.onAddLabor,
         this.onAddMaterial,
         this.laborRow,
         this.materialRow,
         this.onEditLabor,
         this.onDeleteLabor,
         this.onAddRate,
         this.onEditRate,
         this.rateRow,
         this.onSave,
         this.onCancel,
         this.summaryRow,
         this.onExport,
         this.headerRow,
         this.onRefresh,
         this.onFilter,
         this.onSort,
         this.onClose,
         this.footerRow,
         composer,
         b0.s_2.C(1)
      );
      return Unit.INSTANCE;
   }
}
