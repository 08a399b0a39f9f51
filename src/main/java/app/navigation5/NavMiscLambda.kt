package app.navigation5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import java.io.File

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
            // Kinds 9 to 17 are copies of library-internal lambdas (kotlinx.coroutines' dispatcher
            // keys and debug probes, kotlinx.serialization's serializer caches and descriptors,
            // JsonObject's entry printer): only those libraries build them, their members are
            // internal, and nothing here builds these kinds, so they do nothing.
            9, 10, 11, 12, 13, 14, 15, 16, 17 -> Unit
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
            // Kinds 21 and 25 set or wrap classes that no file holds (a size config, a map
            // holder); nothing here builds them, so they do nothing.
            21 -> Unit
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
            25 -> Unit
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
