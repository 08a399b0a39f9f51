/*
 * Collects ids from the source list in order and hands the new list to callback once, returning
 * n6.F_2.a. classId selects how elements are read: 0 treats them as BottomBarButtonEntity and
 * takes getButtonId(), and any other value treats them as ItemCardComponents and takes item.id.
 */
package app.backup2;

import java.util.ArrayList;
import java.util.Iterator;

import room.bottombar.BottomBarButtonEntity;

public final class BottomBarIdCollector implements E6.a_2 {
    public final int classId;
    public final E6.k_2 callback;
    public final n0.p_2 source;

    public BottomBarIdCollector(E6.k_2 valueCallback, n0.p_2 items, int i) {
        this.classId = i;
        this.callback = valueCallback;
        this.source = items;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        n6.F_2 unit = n6.F_2.a;
        n0.p_2 items = this.source;
        E6.k_2 valueCallback = this.callback;
        switch (i) {
            case 0:
                // The list's initial capacity comes from o6.q_2.p(items, 10); an empty source
                // still reaches the callback, as an empty list.
                ArrayList arrayList = new ArrayList<>(o6.q_2.p(items, 10));
                Iterator it = ((Iterable) items).iterator();
                while (it.hasNext()) {
                    arrayList.add(((BottomBarButtonEntity) it.next()).getButtonId());
                }
                valueCallback.invoke(arrayList);
                break;
            default:
                // Same pass as case 0, reading item.id instead of the button id.
                ArrayList arrayList2 = new ArrayList<>(o6.q_2.p(items, 10));
                Iterator it2 = ((Iterable) items).iterator();
                while (it2.hasNext()) {
                    arrayList2.add(((ItemCardComponents) it2.next()).item.id);
                }
                valueCallback.invoke(arrayList2);
                break;
        }
        return unit;
    }
}
