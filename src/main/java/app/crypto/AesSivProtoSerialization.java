/*
 * Converts AES-SIV keys and parameters to and from protobuf key data and templates, and turns keys
 * into runtime objects. The constructor's int picks the branch in e() and c(); a(), b() and f()
 * ignore it. a() and f() map parameters to and from a template, c() and b() do the same for keys,
 * and e() builds an AES-SIV object, a prefixed legacy primitive or an AES-CMAC object.
 */
package app.crypto;

import D5.E_2;
import D5.F_2;
import D5.s_2;
import D5.u_2;
import D5.w_2;
import D5.y_2;

import H5.F0_2;
import H5.S_2;
import H5.U;
import H5.i0_2;
import H5.j0_2;
import H5.k0_2;
import H5.m0_2;
import H5.n0_2;

import android.view.WindowInsets;

import com.google.crypto.tink.shaded.protobuf.B_2;
import com.google.crypto.tink.shaded.protobuf.n_2;
import com.google.crypto.tink.shaded.protobuf.t_2;

import java.security.GeneralSecurityException;

import app.crypto2.m_2;
import app.crypto2.p_2;

import x2.A_2;

public final class AesSivProtoSerialization implements y_2, w_2, u_2, D5.f_2, D5.d_2 {

    // Selects which of the merged behaviours the switching methods run.
    public final int variant;

    public AesSivProtoSerialization(int i) {
        this.variant = i;
    }

    /**
     * Returns the platform WindowInsets.CONSUMED constant and does not depend on variant.
     */
    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    /**
     * Casts the key to the type its branch expects, so a key of another type for the chosen
     * variant throws ClassCastException.
     */
    @Override
    public final Object e(v5.b_2 key) throws GeneralSecurityException {
        E5.a_2 cmacKey;
        F5.b_2 cmac;
        switch (this.variant) {
            case 0:
                AesSivKeyHolder aesSivKeyHolder = (AesSivKeyHolder) key;
                A5.e_2.a(aesSivKeyHolder.parameters);
                // Pairs the raw key bytes from the key material with the holder's variant value.
                return new K5.h(((L5.a_2) aesSivKeyHolder.keyMaterial.h_2).b(), aesSivKeyHolder.variant);
            case 1:
                D5.h legacyKey = (D5.h) key;
                D5.h.e(legacyKey.b);
                Integer num = (Integer) legacyKey.b.e;
                // Rebuilds key data from the legacy serialization's type URL, value and
                // key-material type, then asks p_2.a for a v5.c_2 primitive built from it.
                i0_2 keyDataBuilder = k0_2.G();
                keyDataBuilder.i((String) legacyKey.b.h_2);
                keyDataBuilder.j((com.google.crypto.tink.shaded.protobuf.h) legacyKey.b.j);
                keyDataBuilder.h((j0_2) legacyKey.b.k_3);
                v5.c_2 primitive = (v5.c_2) p_2.a((k0_2) keyDataBuilder.b(), v5.c_2.class);
                F0_2 outputPrefixType = (F0_2) legacyKey.b.l;
                byte[] prefix;
                // Ordinal 1 uses s_2.b(num), ordinals 2 and 4 use s_2.a(num), ordinal 3 uses the
                // fixed s_2.a value, and any other ordinal, 0 included, throws.
                switch (outputPrefixType.ordinal()) {
                    case 1:
                        prefix = s_2.b(num).b();
                        break;
                    case 2:
                        prefix = s_2.a(num).b();
                        break;
                    case 3:
                        prefix = s_2.a.b();
                        break;
                    case 4:
                        prefix = s_2.a(num).b();
                        break;
                    default:
                        throw new GeneralSecurityException("unknown output prefix type " + outputPrefixType.b());
                }
                return new A5.i_2(primitive, outputPrefixType, prefix);
            case 28:
                cmacKey = (E5.a_2) key;
                // Only 32-byte CMAC keys pass; a 16-byte key, for example, throws here before any
                // object is built.
                if (cmacKey.b.a != 32) {
                    throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
                }
                cmac = new F5.b_2(cmacKey);
                // The CMAC object is returned only when A_2.b(1) is true; otherwise it is dropped
                // and the FIPS-mode error is thrown.
                if (A_2.b(1)) {
                    return cmac;
                }
                throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
            default:
                // Every other variant applies the same 32-byte check but builds K5.s_2 with no
                // further gate.
                cmacKey = (E5.a_2) key;
                if (cmacKey.b.a != 32) {
                    throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
                }
                return new K5.s_2(cmacKey);
        }
    }

