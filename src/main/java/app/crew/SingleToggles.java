package app.crew;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Holds the only wrapper for confirmActionLines.
 */
public abstract class SingleToggles {
    public static final ComposableLambda toggleA = ComposableLambdaKt.composableLambdaInstance(-1847483073, false, CrewComposables.confirmActionLines);
}
