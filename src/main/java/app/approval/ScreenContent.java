/*
 * Turns an integer index into one fixed piece of UI, a text label or an icon, drawn through
 * AppText.text or AppIcon.icon when invoked with a composer and changed flags. The static
 * instances 0 to 21 are created once and handed to ComposableLambda wrappers in the holder
 * classes, so each wrapper's output follows from the index it holds. invoke dispatches on
 * screenIndex, and every branch first tests whether it may skip, then emits and returns
 * Unit.INSTANCE. Index 1 also builds a vector icon on first use and stores it in
 * DrawerHandle.cachedState.
 */
package app.approval;

import app.ui3.AppIcon;
import app.ui3.AppColors;
import app.ui3.AppText;
import app.ui3.LocalContentColor;
import app.ui4.CrewSkillScheduleScreen;
import app.ui4.DrawerHandle;
import app.ui4.StoreIcons;
import color.ColorDefaults;
import color.SolidColor;
import functions.Function2;
import imagevector.ImageVector;
import imagevector.ImageVectorBuilder;
import imagevector.ImageVectorDefaults;
import imagevector.PathBuilder;
import state.Composer;
import state.ComposerImpl;
import state.CompositionLocalKey;
import units.Unit;

// Backs the direct `{ ... }` icon/content arguments in the Compose screen source.
public final class ScreenContent implements Function2 {
    /**
     * Each index here has its own branch in invoke. Every holder lambda that points at an instance
     * shares it, so editing a branch changes every wrapper using that index.
     */
    public static final ScreenContent datePickerTitle = new ScreenContent(0);
    public static final ScreenContent clearFiltersButton = new ScreenContent(1);
    public static final ScreenContent resendPrompt = new ScreenContent(2);
    public static final ScreenContent feetLabel = new ScreenContent(3);
    public static final ScreenContent inchesLabel = new ScreenContent(4);
    /**
     * inchesLabel and inchesSuffixLabel are separate instances with identical output "in", so
     * editing one branch leaves the other unchanged.
     */
    public static final ScreenContent inchesSuffixLabel = new ScreenContent(5);
    public static final ScreenContent fractionLabel = new ScreenContent(6);
    /**
     * Indices 0, 1 and 7 draw icons, and every other branch draws text.
     */
    public static final ScreenContent actionIcon = new ScreenContent(7);
    public static final ScreenContent customerEmailLabel = new ScreenContent(8);
    public static final ScreenContent salesTaxLabel = new ScreenContent(9);
    public static final ScreenContent materialsMarkupLabel = new ScreenContent(10);
    /**
     * clearButton, clearFieldButton and clearLocationButton (11, 13 and 16) all render "Clear",
     * each from its own branch.
     */
    public static final ScreenContent clearButton = new ScreenContent(11);
    public static final ScreenContent storeChainLabel = new ScreenContent(12);
    public static final ScreenContent clearFieldButton = new ScreenContent(13);
    public static final ScreenContent addStoreButton = new ScreenContent(14);
    public static final ScreenContent locationLabel = new ScreenContent(15);
    public static final ScreenContent clearLocationButton = new ScreenContent(16);
    public static final ScreenContent addLocationButton = new ScreenContent(17);
    public static final ScreenContent nameLabel = new ScreenContent(18);
    public static final ScreenContent addCustomUnitLabel = new ScreenContent(19);
    public static final ScreenContent addUnitButton = new ScreenContent(20);
    public static final ScreenContent unitNameLabel = new ScreenContent(21);

    /**
     * Set at construction and never changed, this value picks the switch branch. Values 0 to 22
     * have their own branch, and anything else, including negatives, renders "State".
     */
    public final int screenIndex;

