/*
 * Produces an in-memory result from a source that is already loaded, branching on the tag a. A
 * Bitmap is wrapped in a BitmapDrawable. A ByteBuffer is copied into a D8.i_2 and wrapped in q_2
 * and n_2. Any other tag takes a Drawable, which is rasterised first when it is a VectorDrawable
 * or s2.a_2. Every branch reports O2.f_2.MEMORY, and options field a supplies the Context used for
 * Resources.
 */
package Q2;

import O2.q_2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.ByteBuffer;

import app.ui4.a6_2;

public final class c_2 implements h {
    // 0: Bitmap source, 1: ByteBuffer source, otherwise Drawable source
    public final int a;
    public final Object c;
    public final W2.m_2 b;

    public c_2(Object obj, W2.m_2 options, int i) {
        this.a = i;
        this.c = obj;
        this.b = options;
    }

    @Override
    public final Object a(kotlin.coroutines.Continuation continuation) {
        int i = this.a;
        Object obj = this.c;
        W2.m_2 options = this.b;
        switch (i) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                Resources resources = options.a.getResources();
                return new e_2(new BitmapDrawable(resources, bitmap), false, O2.f_2.MEMORY);
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                D8.i_2 buffer;
                try {
                    buffer = new D8.i_2();
                    // The finally resets the ByteBuffer to position 0 whether or not the copy
                    // throws, so later readers of the same buffer start from offset 0 however far
                    // the write moved it.
                    buffer.write(byteBuffer);
                } finally {
                    byteBuffer.position(0);
                }
                Context context = options.a;
                return new n_2(new q_2(buffer, null), null, O2.f_2.MEMORY);
            default:
                Drawable drawable = (Drawable) obj;
                Bitmap.Config[] configs = a3.e_2.a;
                // Only these two types are rasterised, using options b, d, e and f; converted
                // becomes the second e_2 argument, while the Bitmap branch always passes false
                // there.
                boolean converted = drawable instanceof VectorDrawable || drawable instanceof s2.a_2;
                if (converted) {
                    Bitmap bitmap2 = a6_2.a(drawable, options.b, options.d, options.e, options.f);
                    Resources resources2 = options.a.getResources();
                    drawable = new BitmapDrawable(resources2, bitmap2);
                }
                return new e_2(drawable, converted, O2.f_2.MEMORY);
        }
    }
}
