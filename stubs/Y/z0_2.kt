// Stands in for the fields of Y.z0_2, R8's material3 ColorScheme (androidx.compose.material3
// 1.3.2). As a type Y.z0_2 is ColorScheme itself (see NAMES.md); its colour roles are read here
// as packed Longs, since Java cannot call the mangled getters. The R8 field letters follow the
// declaration order of ColorScheme's roles (a = primary ... s = onSurfaceVariant ... A = outline).
package Y

import androidx.compose.material3.ColorScheme

object z0_2 {
    /** primary. */
    @JvmStatic fun a(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    /** onPrimary. */
    @JvmStatic fun b(scheme: ColorScheme): Long = scheme.onPrimary.value.toLong()

    /** primaryContainer. */
    @JvmStatic fun c(scheme: ColorScheme): Long = scheme.primaryContainer.value.toLong()

    /** onPrimaryContainer. */
    @JvmStatic fun d(scheme: ColorScheme): Long = scheme.onPrimaryContainer.value.toLong()

    /** inversePrimary. */
    @JvmStatic fun e(scheme: ColorScheme): Long = scheme.inversePrimary.value.toLong()

    /** secondary. */
    @JvmStatic fun f(scheme: ColorScheme): Long = scheme.secondary.value.toLong()

    /** onSecondary. */
    @JvmStatic fun g(scheme: ColorScheme): Long = scheme.onSecondary.value.toLong()

    /** secondaryContainer. */
    @JvmStatic fun h(scheme: ColorScheme): Long = scheme.secondaryContainer.value.toLong()

    /** onSecondaryContainer. */
    @JvmStatic fun i(scheme: ColorScheme): Long = scheme.onSecondaryContainer.value.toLong()

    /** tertiary. */
    @JvmStatic fun j(scheme: ColorScheme): Long = scheme.tertiary.value.toLong()

    /** onTertiary. */
    @JvmStatic fun k(scheme: ColorScheme): Long = scheme.onTertiary.value.toLong()

    /** tertiaryContainer. */
    @JvmStatic fun l(scheme: ColorScheme): Long = scheme.tertiaryContainer.value.toLong()

    /** onTertiaryContainer. */
    @JvmStatic fun m(scheme: ColorScheme): Long = scheme.onTertiaryContainer.value.toLong()

    /** background. */
    @JvmStatic fun n(scheme: ColorScheme): Long = scheme.background.value.toLong()

    /** onBackground. */
    @JvmStatic fun o(scheme: ColorScheme): Long = scheme.onBackground.value.toLong()

    /** surface. */
    @JvmStatic fun p(scheme: ColorScheme): Long = scheme.surface.value.toLong()

    /** onSurface. */
    @JvmStatic fun q(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

    /** surfaceVariant. */
    @JvmStatic fun r(scheme: ColorScheme): Long = scheme.surfaceVariant.value.toLong()

    /** onSurfaceVariant. */
    @JvmStatic fun s(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

    /** surfaceTint. */
    @JvmStatic fun t(scheme: ColorScheme): Long = scheme.surfaceTint.value.toLong()

    /** inverseSurface. */
    @JvmStatic fun u(scheme: ColorScheme): Long = scheme.inverseSurface.value.toLong()

    /** inverseOnSurface. */
    @JvmStatic fun v(scheme: ColorScheme): Long = scheme.inverseOnSurface.value.toLong()

    /** error. */
    @JvmStatic fun w(scheme: ColorScheme): Long = scheme.error.value.toLong()

    /** onError. */
    @JvmStatic fun x(scheme: ColorScheme): Long = scheme.onError.value.toLong()

    /** errorContainer. */
    @JvmStatic fun y(scheme: ColorScheme): Long = scheme.errorContainer.value.toLong()

    /** onErrorContainer. */
    @JvmStatic fun z(scheme: ColorScheme): Long = scheme.onErrorContainer.value.toLong()

    /** outline. */
    @JvmStatic fun A(scheme: ColorScheme): Long = scheme.outline.value.toLong()

    /** outlineVariant. */
    @JvmStatic fun B(scheme: ColorScheme): Long = scheme.outlineVariant.value.toLong()

    /** scrim. */
    @JvmStatic fun C(scheme: ColorScheme): Long = scheme.scrim.value.toLong()

    /** surfaceBright. */
    @JvmStatic fun D(scheme: ColorScheme): Long = scheme.surfaceBright.value.toLong()

    /** surfaceDim. */
    @JvmStatic fun E(scheme: ColorScheme): Long = scheme.surfaceDim.value.toLong()

    /** surfaceContainer. */
    @JvmStatic fun F(scheme: ColorScheme): Long = scheme.surfaceContainer.value.toLong()

    /** surfaceContainerHigh. */
    @JvmStatic fun G(scheme: ColorScheme): Long = scheme.surfaceContainerHigh.value.toLong()

    /** surfaceContainerHighest. */
    @JvmStatic fun H(scheme: ColorScheme): Long = scheme.surfaceContainerHighest.value.toLong()

    /** surfaceContainerLow. */
    @JvmStatic fun I(scheme: ColorScheme): Long = scheme.surfaceContainerLow.value.toLong()

    /** surfaceContainerLowest. */
    @JvmStatic fun J(scheme: ColorScheme): Long = scheme.surfaceContainerLowest.value.toLong()
}
