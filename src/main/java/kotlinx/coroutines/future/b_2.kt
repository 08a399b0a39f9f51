/*
 * One ValueCallback class stands in for many small callbacks: the constructor's integer e picks
 * the behaviour, and h_2 holds the captured object that behaviour casts and acts on. Each call to
 * invoke casts h_2 and its argument to the types that branch expects and returns that branch's
 * result, or F_2.a for the side-effect branches. Most branches delegate to a helper. The longer
 * ones draw an invoice table header, record a read under a lock, format collection entries, apply
 * a clamped drag with a carried fraction, and prepare a border drawing for an outline shape.
 */
package kotlinx.coroutines.future

import A4.DragThresholdHandler
import D5.DeleteConfirmLambda
import E6.ValueCallback
import G2.ConverterSlot
import J0.MotionFlags
import J0.MotionSample
import N0.DeleteHandler
import a1.CachedBorderDraw
import android.graphics.Paint
import b0.RestoredState
import b0.SnapshotPolicy
import d0.HandlerList
import i9.DetailLambdas
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.I_2
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.a_2
import kotlinx.serialization.descriptors.g_2
import kotlinx.serialization.e_2
import kotlinx.serialization.internal.C0_2
import kotlinx.serialization.internal.V0_2
import kotlinx.serialization.internal.u0_2
import kotlinx.serialization.json.internal.d_2
import kotlinx.serialization.json.k_2
import kotlinx.serialization.modules.h
import app.invoice3.InvoiceRenderer
import app.invoice3.PdfPageWriter
import m0.BreakEffect
import app.ui.unit.Dps
import n0.ClearStep
import n0.DownloadState
import app.util.ClampKt
import app.util.DismissDialogUtils
import app.util.PricingCatalogRoute
import n6.F_2
import o.DividerStyles
import o6.BaseCollection
import o6.Dispatchers2
import r.DefaultCallback
import room.materials.DrawLambda
import t.BorderLambda
import t.BorderMath
import t.BorderPainter
import t.BoxMeasureHelper
import t.QLambda
import t.w0_2
import t0.c_2
import u.TransformOps
import v.GestureBlock
import v.OffsetTransformer
import v0.Geometry
import v0.RoundedBox
import v0.SizeOps
import app.flow.MarkAccessor
import w0.BitmapConfigs
import w0.BitmapFormat
import w0.ColorOps
import w0.FillStyle
import w0.H_2
import w0.OutlinePath
import w0.OutlineShape
import w0.PaintLayer
import w0.PathFactory
import w0.TintFilter
import y0.BitmapDrawScope
import y0.DrawOps
import y0.DrawStyleDefaults
import y0.DrawStyleParams

/**
 * The pairing of e and h_2 is fixed at construction, so a caller must pass an h_2 whose type
 * matches the branch e selects, or the cast inside invoke throws ClassCastException.
 */
class b_2(@JvmField val e: Int, @JvmField val h_2: Any?) : ValueCallback {

