/*
 * Wraps one delegate function and, depending on the integer kind fixed at construction, either
 * adapts the argument before passing it on or hands both to a library helper. Each call casts its
 * argument to the type that kind expects, so a mismatched argument fails with a ClassCastException
 * before it reaches the delegate.
 */
package app.actions2

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import app.backup.RestoreStage
import app.input.StringUtils
import io.ktor.client.plugins.api.MonitoringEvent
import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.plugins.sse.SSEConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CodecsKt
import kotlinx.coroutines.internal.ExceptionsConstructorKt
import room.schedule.ScheduledEventEntity

// One function object standing in for several lambdas; [kind] picks the one that runs.
class LambdaDispatcher(
  private val kind: Int,
  private val delegate: (Any?) -> Any?,
) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    // Kinds 13, 14 and any value without its own branch all normalize a string the same way.
    when (kind) {
      0 -> {
        (p1 as RestoreStage)
        delegate(p1.label + "…")
        return Unit
      }
      1 -> {
        (p1 as String)
        // Keeps only the digits and at most the first ten: "(555) 123-45678" has eleven digits and
        // becomes "5551234567".
        delegate(
          p1
            .filter { c -> c.isDigit() }
            .take(10),
        )
        return Unit
      }
      2 -> {
        (p1 as DrawerValue)
        // The delegate becomes the drawer's confirm-change callback, so it must return a Boolean;
        // unlike the branches that return Unit, the new drawer state is the result.
        return DrawerState(p1, delegate as (DrawerValue) -> Boolean)
      }
      3 -> {
        (p1 as String)
        delegate(p1)
        return Unit
      }
      4 -> return MonitoringEvent.a(delegate, p1)
      5 -> return BuildersKt.j(delegate, p1 as SSEConfig)
      6 -> return io.ktor.client.plugins.websocket.BuildersKt.k(delegate, p1 as WebSockets.Config)
      7 -> return io.ktor.client.plugins.websocket.BuildersKt.q(delegate, p1 as HttpRequestBuilder)
      8 -> return CodecsKt.a(delegate, p1 as h8.a_2)
      9 -> return ExceptionsConstructorKt.b(delegate, p1 as Throwable)
      10 -> {
        val snapshot = delegate(p1 as n0.k_2) as n0.f_2
        // The shared value is read, combined and written back while the lock is held, so two
        // callers cannot overwrite each other's update.
        synchronized(n0.l_2.c) {
          n0.l_2.d = n0.l_2.d.p(snapshot.g())
        }
        return snapshot
      }
      11 -> {
        (p1 as Long)
        return delegate(p1)
      }
      12 -> {
        (p1 as ScheduledEventEntity)
        delegate(p1.id)
        return Unit
      }
      13 -> {
        (p1 as String)
        delegate(StringUtils.normalize(p1))
        return Unit
      }
      14 -> {
        (p1 as String)
        delegate(StringUtils.normalize(p1))
        return Unit
      }
      else -> {
        (p1 as String)
        delegate(StringUtils.normalize(p1))
        return Unit
      }
    }
  }
}
