/*
 * Bundles many no-argument callbacks into one class. The id picks a branch that writes one fixed
 * value into the caller's Y_2 state and returns F_2.a. The write happens either directly through
 * setValue or through a setter helper in app.materials.ui or app.certification.ui. This object
 * holds only the id and the state reference; it reads the state only for id 13.
 */
package app.crew;

import java.util.List;

import b0.Y_2;

import app.certification.ui.MaterialsScreenLambda;

import app.materials.ui.MaterialFormKt;
import app.materials.ui.MaterialFormKt2;
import app.materials.ui.MaterialsScreenKt3;
import app.materials.ui.PackageUnitKt;

import n6.F_2;

import E6.a_2;

public final class ToggleResetAction implements a_2 {
    public final int id;
    public final Y_2 state;

    public ToggleResetAction(Y_2 state, int i) {
        this.id = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Direct writes of TRUE happen for ids 4, 9, 10, 23 and 28, and ids 14 and 15 write null.
        // Every other direct write is FALSE, including the default branch taken by ids above 28 or
        // below 0.
        switch (this.id) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return F_2.a;
            case 1: {
                List permissions = RolePermissionsKt.permissions;
                this.state.setValue(Boolean.FALSE);
                return F_2.a;
            }
            case 2:
                this.state.setValue(Boolean.FALSE);
                return F_2.a;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return F_2.a;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return F_2.a;
            case 5:
                // Ids 5 and 7 both go through MaterialFormKt2.setAddCategoryOpen with false, while
                // id 6 uses MaterialFormKt2.setFlag.
                MaterialFormKt2.setAddCategoryOpen(this.state, false);
                return F_2.a;
            case 6:
                MaterialFormKt2.setFlag(this.state, false);
                return F_2.a;
            case 7:
                MaterialFormKt2.setAddCategoryOpen(this.state, false);
                return F_2.a;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return F_2.a;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return F_2.a;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return F_2.a;
            case 11:
                // Ids 11 and 12 pair on MaterialsScreenKt3.setFlag with false and true. Ids 16 and
                // 17 pair the same way on MaterialsScreenLambda.setBooleanState, with true and
                // then false.
                MaterialsScreenKt3.setFlag(this.state, false);
                return F_2.a;
            case 12:
                MaterialsScreenKt3.setFlag(this.state, true);
                return F_2.a;
            case 13:
                // Id 13 negates the current value, so TRUE becomes FALSE and FALSE becomes TRUE.
                // The state must hold a non-null Boolean: unboxing null throws
                // NullPointerException, so a state that ids 14 or 15 have cleared cannot be
                // flipped until a Boolean is stored again.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return F_2.a;
            case 14:
                // Ids 14 and 15 clear the state to null rather than setting it to FALSE.
                this.state.setValue(null);
                return F_2.a;
            case 15:
                this.state.setValue(null);
                return F_2.a;
            case 16:
                MaterialsScreenLambda.setBooleanState(this.state, true);
                return F_2.a;
            case 17:
                MaterialsScreenLambda.setBooleanState(this.state, false);
                return F_2.a;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return F_2.a;
            case 19:
                // Id 19 goes through MaterialFormKt.setBooleanState, which is a different helper
                // from the MaterialFormKt2 setters used above.
                MaterialFormKt.setBooleanState(this.state, false);
                return F_2.a;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return F_2.a;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return F_2.a;
            case 22: {
                List packageUnits = PackageUnitKt.packageUnits;
                this.state.setValue(Boolean.FALSE);
                return F_2.a;
            }
            case 23: {
                List packageUnits = PackageUnitKt.packageUnits;
                this.state.setValue(Boolean.TRUE);
                return F_2.a;
            }
            case 24: {
                List packageUnits = PackageUnitKt.packageUnits;
                this.state.setValue(Boolean.FALSE);
                return F_2.a;
            }
            case 25: {
                List packageUnits = PackageUnitKt.packageUnits;
                this.state.setValue(Boolean.FALSE);
                return F_2.a;
            }
            case 26:
                this.state.setValue(Boolean.FALSE);
                return F_2.a;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return F_2.a;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return F_2.a;
            default:
                this.state.setValue(Boolean.FALSE);
                return F_2.a;
        }
    }
}
