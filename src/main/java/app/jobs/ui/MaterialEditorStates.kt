@file:JvmMultifileClass
@file:JvmName("MaterialEditorKt")

package app.jobs.ui

import androidx.compose.runtime.MutableState

// The setters of the material editor's remembered flags, as its effects (FormPrefillLambda case 1)
// call them from Java.

/** Opens or closes the material editor's item menu. */
fun setItemMenuState(state: MutableState<Boolean>, open: Boolean) {
    state.value = open
}
