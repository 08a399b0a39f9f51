package app.kiosk.analytics;

import app.persistent.d_2;

/**
 * Abstract, so it can't be instantiated directly; the fields are built once, when the class
 * initializes.
 */
public abstract class MenuEntries {
    public static final d_2 sendButton = new d_2(SendButtonContent.SendButton, false, 17321106);
    public static final d_2 sendWithoutNoteButton = new d_2(SendButtonContent.SendWithoutNoteButton, false, 692481232);
    public static final d_2 appCrashedTitle = new d_2(CrashSheetContent.appCrashed, false, -1514151701);
    public static final d_2 whatWereYouDoingLabel = new d_2(CrashSheetContent.whatWereYouDoing, false, 7986298);
}
