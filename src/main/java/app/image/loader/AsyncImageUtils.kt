package image.loader

import android.os.Trace
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.repository.CommonUtils
import app.util.BuilderAndHashUtils

val defaultHolder = N2.q_2()

/**
 * Builds the request for the model held by [step], remembers its painter and lays it out.
 *
 * @param key Text used by accessibility services to describe what this image represents.
 */
@Composable
fun rememberImagePainter(
    step: N2.l_2,
    key: String?,
    modifier: Modifier,
    transform: (Any?) -> Any?,
    alignment: Alignment,
    contentScale: ContentScale,
) {
    val modelc = step.a
    val request: W2.i_2
    // A request that already has a non-null y.a is used as it is, so it is neither rebuilt nor
    // remembered here.
    if (modelc is W2.i_2 && modelc.y.a != null) {
        // The request already defines its own size resolver.
        request = modelc
    } else {
        val sizeResolver: X2.h = if (contentScale == N0.h.d) {
            N2.t_2.b
        } else {
            remember { N2.n_2() }
        }
        request = if (modelc is W2.i_2) {
            // Rebuilt only when the model or the size resolver changes, not on every
            // recomposition.
            remember(modelc, sizeResolver) {
                val builder = W2.i_2.a(modelc)
                builder.l = sizeResolver
                builder.n = null
                builder.o = null
                builder.p = null
                builder.a()
            }
        } else {
            val app = LocalContext.current
            // The context is a key too, so a new LocalContext gives a new request.
            remember(app, modelc, sizeResolver) {
                val builder = W2.h(app)
                builder.c = modelc
                builder.l = sizeResolver
                builder.n = null
                builder.o = null
                builder.p = null
                builder.a()
            }
        }
    }
    val imageLoader = step.c
    val painter = trace("rememberAsyncImagePainter") {
        val resolvedRequest = N2.t_2.a(request)
        // Unsupported data or a non-null target throws IllegalArgumentException here, before any
        // painter is remembered.
        checkRequestTarget(resolvedRequest)
        // One painter per call site, with no keys. The fields below are set again on every
        // composition, so a new request or loader still reaches it.
        val remembered = remember { N2.j_2(resolvedRequest, imageLoader) }
        remembered.s = transform
        remembered.t = contentScale
        remembered.u = 1
        remembered.v = Q0.D0_2.a.current
        remembered.y.value = imageLoader
        remembered.x.value = resolvedRequest
        remembered.c()
        remembered
    }
    // Only a resolver of type N2.n_2 is chained into the modifier. Any other resolver leaves the
    // modifier unchanged.
    val requestSizeResolver = request.v
    asyncImageContent(
        if (requestSizeResolver is N2.n_2) modifier.then(requestSizeResolver) else modifier,
        painter,
        key,
        alignment,
        contentScale,
    )
}

/**
 * Shows the image for [data], using the local image loader or else the shared one.
 *
 * @param key Text used by accessibility services to describe what this image represents.
 */
@Composable
fun imagePainterWithLoader(
    data: String,
    key: String?,
    modifier: Modifier,
) {
    // A loader from the composition local wins. Otherwise the shared loader in M2.a_2.b is used.
    var loader: M2.g_2? = N2.s_2.a.current
    if (loader == null) {
        val context = LocalContext.current
        loader = M2.a_2.b
        if (loader == null) {
            // Create the shared loader once, checked again under its lock.
            loader = synchronized(M2.a_2.a) {
                var shared = M2.a_2.b
                if (shared == null) {
                    context.applicationContext
                    shared = app.util.C3_2.b(context)
                    M2.a_2.b = shared
                }
                shared
            }
        }
    }
    rememberImagePainter(
        N2.l_2(data, defaultHolder, loader),
        key,
        modifier,
        N2.j_2.z,
        p0.c_2.k,
        N0.h.a,
    )
}

/** Lays out [holder] with the given alignment and scale, clipped to its bounds. */
@Composable
fun asyncImageContent(
    modifier: Modifier,
    holder: N2.j_2,
    key: String?,
    alignment: Alignment,
    contentScale: ContentScale,
) {
    Layout(
        modifier = modifier
            .semantics {
                // A null key sets no content description at all.
                if (key != null) {
                    contentDescription = key
                }
            }
            .clipToBounds()
            .then(N2.o_2(holder, alignment, contentScale)),
        measurePolicy = N2.a_2.a,
    )
}

/**
 * Always throws. The Nothing return type lets callers use it as a final branch.
 */
fun throwUnsupportedType(type: String): Nothing {
    val className = "androidx.compose.foundation.Image"
    val instead = BuilderAndHashUtils.concatThreeStrings("If you wish to display this ", type, ", use $className.")
    throw IllegalArgumentException(CommonUtils.concatFourStrings("Unsupported type: ", type, ". ", instead))
}

/**
 * The builder check runs first, then the three type checks, then the target check. Each failure
 * throws IllegalArgumentException.
 */
fun checkRequestTarget(request: W2.i_2) {
    val data = request.b
    require(data !is W2.h) { "Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?" }
    if (data is androidx.compose.ui.graphics.ImageBitmap) throwUnsupportedType("ImageBitmap")
    if (data is androidx.compose.ui.graphics.vector.ImageVector) throwUnsupportedType("ImageVector")
    if (data is androidx.compose.ui.graphics.painter.Painter) throwUnsupportedType("Painter")
    require(request.c == null) { "request.target must be null." }
}

// Wraps the block in a trace section; kept inline so composable calls may run inside it.
private inline fun <T> trace(sectionName: String, block: () -> T): T {
    // endSection is in finally, so the section is closed even when the block throws. Begin and end
    // must pair on the same thread.
    Trace.beginSection(sectionName)
    try {
        return block()
    } finally {
        Trace.endSection()
    }
}
