/*
 * Supplies starting values for remembered UI state through a single Function0 whose invoke()
 * branches on a fixed index. Most branches return a state built by StateFactory holding an empty
 * string, a default word, null or false. A few return a string value from RememberHelper, a color,
 * a zero offset or a snapshot holder. The index never changes after construction, so one instance
 * always yields the same kind of value each time it is invoked.
 */
package app.certification.ui;

import app.ui.unit.OffsetValue;
import app.ui2.ParallelExecutorUtils;
import app.ui3.RememberHelper;
import functions.Function0;
import graphics.ColorValues;
import graphics.SolidColor;
import snapshot.SnapshotHolder;
import snapshot.SnapshotStore;
import state.CompositionLocalKey;
import state.StateFactory;

// Initial values for remembered state; index selects which one is created.
public final class DefaultValueProvider implements Function0 {
    /**
     * Branch selector for invoke(). It is set once by the constructor and never range-checked, so
     * an out-of-range value quietly falls to the default branch.
     */
    public final int index;

    public DefaultValueProvider(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Any unlisted index, including negatives and anything above 28, lands here and yields
            // a state holding "ALL".
            default: {
                return StateFactory.createState("ALL");
            }
            // Indices 0, 1, 17, 22, 23, 26 and 27 all pass the same literal to
            // RememberHelper.stringValue, so they start out alike.
            case 0: {
                return RememberHelper.stringValue("toString(...)");
            }
            case 1: {
                return RememberHelper.stringValue("toString(...)");
            }
            // Indices 2 and 4 through 12 start from an empty string. Index 3 alone starts from
            // "Owner".
            case 2: {
                return StateFactory.createState("");
            }
            case 3: {
                return StateFactory.createState("Owner");
            }
            case 4: {
                return StateFactory.createState("");
            }
            case 5: {
                return StateFactory.createState("");
            }
            case 6: {
                return StateFactory.createState("");
            }
            case 7: {
                return StateFactory.createState("");
            }
            case 8: {
                return StateFactory.createState("");
            }
            case 9: {
                return StateFactory.createState("");
            }
            case 10: {
                return StateFactory.createState("");
            }
            case 11: {
                return StateFactory.createState("");
            }
            case 12: {
                return StateFactory.createState("");
            }
            // Indices 13, 14 and 28 start as states holding null. Indices 15 and 16 start from
            // Boolean.FALSE.
            case 13: {
                return StateFactory.createState(null);
            }
            case 14: {
                return StateFactory.createState(null);
            }
            case 15: {
                return StateFactory.createState(Boolean.FALSE);
            }
            case 16: {
                return StateFactory.createState(Boolean.FALSE);
            }
            case 17: {
                return RememberHelper.stringValue("toString(...)");
            }
            case 18: {
                // The color comes from a fixed packed int through ColorValues.fromArgb, and each
                // call builds a new SolidColor of that same color.
                return new SolidColor(ColorValues.fromArgb(1308617531));
            }
            case 19: {
                CompositionLocalKey localKey = ParallelExecutorUtils.localKey;
                return null;
            }
            case 20: {
                // Indices 20 and 21 both give a new OffsetValue built from 0L on every call.
                long l = 0L;
                return new OffsetValue(l);
            }
            case 21: {
                long l = 0L;
                return new OffsetValue(l);
            }
            case 22: {
                return RememberHelper.stringValue("toString(...)");
            }
            case 23: {
                return RememberHelper.stringValue("toString(...)");
            }
            case 24: {
                // A new SnapshotStore is made on each call and handed to the holder, so two
                // invocations never share a store.
                Object snapshotStore = new SnapshotStore();
                return new SnapshotHolder((SnapshotStore)snapshotStore);
            }
            case 25: {
                // Index 25 returns a bare null rather than a state wrapping null, unlike indices
                // 13, 14 and 28.
                return null;
            }
            case 26: {
                return RememberHelper.stringValue("toString(...)");
            }
            case 27: {
                return RememberHelper.stringValue("toString(...)");
            }
            case 28: {
                return StateFactory.createState(null);
            }
        }
    }
}
