/*
 * Holds two shared ComposableLambda wrappers: addressLambda renders ScreenContent's "Name" label,
 * and cityLambda wraps ButtonContent.deleteButton.
 */
package app.approval;

import app.persistent.ComposableLambda;

public abstract class AddressLambdas {
    public static final ComposableLambda addressLambda = new ComposableLambda(ScreenContent.nameLabel, false, 1483263335);

    public static final ComposableLambda cityLambda = new ComposableLambda(ButtonContent.deleteButton, false, 1624719493);
}
