// Stands in for the constructor of I.e0_2, R8's foundation KeyboardOptions (androidx.compose.foundation
// 1.8.2), called with the capitalization, keyboard type and IME action as ints and the default mask
// last (mask bits follow KeyboardOptions' parameters: 0 capitalization, 2 keyboard type, 3 IME action).
// The ints are the value classes' own values (capitalization 0 None, 1 Characters, 2 Words,
// 3 Sentences; keyboard type 1 Text ... 9 Decimal; IME action 0 None, 1 Default, 2 Go ... 7 Done);
// bits set in the mask keep the defaults.
package I

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

fun e0_2(capitalization: Int, keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    val capitalizations = listOf(KeyboardCapitalization.None, KeyboardCapitalization.Characters, KeyboardCapitalization.Words, KeyboardCapitalization.Sentences)
    val types = listOf(
        KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
        KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    )
    val actions = listOf(
        ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
        ImeAction.Next, ImeAction.Done,
    )
    return KeyboardOptions(
        capitalization = if (given(0)) capitalizations[capitalization] else KeyboardCapitalization.Unspecified,
        keyboardType = if (given(2)) types[keyboardType] else KeyboardType.Unspecified,
        imeAction = if (given(3)) actions[imeAction] else ImeAction.Unspecified,
    )
}
