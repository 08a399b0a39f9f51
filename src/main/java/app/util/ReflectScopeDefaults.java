package app.util;

import java.util.Collection;

/**
 * kotlin-reflect's default contributed-descriptor lookup, moved here from DemoModeBanner.java.
 */
public abstract class ReflectScopeDefaults {

    // Bit 0 of the mask selects the default filter.
    public static Collection collectDefault(D7.r_2 scope, D7.f_2 filter, int mask) {
        // Other mask bits are ignored; with bit 0 set the passed filter is never used.
        D7.f_2 effectiveFilter = (mask & 1) != 0 ? D7.f_2.m : filter;
        // Reading the static field forces D7.p_2 to initialize before f runs.
        D7.p_2.a.getClass();
        return scope.f(effectiveFilter, D7.m_2.h);
    }
}
