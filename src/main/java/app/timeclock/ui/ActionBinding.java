package app.timeclock.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui4.DetailSection;

public final class ActionBinding implements Function2 {
   public final int classId;
   public final Function0 contentProvider;
   public final Function1 onAction;

   /**
    * The argument order picks the renderer. This overload sets classId 0, which shows the time
    * clock action bar; the other overload sets 1, which shows DetailSection.
    */
   public ActionBinding(Function0 contentProvider, Function1 onAction, int variant) {
      this.classId = 0;
      this.contentProvider = contentProvider;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int classId = this.classId;
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int changedFlags;
      switch(classId) {
      case 0:
         changedFlags = b0.s_2.C(1);
         TimeClockScreensKt2.showActionBar(changedFlags, this.contentProvider, this.onAction, composer);
         break;
      default:
         changedFlags = b0.s_2.C(1);
         DetailSection.show(changedFlags, this.contentProvider, this.onAction, composer);
      }

      return Unit.INSTANCE;
   }

   /**
    * This overload takes onAction first and always sets classId 1.
    */
   public ActionBinding(Function1 onAction, Function0 contentProvider, int variant) {
      this.classId = 1;
      this.onAction = onAction;
      this.contentProvider = contentProvider;
   }
}
