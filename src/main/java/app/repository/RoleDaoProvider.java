/*
 * Index-keyed supplier for a PermissionRepository. Index 0 gets the AppDatabase from the
 * repository's context, 1 and 2 return the crew-role-permission and sub-customer-access DAOs, and
 * any other index builds a new SyncEngine.
 */
package app.repository;

import functions.Function0;
import app.sync.SyncEngine;
import room.AppDatabase;

public final class RoleDaoProvider implements Function0 {
    public final int index;
    public final PermissionRepository repo;

    public RoleDaoProvider(PermissionRepository repo, int index) {
        this.index = index;
        this.repo = repo;
    }

    @Override
    public final Object invoke() {
        // Cases 1 and up read repo.database.getValue() and cast it to AppDatabase. The default
        // creates a fresh SyncEngine on every invoke.
        switch (index) {
            case 0:
                return AppDatabase.Companion.get(repo.context);
            case 1:
                return ((AppDatabase) repo.database.getValue()).crewRolePermissionDao();
            case 2:
                return ((AppDatabase) repo.database.getValue()).subCustomerAccessDao();
            default:
                return new SyncEngine((AppDatabase) repo.database.getValue(), new app.repository.DefaultValueSupplier(1));
        }
    }
}
