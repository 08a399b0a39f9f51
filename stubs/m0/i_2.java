// Stands in for m0.i_2, R8's copy of rememberSaveable (androidx.compose.runtime.saveable 1.8.2)
// with the saver and key left at their defaults, called with an explicit composer.
package m0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.jvm.functions.Function0;

public final class i_2 {
    private i_2() {
    }

    /** rememberSaveable(*inputs, init = init). */
    @SuppressWarnings("unchecked")
    public static Object d(Object[] inputs, Function0 init, Composer composer, int changed) {
        Function0<Object> factory = (Function0<Object>) init;
        return RememberSaveableKt.<Object>rememberSaveable(inputs, null, null, factory, composer, changed, 6);
    }
}
