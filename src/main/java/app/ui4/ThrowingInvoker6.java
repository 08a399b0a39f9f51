/*
 * Singleton O5.d_2 whose a method throws the result of throwClassCastException(obj), so it never
 * returns normally; obj2 is ignored.
 */
package app.ui4;

import app.util.BuilderAndHashUtils;

public final class ThrowingInvoker6 implements O5.d_2 {
    public static final ThrowingInvoker6 INSTANCE = new ThrowingInvoker6();

    static {
        // Class initialization nests seven singletonClassMap calls on MaterialDeleteDialog, the
        // innermost over new MainThreadCallback(1), joined by getOption with 2 through 7, and
        // passes the outermost to copyUnmodifiableMap.
        BuilderAndHashUtils.copyUnmodifiableMap(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                BuilderAndHashUtils.getOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                BuilderAndHashUtils.getOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                BuilderAndHashUtils.getOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                BuilderAndHashUtils.getOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                BuilderAndHashUtils.getOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                BuilderAndHashUtils.getOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                new MainThreadCallback(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw BuilderAndHashUtils.throwClassCastException(obj);
    }
}
