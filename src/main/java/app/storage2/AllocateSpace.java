/*
 * A coroutine body that checks whether a directory has room for a given number of bytes and
 * returns a DownloadResult. It returns either DownloadSuccess.INSTANCE or an InsufficientSpace
 * holding the needed and available bytes. On API 26 and above it first asks
 * StorageSpace.reserveSpace. If that throws, it logs a warning and uses the file's usable space
 * instead. Below API 26 it uses the usable space directly.
 */
package app.storage2;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AllocateSpace extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final long bytesNeeded;
    public final File directory;
    public final Context context;

    public AllocateSpace(long j, File file, Context context, Continuation continuation) {
        super(2, continuation);
        this.bytesNeeded = j;
        this.directory = file;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        File file = this.directory;
        Context context = this.context;
        AllocateSpace allocateSpace = new AllocateSpace(this.bytesNeeded, file, context, continuation);
        // The scope is stored because invokeSuspend reads it back, although the check never uses
        // it.
        allocateSpace.scope = obj;
        return allocateSpace;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        int i = Build.VERSION.SDK_INT;
        DownloadSuccess downloadSuccess = DownloadSuccess.INSTANCE;
        long j = this.bytesNeeded;
        File file = this.directory;
        // API 26+: ask StorageSpace first, fall back to the usable space check if that fails
        if (i >= 26) {
            Object objCreateFailure = null;
            try {
                // Any Throwable from reserveSpace is turned into a Result failure, so the fallback
                // below runs instead of the exception reaching the caller.
                objCreateFailure = StorageSpace.reserveSpace(this.context, file, j);
            } catch (Throwable th) {
                objCreateFailure = ResultKt.createFailure(th);
            }
            Throwable thExceptionOrNull = objCreateFailure instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) objCreateFailure).exception : null;
            // Only a thrown failure triggers the fallback. Whatever reserveSpace returns normally,
            // including its own shortfall result, is passed through without a second check.
            if (thExceptionOrNull != null) {
                StringBuilder sb = new StringBuilder("Allocation path failed, falling back to usableSpace: ");
                sb.append(thExceptionOrNull.getMessage());
                Log.w("StorageSpace", sb.toString());
                long usableSpace = file.getUsableSpace();
                // Equal space counts as enough. For example, needing 500 with 500 usable gives
                // success, while needing 500 with 300 usable gives InsufficientSpace(500, 300).
                objCreateFailure = usableSpace >= j ? downloadSuccess : new InsufficientSpace(j, usableSpace);
            }
            // On the success path this holds reserveSpace's return value. On the fallback path it
            // holds the newly built result, either way a DownloadResult.
            return (DownloadResult) objCreateFailure;
        }
        long usableSpace2 = file.getUsableSpace();
        return usableSpace2 >= j ? downloadSuccess : new InsufficientSpace(j, usableSpace2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // No step in the body suspends, so this runs the whole check and returns its
        // DownloadResult directly.
        return ((AllocateSpace) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
