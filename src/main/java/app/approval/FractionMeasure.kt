/*
 * Provides Compose input widgets for measurements entered as whole numbers plus a picked fraction,
 * and the helpers that convert between that text and Double values. AreaMeasurement and
 * DoorDimensions keep their field texts in saveable state and re-parse them with parseFeetInches
 * or parseInchesFraction whenever the text changes. They pass each parsed result to the caller
 * from a LaunchedEffect. DimensionRow, DimensionPair and SelectField draw the digit fields and the
 * fraction dropdown, whose entries come from fractionOptions or sixteenthOptions and are matched
 * back by label. DoorDimensions also fills its fields from a DoorMeasure through
 * splitWholeAndFraction, and LinearFootage sums free-form decimal entries and rounds the total by
 * a chosen step.
 */
package app.approval

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.io.IOException
import app.approval.SurfaceUnit as ItemOption

/**
 * Quarter-inch fraction choices. The blank label means no fraction and parses to 0.0. Labels must
 * be unique because the parse helpers find options by label.
 */
val fractionOptions = listOf(
    FractionOption("", 0.0),
    FractionOption("1/4", 0.25),
    FractionOption("1/2", 0.5),
    FractionOption("3/4", 0.75),
)

/**
 * Builds the blank choice plus n/16 for n = 1..15, with each label reduced to lowest terms. The
 * list reads 1/16, 1/8, 3/16, 1/4 and so on up to 15/16, while each value stays n/16.
 */
val sixteenthOptions = buildList {
    add(FractionOption("", 0.0))
    for (n in 1..15) {
        // Reduce n/16 by the greatest common divisor.
        var x = kotlin.math.abs(n)
        var y = kotlin.math.abs(16)
        // Euclid's algorithm. For n = 12 the pairs go (12,16) → (16,12) → (12,4) → (4,0), leaving
        // x = 4, so the label is 3/4 and the value is 0.75.
        while (y != 0) {
            val temp = x % y
            x = y
            y = temp
        }
        val g = if (x == 0) 1 else x
        val label = "${n / g}/${16 / g}"
        add(FractionOption(label, n / 16.0))
    }

}.distinctBy { it.label }

/**
 * Collects a length and a height as feet, inches and a quarter-inch fraction, and reports both in
 * feet together with their product in square feet. The field text survives configuration changes
 * through rememberSaveable. The caller gets a new AreaMeasurement whenever any parsed value
 * changes.
 */
