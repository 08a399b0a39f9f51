/*
 * Holds the arguments for one SampleScreens.SampleCompanyCard call and replays that call each time
 * it is invoked with a composer, returning n6.F_2.a.
 */
package app.callbacks;

import app.sample.data.SampleScreens;

public final class LocationEditorLambda implements E6.n_2 {

    public final CategoryItem owner;

    public final boolean enabled;

    public final boolean flag;

    public final E6.a_2 action;

    public LocationEditorLambda(CategoryItem categoryItem, boolean enabled, boolean flag, E6.a_2 function0, int changed) {
        this.owner = categoryItem;
        this.enabled = enabled;
        this.flag = flag;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        b0.m_2 $composer = (b0.m_2) p1;
        // The flags passed on come from b0.s_2.C(1) on every call, not from the constructor's
        // changed argument; p2 is ignored.
        int changedFlags = b0.s_2.C(1);
        CategoryItem categoryItem = this.owner;
        SampleScreens.SampleCompanyCard(categoryItem, this.enabled, this.flag, this.action, $composer, changedFlags);
        return n6.F_2.a;
    }
}
