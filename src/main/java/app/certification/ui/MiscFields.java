package app.certification.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Both entries wrap CertificationComposables members, not FieldContent labels.
 */
public abstract class MiscFields {
    public static final ComposableLambda leadingField;
    public static final ComposableLambda trailingField;

    static {
        leadingField = ComposableLambdaKt.composableLambdaInstance(-846666597, false, CertificationComposables.miscLeading);
        trailingField = ComposableLambdaKt.composableLambdaInstance(-977303889, false, CertificationComposables.miscTrailing);
    }
}
