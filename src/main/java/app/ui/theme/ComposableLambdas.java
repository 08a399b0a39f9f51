/*
 * Holds two ComposableLambda values created once at class load: one wraps RoutePattern.INSTANCE
 * and the other wraps the ThemePreview singleton, each with false and a fixed integer key.
 */
package app.ui.theme;

import app.persistent.ComposableLambda;

public abstract class ComposableLambdas {
    public static final ComposableLambda previewSurface = new ComposableLambda(RoutePattern.INSTANCE, false, -150002078);
    public static final ComposableLambda previewContent = new ComposableLambda(ThemePreview.INSTANCE, false, -2011856965);
}
