package app.ui.theme

import androidx.compose.material3.Typography

/** Type scale of the app theme: the Material 3 defaults. */
val AppTypography = Typography()
