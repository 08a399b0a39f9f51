package app.materials.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/** Forwards the captured arguments to the materials list screen. */
public final class MaterialGuideSection implements Function2 {
    /**
     * Both branches forward the same fields in the same way, so the value of index does not change
     * the result.
     */
    public final int index;
    public final String title;
    public final String subtitle;
    public final Function1 onChange;
    public final Function0 onClick;
    public final Function2 content;

    /**
     * The sixth argument is not stored, and index comes from the seventh. Swapping the two int
     * arguments at a call site changes which branch runs.
     */
    public MaterialGuideSection(String str, String str2, Function1 valueCallback, Function0 function0, Function2 function2, int i, int i2) {
        this.index = i2;
        this.title = str;
        this.subtitle = str2;
        this.onChange = valueCallback;
        this.onClick = function0;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // The flags handed on are always b0.s_2.C(1), whatever integer arrived in the
                // second argument.
                int changedFlags = b0.s_2.C(1);
                String str = this.title;
                String str2 = this.subtitle;
                Function1 valueCallback = this.onChange;
                Function0 function0 = this.onClick;
                Function2 function2 = this.content;
                // Arguments are passed in constructor order: title, subtitle, onChange, onClick,
                // content. The screen receives exactly what was captured, with no copying or
                // defaults.
                MaterialsScreenKt2.MaterialListScreen(str, str2, valueCallback, function0, function2, composer, changedFlags);
                break;
            default:
                Composer composer2 = (Composer) object;
                ((Integer) object2).getClass();
                int changedFlags2 = b0.s_2.C(1);
                String str3 = this.title;
                String str4 = this.subtitle;
                Function1 valueCallback2 = this.onChange;
                Function0 function02 = this.onClick;
                Function2 function22 = this.content;
                MaterialsScreenKt2.MaterialListScreen(str3, str4, valueCallback2, function02, function22, composer2, changedFlags2);
                break;
        }
        // The result is Unit.INSTANCE for every index.
        return Unit.INSTANCE;
    }
}
