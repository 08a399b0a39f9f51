/*
 * Holds two Android UI helpers. showUpdateDialog fills the screen with UpdateScreenContent,
 * passing it download progress collected from UpdateDownloader, remembered download state and a
 * callback that opens a dismiss dialog. populateAutofillStructure fills an autofill ViewStructure
 * for one node. It scans the node's own hash-table entries into locals, may merge descendant
 * configs, scans the merged entries for enabled state and text, and only then writes ids, autofill
 * values, hints, bounds, check state, sensitivity, visibility, text and class name.
 */
package app.util

import android.os.Build
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.auth2.UpdateScreenContent
import app.update.UpdateDownloader
import com.ellevel.app.data.update.VersionInfo
import app.util.b4_2

object ViewHelpers {

    @Composable
    @JvmStatic
    fun showUpdateDialog(
        versionInfo: VersionInfo?,
        immediate: Boolean,
        onSkip: () -> Unit,
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Collecting as State recomposes this screen each time UpdateDownloader.progress emits.
        val progressState = UpdateDownloader.progress.collectAsState()
        // Only UpdateScreenContent's onDismiss sets this true, and only the dialog's onDismiss
        // sets it back to false.
        var showDismissAlert by remember { mutableStateOf(false) }

        if (showDismissAlert) {
            DismissDialogUtils.showDismissDialog(
                onDismiss = { showDismissAlert = false }
            )
        }

        // These states persist across recompositions but are recreated whenever the screen
        // re-enters composition; UpdateScreenContent receives them as MutableState objects.
        val isDownloading = remember { mutableStateOf(false) }
        val downloadResult = remember { mutableStateOf<Any?>(null) }
        val statusText = remember { mutableStateOf("") }
        val downloadError = remember { mutableStateOf<Any?>(null) }

        Surface(modifier = Modifier.fillMaxSize()) {
            UpdateScreenContent(
                immediate = immediate,
                versionInfo = versionInfo,
                scope = scope,
                context = context,
                onSkip = onSkip,
                progressState = progressState,
                statusText = statusText,
                isDownloading = isDownloading,
                downloadError = downloadError,
                downloadResult = downloadResult,
                onDismiss = { showDismissAlert = true }
            )
        }
    }

    /**
     * Most values are only collected during the scans and written afterwards, because several
     * writes combine them, such as the password flag with editable text.
     */
    @JvmStatic
    fun populateAutofillStructure(
        structure: ViewStructure,
        node: P0.G_2,
        id: AutofillId,
        packageName: String?,
        boundsSource: Y0.b_2
    ) {
        var contentDataType: q0.e_2? = null
        var isEditableText = false
        var toggleableState: Z0.a_2? = null
        var editableText: a1.g_2? = null
        var fillableData: q0.g_2? = null
        var contentType: q0.p_2? = null
        var selected: Boolean? = null
        var role: X0.j_2? = null
        var isPassword = false
        // Starts true, so the node counts as sensitive unless its entries hold X0.w_2.n with the
        // value false.
        var isSensitiveData = true
        var maxTextLength: Int? = null

        // Walk the node's own semantics entries; the map stores 8 control bytes per metadata word
        val props = node.x()?.e
        if (props != null) {
            // keys and values share one index; metadata holds one word per group of 8 slots, and
            // the last word is never read, since the scan stops at group metadata.size - 2 (size 3
            // scans groups 0 and 1).
            val keys = props.b
            val values = props.c
            val metadata = props.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // Skips the whole group when each of its 8 bytes has the top bit set and the
                    // lowest bit clear, so no byte in it can pass the used-slot test below.
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Gives 8 for every group before lastIndex and 7 for lastIndex: there
                        // (group - lastIndex).inv() is -1, and -1 ushr 31 is 1.
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slot in 0 until count) {
                            // A byte with its top bit clear marks a used slot, whose index is
                            // group * 8 + slot; group 2, slot 3 reads entry 19.
                            if ((slots and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val value = values[index]
                                // Keys that match none of these constants are ignored. Most
                                // branches only fill a local for the write-out below, while the
                                // focus, description and X0.m_2 branches write to the structure at
                                // once.
                                when (keys[index] as X0.z_2) {
                                    X0.w_2.r -> contentDataType = value as q0.e_2
                                    X0.w_2.a -> {
                                        // Only the first list element is used; an empty list or a
                                        // null first element leaves the description unset.
                                        val description = (value as List<*>).firstOrNull() as String?
                                        if (description != null) {
                                            structure.setContentDescription(description)
                                        }
                                    }
                                    X0.w_2.q -> contentType = value as q0.p_2
                                    X0.w_2.s -> fillableData = value as q0.g_2
                                    X0.w_2.F -> editableText = value as a1.g_2
                                    X0.w_2.k -> structure.setFocused(value as Boolean)
                                    X0.w_2.O -> maxTextLength = value as Int
                                    // The entry's presence alone marks a password field, and its
                                    // value is not read.
                                    X0.w_2.K -> isPassword = true
                                    X0.w_2.n -> isSensitiveData = value as Boolean
                                    X0.w_2.y -> role = value as X0.j_2
                                    X0.w_2.I -> selected = value as Boolean
                                    X0.w_2.J -> toggleableState = value as Z0.a_2
                                    X0.m_2.b -> structure.setClickable(true)
                                    X0.m_2.c -> structure.setLongClickable(true)
                                    X0.m_2.w -> structure.setFocusable(true)
                                    X0.m_2.k -> isEditableText = true
                                }
                            }
                            // Moves the next slot's byte into the low 8 bits.
                            slots = slots shr 8
                        }
                        // Only the last group has a count below 8, so this ends the scan after
                        // that group.
                        if (count != 8) {
                            break
                        }
                    }
                    // Also needed when the last group was skipped by the check above, because the
                    // count test then never runs.
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
        }

