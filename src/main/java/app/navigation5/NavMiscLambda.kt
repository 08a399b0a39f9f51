package app.navigation5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import holder.MapHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.descriptors.a_2
import kotlinx.serialization.descriptors.i_2
import kotlinx.serialization.json.n_2
import kotlinx.serialization.json.z_2
import kotlinx.serialization.o_2
import layout.SizeConfig
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/**
 * Kind selects one fixed operation, and invoke returns that branch's result. Builder-setting
 * branches return Unit. p1 must match the branch's cast.
 */
class NavMiscLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            1 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            2 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            3 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            4 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            5 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            // Kinds 6 and 8 ignore p1 and return Unit.
            6 -> Unit
            7 -> run {
    (p1 as PopUpToBuilder).inclusive = true
}
            8 -> Unit
            9 -> run {
    CoroutineDispatcher.Key.a(p1 as CoroutineContext.Element)
}
            10 -> run {
    ExecutorCoroutineDispatcher.Key.a(p1 as CoroutineContext.Element)
}
            11 -> run {
    DebugProbesImpl.b(p1 as DebugProbesImpl.CoroutineOwner<*>)
}
            12 -> run {
    o_2.a(p1 as KClass<*>)
}
            13 -> run {
    o_2.b(p1 as KClass<*>)
}
            14 -> run {
    i_2.a(p1 as a_2)
}
            15 -> run {
    i_2.b(p1 as a_2)
}
            16 -> run {
    n_2.a(p1 as a_2)
}
            17 -> run {
    z_2.d(p1 as Map.Entry<*, *>)
}
            18 -> run {
    (p1 as File).isFile
}
            19 -> run {
    val file = p1 as File
    // The extension check is case-insensitive: "a.PDF" and "b.Json" pass, while "c.txt" does not.
    file.extension.equals("pdf", ignoreCase = true) || file.extension.equals("json", ignoreCase = true)
}
            20 -> run {
    // Shows a matched number without a redundant fractional part
    val m = p1 as MatchResult
    // Matches that do not parse as a number are returned unchanged.
    val number = m.value.toDoubleOrNull()
    if (number != null) {
        // Whole numbers lose their fraction, so "3.0" becomes "3". Otherwise trailing zeros are
        // trimmed from the matched text: "2.50" becomes "2.5".
        if (number % 1.0 == 0.0) number.toLong().toString() else m.value.trimEnd('0').trimEnd('.')
    } else {
        m.value
    }
}
            21 -> run {
    (p1 as SizeConfig).size = 54.0f
}
            22 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            23 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
    // With a default value the argument may be left out of the route, and it then reads as "".
    p1.defaultValue = ""
}
            24 -> run {
    (p1 as PopUpToBuilder).inclusive = true
}
            25 -> run {
    MapHolder(p1 as Map<*, *>)
}
            // Returns p1 unchanged.
            26 -> p1
            27 -> run {
    val (key, value) = p1 as Map.Entry<*, *>
    "$key=$value"
}
            28 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
    p1.defaultValue = ""
}
            else -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
        }
    }
}
