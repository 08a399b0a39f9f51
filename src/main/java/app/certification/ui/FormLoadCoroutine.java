/*
 * Coroutine body with two behaviors picked by label, both writing into one shared set of holders
 * read with getValue and written with setValue. With label 0 it copies an organization profile
 * into form fields once, guarded by the isLoaded flag. With label 1 the same fields carry other
 * data: a Boolean gate, a String checked for null, and targets for a pricing item's name, unit,
 * price and scope text. invoke builds a fresh copy bound to the given continuation through create
 * and runs invokeSuspend straight through, since the body has no suspension point.
 */
package app.certification.ui;

import b0.Y_2;

import kotlinx.coroutines.CoroutineScope;

import app.util.s3_2;

import room.changeorders.ChangeOrderTaskLineEntity;
import room.org.OrgProfileEntity;
import room.pricing.PricingItemEntity;

public final class FormLoadCoroutine
        extends u6.j_2 implements E6.n_2 {

    // 0 loads the organization profile into the form, 1 fills the form from a pricing item
    public final int label;

    /**
     * OrgProfileEntity for label 0 and PricingItemEntity for label 1; null is allowed, and then
     * the copy steps are skipped.
     */
    public final Object source;

    // Zip state for a profile, the selected mode string for a pricing item
    public final Object logoState;

    // Logo URI state for a profile, the edited task line for a pricing item
    public final Object logoUriState;
    /**
     * With label 1, cityState receives the item's scope text and stateInput may receive "1" in the
     * none-mode case.
     */
    public final Y_2 cityState;
    public final Y_2 stateInput;
    /**
     * Holds a Boolean under both labels: the run-once guard for label 0, and the flag label 1
     * clears when nameState holds a non-null String.
     */
    public final Y_2 isLoaded;
    public final Y_2 nameState;
    /**
     * With label 1 this holds a Boolean that must be true for the pricing item to be copied; with
     * label 0 it receives the profile phone.
     */
    public final Y_2 phoneState;
    public final Y_2 websiteState;
    public final Y_2 address1State;

    public final Y_2 address2State;

    /**
     * Label 0 constructor; zipState and logoUriState are kept in the untyped logoState and
     * logoUriState fields and are cast back in create and invokeSuspend.
     */
    public FormLoadCoroutine(
            OrgProfileEntity profile,
            Y_2 isLoaded,
            Y_2 nameState,
            Y_2 phoneState,
            Y_2 websiteState,
            Y_2 address1State,
            Y_2 address2State,
            Y_2 cityState,
            Y_2 stateInput,
            Y_2 zipState,
            Y_2 logoUriState,
            s6.d_2 continuation
    ) {
        super(2, continuation);
        this.label = 0;
        this.source = profile;
        this.isLoaded = isLoaded;
        this.nameState = nameState;
        this.phoneState = phoneState;
        this.websiteState = websiteState;
        this.address1State = address1State;
        this.address2State = address2State;
        this.cityState = cityState;
        this.stateInput = stateInput;
        this.logoState = zipState;
        this.logoUriState = logoUriState;
    }

    /**
     * Label 1 constructor; mode and taskLine travel in logoState and logoUriState, and the other
     * holders keep their label 0 field names even though they carry pricing data.
     */
    public FormLoadCoroutine(
            PricingItemEntity item,
            String mode,
            ChangeOrderTaskLineEntity taskLine,
            Y_2 isLoaded,
            Y_2 nameState,
            Y_2 phoneState,
            Y_2 websiteState,
            Y_2 address1State,
            Y_2 address2State,
            Y_2 cityState,
            Y_2 stateInput,
            s6.d_2 continuation
    ) {
        super(2, continuation);
        this.label = 1;
        this.source = item;
        this.logoState = mode;
        this.logoUriState = taskLine;
        this.isLoaded = isLoaded;
        this.nameState = nameState;
        this.phoneState = phoneState;
        this.websiteState = websiteState;
        this.address1State = address1State;
        this.address2State = address2State;
        this.cityState = cityState;
        this.stateInput = stateInput;
    }


    @Override
    public final s6.d_2 create(
            Object obj,
            s6.d_2 continuation) {
        // Rebuilds an instance of the same label from all captured values plus the new
        // continuation, casting the untyped fields back to their constructor types; a value of the
        // wrong type fails here with ClassCastException.
        switch (this.label) {
            case 0:
                OrgProfileEntity organization = (OrgProfileEntity)
                        this.source;
                Y_2 telephone = (Y_2) this.logoState;
                Y_2 account = (Y_2) this.logoUriState;
                return new FormLoadCoroutine(organization, this.isLoaded, this.nameState, this.phoneState, this.websiteState,
                        this.address1State, this.address2State, this.cityState, this.stateInput, telephone, account, continuation);
            default:
                PricingItemEntity note = (PricingItemEntity)
                        this.source;
                String title = (String) this.logoState;
                ChangeOrderTaskLineEntity lines = (ChangeOrderTaskLineEntity) this.logoUriState;
                Y_2 website = this.cityState;
                Y_2 address2 = this.stateInput;
                return new FormLoadCoroutine(note, title, lines, this.isLoaded, this.nameState, this.phoneState, this.websiteState,
                        this.address1State, this.address2State, website, address2, continuation);
        }
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2) {
        // Both branches do the same thing: make a fresh instance through create, run its body once
        // and return n6.F_2.a, so this instance itself is never run.
        switch (this.label) {
            case 0:
                FormLoadCoroutine formLoadCoroutine = (FormLoadCoroutine) create((CoroutineScope)
                        obj, (s6.d_2) obj2);
                n6.F_2 unit = n6.F_2.a;
                formLoadCoroutine.invokeSuspend(unit);
                return unit;
            default:
                FormLoadCoroutine formLoadCoroutine2 = (FormLoadCoroutine) create((CoroutineScope)
                        obj, (s6.d_2) obj2);
                n6.F_2 unit2 = n6.F_2.a;
                formLoadCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                t6.a_2 coroutine_singletons = t6.a_2.COROUTINE_SUSPENDED;
                s3_2.c(result);
                // Runs only while isLoaded is false and sets it true at the end, so later runs
                // leave the user's edits in place; a null profile leaves the flag false, so a
                // later run can still fill the form.
                if (!((Boolean) this.isLoaded.getValue()).booleanValue()) {
                    OrgProfileEntity organization = (OrgProfileEntity)
                            this.source;
                    if (organization != null) {
                        Y_2 font = (Y_2) this.logoState;
                        Y_2 spacing = (Y_2) this.logoUriState;
                        String businessName = organization.getBusinessName();
                        // Each missing text field becomes an empty string, so the form never
                        // receives null text.
                        this.nameState.setValue(businessName == null ? "" : businessName);
                        String phone = organization.getPhone();
                        this.phoneState.setValue(phone == null ? "" : phone);
                        String website = organization.getWebsite();
                        this.websiteState.setValue(website == null ? "" : website);
                        String address1 = organization.getAddress1();
                        this.address1State.setValue(address1 == null ? "" : address1);
                        String address2 = organization.getAddress2();
                        this.address2State.setValue(address2 == null ? "" : address2);
                        String city = organization.getCity();
                        this.cityState.setValue(city == null ? "" : city);
                        String state = organization.getState();
                        this.stateInput.setValue(state == null ? "" : state);
                        String zip = organization.getZip();
                        font.setValue(zip == null ? "" : zip);
                        // The logo URI is stored as is, without the empty-string default, so it
                        // may be null.
                        spacing.setValue(organization.getLogoUri());
                        this.isLoaded.setValue(Boolean.TRUE);
                    }
                }
                return n6.F_2.a;
            default:
                t6.a_2 coroutine_singletons2 = t6.a_2.COROUTINE_SUSPENDED;
                s3_2.c(result);
                // The first branch wins: when isLoaded is true and nameState holds any non-null
                // String, only the flag is cleared and the item is not copied during this run.
                if (((Boolean) this.isLoaded.getValue()).booleanValue() && (String) this.nameState.getValue() != null) {
                    this.isLoaded.setValue(Boolean.FALSE);
                } else if (((Boolean) this.phoneState.getValue()).booleanValue()) {
                    PricingItemEntity note = (PricingItemEntity)
                            this.source;
                    if (note != null) {
                        this.websiteState.setValue(note.getName());
                        this.address1State.setValue(note.getUnit());
                        // The price is stored as text, so a unit price of 12.5 becomes "12.5".
                        this.address2State.setValue(String.valueOf(note.getUnitPrice()));
                        String value =
                                note.getScopeText();
                        this.cityState.setValue(value == null ? "" : value);
                        // stateInput is set to "1" only when mode is exactly "none" and there is
                        // no task line; otherwise it keeps its current value. The mode string is
                        // dereferenced here, so it must not be null.
                        if (((String) this.logoState).equals("none") && ((ChangeOrderTaskLineEntity) this.logoUriState) == null) {
                            this.stateInput.setValue("1");
                        }
                    }
                }
                return n6.F_2.a;
        }
    }
}
