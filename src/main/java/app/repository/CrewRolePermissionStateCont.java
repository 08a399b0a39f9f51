/*
 * Kotlin ContinuationImpl holding the resume state for
 * PermissionRepository.seedDefaultPermissions: the repository, a String, two object slots and a
 * CrewRolePermissionEntity stay here across suspensions.
 */
package app.repository;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.permissions.CrewRolePermissionEntity;

public final class CrewRolePermissionStateCont extends ContinuationImpl {
    public PermissionRepository L$0;
    public String L$1;
    public Object L$2;
    public Object L$3;
    public CrewRolePermissionEntity L$4;
    public Object result;
    public int label;
    public final PermissionRepository service;

    public CrewRolePermissionStateCont(PermissionRepository permissionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.service = permissionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label, and the only other argument is null, so
        // seedDefaultPermissions gets nothing but this object back.
        this.label |= Integer.MIN_VALUE;
        return this.service.seedDefaultPermissions(null, this);
    }
}
