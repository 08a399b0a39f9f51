package app.schedule.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public final class ContentHostLambda implements Function2 {
    public final int classId;
    public final Function0 $onArchive;
    public final Function0 $onEdit;
    public final Function0 $onToggle;
    public final String $subtitle;
    public final String $title;
    public final Function2 content;
    public final Function1 onAfterSave;
    public final Function1 onBeforeSave;
    public final Function1 onDone;

    public ContentHostLambda(String str, String str2, Function1 valueCallback, Function2 function2, Function1 valueCallback2, Function1 valueCallback3, Function0 function0, Function0 function02, Function0 function03, int changed, int i) {
        this.classId = i;
        this.$title = str;
        this.$subtitle = str2;
        this.onDone = valueCallback;
        this.content = function2;
        this.onBeforeSave = valueCallback2;
        this.onAfterSave = valueCallback3;
        this.$onEdit = function0;
        this.$onToggle = function02;
        this.$onArchive = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments follow the constructor order: title, subtitle, onDone, content, onBeforeSave,
        // onAfterSave, then the no-argument actions onEdit, onToggle and onArchive.
        ContentHost.Content(this.$title, this.$subtitle, this.onDone, this.content, this.onBeforeSave, this.onAfterSave, this.$onEdit, this.$onToggle, this.$onArchive, composer, b0.s_2.C(1572865));
        return Unit.INSTANCE;
    }
}
