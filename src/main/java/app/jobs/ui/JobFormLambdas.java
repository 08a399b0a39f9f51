/*
 * Renders one fixed label per instance: plain text passed to d6_2.b, or, for a few indices, text
 * passed to z2_2.b together with a value from app.ui4.C0_2.b() or o5.e0_2.b(). Twenty-eight shared
 * instances are created with indices 0 to 27. invoke switches on index to pick the branch, so an
 * instance's branch never changes. The j0.d_2 wrappers in ActionLambdas, DialogLambdas and
 * JobScreenLambdas take these instances as their bodies. Every branch runs the same skip check on
 * the changed bits before either making its call or calling W() on the composer.
 */
package app.jobs.ui;

import Y.d6_2;
import Y.z2_2;

import b0.T0_2;

/** Composable label and icon bodies; {@link #index} selects which one {@link #invoke} renders. */
public final class JobFormLambdas implements E6.n_2 {

    /**
     * Indices 0 to 6 are the labels ActionLambdas wraps. Changing a number here changes which case
     * of invoke the instance reaches, and with it the text shown by every wrapper that holds the
     * instance.
     */
    public static final JobFormLambdas notesOptional  = new JobFormLambdas(0);

    public static final JobFormLambdas category  = new JobFormLambdas(1);

    public static final JobFormLambdas material  = new JobFormLambdas(2);

    public static final JobFormLambdas materialName  = new JobFormLambdas(3);

    public static final JobFormLambdas unitCost  = new JobFormLambdas(4);

    public static final JobFormLambdas qty  = new JobFormLambdas(5);

    public static final JobFormLambdas markupOptional  = new JobFormLambdas(6);

    /**
     * Indices 7 to 15 back the DialogLambdas fields. Index 7 repeats the "Qty" text of 5, and 12
     * repeats the "Category" text of 1, so editing one string leaves its twin unchanged.
     */
    public static final JobFormLambdas quantityField  = new JobFormLambdas(7);

    public static final JobFormLambdas additionalNotes  = new JobFormLambdas(8);

    public static final JobFormLambdas scopeNotes  = new JobFormLambdas(9);

    public static final JobFormLambdas addMaterialsQuestion  = new JobFormLambdas(10);

    public static final JobFormLambdas attachMessage  = new JobFormLambdas(11);

    public static final JobFormLambdas categoryTitle  = new JobFormLambdas(12);

    public static final JobFormLambdas taskTitle  = new JobFormLambdas(13);

    public static final JobFormLambdas taskNameLabel  = new JobFormLambdas(14);

    public static final JobFormLambdas totalArea  = new JobFormLambdas(15);

    /**
     * Indices 16 to 21 back JobScreenLambdas fields. Index 16 pairs text with app.ui4.C0_2.b(), 18
     * reads a color through the composer, and 17, 19, 20 and 21 are plain text.
     */
    public static final JobFormLambdas entryActions  = new JobFormLambdas(16);

    public static final JobFormLambdas editLabel  = new JobFormLambdas(17);

    public static final JobFormLambdas deleteLabel  = new JobFormLambdas(18);

    public static final JobFormLambdas closeJobQuestion  = new JobFormLambdas(19);

    public static final JobFormLambdas estimateNotGenerated  = new JobFormLambdas(20);

    public static final JobFormLambdas baselineWarning  = new JobFormLambdas(21);

    /**
     * Indices 22 to 26 each have their own case. Cases 22 to 24 call d6_2.b with text only, while
     * 25 and 26 call z2_2.b with o5.e0_2.b().
     */
    public static final JobFormLambdas jobNameRequired  = new JobFormLambdas(22);

    public static final JobFormLambdas notesTitle  = new JobFormLambdas(23);

    public static final JobFormLambdas deleteMaterialQuestion  = new JobFormLambdas(24);

    public static final JobFormLambdas deleteTitle  = new JobFormLambdas(25);

    public static final JobFormLambdas removeMaterialLabel  = new JobFormLambdas(26);

    /**
     * Index 27 has no case of its own and falls into the default branch, which makes the same
     * "Delete" call as index 25.
     */
    public static final JobFormLambdas deleteDefault  = new JobFormLambdas(27);

    /**
     * Selects the switch branch in invoke. Because it is final, the branch an instance takes is
     * fixed at construction.
     */
    public final int index;

    /**
     * Accepts any int without a range check. Any value outside 0 to 26, negatives included, takes
     * the default branch; for example, new JobFormLambdas(99) renders the default "Delete"
     * content.
     */
    public JobFormLambdas(int index) {
        this.index = index;
    }

