// JobListItems' kind 0 (its constructor and its when branch), moved out of JobListItems.kt as they stood: the job
// list rows of AppNavHost's job-list mode 0, which nothing constructs (see AppNavHost.2.kt).
class JobListItems {
    /**
     * Stores the job list, the backoffice flag, the open callback and aiProcessingIds in the
     * general fields, with kind 0 selecting the branch in invoke.
     */
    constructor(jobs: List<JobEntity>, isBackoffice: Boolean, onOpenJob: (JobEntity) -> Unit, aiProcessingIds: Y_2<*>) {
        kind = 0
        first = jobs
        flag = isBackoffice
        second = onOpenJob
        third = aiProcessingIds
    }


    /**
     * The four arguments arrive untyped and are cast: p0 to B.c_2, p1 to an Int index, p2 to r_2,
     * p3 to an Int of flags.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val itemScope = p0 as B.c_2
                val idx = (p1 as Number).toInt()
                val composer = p2 as r_2
                val changedFlags = (p3 as Number).toInt()
                var dirty = changedFlags
                // Bits are merged into dirty: 4 or 2 from g on the item scope when neither bit of
                // 6 is set, and 32 or 16 from e on the index when no bit of 0x30 is set.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.g(itemScope)) 4 else 2
                }
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or if (composer.e(idx)) 32 else 16
                }
                // The second argument is false only when dirty's bits under mask 147 equal 146;
                // e.g. dirty 18 gives 18 and 147 = 18, so it is true.
                if (composer.T(dirty and 1, (dirty and 147) != 146)) {
                    val job = (first as List<JobEntity>)[idx]
                    composer.c0(-1316223022)
                    composer.c0(234641467)
                    val onOpenJob = second as Function1<*, *>
                    var invalid = composer.g(onOpenJob) or composer.g(job)
                    var remembered = composer.Q()
                    if (invalid || remembered === b0.l_2.a) {
                        remembered = ActionInvoker(15, onOpenJob, job)
                        composer.n0(remembered)
                    }
                    val openDetail = remembered as () -> Unit
                    composer.q(false)
                    composer.c0(234643968)
                    invalid = composer.g(job)
                    remembered = composer.Q()
                    if (invalid || remembered === b0.l_2.a) {
                        // Only job is checked before this, so a different third alone reuses the
                        // earlier ActionInvoker.
                        remembered = ActionInvoker(16, job, third as Y_2<*>)
                        composer.n0(remembered)
                    }
                    val setAiProcessing = remembered as () -> Unit
                    composer.q(false)
                    CustomerScreens.JobCard(job, flag, openDetail, setAiProcessing, composer, 0)
                    composer.q(false)
                } else {
                    composer.W()
                }
            }
        }
    }
}
