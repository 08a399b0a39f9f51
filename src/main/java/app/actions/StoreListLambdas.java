package app.actions;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Holds the content wrappers for the store list and location items, built once at class init.
 * Several similar names wrap different instances. addLocationLambda holds the icon label while
 * addLocationButtonLambda holds StoreButtons.AddLocationButton. The edit and delete Action and
 * Button pairs also wrap different StoreButtons.
 */
public abstract class StoreListLambdas {
    public static final ComposableLambda addLocationLambda;
    public static final ComposableLambda callLambda;
    public static final ComposableLambda editActionLambda;
    public static final ComposableLambda deleteActionLambda;
    public static final ComposableLambda addLocationButtonLambda;
    public static final ComposableLambda emptyLocationsLambda;
    public static final ComposableLambda saveTextButtonLambda;
    public static final ComposableLambda cancelTextButtonLambda;
    public static final ComposableLambda editButtonLambda;
    public static final ComposableLambda deleteButtonLambda;
    public static final ComposableLambda directionsLambda;
    public static final ComposableLambda editTitleLambda;
    public static final ComposableLambda nameLambda;
    public static final ComposableLambda websiteLabelLambda;

    static {
        StoreFormLabelLambda storeFormLabelLambda = StoreFormLabelLambda.addLocationButton;
        // The addLocationButton label draws only the add icon, described as "Add Location".
        addLocationLambda = ComposableLambdaKt.composableLambdaInstance(-1222594698, false, storeFormLabelLambda);
        StoreButtons storeButtons = StoreButtons.EditTextAction;
        editActionLambda = ComposableLambdaKt.composableLambdaInstance(-1225656552, false, storeButtons);
        StoreButtons storeButtons2 = StoreButtons.DeleteOutlinedAction;
        deleteActionLambda = ComposableLambdaKt.composableLambdaInstance(1537870339, false, storeButtons2);
        StoreButtons storeButtons3 = StoreButtons.AddLocationButton;
        addLocationButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1398097072, false, storeButtons3);
        StoreButtons storeButtons4 = StoreButtons.EmptyLocationsText;
        emptyLocationsLambda = ComposableLambdaKt.composableLambdaInstance(-1638896864, false, storeButtons4);
        StoreButtons storeButtons5 = StoreButtons.SaveTextButton;
        saveTextButtonLambda = ComposableLambdaKt.composableLambdaInstance(495089257, false, storeButtons5);
        StoreButtons storeButtons6 = StoreButtons.CancelTextButton;
        cancelTextButtonLambda = ComposableLambdaKt.composableLambdaInstance(1022483307, false, storeButtons6);
        StoreFormLabelLambda storeFormLabelLambda2 = StoreFormLabelLambda.editStoreChainTitle;
        // The title, name, website, call and directions wrappers reuse StoreFormLabelLambda ids
        // 14, 15, 11, 12 and 13.
        editTitleLambda = ComposableLambdaKt.composableLambdaInstance(-1115224976, false, storeFormLabelLambda2);
        StoreFormLabelLambda storeFormLabelLambda3 = StoreFormLabelLambda.nameLabel;
        nameLambda = ComposableLambdaKt.composableLambdaInstance(-158530175, false, storeFormLabelLambda3);
        StoreFormLabelLambda storeFormLabelLambda4 = StoreFormLabelLambda.websiteLabel;
        websiteLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1671317000, false, storeFormLabelLambda4);
        StoreFormLabelLambda storeFormLabelLambda5 = StoreFormLabelLambda.callButton;
        callLambda = ComposableLambdaKt.composableLambdaInstance(1704386934, false, storeFormLabelLambda5);
        StoreFormLabelLambda storeFormLabelLambda6 = StoreFormLabelLambda.directionsButton;
        directionsLambda = ComposableLambdaKt.composableLambdaInstance(125654943, false, storeFormLabelLambda6);
        StoreButtons storeButtons7 = StoreButtons.EditTextButton;
        editButtonLambda = ComposableLambdaKt.composableLambdaInstance(341212571, false, storeButtons7);
        StoreButtons storeButtons8 = StoreButtons.DeleteOutlinedButton;
        deleteButtonLambda = ComposableLambdaKt.composableLambdaInstance(2138460678, false, storeButtons8);
    }
}
