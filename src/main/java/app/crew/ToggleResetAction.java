package app.crew;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;

import app.certification.ui.MaterialsScreenLambda;

import app.materials.ui.MaterialFormKt;
import app.materials.ui.MaterialFormKt2;
import app.materials.ui.MaterialsScreenKt3;
import app.materials.ui.PackageUnitKt;

/**
 * The id picks one write to the shared state: most ids set false, while 4, 9, 10, 12, 16, 23 and
 * 28 set true. Some ids go through helper setters instead.
 */
public final class ToggleResetAction implements Function0 {
    public final int id;
    public final MutableState state;

    public ToggleResetAction(MutableState state, int i) {
        this.id = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1: {
                List permissions = RolePermissionsKt.permissions;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                MaterialFormKt2.setAddCategoryOpen(this.state, false);
                return Unit.INSTANCE;
            case 6:
                MaterialFormKt2.setFlag(this.state, false);
                return Unit.INSTANCE;
            case 7:
                MaterialFormKt2.setAddCategoryOpen(this.state, false);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                MaterialsScreenKt3.setFlag(this.state, false);
                return Unit.INSTANCE;
            case 12:
                MaterialsScreenKt3.setFlag(this.state, true);
                return Unit.INSTANCE;
            case 13:
                // Flips the current value, so here the state must already hold a non-null Boolean
                // or the unboxing fails.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 14:
                // Ids 14 and 15 store null, so any state built with these ids must accept null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 16:
                MaterialsScreenLambda.setBooleanState(this.state, true);
                return Unit.INSTANCE;
            case 17:
                MaterialsScreenLambda.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                MaterialFormKt.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22: {
                List packageUnits = PackageUnitKt.packageUnits;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 23: {
                List packageUnits = PackageUnitKt.packageUnits;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 24: {
                List packageUnits = PackageUnitKt.packageUnits;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 25: {
                List packageUnits = PackageUnitKt.packageUnits;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Ids 29 and above, and negative ids, all land here and set false.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
