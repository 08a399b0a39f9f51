/*
 * Supplies an entry's note text through b0.s_2.r: the admin note when classId is non-zero,
 * otherwise the regular note.
 */
package app.timeclock.ui;

import room.timeclock.TimeClockEntryEntity;

public final class NoteTextSupplier implements kotlin.jvm.functions.Function0<Object> {
   public final int classId;
   public final TimeClockEntryEntity entity;

   public NoteTextSupplier(TimeClockEntryEntity entity, int classId) {
      this.classId = classId;
      this.entity = entity;
   }

   @Override
   public final Object invoke() {
      String note;
      if (this.classId != 0) {
         note = this.entity.getAdminNote();
         // In both branches a null note is replaced by the empty string, so r always gets a
         // non-null String.
         if (note == null) {
            note = "";
         }

         return b0.s_2.r(note);
      } else {
         note = this.entity.getNote();
         String text = note;
         if (note == null) {
            text = "";
         }

         return b0.s_2.r(text);
      }
   }
}
