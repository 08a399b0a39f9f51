package visibility

import U6.Y_2
import U6.b0_2
import U6.c0_2
import U6.d0_2
import U6.h0_2

public class ProtectedAndPackageVisibility(name: String, isPublicAPI: Boolean) : h0_2(name,
    isPublicAPI
) {
    override fun c(): h0_2 = d0_2.c

    override fun a(visibility: h0_2): Int? = when {
        this == visibility -> 0
        // Only Y_2.c yields null; it is tested after the equality check and before the b0_2 and
        // c0_2 cases, which yield 1.
        visibility === Y_2.c -> null
        visibility === b0_2.c || visibility === c0_2.c -> 1
        else -> -1
    }

    override fun b(): String = "protected/*protected and package*/"

    public companion object {
        @JvmField
        public val INSTANCE: ProtectedAndPackageVisibility =
            ProtectedAndPackageVisibility("protected_and_package", true)
    }
}
