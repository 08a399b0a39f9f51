/*
 * Renders form labels. invoke(composer, flags) either skips the group or draws something, chosen
 * by the instance's index. Indices 0 to 24 call AppText.text with a fixed string, and every other
 * index draws the delete icon from TimelineBar through AppIcon.icon. The static block builds
 * twenty-six shared instances, numbered 0 to 25. CertificationFields, LicenseFields,
 * PricingFields, ProfileFields and RowActionFields wrap these in ComposableLambda slots. Every
 * branch has the same shape: cast the arguments, test the change flags, then draw or skip, and
 * finally return Unit.INSTANCE.
 */
package app.certification.ui;

import app.ui3.AppIcon;
import app.ui3.AppText;
import app.ui4.TimelineBar;
import functions.Function2;
import state.Composer;
import state.ComposerImpl;
import units.Unit;

// Composable field labels; index selects which label (or the delete icon) is shown.
public final class FieldContent implements Function2 {

    /**
     * These are shared singletons. Indices 0 to 3 and the license set at 4 to 7 show
     * near-identical text. Because they are separate cases, changing the wording of one leaves its
     * twin as it was.
     */
    public static final FieldContent certificationNameLabel;
    public static final FieldContent issuerLabel;
    public static final FieldContent licenseNumberLabel;
    public static final FieldContent notesLabel;
    public static final FieldContent licenseNameLabel;
    public static final FieldContent licenseIssuerLabel;
    public static final FieldContent licenseCertNumberLabel;
    public static final FieldContent licenseNotesLabel;
    /**
     * Indices 8 to 13 are the pricing labels. Index 11 is a full-sentence hint rather than a short
     * label.
     */
    public static final FieldContent salesTaxLabel;
    public static final FieldContent materialsMarkupLabel;
    public static final FieldContent materialsWasteLabel;
    public static final FieldContent materialsWasteHint;
    public static final FieldContent laborRateLabel;
    public static final FieldContent billingIncrementLabel;
    /**
     * Indices 14 to 23 cover the address, account and business labels. Their numbering here does
     * not match the order in which ProfileFields declares its slots.
     */
    public static final FieldContent address2Label;
    public static final FieldContent cityLabel;
    public static final FieldContent zipLabel;
    public static final FieldContent roleLabel;
    public static final FieldContent userNameLabel;
    public static final FieldContent emailLabel;
    public static final FieldContent businessNameLabel;
    public static final FieldContent businessPhoneLabel;
    public static final FieldContent websiteLabel;
    public static final FieldContent streetAddressLabel;
    /**
     * Index 24 draws the word Delete and index 25 draws the icon. RowActionFields wraps both.
     */
    public static final FieldContent deleteLabel;
    public static final FieldContent deleteIcon;
    /**
     * Fixed at construction and not range-checked. Any value other than 0 to 24 takes the icon
     * branch in invoke().
     */
    public final int index;

    static {
        // The names are tied to their numbers only in this block. Moving a number to a different
        // field without changing the matching case in invoke() would show the wrong text under
        // that name.
        certificationNameLabel = new FieldContent(0);
        issuerLabel = new FieldContent(1);
        licenseNumberLabel = new FieldContent(2);
        notesLabel = new FieldContent(3);
        licenseNameLabel = new FieldContent(4);
        licenseIssuerLabel = new FieldContent(5);
        licenseCertNumberLabel = new FieldContent(6);
        licenseNotesLabel = new FieldContent(7);
        salesTaxLabel = new FieldContent(8);
        materialsMarkupLabel = new FieldContent(9);
        materialsWasteLabel = new FieldContent(10);
        materialsWasteHint = new FieldContent(11);
        laborRateLabel = new FieldContent(12);
        billingIncrementLabel = new FieldContent(13);
        address2Label = new FieldContent(14);
        cityLabel = new FieldContent(15);
        zipLabel = new FieldContent(16);
        roleLabel = new FieldContent(17);
        userNameLabel = new FieldContent(18);
        emailLabel = new FieldContent(19);
        businessNameLabel = new FieldContent(20);
        businessPhoneLabel = new FieldContent(21);
        websiteLabel = new FieldContent(22);
        streetAddressLabel = new FieldContent(23);
        deleteLabel = new FieldContent(24);
        deleteIcon = new FieldContent(25);
    }

    /**
     * Accepts any int. A new instance built with an index outside 0 to 24 behaves exactly like
     * deleteIcon.
     */
    public FieldContent(int index) {
         this.index = index;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // Skipping needs both tests: the low two bits of the flags must equal 2, and the
                // composer must report getSkipping(). For flags 6, 6 & 3 is 2, so with skipping
                // on, skipToGroupEnd keeps the earlier output. Flags 7 give 3, so the label is
                // always drawn. The cast to ComposerImpl runs only after the bit test passes,
                // because && short-circuits.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The trailing 6, 0 and 262142 after composer are the same in every text
                    // branch. Only the string differs between cases 0 and 24, so a new label case
                    // can copy this call and change only the text.
                    AppText.text("Certification / License name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Same text as index 5. The two Issuer cases are separate, so editing one
                    // leaves the other unchanged.
                    AppText.text("Issuer", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Uses spaced slashes, while index 6 writes License/Cert # with none.
                    AppText.text("License / Cert #", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Identical to index 7's text. The two stay equal only if both are edited
                    // together.
                    AppText.text("Notes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Differs from index 0 in spacing and case. LicenseFields wraps this one.
                    AppText.text("Certification/license name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text("Issuer", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text("License/Cert #", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text("Notes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The unit is part of the label string itself, here %, and in $/hr at index
                    // 12.
                    AppText.text("Sales Tax %", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text("Materials Markup %", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text("Materials Waste %", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The longest string in the switch, yet it goes through the same call with the
                    // same trailing arguments as the one-word labels.
                    AppText.text("Extra material bought for cuts, corners and waste. A single material can override this.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text("Default Labor Rate ($/hr)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The unit, minutes, appears only in this text; no value here is converted.
                    AppText.text("Billing Increment (minutes)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Marks the second address line as optional through wording alone; nothing in
                    // this class checks the field.
                    AppText.text("Address 2 (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text("City", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text("ZIP", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text("Role", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text("User name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text("Email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text("Business name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text("Business phone", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text("Website (https://...)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppText.text("Street address", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Text form of the delete action; the icon form is the default branch below.
                    AppText.text("Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            // Reached by index 25 and by every index not matched above, including negatives.
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Draws TimelineBar.deleteIcon() through AppIcon.icon. The trailing 48 and 12
                    // differ from the text branches' arguments and are passed as given.
                    AppIcon.icon(TimelineBar.deleteIcon(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
