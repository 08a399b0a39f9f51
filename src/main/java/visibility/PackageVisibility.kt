package visibility

import U6.b0_2
import U6.c0_2
import U6.d0_2
import U6.h0_2

public class PackageVisibility(name: String, isPublicAPI: Boolean) : h0_2(name, isPublicAPI) {
    override fun c(): h0_2 = d0_2.c

    /**
     * Returns 0 for itself, 1 for b0_2.c or c0_2.c and -1 otherwise; never null.
     */
    override fun a(visibility: h0_2): Int? = when {
        this === visibility -> 0
        visibility === b0_2.c || visibility === c0_2.c -> 1
        else -> -1
    }

    override fun b(): String = "public/*package*/"

    public companion object {
        @JvmField
        public val INSTANCE: PackageVisibility = PackageVisibility("package", false)
    }
}
