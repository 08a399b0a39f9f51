/*
 * Holds nine shared d_2 instances. Each wraps one RoutePattern or FieldLabelLambda singleton
 * together with false and a fixed integer. They are created once, when the class initializes, so
 * every caller reuses the same objects.
 */
package app.contract;

import app.persistent.d_2;

public abstract class FieldLambdas {
    public static final d_2 ROUTE_ONE;
    public static final d_2 ROUTE_TWO;
    public static final d_2 ROUTE_THREE;
    public static final d_2 DEPOSIT_LABEL;
    public static final d_2 CHECK_LABEL;
    public static final d_2 NOTE_LABEL;
    public static final d_2 INTERNAL_LABEL;
    public static final d_2 ONLY_YOU_LABEL;
    public static final d_2 ROUTE_FOUR;

    static {
        ROUTE_ONE = new d_2(RoutePattern.ROUTE_ONE, false, 172243920);
        ROUTE_TWO = new d_2(RoutePattern.ROUTE_TWO, false, -102539169);
        ROUTE_THREE = new d_2(RoutePattern.ROUTE_THREE, false, 2000432446);
        // The label entries wrap the FieldLabelLambda constants of the same names, so each carries
        // that lambda's fixed text.
        DEPOSIT_LABEL = new d_2(FieldLabelLambda.DEPOSIT, false, -1209841647);
        CHECK_LABEL = new d_2(FieldLabelLambda.CHECK, false, -156137724);
        NOTE_LABEL = new d_2(FieldLabelLambda.NOTE, false, -1952103494);
        INTERNAL_LABEL = new d_2(FieldLabelLambda.INTERNAL, false, 1927816217);
        ONLY_YOU_LABEL = new d_2(FieldLabelLambda.ONLY_YOU, false, 1163638252);
        ROUTE_FOUR = new d_2(RoutePattern.ROUTE_FOUR, false, -772385366);
    }
}
