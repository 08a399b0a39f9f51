/*
 * Singleton O5.d_2 whose a method throws the result of throwClassCastException(obj), so it never
 * returns normally; obj2 is ignored.
 */
package app.ui4;

import app.util.BuilderAndHashUtils;

public final class ThrowingInvoker1 implements O5.d_2 {
    public static final ThrowingInvoker1 INSTANCE = new ThrowingInvoker1();

    static {
        // Class initialization nests four singletonClassMap calls on MaterialDeleteDialog, joined
        // by getOption with 2, 3 and 4, and discards what copyUnmodifiableMap returns.
        BuilderAndHashUtils.copyUnmodifiableMap(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                BuilderAndHashUtils.getOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                BuilderAndHashUtils.getOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                BuilderAndHashUtils.getOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                new MainThreadCallback(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw BuilderAndHashUtils.throwClassCastException(obj);
    }
}