    /**
     * Dispatches on e: values 0 to 19 have their own branches, and every other value falls to the
     * else branch, which releases handlers.
     */
    override fun invoke(o: Any?): Any? {
        when (e) {

            // Branches 0 to 7 only cast h_2 and the argument and forward both to a static helper,
            // returning whatever it returns.
            0 -> return FutureKt.a(h_2 as CompletableFuture<*>, o as Throwable?)
            1 -> return e_2.b(h_2 as e_2, o as a_2?)
            2 -> return g_2.b(h_2 as g_2, o as Int?)
            3 -> return u0_2.a(h_2 as u0_2, o as a_2?)
            4 -> return C0_2.a(h_2 as C0_2, o as Int?)
            5 -> return V0_2.a(h_2 as V0_2, o as a_2?)
            6 -> return d_2.a(h_2 as d_2, o as k_2?)
            7 -> return h.a(h_2 as KSerializer<*>, o as List<*>?)
            // Draws the column header row of a line-item table on the writer's canvas at baseline
            // 54. The two price columns are right-aligned to x = 458 and x = 558, and the other
            // labels are left-aligned.
            8 -> {
                val bodyPaint = h_2 as Paint
                var y = 54f
                val u = o as PdfPageWriter
                val canvas = u.canvas
                canvas.drawText("Qty", 54f, y, bodyPaint)
                canvas.drawText("Item", 94f, y, bodyPaint)
                canvas.drawText("Unit", 294f, y, bodyPaint)
                InvoiceRenderer.drawRightAligned(canvas, "Unit Price", 458f, y, bodyPaint)
                InvoiceRenderer.drawRightAligned(canvas, "Line Total", 558f, y, bodyPaint)
                // Moves the writer's cursor below the header, so rows drawn after this callback
                // start at y = 70 rather than on top of the labels.
                u.cursorY = 70f
                return F_2.a
            }
            9 -> {
                val slot = h_2 as ConverterSlot

                // Anything other than a ClearStep is rejected with IllegalArgumentException. A
                // null value skips the converter and restores as null, keeping the step's policy.
                val state = o as? ClearStep<*> ?: throw IllegalArgumentException("Failed requirement.")
                val v = if (state.value != null) (slot.converter as ValueCallback).invoke(state.value!!) else null
                return RestoredState(v, state.policy as SnapshotPolicy<Any?>)
            }
            // With no registry, every value counts as savable, so the branch returns true.
            10 -> return (h_2 as BreakEffect).registry?.canSave(o) ?: true
            11 -> {
                // All reads and writes below happen while holding h.lock, so the entry's instances
                // field and its scopeMap are updated together.
                val h = h_2 as DownloadState
                synchronized(h.lock) {
                    val i = h.entry!!
                    val b = i.scope!!
                    val d = i.token
                    var c = i.instances
                    // The instances holder is created lazily on the first read and stored in both
                    // the entry and scopeMap under the current scope, before the read is recorded,
                    // so later calls reuse the same holder.
                    if (c == null) {
                        c = DividerStyles()
                        i.instances = c
                        i.scopeMap.set(b, c)
                    }
                    i.recordRead(o, d, b, c)
                }
                return F_2.a
            }
            // Renders an element for a collection's text form. An element that is the collection
            // itself, checked by identity, becomes a marker, so a self-containing collection does
            // not print its own text.
            12 -> return if (o === (h_2 as BaseCollection)) "(this Collection)" else o.toString()
            13 -> {
                val h = h_2 as Dispatchers2
                val entry = o as Map.Entry<*, *>
                val key = entry.key
                // Builds "key=value". The map itself, found by identity on either side, is shown
                // as "(this Map)".
                return buildString {
                    append(if (key === h) "(this Map)" else key)
                    append('=')
                    val value = entry.value
                    append(if (value === h) "(this Map)" else value)
                }
            }
            14 -> {
                val h = h_2 as BorderPainter
                val c = o as c_2
                val width = h.width
                val drawResult: DetailLambdas
                // Draws nothing special unless the scaled width c.a() * width is non-negative and
                // the area has a positive smaller side. Otherwise the branch falls to
                // DefaultCallback(22).
                if (c.a() * width >= 0.0f && SizeOps.minDimension(c.e.size()) > 0.0f) {
                    // A width equal to zero means a one-pixel hairline. Any other width is scaled
                    // by c.a() and rounded up. For example, a width of 1.5 with c.a() = 2 gives 3.
                    val borderWidth = if (Dps.areEqual(h.width, 0.0f)) {
                        1.0f
                    } else {
                        ceil(c.a() * h.width)
                    }
                    val smallerDimension = SizeOps.minDimension(c.e.size())
                    // Caps the stroke at half the smaller side, rounded up. For an area of 40 by 4
                    // and a border of 3, the cap is ceil(2) = 2, so borderStroke = 2 and
                    // halfStroke = 1.
                    val borderStroke = min(borderWidth, ceil(smallerDimension / 2f))
                    val halfStroke = borderStroke / 2f
                    // both halves of the packed offset hold the half stroke
                    val halfBorder = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // Sizes are packed longs with width in the high 32 bits and height in the low
                    // 32. For a 100 by 50 area with a stroke of 2, borderSize packs 98 by 48.
                    val innerWidth = Float.fromBits((c.e.size() shr 32).toInt()) - borderStroke
                    val innerHeight = Float.fromBits((c.e.size() and 0xffffffffL).toInt()) - borderStroke
                    val borderSize = (innerHeight.toRawBits().toLong() and 0xffffffffL) or
                        (innerWidth.toRawBits().toLong() shl 32)
                    val strokeWidth = borderStroke * 2f
                    // The border is thick when twice the stroke exceeds the smaller side; the
                    // thick case is drawn as a plain fill. For 100 by 4 with stroke 2: 4 > 4 is
                    // false, so it is not thick.
                    val isBorderThick = strokeWidth > SizeOps.minDimension(c.e.size())
                    val borderPaint = h.shape.createOutline(c.e.size(), c.e.getLayoutDirection(), c)

                    // The outline type chooses the drawing path: a PaintLayer carries an arbitrary
                    // path, a FillStyle a rounded rectangle, and H_2 a third shape. Any other type
                    // throws DeleteConfirmLambda.
                    if (borderPaint is PaintLayer) {
                        val borderState = h.brush
                        val path = borderPaint.path
                        if (isBorderThick) {
                            drawResult = c.b(DrawLambda(13, borderPaint, borderState))
                        } else {
                            val config: Int
                            val tint: TintFilter?
                            if (borderState != null) {
                                val color = ColorOps.withAlpha(1.0f, borderState.color)
                                tint = TintFilter(color, 5)
                                config = 1
                            } else {
                                config = 0
                                tint = null
                            }
                            val bounds = path.bounds()
                            val top = bounds.top
                            val left = bounds.left
                            // The cache object and its path are created once per BorderPainter and
                            // reset before each use, so repeated draws do not allocate a new path.
                            if (h.cache == null) {
                                h.cache = BoxMeasureHelper()
                            }
                            val cache = h.cache!!
                            var borderPath = cache.path
                            if (borderPath == null) {
                                borderPath = PathFactory.create()
                                cache.path = borderPath
                            }
                            borderPath.reset()
                            // Combines the bounds rectangle with the outline path using operation
                            // 0. The result is drawn below, scaled about the centre.
                            OutlinePath.addRect(borderPath, bounds)
                            borderPath.combine(borderPath, path, 0)
                            val cachedBitmap = I_2(0)
                            val bitmapWidth = ceil(bounds.right - left).toInt()
                            val bitmapSize = (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL) or
                                (bitmapWidth.toLong() shl 32)
                            val bitmapCache = h.cache!!
                            var imageBitmap = bitmapCache.bitmap
                            var bitmapCanvas = bitmapCache.canvas
                            val currentFormat = if (imageBitmap != null) {
                                BitmapFormat(BitmapConfigs.toConfigId(imageBitmap.bitmap.config!!))
                            } else {
                                null
                            }
                            val formatMatches: Boolean
                            // Only a cached bitmap whose format value is not 0 is compared with
                            // the wanted config. A cached format of 0 is accepted as matching, and
                            // no cached bitmap means no match.
                            if (currentFormat == null || currentFormat.value != 0) {
                                val format = if (imageBitmap != null) {
                                    BitmapFormat(BitmapConfigs.toConfigId(imageBitmap.bitmap.config!!))
                                } else {
                                    null
                                }
                                formatMatches = format != null && config == format.value
                            } else {
                                formatMatches = true
                            }
                            // the cached bitmap is reused only while it is large enough and of a fitting format
                            if (imageBitmap == null || bitmapCanvas == null ||
                                Float.fromBits((c.e.size() shr 32).toInt()) > imageBitmap.bitmap.width ||
                                Float.fromBits((c.e.size() and 0xffffffffL).toInt()) > imageBitmap.bitmap.height ||
                                !formatMatches
                            ) {
                                // Allocates a new bitmap covering the rounded-up bounds and stores
                                // it with its canvas in the cache for later calls.
                                imageBitmap = OutlineShape.createBitmap(
                                    (bitmapSize shr 32).toInt(),
                                    (bitmapSize and 0xffffffffL).toInt(),
                                    config
                                )
                                bitmapCache.bitmap = imageBitmap
                                bitmapCanvas = OutlineShape.createCanvas(imageBitmap)
                                bitmapCache.canvas = bitmapCanvas
                            }
                            var drawScope = bitmapCache.drawScope
                            if (drawScope == null) {
                                drawScope = BitmapDrawScope()
                                bitmapCache.drawScope = drawScope
                            }
                            val drawContext = drawScope.drawContext
                            val params = drawScope.drawParams
                            val targetSize = DismissDialogUtils.toSize(bitmapSize)
                            val layoutDirection = c.e.getLayoutDirection()
                            // The shared draw scope's parameters are saved before being pointed at
                            // this bitmap and restored after drawing. Skipping the restore would
                            // leave the cached scope tied to this canvas and size.
                            val prevDensity = params.density
                            val prevLayoutDirection = params.layoutDirection
                            val prevCanvas = params.canvas
                            val prevSize = params.size
                            params.density = c
                            params.layoutDirection = layoutDirection
                            params.canvas = bitmapCanvas
                            params.size = targetSize
                            bitmapCanvas.save()
                            // Clears the target area first, because a reused bitmap still holds
                            // the previous border.
                            DrawOps.drawRect(drawScope, ColorOps.eraseColor, 0L, targetSize, 0.0f, 58)
                            // Shifting by minus the bounds' top-left maps the bounds' corner to
                            // the bitmap origin. The finally block shifts back even if drawing
                            // throws.
                            val dx = -left
                            val dy = -top
                            (drawContext.transform as TransformOps).translate(dx, dy)
                            try {
                                // Draws the outline path with a stroke width of twice
                                // borderStroke, using the brush.
                                DrawOps.drawPath(
                                    drawScope,
                                    borderPaint.path,
                                    borderState,
                                    0.0f,
                                    DrawStyleParams(strokeWidth, 0.0f, 0, 0, 30),
                                    52
                                )
                                val scopeWidth = Float.fromBits((drawScope.size() shr 32).toInt())
                                val one = 1f
                                // Grows the scope by one pixel in each direction about its centre.
                                // A 100-pixel-wide scope gives scaleX = 101 / 100 = 1.01.
                                val scaleX = (scopeWidth + one) / Float.fromBits((drawScope.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) + one) /
                                    Float.fromBits((drawScope.size() and 0xffffffffL).toInt())
                                val center = drawScope.center()
                                val savedSize = drawContext.size()
                                drawContext.canvas().save()
                                try {
                                    (drawContext.transform as TransformOps).scale(scaleX, scaleY, center)
                                    DrawOps.drawPath(drawScope, borderPath, borderState, 0.0f, null, 28)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.setSize(savedSize)
                                }
                            } finally {
                                (drawContext.transform as TransformOps).translate(-dx, -dy)
                            }
                            bitmapCanvas.restore()
                            params.density = prevDensity
                            params.layoutDirection = prevLayoutDirection
                            params.canvas = prevCanvas
                            params.size = prevSize
                            // The filled bitmap is wrapped into cachedBitmap and handed, with its
                            // bounds, size and optional tint, to CachedBorderDraw.
                            imageBitmap.bitmap.prepareToDraw()
                            cachedBitmap.e = imageBitmap
                            drawResult = c.b(CachedBorderDraw(bounds, cachedBitmap, bitmapSize, tint))
                        }
                    } else if (borderPaint is FillStyle) {
                        val borderState = h.brush
                        val outline = borderPaint.roundRect
                        // Rounded rectangles that PricingCatalogRoute.isSimple accepts are drawn
                        // directly from the top-left radius by BorderLambda, without building a
                        // path.
                        if (PricingCatalogRoute.isSimple(outline)) {
                            val r = outline.topLeftRadius
                            val stroke = DrawStyleParams(borderStroke, 0f, 0, 0, 30)
                            drawResult = c.b(
                                BorderLambda(isBorderThick, borderState, r, halfStroke, borderStroke, halfBorder, borderSize, stroke)
                            )
                        } else {
                            if (h.cache == null) {
                                h.cache = BoxMeasureHelper()
                            }
                            val cache = h.cache!!
                            var borderPath = cache.path
                            if (borderPath == null) {
                                borderPath = PathFactory.create()
                                cache.path = borderPath
                            }
                            borderPath.reset()
                            OutlinePath.addRoundRect(borderPath, outline)
                            if (!isBorderThick) {
                                // cut the inner rounded rectangle out of the outline
                                val innerPath = PathFactory.create()
                                // The inner rectangle is inset by borderStroke on every side, and
                                // each corner radius is reduced by BorderMath.shrinkCorner. For a
                                // width of 100 with stroke 2, it spans x from 2 to 98.
                                val right = outline.width() - borderStroke
                                val bottom = outline.height() - borderStroke
                                val topLeftRadius = BorderMath.shrinkCorner(borderStroke, outline.topLeftRadius)
                                val topRightRadius = BorderMath.shrinkCorner(borderStroke, outline.topRightRadius)
                                val bottomLeftRadius = BorderMath.shrinkCorner(borderStroke, outline.bottomLeftRadius)
                                val bottomRightRadius = BorderMath.shrinkCorner(borderStroke, outline.bottomRightRadius)
                                OutlinePath.addRoundRect(
                                    innerPath,
                                    RoundedBox(
                                        borderStroke,
                                        borderStroke,
                                        right,
                                        bottom,
                                        topLeftRadius,
                                        topRightRadius,
                                        bottomRightRadius,
                                        bottomLeftRadius
                                    )
                                )
                                borderPath.combine(borderPath, innerPath, 0)
                            }
                            // When the border is thick, no inner shape is cut, so the full rounded
                            // outline is drawn.
                            drawResult = c.b(DrawLambda(12, borderPath, borderState))
                        }
                    } else {
                        if (borderPaint !is H_2) {
                            throw DeleteConfirmLambda()
                        }
                        val borderState = h.brush
                        // A thick border fills the whole area from the origin. Otherwise the
                        // rectangle starts at the half-stroke offset with the inset size. For 100
                        // by 50 with stroke 2, that is (1, 1) and 98 by 48.
                        val topLeft = if (isBorderThick) 0L else halfBorder
                        val size = if (isBorderThick) c.e.size() else borderSize
                        val style = if (isBorderThick) DrawStyleDefaults.fill else DrawStyleParams(borderStroke, 0f, 0, 0, 30)

                        drawResult = c.b(QLambda(borderState, topLeft, size, style))
                    }
                } else {
                    drawResult = c.b(DefaultCallback(22))
                }
                return drawResult
            }
            15 -> {
                val h = h_2 as w0_2
                val delta = o as Float
                // Applies a drag step to an integer position, clamped to between 0 and h.e. The
                // fractional part that rounding drops is kept in h.f and added to the next step.
                val current = h.a
                val absTot = current.intValue() + delta + h.f
                val clampedAbsTot = ClampKt.clampValue(absTot, 0.0f, h.e.intValue().toFloat())
                val changed = absTot != clampedAbsTot
                val dragConsumed = clampedAbsTot - current.intValue()
                val intDragConsumed = Math.round(dragConsumed)
                current.updateIntValue(current.intValue() + intDragConsumed)
                h.f = dragConsumed - intDragConsumed
                // Returns the whole delta while no clamping happened, or only the consumed part
                // once the bound is hit. For example, take current 10, h.f 0.2 and delta 2.7. If
                // h.e is 20, the position becomes 13, h.f becomes -0.1 and the branch returns 2.7.
                // If h.e is 12, the position becomes 12 and the branch returns 2.
                return if (!changed) {
                    delta
                } else {
                    dragConsumed
                }
            }
            16 -> {
                val handler = h_2 as DragThresholdHandler
                val velocity = o as MotionSample
                // Passes the sample and the x part of its position change, from the high 32 bits,
                // to the handler. The sample is consumed only afterwards.
                handler.invoke(velocity, Float.fromBits((MotionFlags.positionDelta(velocity, false) shr 32).toInt()))
                velocity.consume()
                return F_2.a
            }
            17 -> {
                val h = h_2 as OffsetTransformer
                val c = o as Geometry
                // Passes the packed geometry through the transformer with its own state and config
                // and wraps the result in a new Geometry.
                return Geometry(h.transform(h.state, c.packed, h.config))
            }
            18 -> {
                val h = h_2 as GestureBlock
                // fails when no handler is set
                h.handler!!
                return true
            }
            // Returns the id MarkAccessor gives for the argument.
            19 -> return (h_2 as MarkAccessor).idOf(o)
            else -> {
                // Releases only the first size entries of items; slots past size are left
                // untouched.
                val h = h_2 as HandlerList
                val items = h.items
                val size = h.size
                for (index in 0 until size) {
                    (items[index] as DeleteHandler).release()
                }
                return F_2.a
            }
        }
    }
}
