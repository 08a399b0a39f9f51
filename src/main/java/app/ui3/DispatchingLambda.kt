/*
 * Adapts many different one-argument callbacks to a single function type by switching on caseIndex
 * and treating target as the captured receiver. Each case casts target and the incoming value to
 * the types it needs, then either computes and returns a result or performs a side effect and
 * returns Unit. The cases cover several areas: sheet and dialog layout, text link styling,
 * navigation, purchase filtering, database argument binding, runner shutdown, font resolution,
 * edit-command logging, type-projection rendering, and forwarding to HTTP and storage helpers.
 * Some cases build further callbacks that carry their own case numbers, such as DisposeCallback
 * and DispatchingPairLambda.
 */
package app.ui3

import android.app.Dialog
import app.animation.AnimatedFloat
import app.collection.MutableObjectSet
import app.effects.DisposeCallback
import app.font.FontRequest
import app.font.FontResolver
import app.graphics.LayerScope
import app.host.PendingCall
import app.input.CommitTextCommand
import app.input.ComposingRegionCommand
import app.input.DeleteAllCommand
import app.input.DeleteCodePointsCommand
import app.input.DeleteSurroundingCommand
import app.input.EditCommand
import app.input.FinishComposingTextCommand
import app.input.SelectionCommand
import app.input.SetComposingTextCommand
import app.math.Rounding
import app.model.NavBackStackEntry
import app.model.ScreenNavigator
import app.net.CallClient
import app.reflect.TypeProjection
import app.reflect.Variance
import app.runtime.FloatStateCell
import app.runtime.ReadTracker
import app.runtime.RecompositionRunner
import app.runtime.RunnerState
import app.snapshot.TrackedStateObject
import app.sqlite.DbStatement
import app.sqlite.support.SupportDatabase
import app.strings.StringChecks
import app.text.AnnotatedRange
import app.text.ClickableLink
import app.text.LinkStyles
import app.text.TextLink
import app.text.UrlLink
import app.ui.unit.OffsetValue
import app.ui.unit.PixelDensity
import app.work.WorkItem
import io.github.jan.supabase.postgrest.executor.RestRequestExecutor
import io.github.jan.supabase.postgrest.request.PostgrestRequest
import io.github.jan.supabase.storage.BucketApiImpl
import io.github.jan.supabase.storage.BucketListFilter
import io.github.jan.supabase.storage.ImageTransformation
import io.github.jan.supabase.storage.UploadOptionBuilder
import io.github.jan.supabase.storage.resumable.ResumableCacheEntry
import io.github.jan.supabase.storage.resumable.ResumableClientImpl
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CodecsKt
import io.ktor.websocket.PingPongKt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.serialization.json.A_2
import room.estimates.RalvaTraMaterialLineEntity
import room.finance.PurchaseEntity

/**
 * Single-argument callback whose behaviour is selected by [caseIndex]; [target] is the captured value.
 */
