/*
 * Static helpers that build t7.b_2 values from a package read off t7.h and a short name made by
 * t7.e_2.e, each method picking a different package or name transform. Alongside them sit a map
 * inversion helper and an arrow-back vector icon that is built once and then kept in a static
 * field.
 */
package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ClassIds {
    public static C0.g_2 cachedArrowBack;

    /**
     * Uses t7.h.a as package, the same as unsignedClassId. kotlinClassId and topLevelClassId
     * differ only by taking t7.h.c and t7.h.b.
     */
    public static final t7.b_2 rootClassId(String name) {
        t7.c_2 base = t7.h.a;
        t7.c_2 packageName = t7.h.a;
        t7.e_2 shortName = t7.e_2.e(name);
        return new t7.b_2(packageName, shortName);
    }

    public static final t7.b_2 kotlinClassId(String name) {
        t7.c_2 base = t7.h.a;
        t7.c_2 packageName = t7.h.c;
        t7.e_2 shortName = t7.e_2.e(name);
        return new t7.b_2(packageName, shortName);
    }

    // Builds the value-to-key map of the given map; the result is not kept.
    public static final void invertMap(LinkedHashMap map) {
        Iterable entries = (Iterable) map.entrySet();
        int expectedCapacity = o6.D_2.e(o6.q_2.p(entries, 10));
        // The capacity never drops below 16: an expected size of 3 still gives 16, while 40 stays
        // 40.
        int capacity = expectedCapacity < 16 ? 16 : expectedCapacity;
        Map inverted = new LinkedHashMap<>(capacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            Object key = entry.getKey();
            // Values become keys, so when two entries share a value, the entry met later in
            // iteration order overwrites the earlier key.
            inverted.put(entry.getValue(), key);
        }
    }

    public static final t7.b_2 appendSuffixClassId(t7.e_2 name) {
        t7.c_2 base = t7.h.a;
        t7.b_2 suffixId = t7.h.k;
        t7.c_2 packageName = suffixId.a;
        // The short name is this name's text followed by the text of t7.h.k.f().c(), and the
        // package is t7.h.k's own field a, so the result shares t7.h.k's package.
        t7.e_2 shortName = t7.e_2.e(name.c().concat(suffixId.f().c()));
        return new t7.b_2(packageName, shortName);
    }

    public static final t7.b_2 topLevelClassId(String name) {
        t7.c_2 base = t7.h.a;
        t7.c_2 packageName = t7.h.b;
        t7.e_2 shortName = t7.e_2.e(name);
        return new t7.b_2(packageName, shortName);
    }

    public static final t7.b_2 unsignedClassId(t7.b_2 classId) {
        t7.c_2 base = t7.h.a;
        t7.c_2 packageName = t7.h.a;
        // Prefixes U to the given id's f().c() text, so a text Int becomes UInt. The given id's
        // own package is dropped in favour of t7.h.a.
        t7.e_2 shortName = t7.e_2.e("U".concat(classId.f().c()));
        return new t7.b_2(packageName, shortName);
    }

    // Built on first use and cached afterwards.
    public static final C0.g_2 arrowBackIcon() {
        C0.g_2 cached = ClassIds.cachedArrowBack;
        if (cached != null) {
            return cached;
        }
        C0.f_2 builder = new C0.f_2("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        int fillType = C0.J_2.a;
        w0.Q_2 fill = new w0.Q_2(w0.t_2.b);
        C0.h path = new C0.h(0, false);
        path.o(20.0F, 11.0F);
        path.k(7.83F);
        path.n(5.59F, -5.59F);
        path.m(12.0F, 4.0F);
        path.n(-8.0F, 8.0F);
        path.n(8.0F, 8.0F);
        path.n(1.41F, -1.41F);
        path.m(7.83F, 13.0F);
        path.k(20.0F);
        path.t(-2.0F);
        path.g();
        // The path's command list a is handed over only after every command, ending with g(), has
        // been recorded. b() then builds the icon that the next line stores.
        C0.f_2.a(builder, path.a, fill);
        return ClassIds.cachedArrowBack = builder.b();
    }
}
