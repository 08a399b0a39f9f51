package app.timeclock.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import Y.S4_2;

public final class FormActionHandler implements Function2 {
   public final int classId;
   public final Function0 leadingContent;
   public final Function1 onClick;
   public final String subtitle;
   public final S4_2 styleState;
   public final Function0 trailingContent;
   public final String title;

   /**
    * The sheet receives these values in constructor order: title, subtitle, style, leading
    * content, click, trailing content.
    */
   public FormActionHandler(String title, String subtitle, S4_2 styleState, Function0 leadingContent, Function1 onClick, Function0 trailingContent, int flags, int classId) {
      this.classId = classId;
      this.title = title;
      this.subtitle = subtitle;
      this.styleState = styleState;
      this.leadingContent = leadingContent;
      this.onClick = onClick;
      this.trailingContent = trailingContent;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int changedFlags;
      // Both branches make the same call with C(3073), so classId does not change what is shown.
      // Only the stored text, style and the three lambdas reach the sheet.
      if (this.classId != 0) {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         changedFlags = b0.s_2.C(3073);
         TimeEntryDetailSheet.TimeEntryDetailSheet(this.title, this.subtitle, this.styleState, this.leadingContent, this.onClick, this.trailingContent, composer, changedFlags);
      } else {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         changedFlags = b0.s_2.C(3073);
         TimeEntryDetailSheet.TimeEntryDetailSheet(this.title, this.subtitle, this.styleState, this.leadingContent, this.onClick, this.trailingContent, composer, changedFlags);
      }

      return Unit.INSTANCE;
   }
}
