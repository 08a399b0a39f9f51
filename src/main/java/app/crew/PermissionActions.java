/*
 * Supplies one fixed piece of crew-permission UI per id, for use as a composable body that takes a
 * composer and change flags. Each branch passes either a Material icon to z2_2.b or a constant
 * string to d6_2.b. Sixteen shared instances with ids 0 to 15 are created once. Each of them
 * appears in exactly one d_2 holder among PermissionToggles, RoleToggles, ResetToggles,
 * NameToggles and EmailToggles. Every branch runs the same skip check first, then makes exactly
 * one call and returns Unit.INSTANCE.
 */
package app.crew;


import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material.icons.filled.PersonOffKt;
import androidx.compose.material.icons.filled.RemoveKt;
import androidx.compose.material.icons.filled.SwapHorizKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import Y.A0_2;
import Y.d6_2;
import Y.z2_2;

import app.ui4.SearchIcon;

public final class PermissionActions implements Function2 {
    /**
     * Callers share these instances instead of constructing new ones. The id alone selects the
     * branch, and any id outside 0 to 14 takes the default branch.
     */
    public static final PermissionActions actionsSheet = new PermissionActions(0);
    public static final PermissionActions changeRoleDialog = new PermissionActions(1);
    public static final PermissionActions actionsIcon = new PermissionActions(2);
    public static final PermissionActions revokeAccessDialog = new PermissionActions(3);
    public static final PermissionActions personOffDialog = new PermissionActions(4);
    public static final PermissionActions resetPermissionsDialog = new PermissionActions(5);
    public static final PermissionActions resetWarningDialog = new PermissionActions(6);
    public static final PermissionActions firstNameLabel = new PermissionActions(7);
    public static final PermissionActions lastNameLabel = new PermissionActions(8);
    public static final PermissionActions emailLabel = new PermissionActions(9);
    public static final PermissionActions roleLabel = new PermissionActions(10);
    public static final PermissionActions changeRoleLabel = new PermissionActions(11);
    public static final PermissionActions newRoleLabel = new PermissionActions(12);
    public static final PermissionActions removeDialog = new PermissionActions(13);
    public static final PermissionActions searchCustomersLabel = new PermissionActions(14);
    public static final PermissionActions removeCrewLabel = new PermissionActions(15);
    /**
     * The branch selector is fixed at construction. Instances hold no other state, so a single one
     * can be reused wherever it is referenced.
     */
    public final int id;

    public PermissionActions(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            // Id 0 is the MoreVert icon with the content description "Actions".
            case 0: {
                Composer composer = (Composer) obj;
                // This is the skip check shared by every branch. When the low two flag bits equal
                // 2 and the composer reports skipping, the branch calls skipToGroupEnd and returns
                // without calling z2_2.b or d6_2.b.
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The trailing 48 and 12 are repeated by every uncolored icon branch: ids 0, 2, 13
                // and the default.
                z2_2.b(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), "Actions", null, 0L, composer, 48, 12);
                return Unit.INSTANCE;
            }
            // Ids 1 and 11 pass the same "Change Role" string, so editing one label does not
            // change the other.
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The plain text branches pass the string, then 6, 0 and 262142 after the
                // composer; only id 3 ends differently.
                d6_2.b("Change Role", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            }
            // Id 2 is the SwapHoriz icon with a null content description.
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                z2_2.b(SwapHorizKt.getSwapHoriz(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                return Unit.INSTANCE;
            }
            // Id 3 colors its text. The ColorScheme is read through composer.consume(A0_2.a) and
            // passed to Y.z0_2.w. The result goes in as the third argument, where the plain labels
            // pass 0L.
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // This call ends with 262138 rather than the 262142 of the uncolored labels. When
                // editing, change the whole argument list together instead of copying one call's
                // tail onto another.
                d6_2.b("Revoke Access", null, Y.z0_2.w((ColorScheme) ((Composer) composer).consume(A0_2.a)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                return Unit.INSTANCE;
            }
            // Id 4 is the PersonOff icon with no content description. It is colored from the same
            // ColorScheme lookup as id 3, passed here as the fourth argument.
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Filled.PersonOff (its cached copy of the vector stands for the getter).
                ImageVector cachedIcon = PersonOffKt.getPersonOff(Icons.Filled.INSTANCE);
                // This call ends with 4 instead of the 12 used by the uncolored icon branches.
                z2_2.b(cachedIcon, null, null, Y.z0_2.w((ColorScheme) ((Composer) composer).consume(A0_2.a)), composer, 48, 4);
                return Unit.INSTANCE;
            }
            // Ids 5 and 6 supply the title and the warning text of the reset-permissions prompt,
            // both wrapped by RoleToggles.
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                d6_2.b("Reset Permissions?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                d6_2.b("This will reset all role permissions to their default values. Any custom changes will be lost.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            }
            // Ids 7 to 10 are the labels First name, Last name, Email address and Role, which
            // ResetToggles wraps.
            case 7: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                d6_2.b("First name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                d6_2.b("Last name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                d6_2.b("Email address", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                d6_2.b("Role", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                d6_2.b("Change Role", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            }
            // Id 12 is "New Role", wrapped together with id 11 in NameToggles.
            case 12: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                d6_2.b("New Role", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            }
            // Id 13 is the Remove icon with the content description "Remove". Ids 13 to 15 are the
            // ones EmailToggles wraps.
            case 13: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                z2_2.b(RemoveKt.getRemove(Icons.Filled.INSTANCE), "Remove", null, 0L, composer, 48, 12);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                d6_2.b("Search customers", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return Unit.INSTANCE;
            }
            // Id 15, and any id not listed above, gives the icon from SearchIcon with no content
            // description.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                z2_2.b(SearchIcon.INSTANCE.getSearchIcon(), null, null, 0L, composer, 48, 12);
                return Unit.INSTANCE;
            }
        }
    }
}
