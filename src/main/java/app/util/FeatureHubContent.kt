package app.util

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.callbacks.TourPlayer
import app.help.ButtonContent
import app.help.HelpTopic
import app.help.NavigateOptions
import app.help.demoNavigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The help hub's list (FeatureHubScreens.featureHubScreen's content, R8's Y.l3_2), written from its
 * call: a card a topic with its title and description and Go to Screen, which opens the topic's
 * screen on the account's own data when [canOpenOwnData] and the topic has one, and otherwise opens
 * it in the demo account ([demoNavigate] on the deep link route, [loading] held while it runs).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun featureHubList(
    topics: List<*>,
    scope: CoroutineScope,
    context: Context,
    tourPlayer: TourPlayer,
    loading: MutableState<Any?>,
    nav: NavHostController,
    canOpenOwnData: Boolean,
): LazyListScope.() -> Unit = {
    items(topics as List<HelpTopic>, key = { it.id }) { topic ->
        ElevatedCard(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(topic.title, style = MaterialTheme.typography.titleMedium)
                Text(topic.description, style = MaterialTheme.typography.bodyMedium)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    val own = topic.primaryShortcutRoute
                    if (canOpenOwnData && own != null) {
                        Button(onClick = { nav.navigate(own, NavigateOptions.SINGLE_TOP) }, content = ButtonContent.GO_TO_SCREEN)
                    } else {
                        Button(
                            onClick = {
                                loading.value = true
                                scope.launch { demoNavigate(context, nav, topic, loading as MutableState<Boolean>) }
                            },
                            enabled = loading.value != true,
                            content = ButtonContent.GO_TO_SCREEN,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The help hub's scroll effect (R8's androidx.room.o_2 kind 15), written from its call: scrolls the
 * list to the topic whose id the route's topic argument names; an unknown or null topic leaves it.
 */
fun topicScrollEffect(topic: String?, topics: List<*>, listState: LazyListState): suspend CoroutineScope.() -> Unit = {
    val index = topics.indexOfFirst { (it as HelpTopic).id == topic }
    if (index >= 0) listState.scrollToItem(index)
}
