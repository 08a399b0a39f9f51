/*
 * Keeps a copy-on-write list of KMS clients and picks one for a given key URI.
 */
package app.crypto2;

import cipher.KmsClient;

import app.util.BuilderAndHashUtils;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {
    public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList<>();

    public static KmsClient getClient(String keyUri) throws GeneralSecurityException {
        for (KmsClient client : (CopyOnWriteArrayList<KmsClient>) clients) {
            client.getClass();
            if (keyUri.toLowerCase(Locale.US).startsWith("android-keystore://")) {
                return client;
            }
        }
        throw new GeneralSecurityException(BuilderAndHashUtils.concatTwoStrings(
                "No KMS client does support: ", keyUri));
    }
}
