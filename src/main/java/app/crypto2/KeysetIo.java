/*
 * Converts keysets between their protobuf forms and in-memory handles, and reads and writes
 * keysets encrypted with an AEAD cipher. fromBytes parses a serialized key and either wraps it as
 * a legacy handle or hands it to the key registry. serializeKeyset reverses this, using the same
 * legacy check and a serializer lookup. readEncryptedKeyset decrypts a length-delimited message
 * taken from a stream. writeEncryptedKeyset encrypts the keyset and commits it as an encoded
 * string to SharedPreferences. Both registry paths read the per-thread CategoryPageItem held by
 * KeyRegistry.instance.
 */
package app.crypto2;

import cipher.AeadCipher;
import proto.BreakButtonsContent;
import proto.KeysetInfoProto;
import proto.KeysetProto;
import proto.MaterialScreenRetry;
import params.ParamHolder;
import managed.ManagedKeyset;
import app.invoice.CategoryPageItem;
import app.invoice.CertificationLoadLambda;
import app.invoice.CryptoSseHelper;
import app.invoice.JobRepository;
import app.invoice.KeyRegistry;
import app.invoice.LegacyKeyWrapper;
import app.invoice.SerializerKey;
import app.invoice.UpdateDownloadManager;
import app.sample.data.PrefsTarget;
import app.util.PairKt;

import com.google.crypto.tink.shaded.protobuf.B_2;
import com.google.crypto.tink.shaded.protobuf.t_2;

import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;

public abstract class KeysetIo {
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Parses the bytes as a MaterialScreenRetry, resolves its parameters by type URL and wraps
     * both in a CryptoSseHelper. If the thread's key manager has no factory registered for
     * CryptoSseHelper with those parameters, the result comes back as a LegacyKeyWrapper;
     * otherwise KeyRegistry parses it. A parse IOException is rethrown as a
     * GeneralSecurityException, and the cause is kept.
     */
    public static KeysetHandle fromBytes(byte[] bytes) throws GeneralSecurityException {
        MaterialScreenRetry screenResult;
        try {
            screenResult = MaterialScreenRetry.parseFrom(bytes, com.google.crypto.tink.shaded.protobuf.n_2.a());
            KeyRegistry kmRegistry = KeyRegistry.instance;
            ParamHolder paramHolder = CertificationLoadLambda.resolveParams(screenResult.getTypeUrl());
            CryptoSseHelper result = new CryptoSseHelper(screenResult, paramHolder);
            CategoryPageItem keyManager = (CategoryPageItem) kmRegistry.threadLocal.get();
            // Calling getClass() on the thread-local value throws NullPointerException when no
            // CategoryPageItem is set for this thread, before any lookup takes place.
            keyManager.getClass();
            UpdateDownloadManager kmeyManagerEntry = new UpdateDownloadManager(
                    CryptoSseHelper.class, paramHolder);

            // Without a registered parser the parameters stay in their legacy proto form
            if (!keyManager.factories.containsKey(kmeyManagerEntry)) {
                return new LegacyKeyWrapper(result);
            }

            return kmRegistry.parseKey(result);

        } catch (IOException e) {
            throw new GeneralSecurityException("Failed to parse proto", e);
        }
    }

