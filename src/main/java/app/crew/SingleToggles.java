/*
 * Holds one static d_2 that wraps CrewComposables.confirmActionLines with false and a fixed int.
 */
package app.crew;

import app.persistent.d_2;

public abstract class SingleToggles {
    public static final d_2 toggleA = new d_2(CrewComposables.confirmActionLines, false, -1847483073);
}
