package app.materials.ui

import androidx.compose.runtime.Composer
import room.materials.MaterialPriceEntity

/**
 * MaterialPriceDialog (MaterialPriceUi.kt) as compiled code calls it, with an explicit composer:
 * [defaults] bit 5 set leaves onStoreCreated at its default.
 */
object MaterialPriceUi {
    @JvmStatic
    fun MaterialPriceDialog(
        accountId: String, materialId: String, cover: MaterialPriceEntity?, onDismiss: Function0<*>, onSaved: Function0<*>,
        onStoreCreated: ((String, String) -> Unit)?, composer: Composer, changed: Int, defaults: Int,
    ) = Y.d6_2.invokeOn(composer) {
        MaterialPriceDialog(accountId, materialId, cover, { onDismiss() }, { onSaved() }, if (defaults and 32 == 0) onStoreCreated else null)
    }
}
