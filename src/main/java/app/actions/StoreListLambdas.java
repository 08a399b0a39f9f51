/*
 * Creates fourteen shared j0.d_2 values once at class initialization for store list and edit
 * actions. Six wrap StoreFormLabelLambda instances with ids 10 to 15: the add-location icon,
 * website, call, directions, edit title and name. The other eight wrap StoreButtons instances, and
 * each holder is paired with false and its own fixed integer.
 */
package app.actions;

public abstract class StoreListLambdas {
    public static final j0.d_2 addLocationLambda;
    public static final j0.d_2 callLambda;
    public static final j0.d_2 editActionLambda;
    public static final j0.d_2 deleteActionLambda;
    public static final j0.d_2 addLocationButtonLambda;
    public static final j0.d_2 emptyLocationsLambda;
    public static final j0.d_2 saveTextButtonLambda;
    public static final j0.d_2 cancelTextButtonLambda;
    public static final j0.d_2 editButtonLambda;
    public static final j0.d_2 deleteButtonLambda;
    public static final j0.d_2 directionsLambda;
    public static final j0.d_2 editTitleLambda;
    public static final j0.d_2 nameLambda;
    public static final j0.d_2 websiteLabelLambda;

    static {
        // addLocationLambda wraps the icon-drawing label lambda (id 10), while
        // addLocationButtonLambda below wraps StoreButtons.AddLocationButton, so the two are
        // separate holders.
        StoreFormLabelLambda storeFormLabelLambda = StoreFormLabelLambda.addLocationButton;
        addLocationLambda = new j0.d_2(storeFormLabelLambda, false, -1222594698);
        // editActionLambda and editButtonLambda wrap two different instances, EditTextAction and
        // EditTextButton; deleteActionLambda and deleteButtonLambda likewise wrap
        // DeleteOutlinedAction and DeleteOutlinedButton.
        StoreButtons storeButtons = StoreButtons.EditTextAction;
        editActionLambda = new j0.d_2(storeButtons, false, -1225656552);
        StoreButtons storeButtons2 = StoreButtons.DeleteOutlinedAction;
        deleteActionLambda = new j0.d_2(storeButtons2, false, 1537870339);
        StoreButtons storeButtons3 = StoreButtons.AddLocationButton;
        addLocationButtonLambda = new j0.d_2(storeButtons3, false, -1398097072);
        StoreButtons storeButtons4 = StoreButtons.EmptyLocationsText;
        emptyLocationsLambda = new j0.d_2(storeButtons4, false, -1638896864);
        StoreButtons storeButtons5 = StoreButtons.SaveTextButton;
        saveTextButtonLambda = new j0.d_2(storeButtons5, false, 495089257);
        StoreButtons storeButtons6 = StoreButtons.CancelTextButton;
        cancelTextButtonLambda = new j0.d_2(storeButtons6, false, 1022483307);
        StoreFormLabelLambda storeFormLabelLambda2 = StoreFormLabelLambda.editStoreChainTitle;
        editTitleLambda = new j0.d_2(storeFormLabelLambda2, false, -1115224976);
        StoreFormLabelLambda storeFormLabelLambda3 = StoreFormLabelLambda.nameLabel;
        nameLambda = new j0.d_2(storeFormLabelLambda3, false, -158530175);
        StoreFormLabelLambda storeFormLabelLambda4 = StoreFormLabelLambda.websiteLabel;
        websiteLabelLambda = new j0.d_2(storeFormLabelLambda4, false, -1671317000);
        StoreFormLabelLambda storeFormLabelLambda5 = StoreFormLabelLambda.callButton;
        // callLambda and directionsLambda wrap ids 12 and 13, which draw an icon through z2_2.b
        // instead of text through d6_2.b.
        callLambda = new j0.d_2(storeFormLabelLambda5, false, 1704386934);
        StoreFormLabelLambda storeFormLabelLambda6 = StoreFormLabelLambda.directionsButton;
        directionsLambda = new j0.d_2(storeFormLabelLambda6, false, 125654943);
        StoreButtons storeButtons7 = StoreButtons.EditTextButton;
        editButtonLambda = new j0.d_2(storeButtons7, false, 341212571);
        StoreButtons storeButtons8 = StoreButtons.DeleteOutlinedButton;
        deleteButtonLambda = new j0.d_2(storeButtons8, false, 2138460678);
    }
}
