/*
 * Writes one fixed pricing item into a shared MutableState when invoked.
 */
package app.jobs.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import room.jobs.JobPricingItemEntity;

public final class JobItemSelector implements Function0 {
   public final JobPricingItemEntity item;
   public final MutableState selectedItem;
   public final int mode;

   public JobItemSelector(JobPricingItemEntity item, MutableState selectedItem, int mode) {
      this.mode = mode;
      this.item = item;
      this.selectedItem = selectedItem;
   }

   @Override
   public Object invoke() {
      // Mode 0, mode 1 and any other mode do the same thing: they write item into selectedItem and
      // return Unit. The value of mode therefore never changes the outcome.
      switch (this.mode) {
         case 0:
         default: {
            JobPricingItemEntity current = this.item;
            this.selectedItem.setValue(current);
            return Unit.INSTANCE;
         }
         case 1: {
            JobPricingItemEntity current = this.item;
            this.selectedItem.setValue(current);
            return Unit.INSTANCE;
         }
      }
   }
}
