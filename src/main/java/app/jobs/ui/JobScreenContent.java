/*
 * Renders one button for a job screen from several shared state holders. A positive pendingCount
 * shows a button wired to loadTimesheets. Otherwise approvalCounts.needsApproval() chooses between
 * two MaterialSaveAction2 callbacks, kinds 1 and 2, each shown with its own section lambda. Both
 * save callbacks are cached through comp.Q and comp.n0 and are rebuilt only when a captured
 * argument changes.
 */
package app.jobs.ui;

import Y.q4;
import android.content.Context;
import app.billing.ApprovalCounts;
import app.billing.JobRepository;
import kotlinx.coroutines.CoroutineScope;

// Composable content that shows one of three buttons depending on the pending count and approval state
public final class JobScreenContent implements E6.n_2 {
    public final E6.a_2 loadTimesheets;
    public final CoroutineScope scope;
    public final JobRepository repo;
    public final Context context;
    public final String label;
    public final String containerTag;
    public final E6.k_2 onClick;
    public final E6.k_2 onLongClick;
    public final b0.Y_2 pendingCount;
    public final b0.Y_2 approvalCounts;
    public final b0.Y_2 isSubmitting;
    public final b0.Y_2 isLoading;
    public final b0.Y_2 resultState;
    public final b0.Y_2 errorState;

    public JobScreenContent(E6.a_2 loadTimesheets, CoroutineScope scope, JobRepository repo, Context context, String label, String containerTag, E6.k_2 onClick, E6.k_2 onLongClick, b0.Y_2 pendingCount, b0.Y_2 approvalCounts, b0.Y_2 isSubmitting, b0.Y_2 isLoading, b0.Y_2 resultState, b0.Y_2 errorState) {
        this.loadTimesheets = loadTimesheets;
        this.scope = scope;
        this.repo = repo;
        this.context = context;
        this.label = label;
        this.containerTag = containerTag;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.pendingCount = pendingCount;
        this.approvalCounts = approvalCounts;
        this.isSubmitting = isSubmitting;
        this.isLoading = isLoading;
        this.resultState = resultState;
        this.errorState = errorState;
    }

    @Override
    public Object invoke(Object composer, Object height) {
        b0.r_2 comp = (b0.r_2) (b0.m_2) composer;
        int changed = ((Number) height).intValue();
        boolean enabled;
        // When the low two bits of changed equal 2 and comp.F() is true, only comp.W() runs and no
        // button is emitted.
        if ((changed & 3) == 2 && comp.F()) {
            comp.W();
        } else if (((Number) this.pendingCount.getValue()).intValue() > 0) {
            // Each comp.c0 call here is matched by a later comp.q(false); keep them paired and in
            // order when editing a branch.
            comp.c0(2057126767);
            j0.d_2 detailBlock = SectionLambdas.sectionHeader;
            q4.v(loadTimesheets, null, false, null, null, null, detailBlock, comp, 805306368, 510);
            comp.q(false);
            
        } else {
            boolean needsApproval = ((ApprovalCounts) approvalCounts.getValue()).needsApproval();
            b0.e_2 emptyMarker = b0.l_2.a;
            if (needsApproval) {
                
                comp.c0(2057347704);
                // The button is enabled only when neither a submit nor a load is in progress;
                // isSubmitting false with isLoading true gives false.
                enabled = !(Boolean) isSubmitting.getValue() && !(Boolean) isLoading.getValue();
                comp.c0(-903462474);
                // The checks are joined with | rather than ||, so every comp.i and comp.g call
                // runs even after an earlier one reports a change.
                boolean scopeChanged = comp.i(scope);
                boolean repoChanged = scopeChanged | comp.i(repo);
                boolean contextChanged = repoChanged | comp.i(context);
                boolean labelChanged = contextChanged | comp.g(label);
                boolean tagChanged = labelChanged | comp.g(containerTag);
                boolean onClickChanged = tagChanged | comp.g(onClick);
                boolean argsChanged = onClickChanged | comp.g(onLongClick);
                Object remembered = comp.Q();
                // The callback is rebuilt when any of the seven checked arguments changed or when
                // comp.Q() returned the b0.l_2.a marker; otherwise the instance stored earlier is
                // reused.
                if (argsChanged || remembered == emptyMarker) {
                    int callbackArg = 1;
                    // The state holders isLoading, resultState and errorState are also captured
                    // here, but they are not among the arguments checked above.
                    Object created = new app.jobs.ui.MaterialSaveAction2(scope, isLoading, repo, context, label, containerTag, onClick, onLongClick, resultState, errorState, callbackArg);
                    comp.n0(created);
                    remembered = created;
                }
                E6.a_2 callback = (E6.a_2) remembered;
                comp.q(false);
                
                
                j0.d_2 approvalBadge = SectionLambdas.sectionFooter;
                q4.v(callback, null, enabled, null, null, null, approvalBadge, comp, 805306368, 506);
                comp.q(false);
                
            } else {
                
                comp.c0(2058652587);
                enabled = !(Boolean) isSubmitting.getValue() && !(Boolean) isLoading.getValue();
                comp.c0(-903419765);
                boolean scopeChanged = comp.i(scope);
                boolean repoChanged = scopeChanged | comp.i(repo);
                boolean contextChanged = repoChanged | comp.i(context);
                boolean labelChanged = contextChanged | comp.g(label);
                boolean tagChanged = labelChanged | comp.g(containerTag);
                boolean onClickChanged = tagChanged | comp.g(onClick);
                boolean argsChanged2 = onClickChanged | comp.g(onLongClick);
                Object remembered2 = comp.Q();
                if (argsChanged2 || remembered2 == emptyMarker) {
                    // Kind 2 marks the non-approval variant; the approval branch builds kind 1
                    // from the same arguments.
                    int callbackArg = 2;
                    Object created2 = new app.jobs.ui.MaterialSaveAction2(this.scope, this.isLoading, this.repo, this.context, this.label, this.containerTag, this.onClick, this.onLongClick, this.resultState, this.errorState, callbackArg);
                    comp.n0(created2);
                    remembered2 = created2;
                }
                E6.a_2 callback2 = (E6.a_2) remembered2;
                comp.q(false);
                
                
                // This branch differs from the approval branch only in this section lambda and in
                // the callback kind.
                j0.d_2 approvalBadge = SectionLambdas.sectionSubtitle;
                q4.v(callback2, null, enabled, null, null, null, approvalBadge, comp, 805306368, 506);
                comp.q(false);
            }
            
        }
        return n6.F_2.a;
    }
}
