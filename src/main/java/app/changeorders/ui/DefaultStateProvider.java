/*
 * Supplies the starting value for one remembered state, chosen by caseIndex each time invoke runs.
 * Most cases pass a seed to b0.s_2.r: false, true, null, an empty string, "Each", "1" or o6.w_2.e.
 * Cases 9, 24 and 25 instead return Y.w_2.i called with "toString(...)", and so does every index
 * outside 0 to 28.
 */
package app.changeorders.ui;

/**
 * Initial values for remembered states, selected by the case index.
 */
public final class DefaultStateProvider implements E6.a_2 {
    public final int caseIndex;

    public DefaultStateProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    public final Object invoke() {
        Object o;
        // A new result is produced on every invoke and nothing is kept in a field, so how often a
        // value is created depends only on how often the caller invokes.
        switch (caseIndex) {
            case 0:
                Boolean it0 = false;
                o = b0.s_2.r(it0);
                return o;
            case 1:
                o = b0.s_2.r(null);
                return o;
            case 2:
                Boolean it2 = false;
                o = b0.s_2.r(it2);
                return o;
            case 3:
                o = b0.s_2.r(o6.w_2.e);
                return o;
            case 4:
                o = b0.s_2.r(null);
                return o;
            case 5:
                o = b0.s_2.r(null);
                return o;
            case 6:
                o = b0.s_2.r(null);
                return o;
            case 7:
                o = b0.s_2.r(false);
                return o;
            case 8:
                o = b0.s_2.r(null);
                return o;
            case 9:
                o = Y.w_2.i("toString(...)");
                return o;
            case 10:
                o = b0.s_2.r(null);
                return o;
            case 11:
                String it11 = "";
                o = b0.s_2.r(it11);
                return o;
            case 12:
                o = b0.s_2.r(null);
                return o;
            // Case 13 is the only Boolean case seeded with true. Cases 0, 2, 7, 14, 19 and 28 all
            // seed false.
            case 13:
                Boolean it13 = true;
                o = b0.s_2.r(it13);
                return o;
            case 14:
                Boolean it14 = false;
                o = b0.s_2.r(it14);
                return o;
            case 15:
                o = b0.s_2.r(null);
                return o;
            case 16:
                String it16 = "";
                o = b0.s_2.r(it16);
                return o;
            // Cases 17 and 18 seed the non-empty strings "Each" and "1". The other string cases
            // (11, 16, 20, 21, 26, 27) seed "".
            case 17:
                String it17 = "Each";
                o = b0.s_2.r(it17);
                return o;
            case 18:
                String it18 = "1";
                o = b0.s_2.r(it18);
                return o;
            case 19:
                Boolean it19 = false;
                o = b0.s_2.r(it19);
                return o;
            case 20:
                String it20 = "";
                o = b0.s_2.r(it20);
                return o;
            case 21:
                String it21 = "";
                o = b0.s_2.r(it21);
                return o;
            case 22:
                o = b0.s_2.r(null);
                return o;
            case 23:
                o = b0.s_2.r(null);
                return o;
            case 24:
                o = Y.w_2.i("toString(...)");
                return o;
            case 25:
                o = Y.w_2.i("toString(...)");
                return o;
            case 26:
                String it26 = "";
                o = b0.s_2.r(it26);
                return o;
            case 27:
                String it27 = "";
                o = b0.s_2.r(it27);
                return o;
            case 28:
                Boolean it28 = false;
                o = b0.s_2.r(it28);
                return o;
        }
        // Reached for any caseIndex above 28 or below 0, so an out-of-range index gets the same
        // result as case 9 instead of failing.
        o = Y.w_2.i("toString(...)");
        return o;
    }
}
