/*
 * A singleton FailureHandler whose a always throws the exception that
 * BuilderAndHashUtils.newClassCastException builds from value; loading the class nests four
 * MaterialDeleteDialog.class maps.
 */
package app.ui4;

import app.failure.FailureHandler;
import app.util.BuilderAndHashUtils;

public final class ReflectionChainInvoker3 implements FailureHandler {
    public static final ReflectionChainInvoker3 instance = new ReflectionChainInvoker3();

    static {
        // From the inside out, copyAndCreateOption wraps the maps with 2, 3 and 4; any exception
        // raised here surfaces as ExceptionInInitializerError when the class is first used.
        BuilderAndHashUtils.copyUnmodifiableMap(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, BuilderAndHashUtils.copyAndCreateOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, BuilderAndHashUtils.copyAndCreateOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, BuilderAndHashUtils.copyAndCreateOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, new MainThreadCallback(1)), 2)), 3)), 4)));
    }

    @Override
    public void a(Object value, Object output) {
        throw BuilderAndHashUtils.newClassCastException(value);
    }
}
