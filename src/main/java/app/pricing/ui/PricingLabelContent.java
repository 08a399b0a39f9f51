/*
 * Renders one of ten fixed pricing form labels, chosen by kind, by passing its string to d6_2.b
 * with otherwise constant arguments. The ten shared static instances, kinds 0 to 9, are the ones
 * PricingFormLambdas wraps, and a new instance with any other kind behaves like kind 9. Every
 * branch first reads the low two bits of changedFlags. When they equal 2 and F() on the composer
 * reports true, the branch calls W() instead of d6_2.b. Every branch returns F_2.a.
 */
package app.pricing.ui;

import Y.d6_2;

import n6.F_2;

public final class PricingLabelContent implements E6.n_2 {

    /**
     * Each label is picked by the int given here. Changing one of these numbers changes which
     * string the matching j0.d_2 in PricingFormLambdas shows.
     */
    public static final PricingLabelContent categoryLabel = new PricingLabelContent(0);

    public static final PricingLabelContent addCategoryLabel = new PricingLabelContent(1);

    public static final PricingLabelContent categoryNameLabel = new PricingLabelContent(2);

    /**
     * Differs from addCategoryLabel only by the trailing ellipsis character in its string.
     */
    public static final PricingLabelContent addCategoryEllipsisLabel = new PricingLabelContent(3);

    public static final PricingLabelContent taskNameLabel = new PricingLabelContent(4);

    public static final PricingLabelContent unitCostLabel = new PricingLabelContent(5);

    public static final PricingLabelContent unitCostHintLabel = new PricingLabelContent(6);

    public static final PricingLabelContent measurementTypeLabel = new PricingLabelContent(7);

    public static final PricingLabelContent notesLabel = new PricingLabelContent(8);

    public static final PricingLabelContent scopeLabel = new PricingLabelContent(9);

    /**
     * Selects the switch branch in invoke. Kind 9 and any unmatched value reach the default
     * branch.
     */
    public final int kind;

    public PricingLabelContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedFlags) {
        // Each case repeats the same skip test and call shape, and only the string differs. A new
        // label therefore needs both a case here and a static instance above.
        switch (this.kind) {
            case 0: {
                b0.m_2 composer = (b0.m_2) composerParam;
                // changedFlags must be a Number. Anything else throws ClassCastException, and null
                // throws NullPointerException at intValue.
                int changed = ((Number) changedFlags).intValue();

                // Worked values: changed 2 or 6 gives (changed & 3) == 2, so F() is consulted;
                // changed 0, 1 or 3 gives 0, 1 or 3, so d6_2.b runs. Because of &&, F() and the
                // cast to b0.r_2 are only reached in the first case.
                if ((changed & 3) == 2 && ((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).W();
                } else {
                    // Shows "Category", wrapped by PricingFormLambdas as categoryLabelContent.
                    // Only the text and the composer vary between branches; the trailing 6, 0 and
                    // 262142 are the same in all ten.
                    d6_2.b(
                            "Category",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                }
                // Returned whether or not d6_2.b ran.
                return F_2.a;
            }

            case 1: {
                b0.m_2 composer = (b0.m_2) composerParam;
                int changed = ((Number) changedFlags).intValue();

                // Same skip test as kind 0; a changed value of 10 also gives (10 & 3) == 2 and can
                // skip d6_2.b.
                if ((changed & 3) == 2 && ((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).W();
                } else {
                    // Plain "Add Category" with no ellipsis, wrapped by PricingFormLambdas as
                    // addCategoryLabelContent.
                    d6_2.b(
                            "Add Category",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                }
                return F_2.a;
            }

            case 2: {
                b0.m_2 composer = (b0.m_2) composerParam;
                int changed = ((Number) changedFlags).intValue();

                if ((changed & 3) == 2 && ((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).W();
                } else {
                    // Kind 2 text, wrapped by PricingFormLambdas as categoryNameContent.
                    d6_2.b(
                            "Category name",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                }
                return F_2.a;
            }

            case 3: {
                b0.m_2 composer = (b0.m_2) composerParam;
                int changed = ((Number) changedFlags).intValue();

                if ((changed & 3) == 2 && ((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).W();
                } else {
                    // The escape is one ellipsis character, not three periods, so this string is
                    // 13 chars long against 12 for kind 1. It is wrapped as addCategoryContent.
                    d6_2.b(
                            "Add Category\u2026",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                }
                return F_2.a;
            }

            case 4: {
                b0.m_2 composer = (b0.m_2) composerParam;
                int changed = ((Number) changedFlags).intValue();

                if ((changed & 3) == 2 && ((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).W();
                } else {
                    // Kind 4 text, wrapped by PricingFormLambdas as taskNameContent.
                    d6_2.b(
                            "Task Name",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                }
                return F_2.a;
            }

            case 5: {
                b0.m_2 composer = (b0.m_2) composerParam;
                int changed = ((Number) changedFlags).intValue();

                if ((changed & 3) == 2 && ((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).W();
                } else {
                    // Kind 5 text, wrapped as unitCostContent; kind 6 supplies the matching hint.
                    d6_2.b(
                            "Unit Cost",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                }
                return F_2.a;
            }

            case 6: {
                b0.m_2 composer = (b0.m_2) composerParam;
                int changed = ((Number) changedFlags).intValue();

                if ((changed & 3) == 2 && ((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).W();
                } else {
                    // This is hint text rather than a label. It gives 75.00 as an example and ends
                    // with an em dash escape for the empty case. It is wrapped as
                    // unitCostHintContent.
                    d6_2.b(
                            "e.g. 75.00 (leave empty for \u2014)",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                }
                return F_2.a;
            }

            case 7: {
                b0.m_2 composer = (b0.m_2) composerParam;
                int changed = ((Number) changedFlags).intValue();

                if ((changed & 3) == 2 && ((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).W();
                } else {
                    // Kind 7 text, wrapped by PricingFormLambdas as measurementTypeContent.
                    d6_2.b(
                            "Measurement type",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                }
                return F_2.a;
            }

            case 8: {
                b0.m_2 composer = (b0.m_2) composerParam;
                int changed = ((Number) changedFlags).intValue();

                if ((changed & 3) == 2 && ((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).W();
                } else {
                    // Kind 8 text, wrapped by PricingFormLambdas as notesContent.
                    d6_2.b(
                            "Notes (reference)",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                }
                return F_2.a;
            }

            // Kind 9 lands here, and so would any kind outside 0 to 8 on a newly built instance.
            default: {
                b0.m_2 composer = (b0.m_2) composerParam;
                int changed = ((Number) changedFlags).intValue();

                if ((changed & 3) == 2 && ((b0.r_2) composer).F()) {
                    ((b0.r_2) composer).W();
                } else {
                    // The scope label, wrapped by PricingFormLambdas as scopeContent.
                    d6_2.b(
                            "Scope (estimate text)",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                }
                return F_2.a;
            }
        }
    }
}
