/*
 * Builds two composable lambda instances once, each under its own integer key: one wraps
 * LogoContent.logoContent and the other wraps LogoContent.logoLayout.
 */
package app.screen;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class ComposableLambdas {
    public static final ComposableLambda logoLambda = ComposableLambdaKt.composableLambdaInstance(1380187262, false, LogoContent.logoContent);
    public static final ComposableLambda logoLambdaAlt = ComposableLambdaKt.composableLambdaInstance(-1841666182, false, LogoContent.logoLayout);
}
