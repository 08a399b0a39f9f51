package app.jobs.ui;

import room.jobs.JobMaterialEntity;

// Stores the material in the selection state
public final class MaterialSelectAction implements E6.a_2 {
    public final JobMaterialEntity mat;
    public final b0.Y_2 selectedState;
    public final int kind;

    public MaterialSelectAction(JobMaterialEntity mat, b0.Y_2 selectedState, int kind) {
        this.kind = kind;
        this.mat = mat;
        this.selectedState = selectedState;
    }

    @Override
    public Object invoke() {
        // Stores the captured entity object itself rather than its id. Both kinds behave alike, so
        // kind never changes the result.
        switch (kind) {
            case 0: {
                JobMaterialEntity matDataKey = mat;
                selectedState.setValue(matDataKey);
                break;
            }
            default: {
                JobMaterialEntity matDataKey = mat;
                selectedState.setValue(matDataKey);
                break;
            }
        }
        return n6.F_2.a;
    }
}
