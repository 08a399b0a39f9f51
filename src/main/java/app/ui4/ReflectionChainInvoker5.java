/*
 * A singleton FailureHandler whose a method never returns normally: it throws whatever
 * BuilderAndHashUtils.newClassCastException produces for value. Before the instance exists, class
 * loading builds six nested MaterialDeleteDialog.class maps.
 */
package app.ui4;

import app.failure.FailureHandler;
import app.util.BuilderAndHashUtils;

public final class ReflectionChainInvoker5 implements FailureHandler {
    public static final ReflectionChainInvoker5 instance = new ReflectionChainInvoker5();

    static {
        // Read from the innermost call outward: MainThreadCallback(1) is mapped first, and each
        // copyAndCreateOption step from 2 up to 6 wraps the previous map under
        // MaterialDeleteDialog.class again.
        BuilderAndHashUtils.copyUnmodifiableMap(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, BuilderAndHashUtils.copyAndCreateOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, BuilderAndHashUtils.copyAndCreateOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, BuilderAndHashUtils.copyAndCreateOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, BuilderAndHashUtils.copyAndCreateOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, BuilderAndHashUtils.copyAndCreateOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class, new MainThreadCallback(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public void a(Object value, Object output) {
        throw BuilderAndHashUtils.newClassCastException(value);
    }
}
