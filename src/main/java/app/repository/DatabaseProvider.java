/*
 * Supplies lazily created database objects for LicensingRepository, chosen by variant. Variant 0
 * opens AppDatabase from the repository context, variants 1 to 3 return the license key, crew
 * invite and crew member DAOs, and any other value builds a SyncEngine.
 */
package app.repository;

import app.materials.ui.StringResourceSupplier;
import app.sync.SyncEngine;
import kotlin.jvm.functions.Function0;
import room.AppDatabase;

public final class DatabaseProvider implements Function0 {
    // Selects which database object this provider hands out.
    public final int variant;
    public final LicensingRepository this$0;

    public DatabaseProvider(LicensingRepository licensingRepository, int variant) {
        this.variant = variant;
        this.this$0 = licensingRepository;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AppDatabase.Companion.get(this.this$0.context);
            case 1:
                // Cases 1 and up read the database through database$delegate, so the first such
                // call forces that lazy database to be created via case 0's path.
                return ((AppDatabase) this.this$0.database$delegate.getValue()).licenseKeyDao();
            case 2:
                return ((AppDatabase) this.this$0.database$delegate.getValue()).crewInviteDao();
            case 3:
                return ((AppDatabase) this.this$0.database$delegate.getValue()).crewMemberDao();
            default:
                return new SyncEngine((AppDatabase) this.this$0.database$delegate.getValue(), new StringResourceSupplier(27));
        }
    }
}
