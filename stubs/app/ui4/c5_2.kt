// Stands in for app.ui4.c5_2, R8's copy of compose-ui's painterResource
// (androidx.compose.ui.res.PainterResources_androidKt 1.8.2), called with an explicit composer from
// Kotlin (app/auth2/PasswordSetupScreen.kt); Java calls painterResource(id, composer, 0) itself.
package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object c5_2 {
    /** painterResource(id). */
    @JvmStatic fun a(composer: Composer, id: Int): Painter {
        lateinit var painter: Painter
        Y.d6_2.invokeOn(composer) { painter = painterResource(id) }
        return painter
    }
}
