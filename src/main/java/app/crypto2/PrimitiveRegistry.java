/*
 * Builds a primitive from a single key proto. The key manager registered for the key's type URL
 * must produce exactly the requested class. The key is then re-created with a RAW output prefix,
 * and the KeysetIo that KeyRegistry returns for it is passed to PrimitiveWrapper.
 */
package app.crypto2;

import app.invoice.InvoiceRepo;
import app.invoice.KeyManagerInfo;
import app.invoice.KeyManagerRegistry;
import app.invoice.KeyRegistry;
import app.invoice.PrimitiveWrapper;

import primitive.Primitive;

import proto.KeyProto;
import proto.OutputPrefixType;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public abstract class PrimitiveRegistry {
    public static final int VERSION = 0;

    static {
        Logger.getLogger(PrimitiveRegistry.class.getName());
        ConcurrentHashMap primitiveWrappers = new ConcurrentHashMap();

        HashSet primitives = new HashSet();
        primitives.add(RoutePattern.class);
        primitives.add(BreakEffect.class);
        primitives.add(StreamCipher.class);
        primitives.add(EntityInsertionAdapter.class);
        primitives.add(SettingKey.class);
        primitives.add(DelayStep.class);
        primitives.add(Primitive.class);
        primitives.add(ClearStep.class);
        primitives.add(CatalogCallback.class);
        Collections.unmodifiableSet(primitives);
    }

    /**
     * The class match uses equals, so a superclass or interface of the manager's primitive class
     * is rejected. Example: a manager whose primitiveClass is StreamCipher.class accepts only cls
     * equal to StreamCipher.class. The new key takes the manager's own typeUrl and format, the
     * proto's value bytes, the RAW prefix and null as its last argument.
     */
    public static Object getPrimitive(KeyProto proto, Class cls) throws GeneralSecurityException {
        String typeUrl = proto.getTypeUrl();
        com.google.crypto.tink.shaded.protobuf.h keyData = proto.getValue();
        KeyManagerInfo keyManager = KeyManagerRegistry.instance.lookup(typeUrl);
        Class primitiveClasss = keyManager.primitiveClass;

        Class primitiveClass = primitiveClasss;

        if (!primitiveClass.equals(cls)) {
            String name = cls.getName();
            Class klass = KeyManagerInfo.class;
            throw new GeneralSecurityException("Primitive type " + name + " not supported by key manager of type " + String.valueOf(klass) + ", which only supports: " + primitiveClass);
        }

        String myString = keyManager.typeUrl;
        InvoiceRepo invoiceRepo = InvoiceRepo.newKeyWithPrefix(myString, keyData, keyManager.format, OutputPrefixType.RAW, null);
        KeysetIo ksIo = KeyRegistry.instance.keysetIoFor(invoiceRepo);
        return PrimitiveWrapper.instance.wrap(ksIo, primitiveClass);
    }

}
