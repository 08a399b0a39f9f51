/*
 * Holds two static composable lambdas built from BreakEffect's primary and secondary bodies, each
 * with a fixed integer key.
 */
package app.invoice2;

import runtime.ComposableLambdaImpl;

public abstract class PagerExtraSlots {
    public static final ComposableLambdaImpl primarySlot = new ComposableLambdaImpl(BreakEffect.primary, false, 2140548274);
    public static final ComposableLambdaImpl secondarySlot = new ComposableLambdaImpl(BreakEffect.secondary, false, -1350838220);
}
