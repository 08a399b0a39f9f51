/*
 * Shared FailureHandler instance: a throws on every call. When the class loads,
 * BuilderAndHashUtils maps MaterialDeleteDialog.class to MainThreadCallback(1).
 */
package app.ui4;

import app.failure.FailureHandler;
import app.util.BuilderAndHashUtils;

public final class ReflectionInvokerBeta implements FailureHandler {
    public static final ReflectionInvokerBeta instance = new ReflectionInvokerBeta();

    static {
        BuilderAndHashUtils.copyUnmodifiableMap(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, new MainThreadCallback(1)));
    }

    @Override
    public void a(Object value, Object output) {
        throw BuilderAndHashUtils.newClassCastException(value);
    }
}
