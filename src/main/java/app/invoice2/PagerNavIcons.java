/*
 * Wraps the four shared PagerIcons instances (print, close, previous page, next page) in static
 * ComposableLambdaImpl objects, each given its own fixed integer key and false as the middle
 * argument.
 */
package app.invoice2;

import runtime.ComposableLambdaImpl;

public abstract class PagerNavIcons {
    public static final ComposableLambdaImpl printIcon = new ComposableLambdaImpl(PagerIcons.print, false, -1249253992);
    public static final ComposableLambdaImpl closeIcon = new ComposableLambdaImpl(PagerIcons.close, false, -1806133635);
    public static final ComposableLambdaImpl previousIcon = new ComposableLambdaImpl(PagerIcons.previousPage, false, 857132980);
    public static final ComposableLambdaImpl nextIcon = new ComposableLambdaImpl(PagerIcons.nextPage, false, -1809217557);
}
