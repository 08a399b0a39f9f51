package icons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** A two-state button label (kind 6: "Unarchive" while [on], else "Archive"). */
class StateIconContent(private val on: Boolean, private val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = Y.d6_2.invokeOn(composer) {
        Text(if (on) "Unarchive" else "Archive")
    }
}
