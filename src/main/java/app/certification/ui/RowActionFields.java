/*
 * Holds seven ComposableLambda slots for row actions. Five wrap CertificationComposables lambdas,
 * and two wrap FieldContent's delete entries: text at index 24 and icon at index 25.
 */
package app.certification.ui;

import app.persistent.ComposableLambda;

public abstract class RowActionFields {
    public static final ComposableLambda primaryActionField;
    public static final ComposableLambda secondaryActionField;
    public static final ComposableLambda leadingActionField;
    public static final ComposableLambda middleActionField;
    public static final ComposableLambda trailingActionField;
    public static final ComposableLambda deleteField;
    public static final ComposableLambda deleteIconField;

    static {
        primaryActionField = new ComposableLambda(CertificationComposables.primaryAction,false,1929865177);
        secondaryActionField = new ComposableLambda(CertificationComposables.secondaryAction,false,1945285712);
        leadingActionField = new ComposableLambda(CertificationComposables.leadingAction,false,564544232);
        middleActionField = new ComposableLambda(CertificationComposables.middleAction,false,1414995362);
        trailingActionField = new ComposableLambda(CertificationComposables.trailingAction,false,494509963);
        // Both delete slots read from the same FieldContent switch. Editing either branch there
        // changes what these slots show.
        deleteField = new ComposableLambda(FieldContent.deleteLabel,false,1166460701);
        deleteIconField = new ComposableLambda(FieldContent.deleteIcon,false,-341026310);
    }
}
