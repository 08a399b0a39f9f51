/*
 * Turns a signature into an m7.p_2 key built from its b and c strings, and declares abstract
 * operations on I2 objects that take an expected and a replacement value.
 */
package app.util

import app.util.t4_2

abstract class MemberKeys {

    companion object {

        /**
         * An s7.e_2 joins b and c directly, and an s7.d_2 joins them with '#'; any other value,
         * null included, throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun toMemberKey(signature: t4_2?): m7.p_2 = when (signature) {
            is s7.e_2 -> m7.p_2(signature.b + signature.c)
            is s7.d_2 -> m7.p_2(signature.b + "#" + signature.c)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    abstract fun compareNodes(future: I2.i_2, expect: I2.d_2, update: I2.d_2): Boolean

    abstract fun compareEdgeValues(future: I2.i_2, expect: Any, update: Any): Boolean

    abstract fun compareLinks(future: I2.i_2, expect: I2.h, update: I2.h): Boolean

    abstract fun copyLink(waiter: I2.h, next: I2.h)

    abstract fun setLinkOwner(waiter: I2.h, thread: Thread)
}
