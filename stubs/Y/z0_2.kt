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

    /** tertiary. */
    @JvmStatic fun j(scheme: ColorScheme): Long = scheme.tertiary.value.toLong()

    /** tertiaryContainer. */
    @JvmStatic fun l(scheme: ColorScheme): Long = scheme.tertiaryContainer.value.toLong()

    /** onTertiaryContainer. */
    @JvmStatic fun m(scheme: ColorScheme): Long = scheme.onTertiaryContainer.value.toLong()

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

    /** error. */
    @JvmStatic fun w(scheme: ColorScheme): Long = scheme.error.value.toLong()

    /** errorContainer. */
    @JvmStatic fun y(scheme: ColorScheme): Long = scheme.errorContainer.value.toLong()

    /** outline. */
    @JvmStatic fun A(scheme: ColorScheme): Long = scheme.outline.value.toLong()
}
