/*
 * Captures an option group, its options, the selected id, a selection callback, a rate and a
 * markup, and replays them into a showOptionGroup call when invoked with a composer. Variant 0
 * calls the version in OptionGroupEntityKt; any other variant calls the one in JobOptionGroupUi
 * with the same arguments.
 */
package app.changeorders.ui;

import java.util.ArrayList;

import app.jobs.ui.JobOptionGroupUi;
import room.optiongroups.OptionGroupEntity;

public final class OptionGroupLambda implements E6.n_2 {
    // Selects which option group composable this lambda renders.
    public final int $variant;
    public final OptionGroupEntity $optionGroup;
    public final ArrayList $options;
    public final String $selectedId;
    public final E6.k_2 $onSelect;
    public final double $rate;
    public final double $markup;

    /**
     * changed is accepted but not stored; the flags passed on are always derived from 1.
     */
    public OptionGroupLambda(OptionGroupEntity optionGroup, ArrayList options, String selectedId, E6.k_2 onSelect, double rate, double markup, int changed, int variant) {
        this.$variant = variant;
        this.$optionGroup = optionGroup;
        this.$options = options;
        this.$selectedId = selectedId;
        this.$onSelect = onSelect;
        this.$rate = rate;
        this.$markup = markup;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch ($variant) {
            case 0:
                {
                    b0.m_2 composer = (b0.m_2) p1;
                    int flags = b0.s_2.C(1);
                    OptionGroupEntityKt.showOptionGroup($optionGroup, $options, $selectedId, $onSelect, $rate, $markup, composer, flags);
                    break;
                }
            default:
                {
                    b0.m_2 composer = (b0.m_2) p1;
                    int flags = b0.s_2.C(1);
                    JobOptionGroupUi.showOptionGroup($optionGroup, $options, $selectedId, $onSelect, $rate, $markup, composer, flags);
                    break;
                }
        }
        return n6.F_2.a;
    }
}
