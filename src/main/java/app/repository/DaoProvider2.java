/*
 * Builds one of ten objects from a ScheduleSyncRepository. $r8$classId is fixed at construction
 * and picks the branch, and invoke produces that object on each call.
 */
package app.repository;

import app.account.cleanup.CascadeDeletePlanner;
import app.sync.SyncEngine;

import room.AppDatabase;

public final class DaoProvider2 implements E6.a_2 {
    public final int $r8$classId;
    public final ScheduleSyncRepository f$0;

    public DaoProvider2(ScheduleSyncRepository scheduleSyncRepository, int classId) {
        this.$r8$classId = classId;
        this.f$0 = scheduleSyncRepository;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Case 0 asks AppDatabase.Companion.get with the repository's context. Every other
                // case goes through getDatabase instead.
                return AppDatabase.Companion.get(this.f$0.context);
            case 1:
                return this.f$0.getDatabase().scheduledEventDao();
            case 2:
                return this.f$0.getDatabase().crewMemberDao();
            case 3:
                return this.f$0.getDatabase().skillDao();
            case 4:
                return this.f$0.getDatabase().crewMemberSkillDao();
            case 5:
                return this.f$0.getDatabase().assignmentTypeDao();
            case 6:
                return this.f$0.getDatabase().crewAssignmentDao();
            case 7:
                return this.f$0.getDatabase().scheduledEventSkillDao();
            case 8:
                // Case 8 builds a new SyncEngine on every invoke, using the repository's database
                // and a SyncEngineCallback created with 3.
                return new SyncEngine(this.f$0.getDatabase(), new SyncEngineCallback(3));
            // Any classId outside 0 to 8, negative values included, lands here and builds a
            // CascadeDeletePlanner from the database and the sync scope.
            default:
                ScheduleSyncRepository repository = this.f$0;
                return new CascadeDeletePlanner(repository.getDatabase(), repository.getSyncScope());
        }
    }
}
