package app.util;

/**
 * Hand-on for app.util.CoroutineResultUtils, the name the decompiled coroutine bodies give
 * kotlin.ResultKt (see NAMES.md); only the member they call.
 */
public final class CoroutineResultUtils {
    private CoroutineResultUtils() {
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows a coroutine's failed result. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
