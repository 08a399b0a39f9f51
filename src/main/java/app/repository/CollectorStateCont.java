package app.repository;

/**
 * Resume state for hasRalvaTra; it saves no locals, so only the result crosses a suspension.
 */
public final class CollectorStateCont extends u6.c_2 {
    public Object result;
    public int label;
    public final DepositRepository service;

    public CollectorStateCont(DepositRepository depositRepository, u6.c_2 continuation) {
        super(continuation);
        this.service = depositRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.hasRalvaTra(null, null, this);
    }
}
