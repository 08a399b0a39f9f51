/*
 * A singleton FailureHandler: a never returns normally and throws what
 * BuilderAndHashUtils.newClassCastException builds from value. Loading the class nests three
 * MaterialDeleteDialog.class maps, passing them through copyAndCreateOption with 2 and then 3,
 * starting from the innermost.
 */
package app.ui4;

import app.failure.FailureHandler;
import app.util.BuilderAndHashUtils;

public final class ReflectionChainInvoker2 implements FailureHandler {
    public static final ReflectionChainInvoker2 instance = new ReflectionChainInvoker2();

    static {
        BuilderAndHashUtils.copyUnmodifiableMap(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, BuilderAndHashUtils.copyAndCreateOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, BuilderAndHashUtils.copyAndCreateOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, new MainThreadCallback(1)), 2)), 3)));
    }

    @Override
    public void a(Object value, Object output) {
        throw BuilderAndHashUtils.newClassCastException(value);
    }
}
