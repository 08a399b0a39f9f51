// CleanupHandle's tags other than 9, moved out of CleanupHandle.kt (the when in its dispose): 1 and 2 are
// constructed by app/callbacks/DispatchLambda.kt, 7 and 8 by app/ui3/ActionLambda.kt, which stay out of the build;
// no file constructs the others.
import app.jobs.ui.JobViewModelHolder
            /**
             * Clears the payload, listener and pending checkpoint only while the payload is still
             * the state this handle was made with. A newer payload is left in place.
             */
            0 -> {
                val smh = first as EditorState
                val state = second

                if (smh.payload == state) {
                    smh.payload = null
                    smh.listener = null
                    smh.pendingCheckpoint = null
                }
            }
            1 -> {
                val owner = first as D.r0_2
                owner.i.j(second)
            }

            2 -> {
                // The event goes to the emitter only when one is given, but the holder is cleared
                // either way. A second dispose then finds null and sends nothing.
                val holder = first as MutableState<x.l_2?>
                val current = holder.value
                if (current != null) {
                    val event = x.k_2(current)
                    val emitter = second as x.j_2?
                    if (emitter != null) {
                        emitter.c(event)
                    }

                    holder.value = null
                }
            }

            3 -> {
                val obj1 = first as I.E0_2
                val obj2 = second as (Any?) -> Any?

                obj1.c.remove(obj2)
            }
            4 -> {
                // Tags 4 and 5 differ only in the callback type cast from second; both unregister
                // through the application context.
                val obj1 = first as Context
                val obj2 = second as Q0.O_2

                obj1.applicationContext.unregisterComponentCallbacks(obj2)
            }
            5 -> {
                val obj1 = first as Context
                val obj2 = second as Q0.P_2

                obj1.applicationContext.unregisterComponentCallbacks(obj2)
            }
            6 -> {
                val obj1 = first as Y1.j_2
                val obj2 = second as Z1.k_2

                obj1.n.j.c(obj2)
            }
            7 -> {
                val deps = first as State<List<Y1.j_2>>
                val scope = second as Z1.i_2

                deps.value.forEach { entry ->
                    scope.b().c(entry)
                }
            }
            8 -> {
                // When first is null, the safe call skips the removal, and second is never cast.
                val obj1 = first as LiveData<*>?

                obj1?.removeObserver(second as JobViewModelHolder)
            }
            10 -> {
                val obj1 = first as r.E_2
                val obj2 = second as r.C_2

                obj1.a.l(obj2)
            }
            11 -> {
                val obj1 = first as r.s0_2
                val obj2 = second as r.s0_2

                obj1.j.remove(obj2)
            }
            12 -> {
                val a = first as r.s0_2
                val b = second as r.m0_2

                // The removal happens only when the state's value is present, and it removes that
                // value's e.
                val enabled = b.b.value as r.l0_2?

                if (enabled != null) {
                    a.i.remove(enabled.e)
                }
            }

            13 -> {
                val a = first as r.s0_2
                val b = second as r.p0_2

                a.i.remove(b)
            }
            else -> {
                // Any tag not listed, 9 included, reaches here. The count drops on every dispose,
                // and only the dispose that reaches zero clears both view entries and removes the
                // attach-state listener.
                val owner = first as z.S0
                val finalView = second as View
                owner.u--
                if (owner.u == 0) {
                    C1.z_2.g(finalView, null)
                    C1.F_2.g(finalView, null)
                    finalView.removeOnAttachStateChangeListener(owner.v)
                }
            }
