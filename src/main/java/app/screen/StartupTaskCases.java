/*
 * Runs the job that kind picks against target, as a coroutine body that takes a scope and a
 * continuation. invoke hands both to create, which builds a fresh instance holding the same target
 * and kind, then starts that instance's invokeSuspend with F_2.a. invokeSuspend switches on kind
 * across five branches, and each branch starts by passing its argument to s3_2.c. Every job's
 * result is passed back to the caller, except kind 3's.
 */
package app.screen;

import Y.F6_2;
import Y.H6_2;

import T.p0_2;
import T.x_2;

import app.backup.BackupImporter;

import app.base.BoundLambda;

import app.callbacks.MultiLambda;

import app.shared.IndexedLambda;

import app.sync.SyncManifest;
import app.sync.SyncManifestEntry;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScope;

import app.util.s3_2;

import n6.F_2;

import app.ui4.N4_2;

import room.AppDatabase;

/**
 * The kinds of StartupTask other than the start's document cleanup (kind 0), moved out of
 * StartupTask.java; kinds 1, 2, 3 and 5 are R8 merges of coil, Compose and material3 internals.
 * The kind value picks both the job and the cast applied to target. create must keep the same
 * kind-to-type mapping.
 */
public final class StartupTaskCases extends u6.j_2 implements E6.n_2 {
    /**
     * Fixed at construction; it picks the job in invokeSuspend and the cast that create applies to
     * target.
     */
    public final int kind;
    public final Object target;

    public StartupTaskCases(Object obj, s6.d_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final s6.d_2 create(Object obj, s6.d_2 continuation) {
        // Each call builds a new instance, so a run never shares state with the instance it came
        // from beyond target itself. Any kind outside 1 to 4, zero included, builds a kind-5
        // instance and casts target to G2.e_2.
        switch (this.kind) {
            case 1:
                return new StartupTaskCases((P2.d_2) this.target, continuation, 1);
            case 2:
                return new StartupTaskCases((x_2) this.target, continuation, 2);
            case 3:
                return new StartupTaskCases((F6_2) this.target, continuation, 3);
            case 4:
                return new StartupTaskCases((AppDatabase) this.target, continuation, 4);
            default:
                return new StartupTaskCases((G2.e_2) this.target, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 3 drops the invokeSuspend result and always return Unit. The other kinds
            // pass their result back to the caller.
            case 1:
                // Kinds 1, 2, 4 and 5 return whatever invokeSuspend returns, so kind 4's table
                // name or null and kind 5's key set reach the caller.
                return ((StartupTaskCases) create((CoroutineScope) obj, (s6.d_2) obj2)).invokeSuspend(F_2.a);
            case 2:
                return ((StartupTaskCases) create((CoroutineScope) obj, (s6.d_2) obj2)).invokeSuspend(F_2.a);
            case 3:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                StartupTaskCases startupTask2 = (StartupTaskCases) create(coroutineScope2, (s6.d_2) obj2);
                F_2 unit2 = F_2.a;
                startupTask2.invokeSuspend(unit2);
                return unit2;
            case 4:
                return ((StartupTaskCases) create((CoroutineScope) obj, (s6.d_2) obj2)).invokeSuspend(F_2.a);
            default:
                return ((StartupTaskCases) create((CoroutineScope) obj, (s6.d_2) obj2)).invokeSuspend(F_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.kind) {
                // Every step runs while holding the lock on the target. Nothing happens unless r
                // is set and s is clear. In that case the branch returns F_2.a straight away.
                case 1: {
                    s3_2.c(obj);
                    P2.d_2 cache = (P2.d_2) this.target;
                    synchronized (cache) {
                        if (!cache.r || cache.s) {
                            return F_2.a;
                        }
                        // The dead throw lets the checked IOException be caught from undeclared calls
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // An IOException from l0 sets t and does not stop the branch, so the o
                            // check below still runs.
                            cache.l0();
                        } catch (IOException e) {
                            cache.t = true;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // n0 runs only once o reaches 2000. At 1999 it is skipped, and at 2000
                            // or more it is called.
                            if (cache.o >= 2000) {
                                cache.n0();
                            }
                        } catch (IOException e) {
                            // On failure the branch sets u and puts a new value in p, then still
                            // returns F_2.a normally.
                            cache.u = true;
                            cache.p = D8.b_2.b(new D8.g_2());
                        }
                    }
                    return F_2.a;
                }
                case 2: {
                    s3_2.c(obj);
                    x_2 state = (x_2) this.target;
                    // The assignment stores the computed value in f, and the same value becomes
                    // the job's result.
                    return state.f = p0_2.a(state.b, state.c);
                }
                case 3: {
                    s3_2.c(obj);
                    ((H6_2) (F6_2) this.target).a();
                    return F_2.a;
                }
                case 4: {
                    // Returns the first synced table that holds rows, or null
                    s3_2.c(obj);
                    n2.a_2 database = ((AppDatabase) this.target).getOpenHelper().E();
                    // Tables are checked in the order SyncManifest.entries lists them, and any
                    // table in BackupImporter.skippedTables is passed over. For example, with
                    // entries [a, b, c] where a is skipped, b is empty and c has rows, the result
                    // is "c".
                    for (SyncManifestEntry entry : (List<SyncManifestEntry>) SyncManifest.entries) {
                        Set skipped = BackupImporter.skippedTables;
                        String table = entry.tableName;
                        if (!skipped.contains(table)) {
                            // EXISTS yields a single row whose one column is 1 or 0, so only the
                            // first column of the first row is read.
                            Cursor cursor = database.H("SELECT EXISTS(SELECT 1 FROM `" + table + "`)");
                            boolean hasRows;
                            try {
                                hasRows = cursor.moveToFirst() && cursor.getInt(0) != 0;
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    // If reading the cursor throws, N4_2.a gets the cursor and the
                                    // error, and the error then propagates unchanged.
                                    N4_2.a(cursor, e);
                                }
                            }
                            // Each cursor is closed before the next table is queried. This also
                            // happens for the table that ends the loop early.
                            cursor.close();
                            if (hasRows) {
                                return table;
                            }
                        }
                    }
                    return null;
                }
                default: {
                    s3_2.c(obj);
                    // The result is the key set of a SharedPreferences that is reached through
                    // target's e field and that field's h.
                    return ((SharedPreferences) ((R1.d_2) (g6.a_2) ((G2.e_2) this.target).e).h).getAll().keySet();
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same Throwable without wrapping it. The throw keyword is
            // only there so this statement counts as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
