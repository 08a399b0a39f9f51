/*
 * Calls the stored callback with the material's id; both switch branches do the same thing, so
 * kind does not change the outcome.
 */
package app.jobs.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import room.jobs.JobMaterialEntity;

// Passes the material's id to the callback
public final class MaterialIdCallback implements Function0 {
    public final Function1 callback;
    public final JobMaterialEntity material;
    public final int kind;

    public MaterialIdCallback(Function1 callback, JobMaterialEntity material, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.material = material;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                String matDataKey = material.getId();
                // The id is passed exactly as getId returns it, and whatever the callback returns
                // is dropped in favour of Unit.
                callback.invoke(matDataKey);
                break;
            }
            default: {
                String matDataKey = material.getId();
                callback.invoke(matDataKey);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
