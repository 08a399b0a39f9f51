/*
 * Packs many unrelated two-argument functions into one Function2 class, where the selector fixed
 * at construction decides which branch each invoke runs. Selectors 0 through 18 take a
 * CrewRolePermissionEntity and an Int and return a copy of the entity with exactly one of its 31
 * constructor values replaced by that Int; every other value is passed through from its component
 * function. Selector 19 turns a TextSelection into a two-element list of values converted under a
 * SerialContext. Selectors 20 through 28, and every other value, cast their arguments and forward
 * them to library functions, returning whatever those return. Calls share no state beyond the
 * fixed selector, so instances need no particular call order.
 */
package app.crew

import app.collections.ListFactory
import app.help.HelpTopic
import app.input.TextSelection
import app.saving.SerialContext
import app.text.AnnotationDefaults
import app.text.SerializerRegistry
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.plugins.websocket.o
import io.ktor.client.plugins.websocket.p
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import kotlinx.coroutines.b
import kotlinx.coroutines.c
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector
import room.permissions.CrewRolePermissionEntity
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/** Two-argument lambdas, picked by [selector]. */
class BinaryLambdaHub(val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts p1 and p2 to the types it expects before doing any work. Arguments meant
     * for a different selector therefore throw at the cast instead of producing a wrong value.
     * Every branch ends in a return, so exactly one branch runs per call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Reading the property once into a local means the if below and the when after it test the
        // same value.
        val selector = this.selector
        // Selector 0 is tested outside the when, but it behaves like the numbered copy branches
        // below.
        if (selector == 0) {
            // The cast throws if p1 is null or is not a CrewRolePermissionEntity; the p2 as Int
            // inside the argument list throws the same way for a null or non-Int p2.
            val p = p1 as CrewRolePermissionEntity
            // Arguments go to copy by position, not by name, so the slot where p2 sits decides
            // which value changes. Here it sits 16th, after component1 through component15. If the
            // entity's constructor parameters were reordered and still matched in type, the change
            // would move to a different field without any compile error.
            return p.copy(
                p.component1(),
                p.component2(),
                p.component3(),
                p.component4(),
                p.component5(),
                p.component6(),
                p.component7(),
                p.component8(),
                p.component9(),
                p.component10(),
                p.component11(),
                p.component12(),
                p.component13(),
                p.component14(),
                p.component15(),
                p2 as Int,
                p.component17(),
                p.component18(),
                p.component19(),
                p.component20(),
                p.component21(),
                p.component22(),
                p.component23(),
                p.component24(),
                p.component25(),
                p.component26(),
                p.component27(),
                p.component28(),
                p.component29(),
                p.component30(),
                p.component31()
            )
        }
        // Selectors 1 through 28 each have a branch, and any other value, including negatives,
        // falls to else. The copy branches 0 through 18 do not map to positions in order: between
        // them they replace positions 5 to 12 and 16 to 26, one each. Positions 1 to 4, 13 to 15
        // and 27 to 31 cannot be changed through this class.
        when (selector) {
            1 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 17th slot, right after component16. With p2 = 5, the result
                // equals p except that its 17th value is 5. copy builds a new instance, so callers
                // must use the returned value rather than expect p to change.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p.component7(),
                    p.component8(),
                    p.component9(),
                    p.component10(),
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p2 as Int,
                    p.component18(),
                    p.component19(),
                    p.component20(),
                    p.component21(),
                    p.component22(),
                    p.component23(),
                    p.component24(),
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            2 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 18th slot, after component17. Every other slot reuses the
                // matching component of p, so the two objects differ in that value alone.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p.component7(),
                    p.component8(),
                    p.component9(),
                    p.component10(),
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p2 as Int,
                    p.component19(),
                    p.component20(),
                    p.component21(),
                    p.component22(),
                    p.component23(),
                    p.component24(),
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            3 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 19th slot, after component18; component19 of p is left out of the
                // argument list, which is how its old value is dropped.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p.component7(),
                    p.component8(),
                    p.component9(),
                    p.component10(),
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p2 as Int,
                    p.component20(),
                    p.component21(),
                    p.component22(),
                    p.component23(),
                    p.component24(),
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            4 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 21st slot, after component20. The 20th value is the one selector
                // 12 replaces, so these two branches never touch the same field.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p.component7(),
                    p.component8(),
                    p.component9(),
                    p.component10(),
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p.component19(),
                    p.component20(),
                    p2 as Int,
                    p.component22(),
                    p.component23(),
                    p.component24(),
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            5 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 22nd slot, after component21; as in every copy branch, all 31
                // arguments are passed, so none falls back to a constructor default.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p.component7(),
                    p.component8(),
                    p.component9(),
                    p.component10(),
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p.component19(),
                    p.component20(),
                    p.component21(),
                    p2 as Int,
                    p.component23(),
                    p.component24(),
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            6 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 9th slot, after component8. Selector 6 is not positioned between
                // 5 and 7 in slot order, so the selector number says nothing about which field
                // changes.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p.component7(),
                    p.component8(),
                    p2 as Int,
                    p.component10(),
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p.component19(),
                    p.component20(),
                    p.component21(),
                    p.component22(),
                    p.component23(),
                    p.component24(),
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            7 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 23rd slot, after component22; component23 of p is the value
                // discarded.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p.component7(),
                    p.component8(),
                    p.component9(),
                    p.component10(),
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p.component19(),
                    p.component20(),
                    p.component21(),
                    p.component22(),
                    p2 as Int,
                    p.component24(),
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            8 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 24th slot, after component23. With p2 = 0, the copy has 0 there
                // whatever p held, and every other value is carried over unchanged.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p.component7(),
                    p.component8(),
                    p.component9(),
                    p.component10(),
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p.component19(),
                    p.component20(),
                    p.component21(),
                    p.component22(),
                    p.component23(),
                    p2 as Int,
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            9 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 5th slot, after component4. This is the lowest position any
                // selector here can replace.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p2 as Int,
                    p.component6(),
                    p.component7(),
                    p.component8(),
                    p.component9(),
                    p.component10(),
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p.component19(),
                    p.component20(),
                    p.component21(),
                    p.component22(),
                    p.component23(),
                    p.component24(),
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            10 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 25th slot, after component24; component25 of p is left out.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p.component7(),
                    p.component8(),
                    p.component9(),
                    p.component10(),
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p.component19(),
                    p.component20(),
                    p.component21(),
                    p.component22(),
                    p.component23(),
                    p.component24(),
                    p2 as Int,
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            11 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 26th slot, after component25. This is the highest position any
                // selector here can replace; components 27 to 31 are always copied through.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p.component7(),
                    p.component8(),
                    p.component9(),
                    p.component10(),
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p.component19(),
                    p.component20(),
                    p.component21(),
                    p.component22(),
                    p.component23(),
                    p.component24(),
                    p.component25(),
                    p2 as Int,
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            12 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 20th slot, after component19, the gap between selectors 3 and 4.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p.component7(),
                    p.component8(),
                    p.component9(),
                    p.component10(),
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p.component19(),
                    p2 as Int,
                    p.component21(),
                    p.component22(),
                    p.component23(),
                    p.component24(),
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            13 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 6th slot, after component5; selectors 13, 14 and 15 cover the
                // 6th, 7th and 8th positions in that order.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p2 as Int,
                    p.component7(),
                    p.component8(),
                    p.component9(),
                    p.component10(),
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p.component19(),
                    p.component20(),
                    p.component21(),
                    p.component22(),
                    p.component23(),
                    p.component24(),
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            14 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 7th slot, after component6.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p2 as Int,
                    p.component8(),
                    p.component9(),
                    p.component10(),
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p.component19(),
                    p.component20(),
                    p.component21(),
                    p.component22(),
                    p.component23(),
                    p.component24(),
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            15 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 8th slot, after component7; together with selector 6 this fills
                // positions 5 through 9 without a gap.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p.component7(),
                    p2 as Int,
                    p.component9(),
                    p.component10(),
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p.component19(),
                    p.component20(),
                    p.component21(),
                    p.component22(),
                    p.component23(),
                    p.component24(),
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            16 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 10th slot, after component9.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p.component7(),
                    p.component8(),
                    p.component9(),
                    p2 as Int,
                    p.component11(),
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p.component19(),
                    p.component20(),
                    p.component21(),
                    p.component22(),
                    p.component23(),
                    p.component24(),
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            17 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 11th slot, after component10.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p.component7(),
                    p.component8(),
                    p.component9(),
                    p.component10(),
                    p2 as Int,
                    p.component12(),
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p.component19(),
                    p.component20(),
                    p.component21(),
                    p.component22(),
                    p.component23(),
                    p.component24(),
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            18 -> {
                val p = p1 as CrewRolePermissionEntity
                // p2 goes in the 12th slot, after component11; components 13, 14 and 15 stay fixed
                // in every branch of this class.
                return p.copy(
                    p.component1(),
                    p.component2(),
                    p.component3(),
                    p.component4(),
                    p.component5(),
                    p.component6(),
                    p.component7(),
                    p.component8(),
                    p.component9(),
                    p.component10(),
                    p.component11(),
                    p2 as Int,
                    p.component13(),
                    p.component14(),
                    p.component15(),
                    p.component16(),
                    p.component17(),
                    p.component18(),
                    p.component19(),
                    p.component20(),
                    p.component21(),
                    p.component22(),
                    p.component23(),
                    p.component24(),
                    p.component25(),
                    p.component26(),
                    p.component27(),
                    p.component28(),
                    p.component29(),
                    p.component30(),
                    p.component31()
                )
            }
            19 -> {
                // Here p1 is the context and p2 the value being converted, unlike the entity-first
                // order of the copy branches; swapping the two arguments makes the casts throw.
                val context = p1 as SerialContext
                val textSelection = p2 as TextSelection

                // The selected text is converted through the annotatedTextSlot entry of
                // SerializerRegistry, using the same context as the position below.
                val textBlob = SerializerRegistry.convert(
                    textSelection.text,
                    SerializerRegistry.annotatedTextSlot,
                    context
                )

                // The position is wrapped in an AnnotationDefaults before conversion, so it goes
                // through the annotationDefaultsSlot entry rather than being converted on its own.
                val positionBlob = SerializerRegistry.convert(
                    AnnotationDefaults(textSelection.position),
                    SerializerRegistry.annotationDefaultsSlot,
                    context
                )

                // The list holds the text result first and the position result second, so anything
                // that reads it back by index depends on that order.
                return ListFactory.of(textBlob, positionBlob)
            }
            20 -> {
                // The retry context and request builder are passed on unchanged after the casts,
                // and the result is returned as is.
                return HttpRequestRetryConfig.g(
                    p1 as HttpRetryModifyRequestContext,
                    p2 as HttpRequestBuilder
                )
            }
            21 -> {
                // Both arguments must be URLBuilder instances; they are forwarded in the order
                // received.
                return o(p1 as URLBuilder, p2 as URLBuilder)
            }
            22 -> {
                // Same argument shape as selector 21, with both values cast to URLBuilder and
                // forwarded in order.
                return p(p1 as URLBuilder, p2 as URLBuilder)
            }
            23 -> {
                // p1 must be an Int for the cast to pass, and p2 must be a HelpTopic.
                val index = p1 as Int
                val topic = p2 as HelpTopic

                // The result comes from the topic alone, so two calls with different indexes and
                // the same topic return the same id.
                return topic.id
            }
            24 -> {
                // p1 must be a Boolean and p2 a CoroutineContext.Element; the call's result is
                // returned unchanged.
                return c(p1 as Boolean, p2 as CoroutineContext.Element)
            }
            25 -> {
                // p1 is cast to a whole CoroutineContext and p2 to one of its Element values
                // before forwarding.
                return b(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            }
            26 -> {
                // Neither argument is cast here, so any values, including null, are forwarded
                // without a type check in this class.
                return ConcurrentWeakMap.a(p1, p2)
            }
            27 -> {
                // As in selector 26, the arguments go through uncast, in the order received.
                return ConcurrentWeakMap.b(p1, p2)
            }
            28 -> {
                // p1 must be an Int and p2 a CoroutineContext.Element; the result is returned
                // unchanged.
                return SafeCollector.e(p1 as Int, p2 as CoroutineContext.Element)
            }
            else -> {
                // Reached by any selector not matched above, including negatives and values over
                // 28. p1 is cast to KClass<Any> and p2 to a List of any element type, and the
                // call's result is returned.
                return kotlinx.serialization.o_2.e(p1 as KClass<Any>, p2 as List<*>)
            }
        }
    }
}
