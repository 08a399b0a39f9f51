package app.screen

import android.content.Context
import app.account.migration.DemoLoginService
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend action chosen by kind; only kind 1 returns a result, the pull's, and the rest return
 * Unit.
 */
internal class PullWatermarkReset(private val context: Context, private val accountId: String, private val kind: Int) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        // Kind 0 saves the signed-in account (the sign-in gate's TourLaunchAction). Kinds 1 to 3,
        // which nothing constructs yet, stand in PullWatermarkReset.2.kt.
        when (this.kind) {
            0 -> DemoLoginService.save(this.context, this.accountId)
        }
        return Unit
    }
}
