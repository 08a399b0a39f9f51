/*
 * Combines a lenient string formatter used by the precondition checks, a least-squares polynomial
 * fitter, and the step that feeds pointer motion samples into a two-axis sampler. formatLenient
 * fills each %s in order and appends leftover arguments in brackets, without letting an argument's
 * failing toString escape. leastSquaresFit builds a Vandermonde matrix, orthonormalizes it with
 * Gram-Schmidt and back-substitutes into the caller's coefficient array. updateTracker clears both
 * axis buffers on a reset sample and adds positions for non-final samples. It clears the buffers
 * again when a final sample arrives more than 40 ms after the previous one.
 */
package app.util

import app.gradient.DualAxisSampler
import java.util.Arrays
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.sqrt

object VelocityTracker {

    fun formatLenient(template: String, vararg args: Any?): String {
        val argList = args.toMutableList()
        for (i in argList.indices) {
            val element = argList[i]
            // Arguments are stringified first. A null becomes "null", and a throwing toString
            // becomes a marker naming the class, identity hash and exception, which is also logged
            // at WARNING.
            argList[i] = if (element == null) {
                "null"
            } else {
                try {
                    element.toString()
                } catch (e: Exception) {
                    val objectToString = element.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(element))
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + objectToString, e)
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }

        // The capacity assumes about 16 characters per argument; the builder grows if that is
        // short.
        val builder = StringBuilder(template.length + (argList.size * 16))
        var templateStart = 0
        var i = 0
        // Each %s consumes one argument. For example, "%s (%s) must not be negative" with "index",
        // -1 gives "index (-1) must not be negative".
        while (i < argList.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            // With more arguments than placeholders the loop stops here, and any placeholders
            // beyond the arguments stay literal.
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(argList[i++])
            templateStart = placeholderStart + 2
        }
        builder.append(template, templateStart, template.length)

        // Unused arguments are appended in brackets; for example, "x" with args 1, 2 gives "x [1,
        // 2]".
        if (i < argList.size) {
            builder.append(" [")
            builder.append(argList[i++])
            while (i < argList.size) {
                builder.append(", ")
                builder.append(argList[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    /**
     * Iterates over lhs only, so rhs must be at least as long.
     */
    fun dotProduct(lhs: FloatArray, rhs: FloatArray): Float {
        var result = 0f
        for (i in lhs.indices) {
            result += lhs[i] * rhs[i]
        }
        return result
    }

    // Polynomial least-squares fit (degree at most 2) via QR decomposition; writes the coefficients
    fun leastSquaresFit(hArray: FloatArray, dp: FloatArray, sampleCount: Int, coefficients: FloatArray) {
        // Zero samples are rejected before the degree below would become -1.
        if (sampleCount == 0) {
            PreconditionFailures.fail("At least one point must be provided")
        }
        // The degree is capped by the sample count: 1 sample fits a constant, 2 a line, and 3 or
        // more a quadratic.
        val degree = if (2 >= sampleCount) sampleCount - 1 else 2
        val vandermondeMatrix = Array(degree + 1) { FloatArray(sampleCount) }

        // Row j holds hArray[i] raised to j for each sample i, so row 0 is all ones.
        for (i in 0 until sampleCount) {
            vandermondeMatrix[0][i] = 1.0f
            for (j in 1..degree) {
                vandermondeMatrix[j][i] = vandermondeMatrix[j - 1][i] * hArray[i]
            }
        }

        val orthonormalBasis = Array(degree + 1) { FloatArray(sampleCount) }
        val triangularMatrix = Array(degree + 1) { FloatArray(degree + 1) }
        // Each column has its projections onto the earlier basis vectors removed and is then
        // normalized. Row j of the triangular matrix stores dot products with the original
        // columns, zero below the diagonal.
        for (j in 0..degree) {
            val orthonormalBasisJ = orthonormalBasis[j]
            System.arraycopy(vandermondeMatrix[j], 0, orthonormalBasisJ, 0, sampleCount)
            for (i in 0 until j) {
                val orthonormalBasisI = orthonormalBasis[i]
                val projection = dotProduct(orthonormalBasisJ, orthonormalBasisI)
                for (k in 0 until sampleCount) {
                    orthonormalBasisJ[k] -= orthonormalBasisI[k] * projection
                }
            }
            val norm = sqrt(dotProduct(orthonormalBasisJ, orthonormalBasisJ).toDouble()).toFloat()
            // The norm is floored at 1e-6 to avoid dividing by zero when columns are dependent.
            // For example, two samples with the same h leave a zero residual for the linear
            // column.
            val normalizedNorm = if (norm < 1.0E-6f) 1.0E-6f else norm
            val inverseNorm = 1.0f / normalizedNorm
            for (k in 0 until sampleCount) {
                orthonormalBasisJ[k] *= inverseNorm
            }
            val triangularRow = triangularMatrix[j]
            for (i in 0..degree) {
                triangularRow[i] = if (i < j) 0f else dotProduct(orthonormalBasisJ, vandermondeMatrix[i])
            }
        }

        // Back-substitution goes from the highest degree down, since each coefficient needs those
        // above it. coefficients must hold at least degree+1 entries.
        for (i in degree downTo 0) {
            var sum = dotProduct(orthonormalBasis[i], dp)
            val triangularRowI = triangularMatrix[i]
            for (j in degree downTo i + 1) {
                sum -= triangularRowI[j] * coefficients[j]
            }
            coefficients[i] = sum / triangularRowI[i]
        }
    }

    fun updateTracker(
        trackerHolder: TrackerHolder,
        motionSample: MotionSample,
        pointerPositionDp: Long
    ) {
        // The holder's tracker must be a DualAxisSampler, or this cast throws ClassCastException.
        val dualAxisSampler = trackerHolder.tracker as DualAxisSampler
        val axisVelocityTracker = dualAxisSampler.yAxis
        val axisVelocityTracker2 = dualAxisSampler.xAxis
        // A reset sample discards both axes' samples and the last timestamp before anything new is
        // added.
        val touchInputDetected = MotionFlags.isReset(motionSample)
        val relativeTime = motionSample.timestamp
        if (touchInputDetected) {
            Arrays.fill(axisVelocityTracker2.samples, null as Any?)
            axisVelocityTracker2.head = 0
            Arrays.fill(axisVelocityTracker.samples, null as Any?)
            axisVelocityTracker.head = 0
            dualAxisSampler.lastTimestamp = 0L
        }
        val isDown = !MotionFlags.isFinal(motionSample)
        if (isDown) {
            // Historical points are added before the current position so the samples stay in time
            // order. Each offset goes through Geometry.relativeTime with pointerPositionDp.
            val historicalPoints = motionSample.points ?: emptyList()
            for (i in historicalPoints.indices) {
                val historicalPoint = historicalPoints.get(i)
                dualAxisSampler.addSample(historicalPoint.time, Geometry.relativeTime(historicalPoint.offset, pointerPositionDp))
            }
            dualAxisSampler.addSample(relativeTime, Geometry.relativeTime(motionSample.offset, pointerPositionDp))
        }
        val isUp = MotionFlags.isFinal(motionSample)
        // Non-final samples, and a final sample within 40 ms of the previous one, only record the
        // timestamp and keep the buffers. For example, a previous sample at 100 and a final one at
        // 150 are 50 ms apart, so the buffers are cleared below.
        if (!isUp || relativeTime - dualAxisSampler.lastTimestamp <= 40L) {
            dualAxisSampler.lastTimestamp = relativeTime
            return
        }
        Arrays.fill(axisVelocityTracker2.samples, null as Any?)
        axisVelocityTracker2.head = 0
        Arrays.fill(axisVelocityTracker.samples, null as Any?)
        axisVelocityTracker.head = 0
        dualAxisSampler.lastTimestamp = 0L
        dualAxisSampler.lastTimestamp = relativeTime
    }
}
