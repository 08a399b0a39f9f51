/*
 * SettingKey that holds a SemanticsPropertyMap of entries plus three boolean flags. clearEntries
 * walks every occupied slot of the map, reads the items of any MainThreadCallback value in order,
 * and then empties the map.
 */
package core.support;

import collection.MainThreadCallback;
import collection.SemanticsPropertyMap;

public final class EntryCleaner implements SettingKey {
   public boolean cleanupPending;
   public boolean cleanupRunning;
   public boolean enabled = true;
   public final SemanticsPropertyMap entries = new SemanticsPropertyMap();

   public final void clearEntries() {
      SemanticsPropertyMap map = this.entries;
      Object[] values = map.values;
      long[] metadata = map.metadata;
      // With a metadata length of 3 this is 1, so groups 0 and 1 are scanned; a length below 2
      // skips the scan and goes straight to clear.
      int lastGroup = metadata.length - 2;
      if (lastGroup >= 0) {
         int group = 0;

         while(true) {
            // Each long packs eight one-byte slot tags, with slot 0 in the lowest byte.
            long slots = metadata[group];
            // Visits every occupied slot of the group before the map is cleared.
            if (((~slots << 7 & slots) & -9187201950435737472L) != -9187201950435737472L) {
               // For group 0 with lastGroup 1, the difference is -1 and its complement 0, giving 8
               // slots; at group == lastGroup the complement is -1, which shifts to 1 and gives 7
               // slots.
               int slotCount = 8 - (~(group - lastGroup) >>> 31);

               for(int slot = 0; slot < slotCount; ++slot) {
                  // Only tag bytes with the high bit clear count as occupied, so bytes such as
                  // 0x80 or 0xFE are skipped.
                  if ((255L & slots) < 128L) {
                     // The slot index is group times 8 plus slot, so group 1, slot 3 reads
                     // values[11].
                     Object value = values[(group << 3) + slot];
                     if (value instanceof MainThreadCallback) {
                        MainThreadCallback list = (MainThreadCallback)value;
                        Object[] items = list.items;
                        int size = list.size;

                        for(int index = 0; index < size; ++index) {
                           Object item = items[index];
                        }
                     }
                  }

                  // This shifts the next slot's tag into the low byte.
                  slots >>= 8;
               }

               // Only the last group yields fewer than 8 slots, so this ends the walk after it.
               if (slotCount != 8) {
                  break;
               }
            }

            // This is also reached when a group has no occupied slot, so the loop still stops at
            // the last group.
            if (group == lastGroup) {
               break;
            }

            ++group;
         }
      }

      // This runs even when no group was scanned.
      map.clear();
   }
}