    /**
     * The cast requires stream.value to be a ByteArrayInputStream. The method reads one
     * length-delimited encrypted message, decrypts its payload with aead under associatedData and
     * parses the plaintext as a keyset. Both empty ciphertext and a keyset with zero keys fail
     * with "empty keyset".
     */
    public static ManagedKeyset readEncryptedKeyset(LifecycleState stream, AeadCipher aead, byte[] associatedData) throws IOException, GeneralSecurityException {
        ByteArrayInputStream inputStream = (ByteArrayInputStream) stream.value;
        BreakButtonsContent encryptedKeyset;
        try {
            encryptedKeyset = BreakButtonsContent.parseDelimitedFrom(inputStream, com.google.crypto.tink.shaded.protobuf.n_2.a());
        } finally {
            // The stream is closed whether parsing succeeds or throws, so it cannot be read again
            // afterwards.
            inputStream.close();
        }

        if (encryptedKeyset.getEncryptedKeyset().size() == 0) {
            throw new GeneralSecurityException("empty keyset");
        }

        KeysetProto keysetProto;

        try {
            byte[] decrypted = aead.decrypt(encryptedKeyset.getEncryptedKeyset().p(), associatedData);
            keysetProto = KeysetProto.parseFrom(decrypted, com.google.crypto.tink.shaded.protobuf.n_2.a());
            if (keysetProto.getKeyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
        } catch (B_2 e) {
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }

        return ManagedKeyset.fromProto(keysetProto);
    }

    /**
     * A LegacyKeyWrapper is serialized straight from its wrapped proto, with no registry lookup.
     * Any other handle needs a serializer registered in the thread's key manager under the pair of
     * its runtime class and CryptoSseHelper. That serializer's creator converts the handle, and
     * the extra field of the result is serialized as a MaterialScreenRetry.
     */
    public static byte[] serializeKeyset(KeysetHandle handle) throws GeneralSecurityException {
        if (handle instanceof LegacyKeyWrapper) {
            return ((MaterialScreenRetry) ((LegacyKeyWrapper) handle).wrapped.extra).e();
        }
        KeyRegistry kmRegistry = KeyRegistry.instance;
        CategoryPageItem keyManager = (CategoryPageItem) kmRegistry.threadLocal.get();

        // This is the same per-thread null check as in fromBytes.
        keyManager.getClass();
        SerializerKey keyManagerEntry = new SerializerKey(handle.getClass(),
                CryptoSseHelper.class);
        HashMap serMap = keyManager.serializers;

        if (!serMap.containsKey(keyManagerEntry)) {
            String str = "No Key Format serializer for " + keyManagerEntry + " available";
            throw new GeneralSecurityException(str);
        }


        JobRepository jobRepository = (JobRepository) serMap.get(keyManagerEntry);
        return ((MaterialScreenRetry) jobRepository.creator.toFormat(handle).extra).e();
    }

    /**
     * Encrypts the serialized keyset with aead under associatedData, then builds a
     * BreakButtonsContent that holds the ciphertext and a KeysetInfoProto summary of the keys.
     * target.editor must be a SharedPreferences.Editor and target.key a String, or the casts below
     * throw.
     */
    public static void writeEncryptedKeyset(ManagedKeyset keyset, PrefsTarget target, AeadCipher aead, byte[] associatedData) throws IOException, GeneralSecurityException {
        KeysetProto keysetProto = (KeysetProto) keyset.keyset;
        byte[] encryptedBytes = aead.encrypt(keysetProto.e(), associatedData);
        t_2 encryptedKeysetBuilder = BreakButtonsContent.newBuilder();
        com.google.crypto.tink.shaded.protobuf.g_2 encryptedData = com.google.crypto.tink.shaded.protobuf.h.h(encryptedBytes, 0, encryptedBytes.length);
        encryptedKeysetBuilder.e();
        BreakButtonsContent.setEncryptedData(
                (BreakButtonsContent) encryptedKeysetBuilder.h, encryptedData);


        // The summary holds only ids, type URLs, statuses and prefix types, and it is stored next
        // to the ciphertext without encryption.
        KeysetInfoProto keysetInfoProto = KeysetProtoConverter.buildKeysetProto(keysetProto);
        encryptedKeysetBuilder.e();

        BreakButtonsContent.setKeysetInfo(
                (BreakButtonsContent) encryptedKeysetBuilder.h, keysetInfoProto);

        com.google.crypto.tink.shaded.protobuf.a_2 encryptedKeyset = (BreakButtonsContent) encryptedKeysetBuilder.b();

        String encodedString = PairKt.encode(encryptedKeyset.e());
        SharedPreferences.Editor edit = (SharedPreferences.Editor) target.editor;
        Object value = target.key;

        String string = (String) value;
        // commit() writes synchronously and returns false on failure, which is turned into an
        // IOException.
        boolean success = edit.putString(string, encodedString).commit();

        if (!success) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }
}
