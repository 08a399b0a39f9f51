/*
 * Stores the database, DocNumberAllocator and OutboxRepository. Its static helper fills in
 * defaults for optional arguments and runs the snapshot-on-acceptance block on the IO dispatcher.
 */
package app.repository;

import android.content.Context;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import room.AppDatabase;

import app.flow.ClearanceChecker;

public final class DataLoader {
    public final AppDatabase database;
    public final DocNumberAllocator store;
    public final OutboxRepository sync;

    public DataLoader(AppDatabase appDatabase, DocNumberAllocator docNumberAllocator, OutboxRepository outboxRepository) {
        ClearanceChecker clearanceChecker = ClearanceChecker.INSTANCE;
        this.database = appDatabase;
        this.store = docNumberAllocator;
        this.sync = outboxRepository;
    }

    // Bits of mask select the default value for the matching optional argument.
    public static Object loadOnIo$default(DataLoader dataLoader, Context context, String key, String id, List list, List otherList, List extraList, boolean flag, boolean otherFlag, String name, String note, int count, kotlin.coroutines.Continuation continuation, int mask) {
        // A single empty list is the default for all three list parameters.
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        // Mask bits map as follows: 8 is list, 16 otherList, 32 extraList, 64 flag, 128 otherFlag,
        // 512 note and 1024 count. For example, mask 520 (8 plus 512) passes an empty list and a
        // null note and keeps the rest. key, id, name and context are never defaulted, and the
        // arguments are reordered for snapshotOnAcceptanceBlock.
        return BuildersKt.withContext(Dispatchers.getIO(), EstimateSnapshotOnAcceptanceKt.snapshotOnAcceptanceBlock(id, name, (mask & 128) != 0 ? false : otherFlag, (mask & 8) != 0 ? emptyList : list, dataLoader, key, (mask & 512) != 0 ? null : note, (mask & 1024) != 0 ? 0 : count, context, (mask & 32) != 0 ? emptyList : extraList, (mask & 64) != 0 ? false : flag, (mask & 16) != 0 ? emptyList : otherList), continuation);
    }
}
