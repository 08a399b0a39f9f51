/*
 * Lazily produces database objects for ChangeOrderRepo. Variant 0 returns the change order DAO,
 * variant 1 builds a CascadeDeletePlanner, and any other value builds a SyncEngine.
 */
package app.repository;

import app.account.cleanup.CascadeDeletePlanner;
import app.materials.ui.StringResourceSupplier;
import app.sync.SyncEngine;
import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {
    // Selects which database object this factory hands out.
    public final int variant;
    public final ChangeOrderRepo this$0;

    public DaoFactory(ChangeOrderRepo changeOrderRepo, int variant) {
        this.variant = variant;
        this.this$0 = changeOrderRepo;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.this$0.database.changeOrderDao();
            case 1: {
                ChangeOrderRepo repo = this.this$0;
                // The planner receives the SyncEngine held in the docNumbers$delegate lazy value,
                // so evaluating case 1 can first force that value to be created.
                return new CascadeDeletePlanner(repo.database, (SyncEngine) repo.docNumbers$delegate.getValue());
            }
            default:
                return new SyncEngine(this.this$0.database, new StringResourceSupplier(22));
        }
    }
}
