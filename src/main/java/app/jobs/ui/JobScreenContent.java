package app.jobs.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import Y.q4;
import android.content.Context;
import app.billing.ApprovalCounts;
import app.billing.JobRepository;
import kotlinx.coroutines.CoroutineScope;

// Composable content that shows one of three buttons depending on the pending count and approval state
public final class JobScreenContent implements Function2 {
    public final Function0 loadTimesheets;
    public final CoroutineScope scope;
    public final JobRepository repo;
    public final Context context;
    public final String label;
    public final String containerTag;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final MutableState pendingCount;
    public final MutableState approvalCounts;
    public final MutableState isSubmitting;
    public final MutableState isLoading;
    public final MutableState resultState;
    public final MutableState errorState;

    public JobScreenContent(Function0 loadTimesheets, CoroutineScope scope, JobRepository repo, Context context, String label, String containerTag, Function1 onClick, Function1 onLongClick, MutableState pendingCount, MutableState approvalCounts, MutableState isSubmitting, MutableState isLoading, MutableState resultState, MutableState errorState) {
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
        Composer comp = (Composer) (Composer) composer;
        int changed = ((Number) height).intValue();
        boolean enabled;
        // When the low two bits of changed equal 2 and comp.getSkipping() is true, this pass draws nothing.
        if ((changed & 3) == 2 && comp.getSkipping()) {
            comp.skipToGroupEnd();
        } else if (((Number) this.pendingCount.getValue()).intValue() > 0) {
            comp.startReplaceGroup(2057126767);
            ComposableLambda detailBlock = SectionLambdas.sectionHeader;
            q4.v(loadTimesheets, null, false, null, null, null, detailBlock, comp, 805306368, 510);
            comp.endReplaceGroup();
            
        } else {
            boolean needsApproval = ((ApprovalCounts) approvalCounts.getValue()).needsApproval();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (needsApproval) {
                
                comp.startReplaceGroup(2057347704);
                // The button is disabled while a submit or load is running. Both states must hold
                // non-null Booleans, or unboxing throws.
                enabled = !(Boolean) isSubmitting.getValue() && !(Boolean) isLoading.getValue();
                comp.startReplaceGroup(-903462474);
                // Every captured argument is checked. The save action is rebuilt if any of them
                // changed or if the slot still holds the empty marker; otherwise the remembered
                // instance is reused.
                boolean scopeChanged = comp.changedInstance(scope);
                boolean repoChanged = scopeChanged | comp.changedInstance(repo);
                boolean contextChanged = repoChanged | comp.changedInstance(context);
                boolean labelChanged = contextChanged | comp.changed(label);
                boolean tagChanged = labelChanged | comp.changed(containerTag);
                boolean onClickChanged = tagChanged | comp.changed(onClick);
                boolean argsChanged = onClickChanged | comp.changed(onLongClick);
                Object remembered = comp.rememberedValue();
                if (argsChanged || remembered == emptyMarker) {
                    // 1 here and 2 in the other branch. Apart from the footer content, this is the
                    // only difference between the two buttons.
                    int callbackArg = 1;
                    Object created = new app.jobs.ui.MaterialSaveAction2(scope, isLoading, repo, context, label, containerTag, onClick, onLongClick, resultState, errorState, callbackArg);
                    comp.updateRememberedValue(created);
                    remembered = created;
                }
                Function0 callback = (Function0) remembered;
                comp.endReplaceGroup();
                
                
                ComposableLambda approvalBadge = SectionLambdas.sectionFooter;
                q4.v(callback, null, enabled, null, null, null, approvalBadge, comp, 805306368, 506);
                comp.endReplaceGroup();
                
            } else {
                
                comp.startReplaceGroup(2058652587);
                // Same enabling rule as the approval branch, so both buttons lock out during a
                // submit or load.
                enabled = !(Boolean) isSubmitting.getValue() && !(Boolean) isLoading.getValue();
                comp.startReplaceGroup(-903419765);
                boolean scopeChanged = comp.changedInstance(scope);
                boolean repoChanged = scopeChanged | comp.changedInstance(repo);
                boolean contextChanged = repoChanged | comp.changedInstance(context);
                boolean labelChanged = contextChanged | comp.changed(label);
                boolean tagChanged = labelChanged | comp.changed(containerTag);
                boolean onClickChanged = tagChanged | comp.changed(onClick);
                boolean argsChanged2 = onClickChanged | comp.changed(onLongClick);
                Object remembered2 = comp.rememberedValue();
                // Same rebuild rule as the approval branch. The remembered slot is separate
                // because it sits in a different group.
                if (argsChanged2 || remembered2 == emptyMarker) {
                    int callbackArg = 2;
                    Object created2 = new app.jobs.ui.MaterialSaveAction2(this.scope, this.isLoading, this.repo, this.context, this.label, this.containerTag, this.onClick, this.onLongClick, this.resultState, this.errorState, callbackArg);
                    comp.updateRememberedValue(created2);
                    remembered2 = created2;
                }
                Function0 callback2 = (Function0) remembered2;
                comp.endReplaceGroup();
                
                
                ComposableLambda approvalBadge = SectionLambdas.sectionSubtitle;
                q4.v(callback2, null, enabled, null, null, null, approvalBadge, comp, 805306368, 506);
                comp.endReplaceGroup();
            }
            
        }
        return Unit.INSTANCE;
    }
}
