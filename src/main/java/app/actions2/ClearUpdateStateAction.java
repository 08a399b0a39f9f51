/*
 * Clears the restore cache for the given Context through BackupImporter, then resets four shared
 * state holders: pending info, download result and selected item to null, and the error message to
 * an empty string. Both variant branches run the same steps, so the variant value does not change
 * the outcome.
 */
package app.actions2;

import android.content.Context;

import app.backup.BackupImporter;

import b0.Y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearUpdateStateAction implements Function0 {
   public final int variant;
   public final Context context;
   public final Y_2 pendingInfo;
   public final Y_2 downloadResult;
   public final Y_2 errorMessage;
   public final Y_2 selectedItem;

   public ClearUpdateStateAction(Context context, Y_2 pendingInfo, Y_2 downloadResult, Y_2 errorMessage, Y_2 selectedItem, int variant) {
      this.variant = variant;
      this.context = context;
      this.pendingInfo = pendingInfo;
      this.downloadResult = downloadResult;
      this.errorMessage = errorMessage;
      this.selectedItem = selectedItem;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch (variant) {
         case 0:
            {
               BackupImporter instance = BackupImporter.INSTANCE;
               // This runs first; if it throws, none of the holders below are reset.
               BackupImporter.clearRestoreCache(context);
               pendingInfo.setValue(null);
               downloadResult.setValue(null);
               errorMessage.setValue("");
               selectedItem.setValue(null);
               return unit;
            }
         default:
            {
               BackupImporter instance = BackupImporter.INSTANCE;
               BackupImporter.clearRestoreCache(context);
               pendingInfo.setValue(null);
               downloadResult.setValue(null);
               errorMessage.setValue("");
               selectedItem.setValue(null);
               return unit;
            }
      }
   }
}
