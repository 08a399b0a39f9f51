/*
 * Index-keyed supplier that hands a TimeClockRepo its database, its time-clock DAOs and two
 * helpers built on that database. The index chosen at construction fixes which object every invoke
 * returns.
 */
package app.repository;

import functions.Function0;
import app.account.cleanup.CascadeDeletePlanner;
import app.sync.SyncEngine;
import room.AppDatabase;

public final class DaoProvider implements Function0 {
    public final int index;
    public final TimeClockRepo repo;

    public DaoProvider(TimeClockRepo repo, int index) {
        this.index = index;
        this.repo = repo;
    }

    @Override
    public final Object invoke() {
        // Indexes 1 and up go through repo.getDatabase(). Case 6 and the default build a new
        // object on each call, so a caller that wants one shared instance must keep the first
        // result.
        switch (index) {
            case 0:
                return AppDatabase.Companion.get(repo.context);
            case 1:
                return repo.getDatabase().timeClockCategoryDao();
            case 2:
                return repo.getDatabase().timeClockEntryDao();
            case 3:
                return repo.getDatabase().timeClockBreakDao();
            case 4:
                return repo.getDatabase().timeClockAuditDao();
            case 5:
                return repo.getDatabase().timeClockSettingsDao();
            case 6:
                return new SyncEngine(repo.getDatabase(), new app.repository.DefaultValueSupplier(4));
            default:
                // Any index outside 0 to 6, including negatives, lands here.
                return new CascadeDeletePlanner(repo.getDatabase(), repo.getSyncQueue());
        }
    }
}
