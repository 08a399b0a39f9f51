package app.certification.ui;


import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util.s3_2;

import room.changeorders.ChangeOrderTaskLineEntity;
import room.org.OrgProfileEntity;
import room.pricing.PricingItemEntity;

/**
 * Coroutine body for two form loaders, chosen by label. Both constructors share the same fields,
 * so what a field holds depends on which constructor built the instance.
 */
public final class FormLoadCoroutine
        extends SuspendLambda implements Function2 {

    // 0 loads the organization profile into the form, 1 fills the form from a pricing item
    public final int label;

    /**
     * Holds the profile for label 0 and the pricing item for label 1. It may be null, and then
     * invokeSuspend writes nothing.
     */
    public final Object source;

    // Zip state for a profile, the selected mode string for a pricing item
    public final Object logoState;

    // Logo URI state for a profile, the edited task line for a pricing item
    public final Object logoUriState;
    public final MutableState cityState;
    public final MutableState stateInput;
    public final MutableState isLoaded;
    public final MutableState nameState;
    public final MutableState phoneState;
    public final MutableState websiteState;
    public final MutableState address1State;

    public final MutableState address2State;

    public FormLoadCoroutine(
            OrgProfileEntity profile,
            MutableState isLoaded,
            MutableState nameState,
            MutableState phoneState,
            MutableState websiteState,
            MutableState address1State,
            MutableState address2State,
            MutableState cityState,
            MutableState stateInput,
            MutableState zipState,
            MutableState logoUriState,
            Continuation continuation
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

    public FormLoadCoroutine(
            PricingItemEntity item,
            String mode,
            ChangeOrderTaskLineEntity taskLine,
            MutableState isLoaded,
            MutableState nameState,
            MutableState phoneState,
            MutableState websiteState,
            MutableState address1State,
            MutableState address2State,
            MutableState cityState,
            MutableState stateInput,
            Continuation continuation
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


    /**
     * Copies every captured field into a fresh instance bound to the new continuation. The casts
     * of source, logoState and logoUriState must match what the constructor for this label stored.
     */
    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation) {
        switch (this.label) {
            case 0:
                OrgProfileEntity organization = (OrgProfileEntity)
                        this.source;
                MutableState telephone = (MutableState) this.logoState;
                MutableState account = (MutableState) this.logoUriState;
                return new FormLoadCoroutine(organization, this.isLoaded, this.nameState, this.phoneState, this.websiteState,
                        this.address1State, this.address2State, this.cityState, this.stateInput, telephone, account, continuation);
            default:
                PricingItemEntity note = (PricingItemEntity)
                        this.source;
                String title = (String) this.logoState;
                ChangeOrderTaskLineEntity lines = (ChangeOrderTaskLineEntity) this.logoUriState;
                MutableState website = this.cityState;
                MutableState address2 = this.stateInput;
                return new FormLoadCoroutine(note, title, lines, this.isLoaded, this.nameState, this.phoneState, this.websiteState,
                        this.address1State, this.address2State, website, address2, continuation);
        }
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2) {
        // Runs a fresh copy once with the unit value and returns unit; the body's own return value
        // is dropped.
        switch (this.label) {
            case 0:
                FormLoadCoroutine formLoadCoroutine = (FormLoadCoroutine) create((CoroutineScope)
                        obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                formLoadCoroutine.invokeSuspend(unit);
                return unit;
            default:
                FormLoadCoroutine formLoadCoroutine2 = (FormLoadCoroutine) create((CoroutineScope)
                        obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                formLoadCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                Object coroutine_singletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                // Fills the form only while isLoaded is false, so a later run cannot overwrite
                // edits. isLoaded turns true only after every field is written and only when a
                // profile exists, so a null profile leaves it false and a later run can still
                // fill.
                if (!((Boolean) this.isLoaded.getValue()).booleanValue()) {
                    OrgProfileEntity organization = (OrgProfileEntity)
                            this.source;
                    if (organization != null) {
                        MutableState font = (MutableState) this.logoState;
                        MutableState spacing = (MutableState) this.logoUriState;
                        String businessName = organization.getBusinessName();
                        // Null text values become "" so these text states never hold null. The
                        // logo URI below is stored as is and may be null.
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
                        spacing.setValue(organization.getLogoUri());
                        this.isLoaded.setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            default:
                Object coroutine_singletons2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                // For label 1, isLoaded and phoneState are read as Boolean and nameState as
                // String. When isLoaded is true and nameState is non-null, only isLoaded is
                // cleared and nothing is copied. Otherwise the item is copied only if phoneState
                // is true.
                if (((Boolean) this.isLoaded.getValue()).booleanValue() && (String) this.nameState.getValue() != null) {
                    this.isLoaded.setValue(Boolean.FALSE);
                } else if (((Boolean) this.phoneState.getValue()).booleanValue()) {
                    PricingItemEntity note = (PricingItemEntity)
                            this.source;
                    if (note != null) {
                        // Name and unit are stored without a null fallback, unlike the scope text
                        // below, which falls back to "".
                        this.websiteState.setValue(note.getName());
                        this.address1State.setValue(note.getUnit());
                        // The price is stored as its String.valueOf text.
                        this.address2State.setValue(String.valueOf(note.getUnitPrice()));
                        String value =
                                note.getScopeText();
                        this.cityState.setValue(value == null ? "" : value);
                        // logoState must be a non-null String, since equals is called on it.
                        // stateInput becomes "1" only in mode "none" with no task line; otherwise
                        // it keeps its value.
                        if (((String) this.logoState).equals("none") && ((ChangeOrderTaskLineEntity) this.logoUriState) == null) {
                            this.stateInput.setValue("1");
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
