/*
 * Creates eight shared ComposableLambda wrappers for the customer form at class initialisation.
 * Seven wrap ActionBarLambda text labels and one wraps a CustomerButtonContent entry.
 */
package app.ui.customer;

import app.persistent.ComposableLambda;

public abstract class CustomerFormComposables {
    static {
        // formNotes wraps CANCEL_BUTTON, so its content is set in CustomerButtonContent, not by
        // this field's name.
        final CustomerButtonContent cancelButton = CustomerButtonContent.CANCEL_BUTTON;
        formNotes = new ComposableLambda(cancelButton, false, 285516240);
        final ActionBarLambda nameLabel = ActionBarLambda.NameLabel;
        formName = new ComposableLambda(nameLabel, false, -2093726939);
        final ActionBarLambda emailLabel = ActionBarLambda.EmailLabel;
        formEmail = new ComposableLambda(emailLabel, false, -1583755570);
        final ActionBarLambda streetLabel = ActionBarLambda.StreetLabel;
        formStreet = new ComposableLambda(streetLabel, false, 1375837997);
        final ActionBarLambda cityLabel = ActionBarLambda.CityLabel;
        formCity = new ComposableLambda(cityLabel, false, 40464268);
        final ActionBarLambda zipLabel = ActionBarLambda.ZipLabel;
        formZip = new ComposableLambda(zipLabel, false, -1294909461);
        // Go by the wrapped constant, not the field name: formYearBuilt shows "Notes" (index 12)
        // and formSearch shows "Year Built" (index 13). No field here wraps the name/label pairing
        // for search.
        final ActionBarLambda notesLabel = ActionBarLambda.NotesLabel;
        formYearBuilt = new ComposableLambda(notesLabel, false, 1664684106);
        final ActionBarLambda yearBuiltLabel = ActionBarLambda.YearBuiltLabel;
        formSearch = new ComposableLambda(yearBuiltLabel, false, 329310377);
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
