/*
 * Coroutine body that reads the header of a backup file through BackupArchive.readHeader and
 * returns that result. create copies the captured file and variant into a fresh instance, invoke
 * builds one and runs invokeSuspend with Unit, and invokeSuspend does the read. The body has no
 * suspension point, so it finishes in a single step. Both variant branches do the same work.
 */
package app.actions2;

import app.backup.BackupArchive;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReadUpdateFileBytes extends SuspendLambda implements Function2 {
   public final int variant;
   public final File $file;

   public ReadUpdateFileBytes(File file, Continuation continuation, int variant) {
      // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
      // continuation.
      super(2, continuation);
      this.variant = variant;
      this.$file = file;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch (variant) {
         case 0:
            return new ReadUpdateFileBytes($file, continuation, 0);
         default:
            return new ReadUpdateFileBytes($file, continuation, 1);
      }
   }

   @Override
   public final Object invoke(Object scopeArg, Object continuationArg) {
      CoroutineScope scope = (CoroutineScope) scopeArg;
      Continuation continuation = (Continuation) continuationArg;
      switch (variant) {
         case 0:
            // Each call starts from a new instance made by create, so separate runs share no
            // lambda state.
            return ((ReadUpdateFileBytes) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((ReadUpdateFileBytes) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (variant) {
         case 0:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               // Rethrows if the coroutine was resumed with a failed result, before any file is
               // touched.
               ResultKt.throwOnFailure(result);
               byte[] headerBytes = BackupArchive.HEADER_BYTES;
               return BackupArchive.readHeader($file);
            }
         default:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               byte[] headerBytes = BackupArchive.HEADER_BYTES;
               return BackupArchive.readHeader($file);
            }
      }
   }
}
