package app.locale;

import app.crypto.CryptoValue;

public abstract class Constants {
    /**
     * Built once at class load, so every reader shares this one instance.
     */
    public static final CryptoValue defaultValue;
    
    static {
        defaultValue = new CryptoValue(27);
    }
}
