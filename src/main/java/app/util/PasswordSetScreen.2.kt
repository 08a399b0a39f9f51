package app.util

// PasswordSetScreen's abstract members, moved out of PasswordSetScreen.kt: R8 merged this copy of
// androidx.concurrent's AbstractResolvableFuture atomic helper (q1) into the class.
abstract class PasswordSetScreen {
    abstract fun compareReferences(future: q1.g_2, expect: q1.c_2, update: q1.c_2): Boolean

    abstract fun compareValues(future: q1.g_2, expect: Any, update: Any): Boolean

    abstract fun compareFields(future: q1.g_2, expect: q1.f_2, update: q1.f_2): Boolean

    abstract fun copyState(waiter: q1.f_2, next: q1.f_2)

    abstract fun setOwnerThread(waiter: q1.f_2, thread: Thread)
}
