/*
 * An array indexed by DocumentType ordinal: CONTRACT maps to 1 and every other type stays 0. A
 * missing CONTRACT constant is ignored and leaves every entry at 0.
 */
package app.contract;

import app.documents.DocumentType;

public abstract class ContractTypeMapping {
    public static final int[] $SwitchMap$app$documents$DocumentType;

    static {
        int[] ordinals = new int[DocumentType.values().length];
        try {
            ordinals[DocumentType.CONTRACT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$documents$DocumentType = ordinals;
    }
}
