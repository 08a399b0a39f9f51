/*
 * Runs one of eight parameterless actions selected by kind, taking its inputs from three untyped
 * fields whose types depend on the kind. Kinds 0, 2, 6 and the default store a chosen entity in
 * one state holder and a flag or name in another, then return Unit. Kind 1 clears a flag and
 * launches a coroutine, while kinds 3, 4 and 5 compute and return a value instead.
 */
package app.timeclock.ui

import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.rooms.RoomEntity
import room.schedule.CrewMemberEntity
import room.timeclock.TimeClockCategoryEntity
import room.users.CertificationEntity

/**
 * Parameterless action chosen by [kind]; most kinds write [target] and a flag into the given states.
 */
class SelectionAction(
    val target: Any?,
    val state: Any?,
    val value: Any?,
    val kind: Int
) : () -> Any? {
    /**
     * Fixes kind to 5. The parameters arrive in a different order from the primary constructor but
     * land in the fields of the same name.
     */
    constructor(
        value: X6.h,
        target: J7.o_2,
        state: U6.P_2
    ) : this(target, state, value, 5)

    override fun invoke(): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val categoryState = state as b0.Y_2<Any?>
                val category = target as TimeClockCategoryEntity
                val categoryDefaults = defaultTimeClockCategories
                // The category is stored before the value state is set to true.
                categoryState.value = category
                (value as b0.Y_2<Any?>).value = true
                return unit
            }

            1 -> {
                // Passes false to setBooleanState first, then launches a SnackbarMessageSender in
                // the target scope without waiting for it to finish.
                setBooleanState(state as b0.Y_2<Any?>, false)
                (target as CoroutineScope).launch(
                    block = SnackbarMessageSender(value as Y.s5_2, null, 3) as (suspend CoroutineScope.() -> Unit)
                )
                return unit
            }

            2 -> {
                (state as b0.Y_2<Any?>).value = false
                (value as b0.Y_2<Any?>).value = target as CertificationEntity
                return unit
            }

            3 -> {
                val parser = target as u7.w_2
                val stream = state as ByteArrayInputStream
                // The registry is read through the nested b.a.p chain on the value and passed with
                // the stream to the parser's b().
                val registry = (value as I7.r_2).b.a.p
                return (parser as u7.c_2).b(stream, registry)
            }

            4 -> {
                val kType = target as K7.x_2
                val owner = state as O6.x_2
                val klass = value as O6.B_2
                val descriptor = kType.u0().g()
                // Throws unless the descriptor is a U6.e_2, and throws again when O6.A0_2.k finds
                // no Java class for it.
                if (descriptor !is U6.e_2) {
                    throw D6.a_2("Supertype not a class: $descriptor")
                }
                val supertypeClass: Class<*> = O6.A0_2.k(descriptor)
                    ?: throw D6.a_2("Unsupported superclass of $owner: $descriptor")
                val jClass: Class<*> = klass.h
                val genericSuperclass: Type
                // Checks the direct superclass first, then the interfaces. Java reflection returns
                // getInterfaces and getGenericInterfaces in the same order, so the index found by
                // o6.m_2.F also picks the generic form, and a negative index throws.
                if (jClass.superclass == supertypeClass) {
                    genericSuperclass = jClass.genericSuperclass!!
                } else {
                    val interfaces = jClass.interfaces
                    val index = o6.m_2.F(supertypeClass, interfaces)
                    if (index < 0) {
                        throw D6.a_2("No superclass of $owner in Java reflection for $descriptor")
                    }
                    genericSuperclass = jClass.genericInterfaces[index]!!
                }
                return genericSuperclass
            }

            5 -> return X6.g_2(value as X6.h, target as J7.o_2, state as U6.P_2)

            6 -> {
                (state as b0.Y_2<Any?>).value = target as CrewMemberEntity
                (value as b0.Y_2<Any?>).value = true
                return unit
            }

            else -> {
                val roomState = state as b0.Y_2<Any?>
                val room = target as RoomEntity
                roomState.value = room
                (value as b0.Y_2<Any?>).value = room.name
                return unit
            }
        }
    }
}