    /**
     * Implements the two-argument E6.n_2 call. composerArg must be both a b0.m_2 and a b0.r_2, and
     * changed must be a Number; otherwise the casts throw ClassCastException, and a null changed
     * throws NullPointerException at intValue.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed){
        // Each body skips to the group end when nothing changed and the composer allows skipping.
        switch (index) {
            // The branches differ only in the string and in whether they call d6_2.b or z2_2.b;
            // the skip check has the same shape in every case.
            case 0: {
                b0.m_2 composer = (b0.m_2) composerArg;
                // changed arrives boxed, and only its low two bits are used for the skip decision.
                int dirty = ((Number)changed).intValue();
                // For example, changed 6 gives 6 & 3 = 2, so skipping is possible. Changed 7 gives
                // 3 and changed 0 gives 0, so in both of those the body always runs.
                boolean skippingGroup = (dirty & 3) == 2;
                // When skippingGroup is false the || short-circuits and F() is never called. Only
                // when the low bits equal 2 and F() returns true does control go to W() instead of
                // the text call.
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    // Passes composer followed by the ints 6, 0 and 262142. Every plain-text case
                    // except 18 repeats this argument list with only the string changed.
                    d6_2.b("Notes (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                // Both the drawing path and the W() path return the same n6.F_2.a, so a caller
                // cannot tell from the result whether the body ran.
                return n6.F_2.a;
            }
            // Backs ActionLambdas.categoryLabel; case 12 passes the identical string.
            case 1: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Category", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Backs ActionLambdas.materialField.
            case 2: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Material", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Backs ActionLambdas.materialNameField.
            case 3: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Material name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Backs ActionLambdas.unitCostField; the parenthesised words are part of the string
            // passed on.
            case 4: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Unit cost (shelf price)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Backs ActionLambdas.qtyField; case 7 passes the same "Qty" text.
            case 5: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Qty", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Backs ActionLambdas.markupField.
            case 6: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Markup % (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Reached through DialogLambdas.scopeDialogField, whose wrapper therefore shows "Qty".
            case 7: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Qty", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Reached through DialogLambdas.addMaterialsDialogField.
            case 8: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Additional notes (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Reached through DialogLambdas.attachDialogField.
            case 9: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Scope / notes (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Reached through DialogLambdas.entryDialogField.
            case 10: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Add materials to this task?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Reached through DialogLambdas.editDialogField; this is the longest plain label apart
            // from case 21.
            case 11: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("You can attach materials now, or later from Task Details.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Reached through DialogLambdas.categoryDialogField.
            case 12: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Category", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Reached through DialogLambdas.taskDialogField.
            case 13: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Task", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Reached through DialogLambdas.taskNameDialogField.
            case 14: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Task name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Reached through DialogLambdas.additionalNotesDialogField, which therefore shows the
            // total-area text.
            case 15: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Total area (sq ft)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Reached through JobScreenLambdas.entryActionsLabel.
            case 16: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    // Unlike the text cases, this calls z2_2.b with the app.ui4.C0_2.b() value
                    // first and the string second, followed by composer and the ints 48 and 12.
                    // Cases 25, 26 and the default use the same shape with o5.e0_2.b().
                    z2_2.b(app.ui4.C0_2.b(), "Entry actions", null, 0L, composer, 48, 12);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Reached through JobScreenLambdas.editButtonLabel.
            case 17: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Edit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Reached through JobScreenLambdas.deleteButtonLabel.
            case 18: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    // Text color comes from the colors provided through the composition local.
                    T0_2 colorsLocal = Y.A0_2.a;
                    // The value read through k is cast to Y.z0_2, and its w field becomes the
                    // third argument, which is 0L in every other text case; a local holding
                    // another type throws ClassCastException here. This is also the only call
                    // ending in 262138 rather than 262142.
                    d6_2.b("Delete", null, ((Y.z0_2) ((b0.r_2) composer).k(colorsLocal)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Reached through JobScreenLambdas.closeJobQuestionScreen.
            case 19: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Close job?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Reached through JobScreenLambdas.estimateNotGeneratedMessage.
            case 20: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Estimate not generated", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Reached through JobScreenLambdas.baselineWarningMessage.
            case 21: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("This estimate hasn\u2019t been generated/sent yet, so there may be no baseline (EST) document to reference later. Approve anyway?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // The trailing asterisk is part of the label text itself.
            case 22: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Job Name *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Differs from case 0, whose text carries the "(optional)" suffix.
            case 23: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Notes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // A question label built the same way as case 19.
            case 24: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    d6_2.b("Delete material?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Makes exactly the same call as the default branch, so indices 25 and 27 show
            // identical content.
            case 25: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    z2_2.b(o5.e0_2.b(), "Delete", null, 0L, composer, 48, 12);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Same z2_2.b shape as case 25, with a different string.
            case 26: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    z2_2.b(o5.e0_2.b(), "Remove material", null, 0L, composer, 48, 12);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
            // Covers index 27 and every index outside 0 to 26.
            default: {
                b0.m_2 composer = (b0.m_2) composerArg;
                int dirty = ((Number)changed).intValue();
                boolean skippingGroup = (dirty & 3) == 2;
                if(   !skippingGroup || ((b0.r_2)composer).F() == false ) {
                    z2_2.b(o5.e0_2.b(), "Delete", null, 0L, composer, 48, 12);
                } else {
                    ((b0.r_2)composer).W();
                }
                return n6.F_2.a;
            }
        }

    }

}
