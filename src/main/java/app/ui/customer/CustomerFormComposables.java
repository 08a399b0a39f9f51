package app.ui.customer;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Shared wrappers for form labels, built once on first class use.
 */
public abstract class CustomerFormComposables {
    static {
        // Each field shows whatever its wrapped instance draws, whatever the field is called.
        // Check the instance, not the field name, before changing either one.
        final CustomerButtonContent cancelButton = CustomerButtonContent.CANCEL_BUTTON;
        formNotes = ComposableLambdaKt.composableLambdaInstance(285516240, false, cancelButton);
        final ActionBarLambda nameLabel = ActionBarLambda.NameLabel;
        formName = ComposableLambdaKt.composableLambdaInstance(-2093726939, false, nameLabel);
        final ActionBarLambda emailLabel = ActionBarLambda.EmailLabel;
        formEmail = ComposableLambdaKt.composableLambdaInstance(-1583755570, false, emailLabel);
        final ActionBarLambda streetLabel = ActionBarLambda.StreetLabel;
        formStreet = ComposableLambdaKt.composableLambdaInstance(1375837997, false, streetLabel);
        final ActionBarLambda cityLabel = ActionBarLambda.CityLabel;
        formCity = ComposableLambdaKt.composableLambdaInstance(40464268, false, cityLabel);
        final ActionBarLambda zipLabel = ActionBarLambda.ZipLabel;
        formZip = ComposableLambdaKt.composableLambdaInstance(-1294909461, false, zipLabel);
        final ActionBarLambda notesLabel = ActionBarLambda.NotesLabel;
        formYearBuilt = ComposableLambdaKt.composableLambdaInstance(1664684106, false, notesLabel);
        final ActionBarLambda yearBuiltLabel = ActionBarLambda.YearBuiltLabel;
        formSearch = ComposableLambdaKt.composableLambdaInstance(329310377, false, yearBuiltLabel);
    }

    public static final ComposableLambda formNotes;
    public static final ComposableLambda formName;
    public static final ComposableLambda formEmail;
    public static final ComposableLambda formStreet;
    public static final ComposableLambda formCity;
    public static final ComposableLambda formZip;
    public static final ComposableLambda formYearBuilt;
    public static final ComposableLambda formSearch;
}
