/*
 * A singleton FailureHandler whose a method always throws the exception that
 * BuilderAndHashUtils.newClassCastException builds from value. Loading the class nests two
 * MaterialDeleteDialog.class maps, and the inner one passes through copyAndCreateOption with 2.
 */
package app.ui4;

import app.failure.FailureHandler;
import app.util.BuilderAndHashUtils;

public final class ReflectionChainInvoker1 implements FailureHandler {
    public static final ReflectionChainInvoker1 instance = new ReflectionChainInvoker1();

    static {
        BuilderAndHashUtils.copyUnmodifiableMap(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, BuilderAndHashUtils.copyAndCreateOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, new MainThreadCallback(1)), 2)));
    }

    @Override
    public void a(Object value, Object output) {
        throw BuilderAndHashUtils.newClassCastException(value);
    }
}
