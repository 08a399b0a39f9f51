package app.backup2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * The card body that SettingsComposableLambdas 7 (CardItem) draws. No file holds it, and nothing
 * draws CardItem, so no caller shows what it holds: it is written empty.
 */
object SettingsComposableSingletons {
    @JvmField
    val cardContent: @Composable ColumnScope.() -> Unit = {}
}
