/*
 * Holds shared ComposableLambda wrappers for ScreenContent's "Store Chain", "Clear", "Location"
 * and a further "Clear" entry. Each wrapper is built once when the class initializes and is then
 * reused.
 */
package app.approval;

import app.persistent.ComposableLambda;

public abstract class ContactLambdas {
    /**
     * Reading ScreenContent.storeChainLabel makes ScreenContent initialize first, so the wrapped
     * instance is already built here.
     */
    public static final ComposableLambda contactLambda = new ComposableLambda(ScreenContent.storeChainLabel, false, 245409125);

    public static final ComposableLambda phoneLambda = new ComposableLambda(ScreenContent.clearFieldButton, false, -990741973);

    static {
        new ComposableLambda(ScreenContent.addStoreButton, false, -356442964);
    }

    public static final ComposableLambda faxLambda = new ComposableLambda(ScreenContent.locationLabel, false, 287050995);

    public static final ComposableLambda websiteLambda = new ComposableLambda(ScreenContent.clearLocationButton, false, 425660217);

    static {
        new ComposableLambda(ScreenContent.addLocationButton, false, 528137210);
    }
}
