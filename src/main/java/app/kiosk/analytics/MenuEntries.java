/*
 * Builds four ComposableLambda values once, at class initialization, so callers reuse the same
 * wrapper objects. Two wrap SendButtonContent entries and two wrap CrashSheetContent entries.
 */
package app.kiosk.analytics;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class MenuEntries {
    /**
     * Each call passes its own int key, false as the tracked flag, and the enum constant whose
     * invoke supplies the body.
     */
    public static final ComposableLambda sendButton = ComposableLambdaKt.composableLambdaInstance(17321106, false, SendButtonContent.SendButton);
    public static final ComposableLambda sendWithoutNoteButton = ComposableLambdaKt.composableLambdaInstance(692481232, false, SendButtonContent.SendWithoutNoteButton);
    public static final ComposableLambda appCrashedTitle = ComposableLambdaKt.composableLambdaInstance(-1514151701, false, CrashSheetContent.appCrashed);
    public static final ComposableLambda whatWereYouDoingLabel = ComposableLambdaKt.composableLambdaInstance(7986298, false, CrashSheetContent.whatWereYouDoing);
}