    /**
     * Builds a template with the AES-SIV type URL, a format that holds only the key size, and the
     * prefix type mapped by B5.a_2.a.
     */
    @Override
    public final F_2 a(m_2 params) throws GeneralSecurityException {
        A5.g_2 parameters = (A5.g_2) params;
        m0_2 templateBuilder = n0_2.G();
        templateBuilder.i("type.googleapis.com/google.crypto.tink.AesSivKey");
        t_2 formatBuilder = U.C();
        int keySize = parameters.a;
        formatBuilder.e();
        U.z((U) formatBuilder.h, keySize);
        templateBuilder.j(((U) formatBuilder.b()).f());
        templateBuilder.h(B5.a_2.a(parameters.b));
        return F_2.d((n0_2) templateBuilder.b());
    }

    /**
     * Parses a serialized key; a wrong type URL throws IllegalArgumentException, and the
     * parameters take their key size from the stored bytes, so a 64-byte key value yields 64-byte
     * parameters.
     */
    @Override
    public final v5.b_2 b(E_2 serialization) throws GeneralSecurityException {
        if (!((String) serialization.h_2).equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters");
        }
        try {
            S_2 keyProto = S_2.D((com.google.crypto.tink.shaded.protobuf.h) serialization.j, n_2.a());
            if (keyProto.B() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            F_2 aesSivParametersBuilder = A5.g_2.b();
            aesSivParametersBuilder.g(keyProto.A().size());
            aesSivParametersBuilder.i = B5.a_2.b((F0_2) serialization.l);
            A5.g_2 aesSivParameters = aesSivParametersBuilder.b();
            A5.a_2 keyBuilder = new A5.a_2(0, false);
            keyBuilder.i = null;
            keyBuilder.j = null;
            keyBuilder.h_2 = aesSivParameters;
            byte[] keyBytes = keyProto.A().p();
            keyBuilder.i = new B7.b_2(15, L5.a_2.a(keyBytes));
            keyBuilder.j = (Integer) serialization.e;
            return keyBuilder.d();
        } catch (B_2 unused) {
            throw new GeneralSecurityException("Parsing AesSivKey failed");
        }
    }

    /**
     * Variant 4 writes an AesSivKeyHolder's raw bytes into a key proto tagged SYMMETRIC with its
     * prefix type and ID requirement; any other variant returns the serialization already held by
     * a D5.h key.
     */
    @Override
    public final E_2 c(v5.b_2 key) throws GeneralSecurityException {
        switch (this.variant) {
            case 4:
                AesSivKeyHolder aesSivKeyHolder = (AesSivKeyHolder) key;
                t_2 keyProtoBuilder = S_2.C();
                byte[] keyBytes = ((L5.a_2) aesSivKeyHolder.keyMaterial.h_2).b();
                com.google.crypto.tink.shaded.protobuf.g_2 keyValue = com.google.crypto.tink.shaded.protobuf.h.h(keyBytes, 0, keyBytes.length);
                keyProtoBuilder.e();
                S_2.z((S_2) keyProtoBuilder.h, keyValue);
                com.google.crypto.tink.shaded.protobuf.g_2 serializedKey = ((S_2) keyProtoBuilder.b()).f();
                return E_2.t("type.googleapis.com/google.crypto.tink.AesSivKey", serializedKey, j0_2.SYMMETRIC, B5.a_2.a(aesSivKeyHolder.parameters.b), aesSivKeyHolder.idRequirement);
            default:
                E_2 serialization = ((D5.h) key).b;
                D5.h.e(serialization);
                return serialization;
        }
    }

    /**
     * Reverses a(): checks the type URL, parses the format and rebuilds parameters from its key
     * size and the template's prefix type.
     */
    @Override
    public m_2 f(F_2 serialization) throws GeneralSecurityException {
        n0_2 template = (n0_2) serialization.i;
        if (!template.E().equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters: " + template.E());
        }
        U format;
        try {
            format = U.D(template.F(), n_2.a());
            // The version error is thrown inside the try but passes out unchanged, since only
            // protobuf parse errors are caught and rewrapped with their cause.
            if (format.B() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
        } catch (B_2 e) {
            throw new GeneralSecurityException("Parsing AesSivParameters failed: ", e);
        }
        F_2 parametersBuilder = A5.g_2.b();
        parametersBuilder.g(format.A());
        parametersBuilder.i = B5.a_2.b(template.D());
        return parametersBuilder.b();
    }
}
