package app.tour

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import guide.GuideActionTarget
import guide.GuideInputTarget
import kotlinx.coroutines.launch

/** Lets a guided-tour step run [action] while the screen is shown. */
@Composable
fun TourAction(id: String, action: () -> Unit) = GuideActionTarget(id, action)

/** Lets a guided-tour step make the choice [id] (a value, such as a job status) while the screen is shown. */
@Composable
fun TourChoice(id: String, onChoice: (String) -> Unit) = GuideInputTarget(id, onChoice)

/** Lets a guided-tour step bring the top of the screen's list into view ("tour.scrollToTop"). */
@Composable
fun TourScrollAnchor(state: LazyListState) {
    val scope = rememberCoroutineScope()
    GuideActionTarget("tour.scrollToTop") { scope.launch { state.scrollToItem(0) } }
}

/** Lets a guided-tour step bring the top of the screen's form into view ("tour.scrollToTop"). */
@Composable
fun GuideScrollTarget(state: androidx.compose.foundation.ScrollState) {
    val scope = rememberCoroutineScope()
    GuideActionTarget("tour.scrollToTop") { scope.launch { state.scrollTo(0) } }
}
