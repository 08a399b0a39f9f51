// Stands in for app.util.ResultUtils, R8's outline of kotlin.ResultKt.throwOnFailure in coroutine
// bodies (NAMES.md): unwrap(result) throws the failure a resumed Result carries.
package app.util;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static void unwrap(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
