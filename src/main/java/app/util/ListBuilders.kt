package app.util

abstract class ListBuilders {
    abstract fun label(): String

    companion object {
        // The standard library's list builder (p6.b_2) keeps these members internal: build and
        // createListBuilder are its published forms.
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
        @JvmStatic
        fun build(builder: List<*>): List<*> {
            return kotlin.collections.build(builder as MutableList<Any?>)
        }

        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun createListBuilder(): MutableList<Any?> {
            return kotlin.collections.createListBuilder(10)
        }

        @JvmStatic
        fun singletonList2(element: Any?): List<*> {
            return java.util.Collections.singletonList(element)
        }
    }
}