        // Merge the semantics of descendants into a copy of this node's configuration
        var mergedConfig = node.x()
        // Merging happens only when the config has i set and j clear; the walk is depth-first on a
        // stack seeded with all of node's children.
        if (mergedConfig != null && mergedConfig.i && !mergedConfig.j) {
            mergedConfig = mergedConfig.g()
            val stack = o.F_2(((node.n() as d0.b_2).h as d0.e_2).i)
            stack.b(node.n())
            while (stack.i()) {
                // Pops the last element. A child with no config, or with i set, is neither merged
                // nor descended into; a merged child's children are pushed only when its j is
                // clear.
                val child = stack.k(stack.b - 1) as P0.G_2
                val childConfig = child.x()
                if (childConfig != null && !childConfig.i) {
                    mergedConfig.o(childConfig)
                    if (!childConfig.j) {
                        stack.b(child.n())
                    }
                }
            }
        }

        var textList: List<*>? = null
        // When no merge happened, this is node's own config; a null config skips the scan and
        // leaves textList null.
        val mergedProps = mergedConfig?.e
        if (mergedProps != null) {
            val keys = mergedProps.b
            val values = mergedProps.c
            val metadata = mergedProps.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((slots and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val value = values[index]
                                when (keys[index] as X0.z_2) {
                                    X0.w_2.i -> structure.setEnabled(false)
                                    X0.w_2.B -> textList = value as List<*>
                                }
                            }
                            slots = slots shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
        }

        // Nodes without a parent get no virtual id
        var semanticsId: Int? = node.h
        if (node.v() == null) {
            semanticsId = null
        }
        // -1 is used when there is no id; the same value goes to q0.i_2.d and to setId, whose type
        // and entry names stay null.
        val virtualId = semanticsId ?: -1
        q0.i_2.d(structure, id, virtualId)
        structure.setId(virtualId, packageName, null, null)

        // The first match wins: a node with both editable text and a toggle state gets 1, and a
        // contentDataType overrides both.
        val autofillType: Int? = when {
            contentDataType != null -> contentDataType.a
            isEditableText -> 1
            toggleableState != null -> 2
            else -> null
        }
        if (autofillType != null) {
            q0.i_2.e(structure, autofillType)
        }
        // When both values exist, q0.i_2.f runs twice, and the fillableData call comes second.
        if (editableText != null) {
            q0.i_2.f(structure, q0.i_2.a(editableText.h_2))
        }
        if (fillableData != null) {
            q0.i_2.f(structure, fillableData.a)
        }
        if (contentType != null) {
            val hints = b4_2.d(contentType)
            if (hints != null) {
                q0.i_2.c(structure, hints)
            }
        }
        // Uses node.h directly, even for a node whose virtual id became -1.
        boundsSource.a.n(node.h, q0.r_2(structure))
        if (selected != null) {
            structure.setSelected(selected)
        }
        // The toggle state wins over selection; checked is true only for Z0.a_2.On. Without it,
        // selected=true with role.a == 4 is still set as selected but not as checkable.
        if (toggleableState != null) {
            structure.setCheckable(true)
            structure.setChecked(toggleableState == Z0.a_2.On)
        } else if (selected != null && (role == null || role.a != 4)) {
            structure.setCheckable(true)
            structure.setChecked(selected)
        }

        // A password field is either marked by X0.w_2.K or has a content type whose hints include
        // the first hint for q0.o_2.b.
        val passwordHint = b4_2.d(q0.o_2.b).first()
        val contentHints = if (contentType != null) b4_2.d(contentType) else null
        val hasPasswordContentType = contentHints != null && passwordHint in contentHints
        val isPasswordField = isPassword || hasPasswordContentType
        // Passes false only for a field that is not a password and whose X0.w_2.n entry is false;
        // every other case passes true.
        q0.i_2.g(structure, isPasswordField || isSensitiveData)
        // The view is INVISIBLE when node.L.d.g1() is true, and VISIBLE otherwise.
        structure.setVisibility(if (!node.L.d.g1()) View.VISIBLE else View.INVISIBLE)

        if (textList != null) {
            // Each part is followed by '\n', so the parts "a" and "b" give "a\nb\n".
            var text = ""
            for (i in 0 until textList.size) {
                val part = textList[i] as a1.g_2
                text = text + part.h_2 + '\n'
            }
            structure.setText(text)
            structure.setClassName("android.widget.TextView")
        }
        // A later class name replaces an earlier one: a role name replaces TextView, and EditText
        // below replaces both. A role name is applied only when the node has no children.
        if ((node.n() as d0.b_2).isEmpty() && role != null) {
            val roleClassName = Q0.K_2.r(role.a)
            if (roleClassName != null) {
                structure.setClassName(roleClassName)
            }
        }
        if (isEditableText) {
            structure.setClassName("android.widget.EditText")
            // The maximum length is applied only on API 28 or higher, and only when the entries
            // gave one.
            if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                C1.d_2.v(structure, maxTextLength)
            }
            // The password flag is applied only to editable text; a password marker on any other
            // node affects only the sensitivity flag above.
            if (isPasswordField) {
                q0.i_2.h(structure)
            }
        }
    }
}
