/*
 * Holds AES-SIV parameters, key material, a variant value and an Integer ID requirement in final
 * fields, stored exactly as passed without any checks.
 */
package app.crypto;

public final class AesSivKeyHolder extends v5.b_2 {
    public final A5.g_2 parameters;
    public final B7.b_2 keyMaterial;
    public final L5.a_2 variant;
    public final Integer idRequirement;

    public AesSivKeyHolder(A5.g_2 aesSivParameters, B7.b_2 secretBytes, L5.a_2 variant, Integer num) {
        this.parameters = aesSivParameters;
        this.keyMaterial = secretBytes;
        this.variant = variant;
        this.idRequirement = num;
    }
}
