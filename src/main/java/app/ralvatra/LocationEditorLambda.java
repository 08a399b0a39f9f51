/*
 * Builds two shared d_2 values once, wrapping ActionButtonContent.approveLockButton and
 * ActionButtonContent.cancelButton.
 */
package app.ralvatra;

import app.persistent.d_2;

public abstract class LocationEditorLambda {
    public static final d_2 headerLambda = new d_2(ActionButtonContent.approveLockButton, false, -544222218);
    public static final d_2 footerLambda = new d_2(ActionButtonContent.cancelButton, false, -1519049789);
}
