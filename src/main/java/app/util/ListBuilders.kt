package app.util

import p6.b_2

abstract class ListBuilders {
    abstract fun label(): String

    companion object {
        @JvmStatic
        fun build(builder: List<*>): b_2 {
            val builder1 = builder as b_2
            builder1.q()
            builder1.i = true
            return if (builder1.h > 0) builder1 else b_2.j
        }

        @JvmStatic
        fun createListBuilder(): b_2 {
            return b_2(10)
        }

        @JvmStatic
        fun singletonList2(element: Any?): List<*> {
            return java.util.Collections.singletonList(element)
        }
    }
}
