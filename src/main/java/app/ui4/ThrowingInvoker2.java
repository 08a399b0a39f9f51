/*
 * Singleton O5.d_2 whose a method throws the result of throwClassCastException on its first
 * argument and ignores the second. Class initialization nests two singletonClassMap calls joined
 * by getOption with 2.
 */
package app.ui4;

import app.util.BuilderAndHashUtils;

public final class ThrowingInvoker2 implements O5.d_2 {
    public static final ThrowingInvoker2 INSTANCE = new ThrowingInvoker2();

    static {
        BuilderAndHashUtils.copyUnmodifiableMap(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                BuilderAndHashUtils.getOption(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                new MainThreadCallback(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw BuilderAndHashUtils.throwClassCastException(obj);
    }
}
