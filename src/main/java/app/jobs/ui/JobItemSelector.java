package app.jobs.ui;

import room.jobs.JobPricingItemEntity;

/**
 * Click action that stores item into selectedItem. Modes 0 and 1, and any other mode, do the same
 * thing.
 */
public final class JobItemSelector implements E6.a_2 {
   public final JobPricingItemEntity item;
   public final b0.Y_2 selectedItem;
   public final int mode;

   public JobItemSelector(JobPricingItemEntity item, b0.Y_2 selectedItem, int mode) {
      this.mode = mode;
      this.item = item;
      this.selectedItem = selectedItem;
   }

   @Override
   public Object invoke() {
      switch (this.mode) {
         case 0:
         default: {
            JobPricingItemEntity current = this.item;
            this.selectedItem.setValue(current);
            return n6.F_2.a;
         }
         case 1: {
            JobPricingItemEntity current = this.item;
            this.selectedItem.setValue(current);
            return n6.F_2.a;
         }
      }
   }
}
