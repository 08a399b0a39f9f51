/*
 * Wraps two lambdas from CertificationComposables, miscLeading and miscTrailing, in
 * ComposableLambda slots built once when the class loads.
 */
package app.certification.ui;

import app.persistent.ComposableLambda;

public abstract class MiscFields {
    public static final ComposableLambda leadingField;
    public static final ComposableLambda trailingField;

    static {
        leadingField = new ComposableLambda(CertificationComposables.miscLeading,false,-846666597);
        trailingField = new ComposableLambda(CertificationComposables.miscTrailing,false,-977303889);
    }
}