class DispatchingLambda(
    val caseIndex: Int,
    val target: Any?,
) : (Any?) -> Any? {

    constructor(caseIndex: Int, target: Any?, extra: Any?) : this(caseIndex, target)

    /**
     * Every case casts both target and value to fixed types, so a caseIndex paired with the wrong
     * target or argument fails with ClassCastException. Any index not matched below, including
     * negative ones, falls through to the type-projection case.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Sets the layer's horizontal scale from the current animation value, so the
                // content narrows as the fraction changes.
                val progress = this@DispatchingLambda.target as AnimatedFloat
                val layer = value as LayerScope
                val fraction = (progress.currentValue() as Number).toFloat()
                val scaledWidth = PredictiveBackScale.scaledWidth(layer, fraction)
                val fullWidth = PredictiveBackScale.fullWidth(layer, fraction)
                // The ratio gives the scale, for example scaledWidth 300 and fullWidth 400 give
                // 0.75. A zero full width falls back to 1 so the division never runs on zero.
                layer.setScaleX(if (fullWidth == 0.0f) 1f else scaledWidth / fullWidth)
                layer.setTransformOrigin(PredictiveBackScale.transformOrigin)
                return Unit
            }
            1 -> {
                // Shows the dialog as a side effect and returns a DisposeCallback built with case
                // 9 that holds the same dialog instance.
                val dialog: Dialog = this@DispatchingLambda.target as SheetDialog
                dialog.show()
                return DisposeCallback(9, dialog)
            }
            2 -> {
                val state = this@DispatchingLambda.target as SheetOffsetState
                val density = value as PixelDensity
                val offset = (state.dragState.offsetState as FloatStateCell).floatValue()
                // Prefers the live drag offset, rounded (12.6 becomes 13). When no offset has been
                // set yet (NaN), a shown sheet sits at 0 and a hidden one sits at the negative
                // hidden offset converted to pixels.
                val y = if (!offset.isNaN()) {
                    Rounding.roundToInt(offset)
                } else if (state.isShown()) {
                    0
                } else {
                    -density.roundToPx(SheetMetrics.hiddenOffset)
                }
                // The y offset goes into the upper 32 bits, x stays 0
                return OffsetValue((y.toLong() shl 32) or (0L and 0xFFFFFFFFL))
            }
            3 -> {
                val key = this@DispatchingLambda.target as ItemKey
                // Acts as a predicate that matches items whose key equals the captured key.
                return (value as KeyedItem).key == key
            }
            4 -> {
                val defaultStyles = this@DispatchingLambda.target as LinkStyles
                @Suppress("UNCHECKED_CAST")
                var range = value as AnnotatedRange<TextLink>
                val link = range.item
                // Fills in the captured default styles only on links whose styles are null. A link
                // that already has styles, or an item of any other type, comes back unchanged.
                if (link is UrlLink) {
                    if (link.styles == null) {
                        val url = link.url
                        // A UrlLink and a ClickableLink are mutually exclusive, so returning here
                        // skips the ClickableLink check.
                        return range.copy(item = UrlLink(url, defaultStyles))
                    }
                }
                if (link is ClickableLink) {
                    if (link.styles == null) {
                        val tag = link.tag
                        range = range.copy(item = ClickableLink(tag, defaultStyles))
                    }
                }
                return range
            }
            5 -> {
                val navigator = this@DispatchingLambda.target as ScreenNavigator
                val entry = value as NavBackStackEntry
                val savedState = entry.savedState
                val destination = entry.destination
                // Returns null when the entry has no destination or the navigator declines to
                // navigate, so the caller can drop the entry.
                if (destination != null) {
                    savedState.arguments()
                    val navigated = navigator.navigate(destination)
                    if (navigated != null) {
                        // Uses reference-free equality. If the navigator returns the same
                        // destination, the original entry is reused as is. Otherwise a new entry
                        // is created with the saved arguments merged into the new destination's
                        // defaults.
                        if (navigated == destination) {
                            return entry
                        }
                        return navigator.state().createEntry(navigated, navigated.withDefaultArgs(savedState.arguments()))
                    }
                }
                return null
            }
            6 -> {
                val popup = this@DispatchingLambda.target as SheetPopup
                return DisposeCallback(10, popup)
            }
            7 -> {
                val linesById = this@DispatchingLambda.target as Map<*, *>
                val entity = value as PurchaseEntity
                val approvedLineId = entity.approvedLineId
                // Keeps purchases that have no approved line id, or only a blank one. When the id
                // is present, the purchase is kept if no line is found for it or if the line has
                // no skippedAt value. For example, an id "L1" mapping to a line with skippedAt set
                // gives false.
                return if (approvedLineId != null && !StringChecks.isBlank(approvedLineId)) {
                    (linesById[approvedLineId] as RalvaTraMaterialLineEntity?)?.skippedAt == null
                } else {
                    true
                }
            }
            // Runs the pending call and returns whatever it produces.
            8 -> return (this@DispatchingLambda.target as PendingCall).call()
            9 -> {
                (this@DispatchingLambda.target as androidx.room.B_2).g = value as SupportDatabase
                return Unit
            }
            10 -> return (this@DispatchingLambda.target as androidx.room.G_2).createOpenHelper(value as androidx.room.b_2)
            // Wraps the statement and forwards it to another DispatchingLambda held as the target,
            // so this case chains to whichever case that lambda was built with.
            11 -> {
                (this@DispatchingLambda.target as DispatchingLambda).invoke(androidx.room.a_2(value as DbStatement))
                return Unit
            }
            12 -> {
                val query = this@DispatchingLambda.target as androidx.room.M_2
                val statement = value as DbStatement
                val n = query.n
                var index = 1
                // Argument slots are 1-based and run from 1 through n inclusive. When n is below
                // 1, nothing is bound. A type code outside 1 to 5 leaves that slot unbound.
                if (1 <= n) {
                    // Binds each argument by its recorded type: 1 null, 2 long, 3 double, 4 text, 5 blob
                    while (true) {
                        val type = query.m[index]
                        if (type != 1) {
                            if (type == 2) {
                                statement.bindLong(query.i[index], index)
                            } else if (type == 3) {
                                statement.bindDouble(query.j[index], index)
                            } else if (type == 4) {
                                statement.bindText(index, query.k[index] ?: throw IllegalArgumentException("Required value was null."))
                            } else if (type == 5) {
                                statement.bindBlob(query.l[index] ?: throw IllegalArgumentException("Required value was null."), index)
                            }
                        } else {
                            statement.bindNull(index)
                        }
                        // The loop exits after handling index n, so n itself is bound before the
                        // break.
                        if (index == n) {
                            break
                        }
                        index++
                    }
                }
                return Unit
            }
            13 -> { (this@DispatchingLambda.target as ReadTracker).track(value); return Unit }
            14 -> {
                val runner = this@DispatchingLambda.target as RecompositionRunner
                val cause = value as Throwable?
                val cancellationException = CancellationException("Recomposer effect job completed", cause)
                // Runs under runner.lock so that reading runnerJob and changing state happen as
                // one step relative to other code holding the same lock.
                synchronized(runner.lock) {
                    val job = runner.runnerJob
                    // While a job is still running, the state moves only to ShuttingDown. The job
                    // is cancelled with the cause attached, and a completion callback built with
                    // case 20 is registered to finish the shutdown.
                    if (job != null) {
                        runner.state.value = RunnerState.ShuttingDown
                        job.cancel(cancellationException)
                        runner.pendingWork = null
                        @Suppress("UNCHECKED_CAST")
                        job.invokeOnCompletion(DispatchingPairLambda(20, runner, cause) as (Throwable?) -> Unit)
                    } else {
                        // With no job left, the shutdown completes immediately: the cancellation
                        // is kept as the close cause and the state becomes ShutDown.
                        runner.closeCause = cancellationException
                        runner.state.value = RunnerState.ShutDown
                    }
                }
                return Unit
            }
            15 -> {
                val set = this@DispatchingLambda.target as MutableObjectSet
                // Tracked state objects get their read recorded with 4 before being added. Every
                // other value is added without that step.
                if (value is TrackedStateObject) value.recordReadIn(4)
                set.add(value)
                return Unit
            }
            16 -> {
                val resolver = this@DispatchingLambda.target as FontResolver
                val request = value as FontRequest
                val weight = request.weight
                val style = request.style
                val synthesis = request.synthesis
                val cacheKey = request.cacheKey
                // Re-resolves the font with a copy of the request whose first field is null,
                // keeping weight, style, synthesis and cache key, and returns only the resolved
                // value.
                return resolver.resolve(FontRequest(null, weight, style, synthesis, cacheKey)).value
            }
            17 -> {
                val current = this@DispatchingLambda.target as EditCommand
                val command = value as EditCommand
                // Builds one line of a command listing. The command identical (===) to the
                // captured current command gets " > ", and all others get three spaces so the
                // names line up.
                val sb = StringBuilder(if (current === command) " > " else "   ")
                sb.append(when (command) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is ComposingRegionCommand -> command.toString()
                    is DeleteSurroundingCommand -> command.toString()
                    is DeleteCodePointsCommand -> command.toString()
                    is SelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
                })
                // Text commands report only the text length and cursor, never the text itself. For
                // example, committing "hi" at cursor 1 prints CommitTextCommand(text.length=2,
                // newCursorPosition=1).
                return sb.toString()
            }
            // Cases 18 through 27 pass target and value unchanged to a static helper and return
            // its result as is.
            18 -> return RestRequestExecutor.a(this@DispatchingLambda.target as PostgrestRequest, value as HttpRequestBuilder)
            19 -> return BucketApiImpl.h(this@DispatchingLambda.target as ImageTransformation, value as A_2)
            20 -> return BucketListFilter.a(this@DispatchingLambda.target as BucketListFilter, value as A_2)
            21 -> return ResumableClientImpl.a(this@DispatchingLambda.target as ResumableCacheEntry, value as UploadOptionBuilder)
            22 -> return HttpClient.j(this@DispatchingLambda.target as HttpClient, value as Throwable?)
            23 -> return HttpClientConfig.b(this@DispatchingLambda.target as HttpClientPlugin<*, *>, value as HttpClient)
            24 -> return HttpClientKt.a(this@DispatchingLambda.target as HttpClientEngine, value as Throwable?)
            25 -> return OkHttpEngine.e0(this@DispatchingLambda.target as CallClient, value as Throwable?)
            26 -> return CodecsKt.d(this@DispatchingLambda.target as StringBuilder, value as Byte)
            27 -> return PingPongKt.a(this@DispatchingLambda.target as CompletableJob, value as Throwable?)
            28 -> {
                val counts = this@DispatchingLambda.target as HashMap<*, *>
                val item = value as WorkItem
                // Looks up the count for the item's key and gives 0 when the key is absent.
                return (counts[item.key] as Int?) ?: 0
            }
            else -> {
                val projection = value as TypeProjection
                val variance = projection.variance
                val type = projection.type
                // A projection with no variance is the star projection and renders as "*" whatever
                // its type.
                if (variance == null) {
                    return "*"
                }
                val typeString = (type as? kotlin.jvm.internal.S_2)?.a(true) ?: type.toString()
                // Prefixes the type text by variance. For example, a type rendered as Foo gives
                // "Foo", "in Foo" or "out Foo".
                return when (variance) {
                    Variance.INVARIANT -> typeString
                    Variance.IN -> "in $typeString"
                    Variance.OUT -> "out $typeString"
                }
            }
        }
    }
}