    public ScreenContent(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each branch repeats the same skip test before emitting. The body is bypassed only when
        // p2's low two bits equal 2 and the composer reports skipping: p2 = 6 gives 6 & 3 = 2 and
        // may skip, while p2 = 1 gives 1 and always emits.
        switch (screenIndex) {
            case 0: {
                // p1 must be a Composer, and also a ComposerImpl whenever p2's low bits equal 2.
                // p2 must be a non-null Number, or the intValue call fails.
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The icon comes from CrewSkillScheduleScreen.dateRangeIcon() on every non-skipped
                // invoke and is paired with "Choose a date". ScreenLambdas.datePickerLambda wraps
                // this branch.
                AppIcon.icon(
                        CrewSkillScheduleScreen.dateRangeIcon(),
                        "Choose a date",
                        null,
                        0L,
                        $composer,
                        48,
                        12
                );
                // Every branch returns Unit.INSTANCE, so callers get the same value whether the
                // body ran or was skipped.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    // The skip path returns before the cache is touched, so a skipped call never
                    // builds the icon.
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The cached vector lives in a static field of DrawerHandle, so every caller in
                // the process shares it. Any other code that assigns that field changes what this
                // branch draws.
                ImageVector imageVector = DrawerHandle.cachedState;
                // Build the icon once and cache it.
                if (imageVector == null) {
                    // The builder is named "Filled.FilterListOff" and every dimension argument is
                    // 24.0f. All the path points below lie between 0 and 24.
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.FilterListOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = ImageVectorDefaults.defaultFillType;
                    // The SolidColor is created only on the first build, and later calls reuse the
                    // cached vector without reading ColorDefaults.defaultColor again.
                    SolidColor solidColor = new SolidColor(ColorDefaults.defaultColor);
                    PathBuilder pathBuilder = new PathBuilder(0, false);
                    // The first subpath starts at (10.83, 8), goes right to x 21, up to y 6 and
                    // left to x 8.83, then returns to its start before close().
                    pathBuilder.moveTo(10.83f, 8.0f);
                    pathBuilder.horizontalLineTo(21.0f);
                    pathBuilder.verticalLineTo(6.0f);
                    pathBuilder.horizontalLineTo(8.83f);
                    pathBuilder.lineTo(10.83f, 8.0f);
                    pathBuilder.close();
                    // The second subpath mixes absolute and relative steps. From (18, 13),
                    // verticalLineToRelative(-2) reaches (18, 11) and
                    // horizontalLineToRelative(-4.17) reaches (13.83, 11), then lineTo returns to
                    // (15.83, 13).
                    pathBuilder.moveTo(15.83f, 13.0f);
                    pathBuilder.horizontalLineTo(18.0f);
                    pathBuilder.verticalLineToRelative(-2.0f);
                    pathBuilder.horizontalLineToRelative(-4.17f);
                    pathBuilder.lineTo(15.83f, 13.0f);
                    pathBuilder.close();
                    // Relative commands offset from the current point. After (10, 16),
                    // horizontalLineToRelative(3.17) reaches (13.17, 16) and lineToRelative(-3,
                    // -3) reaches (10.17, 13).
                    pathBuilder.moveTo(14.0f, 16.83f);
                    pathBuilder.verticalLineTo(18.0f);
                    pathBuilder.horizontalLineToRelative(-4.0f);
                    pathBuilder.verticalLineToRelative(-2.0f);
                    pathBuilder.horizontalLineToRelative(3.17f);
                    pathBuilder.lineToRelative(-3.0f, -3.0f);
                    pathBuilder.horizontalLineTo(6.0f);
                    pathBuilder.verticalLineToRelative(-2.0f);
                    pathBuilder.horizontalLineToRelative(2.17f);
                    pathBuilder.lineToRelative(-3.0f, -3.0f);
                    pathBuilder.horizontalLineTo(3.0f);
                    pathBuilder.verticalLineTo(6.0f);
                    pathBuilder.horizontalLineToRelative(0.17f);
                    // The closing steps pass through (1.39, 4.22), (2.8, 2.81), (21.18, 21.19) and
                    // (19.77, 22.6), then rejoin this subpath's start at (14, 16.83).
                    pathBuilder.lineTo(1.39f, 4.22f);
                    pathBuilder.lineToRelative(1.41f, -1.41f);
                    pathBuilder.lineToRelative(18.38f, 18.38f);
                    pathBuilder.lineToRelative(-1.41f, 1.41f);
                    pathBuilder.lineTo(14.0f, 16.83f);
                    pathBuilder.close();
                    // All three closed subpaths go in as one path's node list, filled with the
                    // SolidColor. build() then produces the vector that is stored and drawn.
                    ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidColor);
                    ImageVector build = imageVectorBuilder.build();
                    // Once the field is stored, later invocations skip the builder entirely. A
                    // null cachedState always triggers a rebuild.
                    DrawerHandle.cachedState = build;
                    imageVector = build;
                }
                // The icon is emitted with "Clear filters", and FilterIconLambdas.filterIconLambda
                // wraps this branch.
                AppIcon.icon(
                        imageVector,
                        "Clear filters",
                        null,
                        0L,
                        $composer,
                        48,
                        12
                );
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // SalesLambdas.storeChainLambda wraps this branch, which shows "Send again?" with
                // every style argument left at null or zero.
                AppText.text(
                        "Send again?",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 3: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // FormLambdas.addStoreLambda wraps this "ft" label.
                AppText.text(
                        "ft",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 4: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // FormLambdas.locationLambda wraps this "in" label.
                AppText.text(
                        "in",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 5: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The output is the same as case 4, and FormLambdas.addLocationLambda wraps it.
                AppText.text(
                        "in",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 6: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // FormLambdas.nameLambda wraps this "fraction" label.
                AppText.text(
                        "fraction",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 7: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // StoreIcons.icon() is called on every non-skipped invoke, with null in the
                // position where case 0 passes a string. FormLambdas.customUnitLambda wraps this
                // branch.
                AppIcon.icon(
                        StoreIcons.icon(),
                        null,
                        null,
                        0L,
                        $composer,
                        48,
                        12
                );
                return Unit.INSTANCE;
            }
            case 8: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // StoreLambdas.storeLambda wraps "Customer email".
                AppText.text(
                        "Customer email",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 9: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // UnitLambdas.unitNameLambda wraps "Sales Tax %".
                AppText.text(
                        "Sales Tax %",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 10: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // UnitLambdas.addUnitLambda wraps "Materials Markup %".
                AppText.text(
                        "Materials Markup %",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 11: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // StateLambdas.stateFieldLambda wraps this "Clear".
                AppText.text(
                        "Clear",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 12: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // ContactLambdas.contactLambda wraps "Store Chain".
                AppText.text(
                        "Store Chain",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 13: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // ContactLambdas.phoneLambda wraps this second "Clear".
                AppText.text(
                        "Clear",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 14: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Unlike the plain labels, this branch reads LocalContentColor.key during
                // composition, casts the value to AppColors and passes its color field where the
                // others pass 0L. Its last argument is 262138 rather than 262142.
                CompositionLocalKey key = LocalContentColor.key;
                // "+ Add New Store" is wrapped by a ComposableLambda built in ContactLambdas'
                // static initializer.
                AppText.text(
                        "+ Add New Store",
                        null,
                        ((AppColors) ((ComposerImpl) $composer).consume(key)).color,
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
                        $composer,
                        6,
                        0,
                        262138
                );
                return Unit.INSTANCE;
            }
            case 15: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // ContactLambdas.faxLambda wraps "Location".
                AppText.text(
                        "Location",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 16: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // ContactLambdas.websiteLambda wraps this third "Clear".
                AppText.text(
                        "Clear",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 17: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // This uses the same color lookup as case 14. A value under LocalContentColor.key
                // that is not an AppColors makes the cast throw.
                CompositionLocalKey key = LocalContentColor.key;
                // "+ Add New Location" is also wrapped from ContactLambdas' static initializer.
                AppText.text(
                        "+ Add New Location",
                        null,
                        ((AppColors) ((ComposerImpl) $composer).consume(key)).color,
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
                        $composer,
                        6,
                        0,
                        262138
                );
                return Unit.INSTANCE;
            }
            case 18: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // AddressLambdas.addressLambda wraps "Name".
                AppText.text(
                        "Name",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 19: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // TaxLambdas.taxRateLambda wraps "Add custom unit…", where the ellipsis is a
                // single character rather than three dots.
                AppText.text(
                        "Add custom unit…",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 20: {
                Composer $composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) $composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // TaxLambdas.taxAmountLambda wraps "Add Unit".
                AppText.text(
                        "Add Unit",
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
                        $composer,
                        6,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // TaxLambdas.taxNoteLambda wraps "Unit name".
                AppText.text(
                        "Unit name",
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
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Case 22 renders "Payment method". Like the default branch, it passes 0 rather
                // than 6 as the first int after the composer.
                AppText.text(
                        "Payment method",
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
                        0,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
            // This branch is reached for any screenIndex outside 0 to 22; new ScreenContent(23)
            // and new ScreenContent(-1) both land here.
            default: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl comp = (ComposerImpl) composer;
                    if (comp.getSkipping()) {
                        comp.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // A new instance whose index has no case of its own shows "State" here instead of
                // failing.
                AppText.text(
                        "State",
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
                        0,
                        0,
                        262142
                );
                return Unit.INSTANCE;
            }
        }
    }
}