@Composable
fun AreaMeasurement(
    modifier: Modifier = Modifier,
    title: String,
    onMeasurementChange: (AreaMeasurement) -> Unit
) {
    var widthFeet by rememberSaveable { mutableStateOf("") }
    var widthInches by rememberSaveable { mutableStateOf("") }
    var widthFraction by rememberSaveable { mutableStateOf("") }
    var heightFeet by rememberSaveable { mutableStateOf("") }
    var heightInches by rememberSaveable { mutableStateOf("") }
    var heightFraction by rememberSaveable { mutableStateOf("") }
    var loadedKey by rememberSaveable { mutableStateOf<String?>(null) }
    val initialKey: String? = remember { null }

    LaunchedEffect(initialKey) {
        if (loadedKey != initialKey) {
            loadedKey = initialKey
        }
    }

    // Re-parsed only when one of its three texts changes. It is null while all three are blank or
    // unmatched, so an empty row reports null rather than 0.
    val widthFeetValue = remember(widthFeet, widthInches, widthFraction) {
        parseFeetInches(widthFeet, widthInches, widthFraction, fractionOptions)
    }
    val heightFeetValue = remember(heightFeet, heightInches, heightFraction) {
        parseFeetInches(heightFeet, heightInches, heightFraction, fractionOptions)
    }
    // Needs both sides. If either is null the area is null and the area line below is hidden. For
    // example, 5 ft 6 1/2 in by 8 ft gives about 5.5417 × 8 ≈ 44.33.
    val areaValue = remember(widthFeetValue, heightFeetValue) {
        if (widthFeetValue == null || heightFeetValue == null) null else widthFeetValue * heightFeetValue
    }

    // This also runs on first composition, so the caller gets nulls while the fields are empty.
    // The length is the first row (widthFeet), the height the second.
    LaunchedEffect(widthFeetValue, heightFeetValue, areaValue) {
        onMeasurementChange(AreaMeasurement(widthFeetValue, heightFeetValue, areaValue))
    }

    Column(modifier = modifier) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(8.dp))
        Text("Length", style = MaterialTheme.typography.labelMedium)
        DimensionRow(
            feetValue = widthFeet,
            onFeetChange = { widthFeet = it },
            inchesValue = widthInches,
            onInchesChange = { widthInches = it },
            fractionValue = widthFraction,
            onFractionChange = { widthFraction = it },
            options = fractionOptions
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text("Height", style = MaterialTheme.typography.labelMedium)
        DimensionRow(
            feetValue = heightFeet,
            onFeetChange = { heightFeet = it },
            inchesValue = heightInches,
            onInchesChange = { heightInches = it },
            fractionValue = heightFraction,
            onFractionChange = { heightFraction = it },
            options = fractionOptions
        )
        if (areaValue != null) {
            Spacer(modifier = Modifier.height(12.dp))
            // %,.2f uses the default locale's grouping, so 1234.5 shows as 1,234.50 in an English
            // locale.
            Text("Area: %,.2f sq ft".format(areaValue), style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * Edits door width, height and thickness, plus jamb depth when isEdit is true, each as whole
 * inches and a sixteenth fraction, along with handing and swing choices. When a door is given, its
 * values fill the fields once for each distinct set of values. Every parsed change is passed back
 * as a DoorMeasure.
 */
@Composable
fun DoorDimensions(
    modifier: Modifier = Modifier,
    title: String?,
    isEdit: Boolean,
    door: DoorMeasure?,
    onMeasurementChange: (DoorMeasure) -> Unit
) {
    // These "Feet" fields hold whole inches: parseInchesFraction adds them directly to the
    // fraction value, and DimensionPair labels them "in".
    var widthFeet by rememberSaveable { mutableStateOf("") }
    var widthInches by rememberSaveable { mutableStateOf("") }
    var heightFeet by rememberSaveable { mutableStateOf("") }
    var heightInches by rememberSaveable { mutableStateOf("") }
    var thicknessFeet by rememberSaveable { mutableStateOf("") }
    var thicknessInches by rememberSaveable { mutableStateOf("") }
    var jambFeet by rememberSaveable { mutableStateOf("") }
    var jambInches by rememberSaveable { mutableStateOf("") }
    var handing by rememberSaveable { mutableStateOf("") }
    var swing by rememberSaveable { mutableStateOf("") }

    val widthValue = remember(widthFeet, widthInches) {
        parseInchesFraction(widthFeet, widthInches, sixteenthOptions)
    }
    val heightValue = remember(heightFeet, heightInches) {
        parseInchesFraction(heightFeet, heightInches, sixteenthOptions)
    }
    val thicknessValue = remember(thicknessFeet, thicknessInches) {
        parseInchesFraction(thicknessFeet, thicknessInches, sixteenthOptions)
    }
    val jambValue = remember(jambFeet, jambInches) {
        // Jamb depth is reported only in edit mode. Otherwise it is null, even when text was
        // loaded into the jamb fields from door.
        if (isEdit) parseInchesFraction(jambFeet, jambInches, sixteenthOptions) else null
    }
    var loadedKey by rememberSaveable { mutableStateOf<String?>(null) }
    // The key changes only when one of the door's six values changes, so a new DoorMeasure object
    // with equal values does not restart the load effect.
    val doorKey = remember(door) {
        door?.let {
            listOf(it.width, it.height, it.thickness, it.jambDepth, it.handing, it.swing).joinToString("|")
        }
    }

    LaunchedEffect(doorKey) {
        // loadedKey is saveable, so after a configuration change the restored key still matches
        // and the same door does not overwrite the user's edits. A door with different values
        // reloads every field.
        if (door != null && loadedKey != doorKey) {
            loadedKey = doorKey
            // Example: a width of 36.5 splits into "36" and "1/2", which fills the inch field and
            // selects 1/2 in the dropdown. A null value clears both fields.
            splitWholeAndFraction(door.width).let { (whole, fraction) ->
                widthFeet = whole
                widthInches = fraction
            }
            splitWholeAndFraction(door.height).let { (whole, fraction) ->
                heightFeet = whole
                heightInches = fraction
            }
            splitWholeAndFraction(door.thickness).let { (whole, fraction) ->
                thicknessFeet = whole
                thicknessInches = fraction
            }
            splitWholeAndFraction(door.jambDepth).let { (whole, fraction) ->
                jambFeet = whole
                jambInches = fraction
            }
            // A null handing or swing becomes "", which matches no chip, so no chip shows as
            // selected.
            handing = door.handing ?: ""
            swing = door.swing ?: ""
        }
    }

    // Fires on first composition with nulls, then again after the load above changes the parsed
    // values.
    LaunchedEffect(widthValue, heightValue, thicknessValue, jambValue, handing, swing) {
        onMeasurementChange(DoorMeasure(widthValue, heightValue, thicknessValue, jambValue, swing, handing))
    }

    Column(modifier = modifier) {
        if (title != null) Text(title, style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(8.dp))
        Text("Width", style = MaterialTheme.typography.labelMedium)
        DimensionPair(
            feetValue = widthFeet,
            onFeetChange = { widthFeet = it },
            inchesValue = widthInches,
            onInchesChange = { widthInches = it },
            options = sixteenthOptions
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text("Height", style = MaterialTheme.typography.labelMedium)
        DimensionPair(
            feetValue = heightFeet,
            onFeetChange = { heightFeet = it },
            inchesValue = heightInches,
            onInchesChange = { heightInches = it },
            options = sixteenthOptions
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text("Thickness", style = MaterialTheme.typography.labelMedium)
        DimensionPair(
            feetValue = thicknessFeet,
            onFeetChange = { thicknessFeet = it },
            inchesValue = thicknessInches,
            onInchesChange = { thicknessInches = it },
            options = sixteenthOptions
        )
        if (isEdit) {
            Spacer(modifier = Modifier.height(12.dp))
            Text("Jamb depth", style = MaterialTheme.typography.labelMedium)
            DimensionPair(
                feetValue = jambFeet,
                onFeetChange = { jambFeet = it },
                inchesValue = jambInches,
                onInchesChange = { jambInches = it },
                options = sixteenthOptions
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        ChoiceGroup(
            label = "Handing",
            options = listOf("Left hand", "Right hand"),
            selected = handing,
            onSelect = { handing = it }
        )
        Spacer(modifier = Modifier.height(8.dp))
        ChoiceGroup(
            label = "Swing",
            options = listOf("Inswing", "Outswing"),
            selected = swing,
            onSelect = { swing = it }
        )
    }
}

/**
 * The feet and inch fields accept typed text but pass on only its digits, so the parse helpers see
 * whole non-negative numbers. The fraction is picked from options, and the dropdown shows "-" as
 * its label while no fraction is set.
 */
@Composable
fun DimensionRow(
    feetValue: String,
    onFeetChange: (String) -> Unit,
    inchesValue: String,
    onInchesChange: (String) -> Unit,
    fractionValue: String,
    onFractionChange: (String) -> Unit,
    options: List<FractionOption>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth()
    ) {
        OutlinedTextField(
            value = feetValue,
            onValueChange = { onFeetChange(digitsOnly(it)) },
            modifier = Modifier.weight(1f).padding(end = 4.dp),
            label = { Text("ft") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        OutlinedTextField(
            value = inchesValue,
            onValueChange = { onInchesChange(digitsOnly(it)) },
            modifier = Modifier.weight(1f).padding(horizontal = 4.dp),
            label = { Text("in") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        SelectField(
            label = if (fractionValue.isBlank()) "-" else fractionValue,
            value = fractionValue,
            onValueChange = onFractionChange,
            options = options,
            modifier = Modifier.weight(1f).padding(start = 4.dp)
        )
    }
}

/**
 * Two-column variant with one digit-only whole-number field, given twice the width of the fraction
 * dropdown beside it.
 */
@Composable
fun DimensionPair(
    feetValue: String,
    onFeetChange: (String) -> Unit,
    inchesValue: String,
    onInchesChange: (String) -> Unit,
    options: List<FractionOption>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth()
    ) {
        OutlinedTextField(
            value = feetValue,
            onValueChange = { onFeetChange(digitsOnly(it)) },
            modifier = Modifier.weight(2f).padding(end = 4.dp),
            label = { Text("in") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        SelectField(
            label = if (inchesValue.isBlank()) "-" else inchesValue,
            value = inchesValue,
            onValueChange = onInchesChange,
            options = options,
            modifier = Modifier.weight(1f).padding(start = 4.dp)
        )
    }
}

/**
 * Shows value in a read-only field and lists the options by label in a dropdown. Picking an item
 * closes the menu and hands the option's label, not its numeric value, to onValueChange, so
 * callers must map labels back themselves.
 */
@Composable
fun SelectField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    options: List<FractionOption>,
    modifier: Modifier = Modifier
) {
    // Uses plain remember, so the menu's open state is not kept across configuration changes.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // Read-only field; the choice is made in the dropdown opened by clicking it.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().clickable { expanded = true },
            readOnly = true,
            label = { Text(label) },
            trailingIcon = {
                Icon(
                    Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(if (expanded) 180f else 0f)
                )
            }
        )
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option.label) },
                    onClick = {
                        expanded = false
                        onValueChange(option.label)
                    }
                )
            }
        }
    }
}

/**
 * Takes any number of decimal entries, sums the valid ones, rounds the sum by the selected
 * option's step and reports the total as a string. It reports null while no entry is valid. The
 * first non-null item seeds a single entry holding its value.
 */
@Composable
fun LinearFootage(
    modifier: Modifier = Modifier,
    title: String?,
    item: Double?,
    onMeasurementChange: (String?) -> Unit
) {
    var valuesText by rememberSaveable { mutableStateOf(listOf<String>()) }
    // Saveable, so seeding from item happens at most once, even across configuration changes or
    // later changes to item.
    var loaded by rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(item) {
        if (!loaded && item != null) {
            valuesText = listOf(item.toString())
            loaded = true
        }
    }

    var roundingOption by rememberSaveable { mutableStateOf(ItemOption.HALF_FOOT) }
    // Entries that are blank, not numbers, or negative are dropped before summing. For example,
    // ["2.5", "", "-1", "3"] sums to 5.5.
    val values = remember(valuesText) { valuesText.mapNotNull { it.toDoubleOrNull() }.filter { it >= 0.0 } }
    val total = remember(values) { values.ifEmpty { null }?.sum() }
    val totalValue = remember(total, roundingOption) {
        // A null step leaves the sum unrounded; otherwise the sum snaps to the nearest multiple of
        // the step. With a step of 0.5, 12.3 becomes round(24.6) × 0.5 = 12.5. kotlin.math.round
        // sends exact halves to the even neighbour, so 12.25 gives round(24.5) = 24, which is
        // 12.0.
        val roundingStep = roundingOption.step
        total?.let { raw ->
            if (roundingStep == null) raw else kotlin.math.round(raw / roundingStep) * roundingStep
        }
    }
    // Holds one FocusRequester per entry, index-aligned with valuesText. It grows during
    // composition below and is trimmed by the effect that follows.
    val focusRequesters = remember { mutableStateListOf<FocusRequester>() }
    var focusIndex by remember { mutableStateOf<Int?>(null) }

    // Drops requesters from the end when entries are deleted or cleared, so the list length
    // matches valuesText again.
    LaunchedEffect(valuesText.size) {
        while (focusRequesters.size > valuesText.size) {
            focusRequesters.removeAt(focusRequesters.lastIndex)
        }
    }

    // Runs after the composition that created the new row's requester, then resets to null so the
    // same index can be requested again later.
    LaunchedEffect(focusIndex) {
        focusIndex?.let { index ->
            focusRequesters.getOrNull(index)?.requestFocus()
            focusIndex = null
        }
    }

    LaunchedEffect(values, roundingOption, totalValue) {
        // Reports totalValue through Double.toString, such as "12.5", or null when no entry is
        // valid.
        onMeasurementChange(totalValue?.toString())
    }

    Column(modifier = modifier.fillMaxWidth()) {
        if (title != null) Text(title, style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(8.dp))
        // These options carry only labels; their 0.0 values go unused, because the choice is found
        // again by matching the label against ItemOption values.
        SelectField(
            label = "Rounding",
            value = roundingOption.label,
            onValueChange = { selectedLabel ->
                ItemOption.values().firstOrNull { it.label == selectedLabel }?.let { roundingOption = it }
            },
            options = ItemOption.values().map { FractionOption(it.label, 0.0) },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(12.dp))
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // One focus requester per entry row.
            if (focusRequesters.size < valuesText.size) {
                val missing = valuesText.size - focusRequesters.size
                for (i in 0 until missing) {
                    focusRequesters.add(FocusRequester())
                }
            }
            valuesText.forEachIndexed { index, value ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    OutlinedTextField(
                        value = value,
                        onValueChange = { newValue ->
                            valuesText = valuesText.toMutableList().also { it[index] = newValue }
                        },
                        modifier = Modifier.weight(1f).focusRequester(focusRequesters[index]),
                        label = { Text("${index + 1}") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                    )
                    // Removes only this row. Later rows move down one index and their number
                    // labels change to match.
                    IconButton(onClick = { valuesText = valuesText.filterIndexed { i, _ -> i != index } }) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The focus line reads the state after the blank entry has been appended, so
            // focusIndex points at the new row.
            IconButton(onClick = {
                valuesText = valuesText + ""
                focusIndex = valuesText.lastIndex
            }) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
            // Empties the list. The total then becomes null, and null is reported to the caller.
            IconButton(onClick = { valuesText = emptyList() }) {
                Icon(Icons.Default.Clear, contentDescription = null)
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        if (totalValue != null) {
            Text("Total: %,.2f LF".format(totalValue), style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * Shows one chip per option, selected when its text equals selected. Tapping a chip reports its
 * text even if it is already selected, so a choice can be changed here but not cleared.
 */
@Composable
fun ChoiceGroup(
    label: String,
    options: List<String>,
    selected: String,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        Spacer(modifier = Modifier.height(4.dp))
        Row {
            options.forEach { option ->
                FilterChip(
                    selected = option == selected,
                    onClick = { onSelect(option) },
                    label = { Text(option) },
                    modifier = Modifier.padding(end = 8.dp)
                )
            }
        }
    }
}

/**
 * Keeps only the characters for which isDigit is true, dropping signs, separators and spaces. For
 * example, "5'6" becomes "56".
 */
@Throws(IOException::class)
fun digitsOnly(value: String): String = value.filter { it.isDigit() }

/**
 * Formats inches as display text ending in a double quote. Examples: 36.5 gives 36 1/2", 0.25
 * gives 1/4" because a zero whole part is dropped, 3.0 gives 3", and null gives null.
 */
fun toInchString(value: Double?): String? {
    if (value == null) return null
    val (whole, fraction) = splitWholeAndFraction(value)
    if (whole.isNullOrBlank() && fraction.isNullOrBlank()) return null
    if (fraction.isNullOrBlank()) return "${whole}\""
    return if (whole == "0") "${fraction}\"" else "${whole} ${fraction}\""
}

/**
 * Converts feet, inches and a fraction label to a total in feet. It returns null when neither
 * number parses and the fraction is blank or unknown. For example, "5", "6", "1/2" gives (60 + 6 +
 * 0.5) / 12 ≈ 5.5417, and "0", "", "" gives 0.0 because a parsed zero still counts.
 */
fun parseFeetInches(
    feetText: String,
    inchesText: String,
    fractionText: String,
    options: List<FractionOption>
): Double? {
    val feet = feetText.toIntOrNull()
    val inches = inchesText.toIntOrNull()
    // A label missing from options counts as no fraction.
    val fractionValue = options.firstOrNull { it.label == fractionText }?.valueInInches ?: 0.0
    if (feet == null && inches == null && fractionValue == 0.0) return null
    val totalInches = (feet ?: 0) * 12.0 + (inches ?: 0) + fractionValue
    return totalInches / 12.0
}

/**
 * Adds a whole number to a fraction label's value, which gives inches whatever the parameter names
 * say. "36" with "1/2" gives 36.5, a fraction alone such as "1/4" gives 0.25, and two blanks give
 * null.
 */
fun parseInchesFraction(
    feetText: String,
    fractionText: String,
    options: List<FractionOption>
): Double? {
    val feet = feetText.toIntOrNull()
    val fractionValue = options.firstOrNull { it.label == fractionText }?.valueInInches ?: 0.0
    if (feet == null && fractionValue == 0.0) return null
    return (feet ?: 0) + fractionValue
}

/**
 * Splits inches into the whole-number text and a fraction label, rounded to the nearest sixteenth
 * and reduced; this reverses parseInchesFraction with sixteenthOptions. For example, 36.5 gives
 * ("36", "1/2"). 2.97 gives (0.97 × 16) = 15.52, which rounds to 16 and carries to ("3", ""). Null
 * gives ("", "").
 */
fun splitWholeAndFraction(value: Double?): Pair<String, String> {
    if (value == null) return "" to ""
    val whole = kotlin.math.floor(value).toInt()
    // coerceIn keeps the rounded count within 0..16. A count of 16 then carries into the whole
    // part on the next line.
    val fraction = ((value - whole) * 16.0).let { kotlin.math.round(it) }.toInt().coerceIn(0, 16)
    val normalizedWhole = if (fraction == 16) whole + 1 else whole
    val normalizedFraction = if (fraction == 16) 0 else fraction
    // A zero fraction gets the blank label, which matches the blank entry of both option lists.
    val fractionLabel = if (normalizedFraction == 0) {
        ""
    } else {
        // Reduce the sixteenths by the greatest common divisor.
        var x = kotlin.math.abs(normalizedFraction)
        var y = kotlin.math.abs(16)
        // Uses the same reduction as sixteenthOptions, so the labels made here match the option
        // labels exactly. For example, 12 sixteenths becomes 3/4.
        while (y != 0) {
            val temp = x % y
            x = y
            y = temp
        }
        val gcd = if (x == 0) 1 else x
        "${normalizedFraction / gcd}/${16 / gcd}"
    }
    return normalizedWhole.toString() to fractionLabel
}
