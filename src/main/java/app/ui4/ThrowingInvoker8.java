/*
 * Singleton O5.d_2 whose a method throws the result of throwClassCastException(obj). Class
 * initialization passes a single singletonClassMap over MaterialDeleteDialog and
 * MainThreadCallback(1) to copyUnmodifiableMap.
 */
package app.ui4;

import app.util.BuilderAndHashUtils;

public final class ThrowingInvoker8 implements O5.d_2 {
    public static final ThrowingInvoker8 INSTANCE = new ThrowingInvoker8();

    static {
        BuilderAndHashUtils.copyUnmodifiableMap(BuilderAndHashUtils.singletonClassMap(MaterialDeleteDialog.class,
                new MainThreadCallback(1)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw BuilderAndHashUtils.throwClassCastException(obj);
    }
}
