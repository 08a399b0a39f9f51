package app.ui.theme;

import app.graphics.Brush;

import app.maps.MapFactories;

import app.palette.ColorTokens;

import app.ui3.AppColors;

import app.ui3.LocalContentColor;

import units.IntPair;

/**
 * Holds the theme palette table. It is built once when the class is first initialised, and every
 * scheme object below is created at that moment, not on first use.
 */
public abstract class ColorSchemes {
    // Maps each selectable theme to its light and dark colour schemes.
    public static final Object colorSchemes;

    static {
        // The L suffix makes each literal a positive long. Without it, 0xFF... would be a negative
        // int and would widen with its high bits set.
        long lightPrimary = Brush.colorOf(0xFF2F6BFFL);
        long lightOnPrimary = Brush.colorOf(0xFFFFFFFFL);
        long lightPrimaryContainer = Brush.colorOf(0xFFD9E2FFL);
        long lightOnPrimaryContainer = Brush.colorOf(0xFF001A43L);
        long lightSecondary = Brush.colorOf(0xFF5B5D72L);
        long lightOnSecondary = Brush.colorOf(0xFFFFFFFFL);
        long lightSecondaryContainer = Brush.colorOf(0xFFE1E0F9L);
        long lightOnSecondaryContainer = Brush.colorOf(0xFF171A2CL);
        long lightTertiary = Brush.colorOf(0xFF6F5C2EL);
        long lightOnTertiary = Brush.colorOf(0xFFFFFFFFL);
        long lightTertiaryContainer = Brush.colorOf(0xFFF9E0A6L);
        long lightOnTertiaryContainer = Brush.colorOf(0xFF231B00L);
        // Background and surface share one value here, as do their on-colours. Changing one of a
        // pair does not change the other.
        long lightBackground = Brush.colorOf(0xFFF5F5F8L);
        long lightOnBackground = Brush.colorOf(0xFF1B1B1FL);
        long lightSurface = Brush.colorOf(0xFFF5F5F8L);
        long lightOnSurface = Brush.colorOf(0xFF1B1B1FL);
        long lightSurfaceVariant = Brush.colorOf(0xFFE2E2ECL);
        long lightOnSurfaceVariant = Brush.colorOf(0xFF45464FL);
        long lightOutline = Brush.colorOf(0xFF767680L);
        long lightOutlineVariant = Brush.colorOf(0xFFC6C6D0L);
        // The last argument marks which parameters keep their default values.
        AppColors lightBase = LocalContentColor.of(lightPrimary, lightOnPrimary, lightPrimaryContainer, lightOnPrimaryContainer, lightSecondary, lightOnSecondary, lightSecondaryContainer, lightOnSecondaryContainer, lightTertiary, lightOnTertiary, lightTertiaryContainer, lightOnTertiaryContainer, lightBackground, lightOnBackground, lightSurface, lightOnSurface, lightSurfaceVariant, lightOnSurfaceVariant,
                Brush.colorOf(0xFFBA1A1AL), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFFFDAD6L), Brush.colorOf(0xFF410002L), lightOutline, lightOutlineVariant, -264765424);
        // The dark values form a separate set. Nothing is derived from the light values, so a
        // change to a role must be made in both sets.
        long darkPrimary = Brush.colorOf(0xFFB0C6FFL);
        long darkOnPrimary = Brush.colorOf(0xFF002D6AL);
        long darkPrimaryContainer = Brush.colorOf(0xFF00429AL);
        long darkOnPrimaryContainer = Brush.colorOf(0xFFD9E2FFL);
        long darkSecondary = Brush.colorOf(0xFFC4C3DDL);
        long darkOnSecondary = Brush.colorOf(0xFF2C2F44L);
        long darkSecondaryContainer = Brush.colorOf(0xFF43465CL);
        long darkOnSecondaryContainer = Brush.colorOf(0xFFE1E0F9L);
        long darkTertiary = Brush.colorOf(0xFFDCC48DL);
        long darkOnTertiary = Brush.colorOf(0xFF3B2F05L);
        long darkTertiaryContainer = Brush.colorOf(0xFF54451AL);
        long darkOnTertiaryContainer = Brush.colorOf(0xFFF9E0A6L);
        long darkBackground = Brush.colorOf(0xFF121316L);
        long darkOnBackground = Brush.colorOf(0xFFE6E6EDL);
        long darkSurface = Brush.colorOf(0xFF121316L);
        long darkOnSurface = Brush.colorOf(0xFFE6E6EDL);
        long darkSurfaceVariant = Brush.colorOf(0xFF2D2D36L);
        long darkOnSurfaceVariant = Brush.colorOf(0xFFC8C7D1L);
        long darkOutline = Brush.colorOf(0xFF90909AL);
        long darkOutlineVariant = Brush.colorOf(0xFF3F3F48L);
        // Unlike the light base, the dark error colours are held in locals and passed by name.
        long darkError = Brush.colorOf(0xFFFFB4ABL);
        long darkOnError = Brush.colorOf(0xFF690005L);
        long darkErrorContainer = Brush.colorOf(0xFF93000AL);
        long darkOnErrorContainer = Brush.colorOf(0xFFFFDAD6L);
        // The full constructor is used here, so every role without a local value takes the shared
        // ColorTokens value. darkPrimary appears twice in the argument list, so changing it
        // changes both slots.
        AppColors darkBase = new AppColors(darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer, ColorTokens.inversePrimary, darkSecondary, darkOnSecondary, darkSecondaryContainer, darkOnSecondaryContainer, darkTertiary, darkOnTertiary, darkTertiaryContainer, darkOnTertiaryContainer, darkBackground, darkOnBackground, darkSurface, darkOnSurface, darkSurfaceVariant,
                darkOnSurfaceVariant, darkPrimary, ColorTokens.inverseSurface, ColorTokens.inverseOnSurface, darkError, darkOnError, darkErrorContainer, darkOnErrorContainer, darkOutline, darkOutlineVariant, ColorTokens.scrim, ColorTokens.surfaceBright, ColorTokens.surfaceDim, ColorTokens.surfaceContainer, ColorTokens.surfaceContainerHigh, ColorTokens.surfaceContainerHighest, ColorTokens.surfaceContainerLow, ColorTokens.surfaceContainerLowest, ColorTokens.primaryFixed, ColorTokens.primaryFixedDim, ColorTokens.onPrimaryFixed, ColorTokens.onPrimaryFixedVariant, ColorTokens.secondaryFixed, ColorTokens.secondaryFixedDim, ColorTokens.onSecondaryFixed, ColorTokens.onSecondaryFixedVariant, ColorTokens.tertiaryFixed, ColorTokens.tertiaryFixedDim,
                ColorTokens.onTertiaryFixed, ColorTokens.onTertiaryFixedVariant);
        // Sized for the eight entries assigned below. Adding a theme means growing the array and
        // filling the new slot; otherwise a null element reaches ofPairs.
        IntPair[] schemes = new IntPair[8];
        // Each theme starts from the shared base and passes twelve colours. They follow the same
        // order as the twelve primary, secondary and tertiary values declared for the base.
        AppColors blueprintLight = AppColors.withColors(lightBase, Brush.colorOf(0xFF1E5AE6L), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFDCE5FFL), Brush.colorOf(0xFF00174AL),
                Brush.colorOf(0xFF355B8CL), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFD6E3FFL), Brush.colorOf(0xFF001B3AL), Brush.colorOf(0xFF2B6A78L),
                Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFBEEAF6L), Brush.colorOf(0xFF001F25L));
        // Dark variants start from darkBase, never from lightBase, so each dark scheme builds on
        // the dark set.
        AppColors blueprintDark = AppColors.withColors(darkBase, Brush.colorOf(0xFFB5C8FFL), Brush.colorOf(0xFF002B66L), Brush.colorOf(0xFF00419AL), Brush.colorOf(0xFFDCE5FFL),
                Brush.colorOf(0xFFA8C8FFL), Brush.colorOf(0xFF00315EL), Brush.colorOf(0xFF1B4676L), Brush.colorOf(0xFFD6E3FFL), Brush.colorOf(0xFFA3D6E2L),
                Brush.colorOf(0xFF003641L), Brush.colorOf(0xFF1C515DL), Brush.colorOf(0xFFBEEAF6L));
        // Each entry keys a scheme holder to a DelayStep that takes the light scheme first and the
        // dark scheme second. Swapping the two arguments swaps which scheme is used as light.
        IntPair blueprint = new IntPair(ColorSchemeHolder.Blueprint, new DelayStep(blueprintLight, blueprintDark));
        AppColors forestLight = AppColors.withColors(lightBase, Brush.colorOf(0xFF1F6B3EL), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFA8F0C2L), Brush.colorOf(0xFF00210FL),
                Brush.colorOf(0xFF3A6B54L), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFBCEFDAL), Brush.colorOf(0xFF002114L), Brush.colorOf(0xFF2E6A5EL),
                Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFB8F0E1L), Brush.colorOf(0xFF00201AL));
        AppColors forestDark = AppColors.withColors(darkBase, Brush.colorOf(0xFF8EDFAEL), Brush.colorOf(0xFF00391DL), Brush.colorOf(0xFF00522CL), Brush.colorOf(0xFFA8F0C2L),
                Brush.colorOf(0xFFA1D4BFL), Brush.colorOf(0xFF0B3727L), Brush.colorOf(0xFF23503BL), Brush.colorOf(0xFFBCEFDAL), Brush.colorOf(0xFF9CD5C6L),
                Brush.colorOf(0xFF00372EL), Brush.colorOf(0xFF1B5046L), Brush.colorOf(0xFFB8F0E1L));
        IntPair forest = new IntPair(ColorSchemeHolder.Forest, new DelayStep(forestLight, forestDark));
        AppColors forgeLight = AppColors.withColors(lightBase, Brush.colorOf(0xFFFFB000L), Brush.colorOf(0xFF1E1200L), Brush.colorOf(0xFFFFE1A8L), Brush.colorOf(0xFF2B1B00L),
                Brush.colorOf(0xFF8A5A12L), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFFFDDB8L), Brush.colorOf(0xFF2D1600L), Brush.colorOf(0xFF7A4E2BL),
                Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFFFDBC6L), Brush.colorOf(0xFF2E1400L));
        AppColors forgeDark = AppColors.withColors(darkBase, Brush.colorOf(0xFFFFD17AL), Brush.colorOf(0xFF402900L), Brush.colorOf(0xFF5B3C00L), Brush.colorOf(0xFFFFE1A8L),
                Brush.colorOf(0xFFF3BE74L), Brush.colorOf(0xFF4A2D00L), Brush.colorOf(0xFF663F00L), Brush.colorOf(0xFFFFDDB8L), Brush.colorOf(0xFFEABF9FL),
                Brush.colorOf(0xFF472A12L), Brush.colorOf(0xFF614029L), Brush.colorOf(0xFFFFDBC6L));
        IntPair forge = new IntPair(ColorSchemeHolder.Forge, new DelayStep(forgeLight, forgeDark));
        AppColors brickLight = AppColors.withColors(lightBase, Brush.colorOf(0xFF8B2E2BL), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFFFDAD6L), Brush.colorOf(0xFF3A0A09L),
                Brush.colorOf(0xFF7A4A46L), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFFFDAD6L), Brush.colorOf(0xFF2D1513L), Brush.colorOf(0xFF7B5A2EL),
                Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFF0DEB3L), Brush.colorOf(0xFF261A00L));
        AppColors brickDark = AppColors.withColors(darkBase, Brush.colorOf(0xFFFFB4AEL), Brush.colorOf(0xFF561D1BL), Brush.colorOf(0xFF73312EL), Brush.colorOf(0xFFFFDAD6L),
                Brush.colorOf(0xFFE7BDB8L), Brush.colorOf(0xFF442724L), Brush.colorOf(0xFF5D3D39L), Brush.colorOf(0xFFFFDAD6L), Brush.colorOf(0xFFD7C28DL),
                Brush.colorOf(0xFF3E2E05L), Brush.colorOf(0xFF564319L), Brush.colorOf(0xFFF0DEB3L));
        IntPair brick = new IntPair(ColorSchemeHolder.Brick, new DelayStep(brickLight, brickDark));
        AppColors plumbLight = AppColors.withColors(lightBase, Brush.colorOf(0xFF4B43C8L), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFE3DFFFL), Brush.colorOf(0xFF12006AL),
                Brush.colorOf(0xFF5B4C96L), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFE6DEFFL), Brush.colorOf(0xFF1A0F4AL), Brush.colorOf(0xFF6F3D86L),
                Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFF6D9FFL), Brush.colorOf(0xFF2B003CL));
        AppColors plumbDark = AppColors.withColors(darkBase, Brush.colorOf(0xFFC6C0FFL), Brush.colorOf(0xFF1F1595L), Brush.colorOf(0xFF342BB0L), Brush.colorOf(0xFFE3DFFFL),
                Brush.colorOf(0xFFC9BEFFL), Brush.colorOf(0xFF2F215FL), Brush.colorOf(0xFF46397AL), Brush.colorOf(0xFFE6DEFFL), Brush.colorOf(0xFFE6B6FFL),
                Brush.colorOf(0xFF4A0E64L), Brush.colorOf(0xFF64277DL), Brush.colorOf(0xFFF6D9FFL));
        IntPair plumb = new IntPair(ColorSchemeHolder.Plumb, new DelayStep(plumbLight, plumbDark));
        AppColors steelLight = AppColors.withColors(lightBase, Brush.colorOf(0xFF3E5F6BL), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFC0E7F6L), Brush.colorOf(0xFF001F27L),
                Brush.colorOf(0xFF4D616AL), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFD0E6F0L), Brush.colorOf(0xFF081E26L), Brush.colorOf(0xFF55606AL),
                Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFD9E1E8L), Brush.colorOf(0xFF111C22L));
        AppColors steelDark = AppColors.withColors(darkBase, Brush.colorOf(0xFFA4CBD9L), Brush.colorOf(0xFF093540L), Brush.colorOf(0xFF244B56L), Brush.colorOf(0xFFC0E7F6L),
                Brush.colorOf(0xFFB4CAD4L), Brush.colorOf(0xFF1F333BL), Brush.colorOf(0xFF354A52L), Brush.colorOf(0xFFD0E6F0L), Brush.colorOf(0xFFBCC7D1L),
                Brush.colorOf(0xFF26313AL), Brush.colorOf(0xFF3C4751L), Brush.colorOf(0xFFD9E1E8L));
        IntPair steel = new IntPair(ColorSchemeHolder.Steel, new DelayStep(steelLight, steelDark));
        AppColors copperLight = AppColors.withColors(lightBase, Brush.colorOf(0xFF9A4D20L), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFFFDBC8L), Brush.colorOf(0xFF331100L),
                Brush.colorOf(0xFF7D5A43L), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFFFDBC8L), Brush.colorOf(0xFF2D1608L), Brush.colorOf(0xFF6E5D2EL),
                Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFF3E2B0L), Brush.colorOf(0xFF231B00L));
        AppColors copperDark = AppColors.withColors(darkBase, Brush.colorOf(0xFFFFB691L), Brush.colorOf(0xFF552105L), Brush.colorOf(0xFF73361AL), Brush.colorOf(0xFFFFDBC8L),
                Brush.colorOf(0xFFEFC0A5L), Brush.colorOf(0xFF452A18L), Brush.colorOf(0xFF5E412DL), Brush.colorOf(0xFFFFDBC8L), Brush.colorOf(0xFFD6C68FL),
                Brush.colorOf(0xFF3B2F05L), Brush.colorOf(0xFF54451AL), Brush.colorOf(0xFFF3E2B0L));
        IntPair copper = new IntPair(ColorSchemeHolder.Copper, new DelayStep(copperLight, copperDark));
        AppColors slateLight = AppColors.withColors(lightBase, Brush.colorOf(0xFF4A6572L), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFCFEAF7L), Brush.colorOf(0xFF001F28L),
                Brush.colorOf(0xFF50606AL), Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFD3E5EEL), Brush.colorOf(0xFF0C1D24L), Brush.colorOf(0xFF4E5B7BL),
                Brush.colorOf(0xFFFFFFFFL), Brush.colorOf(0xFFDAE2FFL), Brush.colorOf(0xFF0A1746L));
        AppColors slateDark = AppColors.withColors(darkBase, Brush.colorOf(0xFFB2CBD7L), Brush.colorOf(0xFF1B343DL), Brush.colorOf(0xFF334C56L), Brush.colorOf(0xFFCFEAF7L),
                Brush.colorOf(0xFFB7C9D2L), Brush.colorOf(0xFF21323AL), Brush.colorOf(0xFF384850L), Brush.colorOf(0xFFD3E5EEL), Brush.colorOf(0xFFB6C6F3L),
                Brush.colorOf(0xFF1F2F5AL), Brush.colorOf(0xFF364574L), Brush.colorOf(0xFFDAE2FFL));
        IntPair slate = new IntPair(ColorSchemeHolder.Slate, new DelayStep(slateLight, slateDark));
        // Every slot from 0 to 7 is filled before ofPairs reads the array, and each holder appears
        // in exactly one slot.
        schemes[0] = blueprint;
        schemes[1] = forest;
        schemes[2] = forge;
        schemes[3] = brick;
        schemes[4] = plumb;
        schemes[5] = steel;
        schemes[6] = copper;
        schemes[7] = slate;
        // Every local above must be assigned before this line. The map is built from the finished
        // array in one call and stored in a final field.
        colorSchemes = MapFactories.ofPairs(schemes);
    }
}
