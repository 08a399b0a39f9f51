package links

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import room.materials.MaterialEntity
import room.stores.StoreChainEntity

/** A price row's Search button: opens the store chain's website (kind 1), for looking [material] up there. */
class WebsiteLinkAction(
    private val material: MaterialEntity,
    private val context: Context,
    private val chainState: MutableState<StoreChainEntity?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val website = chainState.value?.website?.takeIf { it.isNotBlank() } ?: return
        val url = if (website.startsWith("http")) website else "https://$website"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
