/*
 * Singleton O5.d_2 whose a method throws the result of throwClassCastException(obj), so it never
 * returns normally.
 */
package app.ui4;

import app.util.BuilderAndHashUtils;

public final class ThrowingInvoker5 implements O5.d_2 {
    public static final ThrowingInvoker5 INSTANCE = new ThrowingInvoker5();

    static {
        // Class initialization nests three singletonClassMap calls on MaterialDeleteDialog, joined
        // by getOption with 2 and 3.
        BuilderAndHashUtils.copyUnmodifiableMap(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                BuilderAndHashUtils.getOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                BuilderAndHashUtils.getOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                new MainThreadCallback(1)), 2)), 3)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw BuilderAndHashUtils.throwClassCastException(obj);
    }
}
