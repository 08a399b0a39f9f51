// Stands in for j0.i_2, R8's copy of rememberComposableLambda (androidx.compose.runtime 1.8.2),
// callable here with an explicit composer from Java and Kotlin alike.
package j0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class i_2 {
    private i_2() {
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambda c(int key, Object block, Composer composer) {
        // A block that is itself a composable lambda (a Kotlin `@Composable` lambda written for the
        // build) is one already: wrapping it again would call it as a plain Function3, which it is not.
        if (block instanceof ComposableLambda) return (ComposableLambda) block;
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
