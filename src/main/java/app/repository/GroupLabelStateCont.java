/*
 * Resume state for PermissionRepository.removeSubCustomerAccess: the repository and two Strings
 * stay here across a suspension.
 */
package app.repository;

public final class GroupLabelStateCont extends u6.c_2 {
    public PermissionRepository L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public final PermissionRepository service;

    public GroupLabelStateCont(PermissionRepository permissionRepository, u6.c_2 continuation) {
        super(continuation);
        this.service = permissionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label gets its sign bit, and both real arguments are null when the method is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.service.removeSubCustomerAccess(null, null, this);
    }
}
