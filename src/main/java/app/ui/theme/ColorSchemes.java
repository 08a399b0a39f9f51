/*
 * Builds, once when the class is first loaded, a map from eight ColorSchemeHolder values to
 * DelayStep pairs of a light and a dark ColorScheme. It makes two shared bases first: a light one
 * from LocalContentColor.of and a dark one from LocalContentColor.colorScheme. Each theme then
 * calls LocalContentColor.withColors twice, once on the light base and once on the dark base, with
 * twelve colours of its own, and wraps the two results in a DelayStep. The eight pairs go into an
 * array that MapsKt.mapOf turns into the public map. The field is final and is assigned only at
 * the very end of the static block.
 */
package app.ui.theme;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.graphics.ColorKt;

import app.palette.ColorTokens;

import app.ui3.LocalContentColor;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

/**
 * Abstract and holding only a static field, so it is not instantiated directly; the map is built
 * as soon as the class is first touched.
 */
public abstract class ColorSchemes {
    // Maps each selectable theme to its light and dark colour schemes.
    public static final Map<ColorSchemeHolder, DelayStep> colorSchemes;

    static {
        // Opaque ARGB values made with ColorKt.Color; these twenty light locals are read only by
        // the lightBase call below.
        long lightPrimary = ColorKt.Color(0xFF2F6BFFL);
        long lightOnPrimary = ColorKt.Color(0xFFFFFFFFL);
        long lightPrimaryContainer = ColorKt.Color(0xFFD9E2FFL);
        long lightOnPrimaryContainer = ColorKt.Color(0xFF001A43L);
        long lightSecondary = ColorKt.Color(0xFF5B5D72L);
        long lightOnSecondary = ColorKt.Color(0xFFFFFFFFL);
        long lightSecondaryContainer = ColorKt.Color(0xFFE1E0F9L);
        long lightOnSecondaryContainer = ColorKt.Color(0xFF171A2CL);
        long lightTertiary = ColorKt.Color(0xFF6F5C2EL);
        long lightOnTertiary = ColorKt.Color(0xFFFFFFFFL);
        long lightTertiaryContainer = ColorKt.Color(0xFFF9E0A6L);
        long lightOnTertiaryContainer = ColorKt.Color(0xFF231B00L);
        // Background and surface share one value, as do their on-colours on the next lines;
        // changing only one of a pair makes them differ.
        long lightBackground = ColorKt.Color(0xFFF5F5F8L);
        long lightOnBackground = ColorKt.Color(0xFF1B1B1FL);
        long lightSurface = ColorKt.Color(0xFFF5F5F8L);
        long lightOnSurface = ColorKt.Color(0xFF1B1B1FL);
        long lightSurfaceVariant = ColorKt.Color(0xFFE2E2ECL);
        long lightOnSurfaceVariant = ColorKt.Color(0xFF45464FL);
        long lightOutline = ColorKt.Color(0xFF767680L);
        // The light base takes its four error colours inline instead of as locals and ends with
        // the integer mask; unlike the dark base it reads nothing from ColorTokens.
        long lightOutlineVariant = ColorKt.Color(0xFFC6C6D0L);
        // The last argument marks which parameters keep their default values.
        ColorScheme lightBase = LocalContentColor.of(lightPrimary, lightOnPrimary, lightPrimaryContainer, lightOnPrimaryContainer, lightSecondary, lightOnSecondary, lightSecondaryContainer, lightOnSecondaryContainer, lightTertiary, lightOnTertiary, lightTertiaryContainer, lightOnTertiaryContainer, lightBackground, lightOnBackground, lightSurface, lightOnSurface, lightSurfaceVariant, lightOnSurfaceVariant,
                ColorKt.Color(0xFFBA1A1AL), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFFFDAD6L), ColorKt.Color(0xFF410002L), lightOutline, lightOutlineVariant, -264765424);
        // The dark locals mirror the light ones: darkOnPrimaryContainer equals
        // lightPrimaryContainer (0xFFD9E2FF), and darkOnSecondaryContainer and
        // darkOnTertiaryContainer likewise equal the light secondary and tertiary containers, so
        // editing one side alone breaks that match.
        long darkPrimary = ColorKt.Color(0xFFB0C6FFL);
        long darkOnPrimary = ColorKt.Color(0xFF002D6AL);
        long darkPrimaryContainer = ColorKt.Color(0xFF00429AL);
        long darkOnPrimaryContainer = ColorKt.Color(0xFFD9E2FFL);
        long darkSecondary = ColorKt.Color(0xFFC4C3DDL);
        long darkOnSecondary = ColorKt.Color(0xFF2C2F44L);
        long darkSecondaryContainer = ColorKt.Color(0xFF43465CL);
        long darkOnSecondaryContainer = ColorKt.Color(0xFFE1E0F9L);
        long darkTertiary = ColorKt.Color(0xFFDCC48DL);
        long darkOnTertiary = ColorKt.Color(0xFF3B2F05L);
        long darkTertiaryContainer = ColorKt.Color(0xFF54451AL);
        long darkOnTertiaryContainer = ColorKt.Color(0xFFF9E0A6L);
        long darkBackground = ColorKt.Color(0xFF121316L);
        long darkOnBackground = ColorKt.Color(0xFFE6E6EDL);
        long darkSurface = ColorKt.Color(0xFF121316L);
        long darkOnSurface = ColorKt.Color(0xFFE6E6EDL);
        long darkSurfaceVariant = ColorKt.Color(0xFF2D2D36L);
        long darkOnSurfaceVariant = ColorKt.Color(0xFFC8C7D1L);
        long darkOutline = ColorKt.Color(0xFF90909AL);
        long darkOutlineVariant = ColorKt.Color(0xFF3F3F48L);
        // Unlike the light base, the dark error colours are named locals; darkOnErrorContainer
        // reuses 0xFFFFDAD6, the third error colour the light base passes.
        long darkError = ColorKt.Color(0xFFFFB4ABL);
        long darkOnError = ColorKt.Color(0xFF690005L);
        long darkErrorContainer = ColorKt.Color(0xFF93000AL);
        long darkOnErrorContainer = ColorKt.Color(0xFFFFDAD6L);
        // The dark base spells out every argument and passes no mask. It takes inversePrimary,
        // inverseSurface, inverseOnSurface, scrim and the surface bright, dim and container values
        // from ColorTokens, which are read once here. darkPrimary appears twice, first and again
        // right after darkOnSurfaceVariant, so changing it changes both positions.
        ColorScheme darkBase = LocalContentColor.colorScheme(darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer, ColorTokens.inversePrimary, darkSecondary, darkOnSecondary, darkSecondaryContainer, darkOnSecondaryContainer, darkTertiary, darkOnTertiary, darkTertiaryContainer, darkOnTertiaryContainer, darkBackground, darkOnBackground, darkSurface, darkOnSurface, darkSurfaceVariant,
                darkOnSurfaceVariant, darkPrimary, ColorTokens.inverseSurface, ColorTokens.inverseOnSurface, darkError, darkOnError, darkErrorContainer, darkOnErrorContainer, darkOutline, darkOutlineVariant, ColorTokens.scrim, ColorTokens.surfaceBright, ColorTokens.surfaceDim, ColorTokens.surfaceContainer, ColorTokens.surfaceContainerHigh, ColorTokens.surfaceContainerHighest, ColorTokens.surfaceContainerLow, ColorTokens.surfaceContainerLowest);
        // Sized for the eight entries assigned below. Adding a theme means growing the array and
        // filling the new slot; otherwise a null element reaches mapOf.
        Pair<ColorSchemeHolder, DelayStep>[] schemes = new Pair[8];
        // Each withColors call passes a base and twelve colours. Every light call starts from
        // lightBase and every dark call from darkBase, so all eight themes share those two
        // objects. Within a theme, the light call's third, seventh and eleventh colours return as
        // the dark call's fourth, eighth and twelfth, here 0xFFDCE5FF, 0xFFD6E3FF and 0xFFBEEAF6.
        ColorScheme blueprintLight = LocalContentColor.withColors(lightBase, ColorKt.Color(0xFF1E5AE6L), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFDCE5FFL), ColorKt.Color(0xFF00174AL),
                ColorKt.Color(0xFF355B8CL), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFD6E3FFL), ColorKt.Color(0xFF001B3AL), ColorKt.Color(0xFF2B6A78L),
                ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFBEEAF6L), ColorKt.Color(0xFF001F25L));
        ColorScheme blueprintDark = LocalContentColor.withColors(darkBase, ColorKt.Color(0xFFB5C8FFL), ColorKt.Color(0xFF002B66L), ColorKt.Color(0xFF00419AL), ColorKt.Color(0xFFDCE5FFL),
                ColorKt.Color(0xFFA8C8FFL), ColorKt.Color(0xFF00315EL), ColorKt.Color(0xFF1B4676L), ColorKt.Color(0xFFD6E3FFL), ColorKt.Color(0xFFA3D6E2L),
                ColorKt.Color(0xFF003641L), ColorKt.Color(0xFF1C515DL), ColorKt.Color(0xFFBEEAF6L));
        // DelayStep takes the light scheme first and the dark one second, and all eight pairs use
        // that order.
        Pair<ColorSchemeHolder, DelayStep> blueprint = new Pair<>(ColorSchemeHolder.Blueprint, new DelayStep(blueprintLight, blueprintDark));
        ColorScheme forestLight = LocalContentColor.withColors(lightBase, ColorKt.Color(0xFF1F6B3EL), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFA8F0C2L), ColorKt.Color(0xFF00210FL),
                ColorKt.Color(0xFF3A6B54L), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFBCEFDAL), ColorKt.Color(0xFF002114L), ColorKt.Color(0xFF2E6A5EL),
                ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFB8F0E1L), ColorKt.Color(0xFF00201AL));
        ColorScheme forestDark = LocalContentColor.withColors(darkBase, ColorKt.Color(0xFF8EDFAEL), ColorKt.Color(0xFF00391DL), ColorKt.Color(0xFF00522CL), ColorKt.Color(0xFFA8F0C2L),
                ColorKt.Color(0xFFA1D4BFL), ColorKt.Color(0xFF0B3727L), ColorKt.Color(0xFF23503BL), ColorKt.Color(0xFFBCEFDAL), ColorKt.Color(0xFF9CD5C6L),
                ColorKt.Color(0xFF00372EL), ColorKt.Color(0xFF1B5046L), ColorKt.Color(0xFFB8F0E1L));
        // Each Pair is built beside its two schemes and only placed in the array further down; a
        // pair that is built but never assigned to a slot does not reach the map.
        Pair<ColorSchemeHolder, DelayStep> forest = new Pair<>(ColorSchemeHolder.Forest, new DelayStep(forestLight, forestDark));
        // Among the eight light calls, this is the only one whose second colour is not 0xFFFFFFFF;
        // it uses 0xFF1E1200 instead.
        ColorScheme forgeLight = LocalContentColor.withColors(lightBase, ColorKt.Color(0xFFFFB000L), ColorKt.Color(0xFF1E1200L), ColorKt.Color(0xFFFFE1A8L), ColorKt.Color(0xFF2B1B00L),
                ColorKt.Color(0xFF8A5A12L), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFFFDDB8L), ColorKt.Color(0xFF2D1600L), ColorKt.Color(0xFF7A4E2BL),
                ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFFFDBC6L), ColorKt.Color(0xFF2E1400L));
        ColorScheme forgeDark = LocalContentColor.withColors(darkBase, ColorKt.Color(0xFFFFD17AL), ColorKt.Color(0xFF402900L), ColorKt.Color(0xFF5B3C00L), ColorKt.Color(0xFFFFE1A8L),
                ColorKt.Color(0xFFF3BE74L), ColorKt.Color(0xFF4A2D00L), ColorKt.Color(0xFF663F00L), ColorKt.Color(0xFFFFDDB8L), ColorKt.Color(0xFFEABF9FL),
                ColorKt.Color(0xFF472A12L), ColorKt.Color(0xFF614029L), ColorKt.Color(0xFFFFDBC6L));
        Pair<ColorSchemeHolder, DelayStep> forge = new Pair<>(ColorSchemeHolder.Forge, new DelayStep(forgeLight, forgeDark));
        // Here the third and seventh colours share 0xFFFFDAD6, as do the dark call's fourth and
        // eighth; copper does the same with 0xFFFFDBC8.
        ColorScheme brickLight = LocalContentColor.withColors(lightBase, ColorKt.Color(0xFF8B2E2BL), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFFFDAD6L), ColorKt.Color(0xFF3A0A09L),
                ColorKt.Color(0xFF7A4A46L), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFFFDAD6L), ColorKt.Color(0xFF2D1513L), ColorKt.Color(0xFF7B5A2EL),
                ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFF0DEB3L), ColorKt.Color(0xFF261A00L));
        ColorScheme brickDark = LocalContentColor.withColors(darkBase, ColorKt.Color(0xFFFFB4AEL), ColorKt.Color(0xFF561D1BL), ColorKt.Color(0xFF73312EL), ColorKt.Color(0xFFFFDAD6L),
                ColorKt.Color(0xFFE7BDB8L), ColorKt.Color(0xFF442724L), ColorKt.Color(0xFF5D3D39L), ColorKt.Color(0xFFFFDAD6L), ColorKt.Color(0xFFD7C28DL),
                ColorKt.Color(0xFF3E2E05L), ColorKt.Color(0xFF564319L), ColorKt.Color(0xFFF0DEB3L));
        Pair<ColorSchemeHolder, DelayStep> brick = new Pair<>(ColorSchemeHolder.Brick, new DelayStep(brickLight, brickDark));
        ColorScheme plumbLight = LocalContentColor.withColors(lightBase, ColorKt.Color(0xFF4B43C8L), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFE3DFFFL), ColorKt.Color(0xFF12006AL),
                ColorKt.Color(0xFF5B4C96L), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFE6DEFFL), ColorKt.Color(0xFF1A0F4AL), ColorKt.Color(0xFF6F3D86L),
                ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFF6D9FFL), ColorKt.Color(0xFF2B003CL));
        ColorScheme plumbDark = LocalContentColor.withColors(darkBase, ColorKt.Color(0xFFC6C0FFL), ColorKt.Color(0xFF1F1595L), ColorKt.Color(0xFF342BB0L), ColorKt.Color(0xFFE3DFFFL),
                ColorKt.Color(0xFFC9BEFFL), ColorKt.Color(0xFF2F215FL), ColorKt.Color(0xFF46397AL), ColorKt.Color(0xFFE6DEFFL), ColorKt.Color(0xFFE6B6FFL),
                ColorKt.Color(0xFF4A0E64L), ColorKt.Color(0xFF64277DL), ColorKt.Color(0xFFF6D9FFL));
        Pair<ColorSchemeHolder, DelayStep> plumb = new Pair<>(ColorSchemeHolder.Plumb, new DelayStep(plumbLight, plumbDark));
        ColorScheme steelLight = LocalContentColor.withColors(lightBase, ColorKt.Color(0xFF3E5F6BL), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFC0E7F6L), ColorKt.Color(0xFF001F27L),
                ColorKt.Color(0xFF4D616AL), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFD0E6F0L), ColorKt.Color(0xFF081E26L), ColorKt.Color(0xFF55606AL),
                ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFD9E1E8L), ColorKt.Color(0xFF111C22L));
        ColorScheme steelDark = LocalContentColor.withColors(darkBase, ColorKt.Color(0xFFA4CBD9L), ColorKt.Color(0xFF093540L), ColorKt.Color(0xFF244B56L), ColorKt.Color(0xFFC0E7F6L),
                ColorKt.Color(0xFFB4CAD4L), ColorKt.Color(0xFF1F333BL), ColorKt.Color(0xFF354A52L), ColorKt.Color(0xFFD0E6F0L), ColorKt.Color(0xFFBCC7D1L),
                ColorKt.Color(0xFF26313AL), ColorKt.Color(0xFF3C4751L), ColorKt.Color(0xFFD9E1E8L));
        Pair<ColorSchemeHolder, DelayStep> steel = new Pair<>(ColorSchemeHolder.Steel, new DelayStep(steelLight, steelDark));
        ColorScheme copperLight = LocalContentColor.withColors(lightBase, ColorKt.Color(0xFF9A4D20L), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFFFDBC8L), ColorKt.Color(0xFF331100L),
                ColorKt.Color(0xFF7D5A43L), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFFFDBC8L), ColorKt.Color(0xFF2D1608L), ColorKt.Color(0xFF6E5D2EL),
                ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFF3E2B0L), ColorKt.Color(0xFF231B00L));
        ColorScheme copperDark = LocalContentColor.withColors(darkBase, ColorKt.Color(0xFFFFB691L), ColorKt.Color(0xFF552105L), ColorKt.Color(0xFF73361AL), ColorKt.Color(0xFFFFDBC8L),
                ColorKt.Color(0xFFEFC0A5L), ColorKt.Color(0xFF452A18L), ColorKt.Color(0xFF5E412DL), ColorKt.Color(0xFFFFDBC8L), ColorKt.Color(0xFFD6C68FL),
                ColorKt.Color(0xFF3B2F05L), ColorKt.Color(0xFF54451AL), ColorKt.Color(0xFFF3E2B0L));
        Pair<ColorSchemeHolder, DelayStep> copper = new Pair<>(ColorSchemeHolder.Copper, new DelayStep(copperLight, copperDark));
        ColorScheme slateLight = LocalContentColor.withColors(lightBase, ColorKt.Color(0xFF4A6572L), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFCFEAF7L), ColorKt.Color(0xFF001F28L),
                ColorKt.Color(0xFF50606AL), ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFD3E5EEL), ColorKt.Color(0xFF0C1D24L), ColorKt.Color(0xFF4E5B7BL),
                ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFDAE2FFL), ColorKt.Color(0xFF0A1746L));
        ColorScheme slateDark = LocalContentColor.withColors(darkBase, ColorKt.Color(0xFFB2CBD7L), ColorKt.Color(0xFF1B343DL), ColorKt.Color(0xFF334C56L), ColorKt.Color(0xFFCFEAF7L),
                ColorKt.Color(0xFFB7C9D2L), ColorKt.Color(0xFF21323AL), ColorKt.Color(0xFF384850L), ColorKt.Color(0xFFD3E5EEL), ColorKt.Color(0xFFB6C6F3L),
                ColorKt.Color(0xFF1F2F5AL), ColorKt.Color(0xFF364574L), ColorKt.Color(0xFFDAE2FFL));
        Pair<ColorSchemeHolder, DelayStep> slate = new Pair<>(ColorSchemeHolder.Slate, new DelayStep(slateLight, slateDark));
        // Every slot from 0 to 7 is filled before mapOf reads the array, and each holder appears
        // in exactly one slot.
        schemes[0] = blueprint;
        schemes[1] = forest;
        schemes[2] = forge;
        schemes[3] = brick;
        schemes[4] = plumb;
        schemes[5] = steel;
        schemes[6] = copper;
        schemes[7] = slate;
        // mapOf builds an insertion-ordered map, so iteration follows slot order from Blueprint to
        // Slate. If a holder were repeated, the later slot would replace the earlier one and leave
        // seven entries.
        colorSchemes = MapsKt.mapOf(schemes);
    }
}
