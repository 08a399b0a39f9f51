/*
 * Maps a variant number, fixed at construction, to one hard-coded string and hands it to d6_2.b as
 * a Compose function taking a Composer and a changed-flags number. The nineteen static instances,
 * variants 0 to 18, are the blocks wrapped by the lambda holder classes in this package. Whether
 * to skip is decided from the changed flags and the composer before the string is passed on.
 */
package app.auth2;

import androidx.compose.runtime.Composer;
import Y.d6_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignupDialogContent implements Function2 {
    /**
     * The string is selected in invoke, and values above 17 or below 0 all fall to the default
     * feedback prompt.
     */
    public final int variant;

    public SignupDialogContent(int variant) { this.variant = variant; }

    public static final SignupDialogContent applicationSubmittedText = new SignupDialogContent(0);
    public static final SignupDialogContent welcomeText = new SignupDialogContent(1);
    public static final SignupDialogContent attachOfflineDataText = new SignupDialogContent(2);
    public static final SignupDialogContent existingOfflineDataText = new SignupDialogContent(3);
    public static final SignupDialogContent emailLabel = new SignupDialogContent(4);
    public static final SignupDialogContent passwordLabel = new SignupDialogContent(5);
    public static final SignupDialogContent confirmPasswordLabel = new SignupDialogContent(6);
    /**
     * Variants 7, 9 and 13 repeat the Email text of variant 4, and 8 and 14 repeat Password. They
     * are still separate instances, each wrapped by a different lambda holder.
     */
    public static final SignupDialogContent signInEmailLabel = new SignupDialogContent(7);
    public static final SignupDialogContent signInPasswordLabel = new SignupDialogContent(8);
    public static final SignupDialogContent resetEmailLabel = new SignupDialogContent(9);
    public static final SignupDialogContent recoveryKeyLabel = new SignupDialogContent(10);
    public static final SignupDialogContent accessRevokedTitle = new SignupDialogContent(11);
    public static final SignupDialogContent accessRevokedMessage = new SignupDialogContent(12);
    public static final SignupDialogContent orgEmailLabel = new SignupDialogContent(13);
    public static final SignupDialogContent orgPasswordLabel = new SignupDialogContent(14);
    public static final SignupDialogContent orgConfirmPasswordLabel = new SignupDialogContent(15);
    public static final SignupDialogContent firstNameLabel = new SignupDialogContent(16);
    public static final SignupDialogContent emailRequiredLabel = new SignupDialogContent(17);
    public static final SignupDialogContent optionalFeedbackLabel = new SignupDialogContent(18);

    // Shows the text for this variant, or skips the group when recomposition can be skipped.
    @Override
    public final Object invoke(Object p1, Object p2) {
        String text;
        switch (variant) {
            case 0: text = "Application Submitted"; break;
            case 1: text = "Thanks for your interest in Fieldmark! We'll review your application and send you an email when your account is ready."; break;
            case 2: text = "Attach offline data?"; break;
            case 3: text = "We found existing offline data on this device. Attach it to your new account so it syncs and stays backed up?"; break;
            case 4: text = "Email"; break;
            case 5: text = "Password"; break;
            case 6: text = "Confirm Password"; break;
            case 7: text = "Email"; break;
            case 8: text = "Password"; break;
            case 9: text = "Email"; break;
            case 10: text = "Recovery key"; break;
            case 11: text = "Access Revoked"; break;
            case 12: text = "Your access to this organization has been revoked. Please contact your administrator for assistance."; break;
            case 13: text = "Email"; break;
            case 14: text = "Password"; break;
            // The lowercase p differs from variant 6's Confirm Password, so the two confirmation
            // labels do not read the same.
            case 15: text = "Confirm password"; break;
            case 16: text = "First Name *"; break;
            case 17: text = "Email *"; break;
            default: text = "Anything else you'd like us to know? (optional)"; break;
        }
        // p1 must be a Composer and p2 a Number, or the casts here and below throw.
        Composer composer = (Composer) p1;
        // This calls d6_2.b unless the low two bits of p2 equal 2 and the composer is skipping.
        // For example, p2 = 6 gives 6 & 3 = 2, so a skipping composer jumps to the group end. p2 =
        // 1 gives 1, which always calls.
        if ((((Number) p2).intValue() & 3) != 2 || !composer.getSkipping()) d6_2.b(text,null,0L,0L,null,null,null,0L, null,null,0L,0,false,0,0,null,composer,6,0,262142);
        else composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
