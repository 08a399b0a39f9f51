/*
 * Packs many unrelated one-argument functions into one class. The kind fixed at construction picks
 * a branch, and the argument is cast to whatever type that branch expects, so a mismatched
 * argument throws ClassCastException. Branches read ids or permission fields from Room entities,
 * configure a JsonBuilder, compute selection offsets over text, filter text-processing activities,
 * split link annotations into styled ranges and canonicalize a file path. Several kinds ignore
 * their argument and return Unit.
 */
package app.timeclock.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import app.certification.ui.GlobalStateDisposable
import java.io.File
import kotlinx.serialization.json.JsonBuilder
import room.jobs.JobEntity
import room.permissions.CrewRolePermissionEntity
import room.schedule.ScheduledEventEntity
import room.timeclock.TimeClockAuditEntity
import room.timeclock.TimeClockCategoryEntity
import room.timeclock.TimeClockEntryEntity
import room.users.CertificationEntity

/**
 * Runs one of several small single-argument functions, chosen by [kind].
 */
class ValueSelector(val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind not listed, including negative values and values above 28, reaches the else branch
     * and configures a JsonBuilder.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
            0 -> {
                val p = p1 as CrewRolePermissionEntity
                p.timeClockRequestCorrection
            }
            1 -> {
                val r = p1 as TimeClockAuditEntity
                r.id
            }
            2 -> {
                val p = p1 as CrewRolePermissionEntity
                p.timeClockViewOwn
            }
            3 -> {
                val c = p1 as TimeClockCategoryEntity
                c.id
            }
            4 -> {
                // For kinds 4 and 5 only the pair's first element is read; the second is ignored.
                val pair = p1 as Pair<*, *>
                val e = pair.first as ScheduledEventEntity
                e.id
            }
            5 -> {
                val pair = p1 as Pair<*, *>
                val j = pair.first as JobEntity
                j.id
            }
            6 -> {
                val e = p1 as TimeClockEntryEntity
                e.id
            }
            7, 8, 9, 12 -> Unit
            10 -> {
                val builder = p1 as JsonBuilder
                builder.ignoreUnknownKeys = true
                Unit
            }
            11 -> {
                val receiver = p1 as X0.A_2
                receiver.d(X0.w_2.e, Unit)
                Unit
            }
            // A new GlobalStateDisposable is created on every call, and the argument is ignored.
            13 -> GlobalStateDisposable()
            14 -> {
                val c = p1 as CertificationEntity
                c.id
            }
            15 -> Unit
            16 -> p1 as Long
            17 -> Unit
            18 -> {
                val state = p1 as T.q0_2
                val text = state.g.h_2
                val sel = state.f
                // Only the low 32 bits of f are used as the offset. Without a word breaker, at
                // offset 5 in plain ASCII text the new offset is 4, so a delta of 1 is passed as
                // the first argument; before a surrogate pair the step is 2 chars.
                val selInt = (sel and 0xFFFFFFFFL).toInt()
                val newSelInt = if (selInt > 0) {
                    val wordBreaker = I.b0_2.w()
                    if (wordBreaker != null) {
                        var brk = wordBreaker.b(text, selInt - 1)
                        // If the word breaker returns a negative break, the code falls back to one
                        // code point before the offset.
                        if (brk < 0 && selInt > 0) {
                            brk = Character.offsetByCodePoints(text, selInt, -1)
                        }
                        brk
                    } else {
                        if (selInt > 0) Character.offsetByCodePoints(text, selInt, -1) else -1
                    }
                } else -1
                // Only an offset of 0 or below leads to -1 here, and then the branch returns null
                // without calling e_2.
                if (newSelInt != -1) {
                    val newSel = (state.f and 0xFFFFFFFFL).toInt()
                    val delta = newSel - newSelInt
                    f1.e_2(delta, 0)
                } else null
            }
            19 -> {
                val state = p1 as T.q0_2
                val text = state.g.h_2
                val selBits = state.f
                val selInt = (selBits and 0xFFFFFFFFL).toInt()
                val newSelInt = I.b0_2.r(selInt, text)
                if (newSelInt != -1) {
                    val newSel = (state.f and 0xFFFFFFFFL).toInt()
                    // Here the delta runs forward: newSelInt minus newSel goes in the second
                    // argument, so moving from 3 to 8 passes (0, 5).
                    val delta = newSelInt - newSel
                    f1.e_2(0, delta)
                } else null
            }
            20 -> {
                val state = p1 as T.q0_2
                // Kinds 20 to 23 each take a position from one of state's methods, and a null
                // position gives null. Kinds 20 and 22 pass the offset minus the position as the
                // first argument, while 21 and 23 pass the position minus the offset as the
                // second. For example, offset 10 and position 4 give (6, 0) for kind 20.
                val pos = state.e()
                if (pos != null) {
                    val offset = pos.toInt()
                    val sel = (state.f and 0xFFFFFFFFL).toInt()
                    f1.e_2(sel - offset, 0)
                } else null
            }
            21 -> {
                val state = p1 as T.q0_2
                val pos = state.d()
                if (pos != null) {
                    val offset = pos.toInt()
                    val sel = (state.f and 0xFFFFFFFFL).toInt()
                    f1.e_2(0, offset - sel)
                } else null
            }
            22 -> {
                val state = p1 as T.q0_2
                val pos = state.c()
                if (pos != null) {
                    val offset = pos.toInt()
                    val sel = (state.f and 0xFFFFFFFFL).toInt()
                    f1.e_2(sel - offset, 0)
                } else null
            }
            23 -> {
                val state = p1 as T.q0_2
                val pos = state.b()
                if (pos != null) {
                    val offset = pos.toInt()
                    val sel = (state.f and 0xFFFFFFFFL).toInt()
                    f1.e_2(0, offset - sel)
                } else null
            }
            24 -> {
                // Expects a list with the position Float at index 0 and a Boolean at index 1,
                // where true means vertical.
                val pair = p1 as List<*>
                val orient = pair[1] as Boolean
                val pos = pair[0] as Float
                I.z0_2(
                    if (orient) androidx.compose.foundation.gestures.Orientation.Vertical else androidx.compose.foundation.gestures.Orientation.Horizontal,
                    pos
                )
            }
            25 -> {
                val ar = p1 as AnnotatedString.Range<*>
                val item = ar.item
                if (item is LinkAnnotation) {
                    val link = item.styles
                    // A link with at least one of its four styles yields the original range plus a
                    // SpanStyle range over the same span. If only the focused, hovered or pressed
                    // styles are set, that added range uses an empty SpanStyle.
                    if (link != null && (link.style != null || link.focusedStyle != null || link.hoveredStyle != null || link.pressedStyle != null)) {
                        val linkStyle = (ar.item as LinkAnnotation).styles?.style ?: SpanStyle()
                        AnnotatedString.Range(
                            linkStyle,
                            ar.start,
                            ar.end
                        ).let { listOf(ar, it) }
                    } else listOf(ar)
                } else listOf(ar)
            }
            26 -> {
                val receiver = p1 as X0.A_2
                receiver.d(X0.w_2.A, Unit)
                Unit
            }
            27 -> {
                // Text-processing activities that this app is allowed to start
                val ctx = p1 as Context
                val intent = Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                val pm = ctx.packageManager
                val list = pm.queryIntentActivities(intent, 0)
                val out = ArrayList<ResolveInfo>(list.size)
                for (info in list) {
                    // Activities in this app's own package are always kept. Others must be
                    // exported and, if they declare a permission, it must be granted (0 is
                    // PERMISSION_GRANTED). Results keep the query order.
                    val same = ctx.packageName == info.activityInfo.packageName
                    if (!same) {
                        val exported = info.activityInfo.exported
                        if (!exported) continue
                        val perm = info.activityInfo.permission
                        if (perm != null) {
                            val granted = ctx.checkSelfPermission(perm)
                            if (granted != 0) continue
                        }
                    }
                    out.add(info)
                }
                out
            }
            28 -> {
                val file = p1 as File
                // canonicalFile resolves symlinks and relative segments such as "..", and may
                // throw IOException.
                file.canonicalFile.absolutePath.let { J1.T_2(it) }
            }
            else -> {
                val builder = p1 as JsonBuilder
                builder.ignoreUnknownKeys = true
                // Unlike kind 10, this branch also turns on encodeDefaults.
                builder.encodeDefaults = true
                Unit
            }
    }
}
