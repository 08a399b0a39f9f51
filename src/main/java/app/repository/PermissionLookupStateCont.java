/*
 * Kotlin ContinuationImpl holding the resume state for
 * PermissionRepository.updateCrewRolePermission: the repository, a String and a
 * CrewRolePermissionEntity stay here across a suspension.
 */
package app.repository;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.permissions.CrewRolePermissionEntity;

public final class PermissionLookupStateCont extends ContinuationImpl {
    public PermissionRepository L$0;
    public String L$1;
    public CrewRolePermissionEntity L$2;
    public Object result;
    public int label;
    public final PermissionRepository service;

    public PermissionLookupStateCont(PermissionRepository permissionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.service = permissionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label, and both real arguments are null, so the saved fields
        // carry the call's values.
        this.label |= Integer.MIN_VALUE;
        return this.service.updateCrewRolePermission(null, null, this);
    }
}
