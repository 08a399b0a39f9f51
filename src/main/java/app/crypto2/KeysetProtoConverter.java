/*
 * Derives key metadata from a full keyset. The info proto gets the primary key id and, for each
 * key, its type URL, status, output prefix type and id, but never the key value.
 */
package app.crypto2;

import proto.KeyInfoProto;
import proto.KeyStatusType;
import proto.KeysetEntry;
import proto.KeysetInfoProto;
import proto.KeysetProto;
import proto.OutputPrefixType;

import com.google.crypto.tink.shaded.protobuf.t_2;

import java.nio.charset.Charset;

public abstract class KeysetProtoConverter {
    public static final int VERSION = 0;

    static {
        Charset.forName("UTF-8");
    }

    /**
     * Copies keys in getKeysList() order, one KeyInfoProto per entry. Duplicate keys therefore
     * stay duplicated, and an empty keyset yields info that holds only the primary id. Example: a
     * keyset with primary id 7 and keys 7 and 9 yields info with primary id 7 and two key entries,
     * with ids 7 and 9.
     */
    public static KeysetInfoProto buildKeysetProto(KeysetProto keysetProto) {
        t_2 keysetInfoBuilder = KeysetInfoProto.newBuilder();
        int primaryKeyId = keysetProto.getPrimaryKeyId();
        keysetInfoBuilder.e();
        KeysetInfoProto.setPrimaryKeyId((KeysetInfoProto) keysetInfoBuilder.h,
                primaryKeyId);
        for (KeysetEntry key : keysetProto.getKeysList()) {
            t_2 keyInfoBuilder = KeyInfoProto.newBuilder();
            String typeUrl = key.getKeyData().getTypeUrl();
            keyInfoBuilder.e();
            KeyInfoProto.setTypeUrl((KeyInfoProto) keyInfoBuilder.h, typeUrl);
            KeyStatusType status = key.getStatus();
            keyInfoBuilder.e();
            KeyInfoProto.setStatus((KeyInfoProto) keyInfoBuilder.h, status);
            OutputPrefixType keyOutputPrefixType = key.getOutputPrefixType();
            keyInfoBuilder.e();
            KeyInfoProto.setOutputPrefixType((KeyInfoProto) keyInfoBuilder.h, keyOutputPrefixType);
            int id = key.getKeyId();
            keyInfoBuilder.e();
            KeyInfoProto.setKeyId((KeyInfoProto) keyInfoBuilder.h, id);
            KeyInfoProto keyInfoProto = (KeyInfoProto) keyInfoBuilder.b();
            keysetInfoBuilder.e();
            KeysetInfoProto.addKeyInfo((KeysetInfoProto) keysetInfoBuilder.h, keyInfoProto);
        }

        return (KeysetInfoProto) keysetInfoBuilder.b();
    }

}
