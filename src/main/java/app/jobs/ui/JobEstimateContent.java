/*
 * Bundles the arguments for JobDetailScreen into one callable object. The constructor stores a job
 * id, a phase and nineteen E6 function values, and invoke hands all of them back to
 * JobDetailScreen with the composer it receives.
 */
package app.jobs.ui;

public final class JobEstimateContent implements E6.n_2 {
   public final String jobId;
   public final String phase;
   public final E6.a_2 onAddLabor;
   public final E6.a_2 onAddMaterial;
   public final E6.k_2 laborRow;
   public final E6.k_2 materialRow;
   public final E6.a_2 onEditLabor;
   public final E6.a_2 onDeleteLabor;
   public final E6.a_2 onAddRate;
   public final E6.a_2 onEditRate;
   public final E6.k_2 rateRow;
   public final E6.a_2 onSave;
   public final E6.a_2 onCancel;
   public final E6.k_2 summaryRow;
   public final E6.a_2 onExport;
   public final E6.k_2 headerRow;
   public final E6.a_2 onRefresh;
   public final E6.a_2 onFilter;
   public final E6.a_2 onSort;
   public final E6.a_2 onClose;
   public final E6.k_2 footerRow;

   /**
    * The parameter order here matches the argument order of the JobDetailScreen call in invoke.
    * Adding or moving a parameter means changing both in step.
    */
   public JobEstimateContent(
      String jobId,
      String phase,
      E6.a_2 onAddLabor,
      E6.a_2 onAddMaterial,
      E6.k_2 laborRow,
      E6.k_2 materialRow,
      E6.a_2 onEditLabor,
      E6.a_2 onDeleteLabor,
      E6.a_2 onAddRate,
      E6.a_2 onEditRate,
      E6.k_2 rateRow,
      E6.a_2 onSave,
      E6.a_2 onCancel,
      E6.k_2 summaryRow,
      E6.a_2 onExport,
      E6.k_2 headerRow,
      E6.a_2 onRefresh,
      E6.a_2 onFilter,
      E6.a_2 onSort,
      E6.a_2 onClose,
      E6.k_2 footerRow,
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
      b0.m_2 composer = (b0.m_2)composerArg;
      // changedArg is not read. JobDetailScreen receives b0.s_2.C(1) as its change value, and
      // every stored field goes back in constructor order, so a swapped field would reach the
      // wrong parameter.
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
      // The result is n6.F_2.a whatever JobDetailScreen did.
      return n6.F_2.a;
   }
}
