/*
 * Stores the captured material in selectedState on each invoke; every kind takes the same path.
 */
package app.jobs.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import room.jobs.JobMaterialEntity;

// Stores the material in the selection state
public final class MaterialSelectAction implements Function0 {
    public final JobMaterialEntity mat;
    public final MutableState selectedState;
    public final int kind;

    public MaterialSelectAction(JobMaterialEntity mat, MutableState selectedState, int kind) {
        this.kind = kind;
        this.mat = mat;
        this.selectedState = selectedState;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                JobMaterialEntity matDataKey = mat;
                // The material object itself is stored, so selectedState holds the same reference
                // the action was built with; a null mat is stored as null.
                selectedState.setValue(matDataKey);
                break;
            }
            default: {
                JobMaterialEntity matDataKey = mat;
                selectedState.setValue(matDataKey);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
