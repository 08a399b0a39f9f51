/*
 * Builds a DISK-tagged result for a File: the file goes through X4.g_2.h with p_2.e, and the MIME
 * type comes from MimeTypeMap using the string z6.k_2.e returns for the file, so an unknown
 * extension gives a null type.
 */
package Q2;

import D8.A_2;
import D8.p_2;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class i_2 implements h {
    public final File a;

    public i_2(File file) {
        this.a = file;
    }

    @Override
    public final Object a(kotlin.coroutines.Continuation continuation) {
        String pathConstant = A_2.h;
        File file = this.a;
        return new n_2(new O2.n_2(X4.g_2.h(file), p_2.e, null, null), MimeTypeMap.getSingleton().getMimeTypeFromExtension(z6.k_2.e(file)), O2.f_2.DISK);
    }
}
