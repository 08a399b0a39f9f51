/*
 * Prepares and prunes the app's document storage under filesDir/docs. It makes sure the docs
 * folder and eight named subfolders exist. Next it walks the tree top-down and deletes each entry
 * that passes three chained filters, the last built from a cutoff seven days back. Finally it
 * walks bottom-up and deletes each entry that passes a filter bound to docsDir and has no
 * children. invoke builds a fresh instance through create and calls invokeSuspend directly, so the
 * work runs on the caller's thread without suspending.
 */
package app.screen;

import app.base.BoundLambda;

import app.callbacks.MultiLambda;

import app.shared.IndexedLambda;

import android.content.Context;

import com.example.ellevel.MainActivity;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CoroutineScope;

public final class StartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;

    public StartupTask(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores obj and rebuilds from target, which it casts to MainActivity; a target of
        // any other type throws ClassCastException here.
        return new StartupTask((MainActivity) this.target, continuation, 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The invokeSuspend result is dropped and Unit is always returned.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // create returns a new object, so each invoke runs its own instance rather than this one.
        StartupTask startupTask = (StartupTask) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startupTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Prepares the document folders, then removes old files and empty folders
            ResultKt.throwOnFailure(obj);
            Context context = (MainActivity) this.target;
            File docsDir = new File(context.getFilesDir(), "docs");
            // The exists check skips mkdirs when docs is already there. For the subfolders, mkdirs
            // on a folder that already exists just returns false, which is ignored.
            if (!docsDir.exists()) {
                docsDir.mkdirs();
            }
            for (String folder : (List<String>) CollectionsKt.listOf(new String[]{"EST", "ESTA", "ESTO", "INV", "RCT", "CO", "COA", "COO"})) {
                new File(docsDir, folder).mkdirs();
            }
            // Example: at a current time of 1,000,000,000 ms the cutoff is 1,000,000,000 −
            // 604,800,000 = 395,200,000 ms, exactly seven days of milliseconds earlier.
            long cutoff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7);
            // The sequences are lazy: nothing is walked until the iterator below pulls entries,
            // and each entry goes through the three filters in order before it reaches delete.
            Sequence topDownWalk = FilesKt.walk(docsDir, FileWalkDirection.TOP_DOWN);
            Sequence firstFilter = SequencesKt.filter(topDownWalk, new IndexedLambda(18));
            Sequence secondFilter = SequencesKt.filter(firstFilter, new IndexedLambda(19));
            Sequence staleFilter = SequencesKt.filter(secondFilter, (Function1) new MultiLambda(cutoff, 4));
            Iterator staleFiles = staleFilter.iterator();
            while (staleFiles.hasNext()) {
                File staleFile = (File) staleFiles.next();
                // A failed delete is reported through ResultKt.createFailure, and the walk carries on.
                try {
                    staleFile.delete();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            // The bottom-up walk yields a folder after its contents. A folder whose last child was
            // deleted earlier in this loop therefore lists as empty when its own turn comes.
            Sequence bottomUpWalk = FilesKt.walk(docsDir, FileWalkDirection.BOTTOM_UP);
            Sequence subfolderFilter = SequencesKt.filter(bottomUpWalk, new BoundLambda(docsDir, 1));
            Iterator folders = subfolderFilter.iterator();
            while (folders.hasNext()) {
                File dir = (File) folders.next();
                File[] children = dir.listFiles();
                // A null listing, which File.listFiles gives for a non-directory or an I/O error,
                // falls through to delete just as zero children do; only a non-empty listing keeps
                // the entry.
                if (children != null && children.length != 0) {
                    continue;
                }
                try {
                    dir.delete();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, including one rethrown by throwOnFailure, leaves through sneakyThrow as
            // the same Throwable.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown is rethrown as is whatever its type; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
