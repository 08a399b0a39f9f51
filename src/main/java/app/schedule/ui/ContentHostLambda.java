/*
 * Stores the nine arguments of ContentHost.Content and, when invoked with a composer and an int,
 * forwards them in one call together with that composer.
 */
package app.schedule.ui;

public final class ContentHostLambda implements E6.n_2 {
    public final int classId;
    public final E6.a_2 $onArchive;
    public final E6.a_2 $onEdit;
    public final E6.a_2 $onToggle;
    public final String $subtitle;
    public final String $title;
    public final E6.n_2 content;
    public final E6.k_2 onAfterSave;
    public final E6.k_2 onBeforeSave;
    public final E6.k_2 onDone;

    public ContentHostLambda(String str, String str2, E6.k_2 valueCallback, E6.n_2 function2, E6.k_2 valueCallback2, E6.k_2 valueCallback3, E6.a_2 function0, E6.a_2 function02, E6.a_2 function03, int changed, int i) {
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
        // obj must be a b0.m_2 and obj2 a Number, or these casts throw ClassCastException.
        b0.m_2 composer = (b0.m_2) obj;
        ((Number) obj2).intValue();
        // The last argument comes from b0.s_2.C applied to the constant 1572865, so it does not
        // depend on the int passed in obj2.
        ContentHost.Content(this.$title, this.$subtitle, this.onDone, this.content, this.onBeforeSave, this.onAfterSave, this.$onEdit, this.$onToggle, this.$onArchive, composer, b0.s_2.C(1572865));
        return n6.F_2.a;
    }
}
