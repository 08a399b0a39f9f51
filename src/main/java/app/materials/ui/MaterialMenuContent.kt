/*
 * Draws the materials screen's category filter as two composable bodies, chosen by variant.
 * Variant 1 shows an anchor chip with the current category's name and opens a menu. Variant 0
 * fills that menu with an "All Categories" item, one item per category and, for users who may
 * edit, two management items. Variant 1 builds a variant 0 instance as the menu's content and
 * hands it its own states, so both read and write the same selected id, expanded flag and category
 * list. Each click action is cached in the composer and rebuilt only when a state or callback it
 * captures changes, and picking any item closes the menu.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.materials.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import app.kiosk.session.PermissionState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import java.util.Locale
import room.materials.MaterialCategoryEntity

/**
 * Composable content for the materials category filter.
 * Variant 0 draws the dropdown menu items, variant 1 the exposed dropdown box around them.
 */
class MaterialMenuContent : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects which body invoke runs: 0 for the menu items, 1 for the chip and menu. Only the
     * constructor that was used sets it.
     */
    val variant: Int
    /**
     * In variant 0 this holds the selected category id, with null meaning all categories. In
     * variant 1 it holds the expanded flag, as noted in invoke.
     */
    val selectedCategory: MutableState<Any?>
    /**
     * In variant 0 this is the expanded flag, which every item's click sets to false. In variant 1
     * it holds the category list.
     */
    val expanded: MutableState<Any?>
    /**
     * In variant 0 this is the category list, read as a List of MaterialCategoryEntity. In variant
     * 1 it holds the selected id.
     */
    val categories: MutableState<Any?>
    /**
     * Its canEdit flag decides whether the two management items are added under the categories.
     */
    val state: PermissionState
    /**
     * The "Manage Categories…" item runs this after closing the menu. The "Manage Units…" item
     * runs onDelete the same way.
     */
    val onEdit: () -> Any?
    val onDelete: () -> Any?

    constructor(
        selectedCategory: MutableState<Any?>,
        expanded: MutableState<Any?>,
        categories: MutableState<Any?>,
        state: PermissionState,
        onEdit: () -> Any?,
        onDelete: () -> Any?,
    ) {
        // Callers of this variant must pass the expanded flag as selectedCategory, the category
        // list as expanded and the selected id as categories, because invoke reads the fields that
        // way.
        variant = 1
        this.selectedCategory = selectedCategory
        this.expanded = expanded
        this.categories = categories
        this.state = state
        this.onEdit = onEdit
        this.onDelete = onDelete
    }

    /**
     * Variant 1's invoke calls this constructor to build the menu content, passing its states so
     * that here each field holds what its name says.
     */
    constructor(
        selectedCategory: MutableState<Any?>,
        state: PermissionState,
        onEdit: () -> Any?,
        onDelete: () -> Any?,
        expanded: MutableState<Any?>,
        categories: MutableState<Any?>,
    ) {
        variant = 0
        this.selectedCategory = selectedCategory
        this.state = state
        this.onEdit = onEdit
        this.onDelete = onDelete
        this.expanded = expanded
        this.categories = categories
    }

    /**
     * Only variant 1 uses scope, and it casts it to ExposedDropdownMenuBoxScope. Both variants
     * require composer to be a Composer and changed to be a Number.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                val composerBase = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // The body is skipped when the changed flags report nothing new and the composer
                // allows skipping. Otherwise everything below is emitted again.
                if ((changedFlags and 0x11) == 16 && composerBase.skipping) {
                    composerBase.skipToGroupEnd()
                } else {
                    // The menu's labels (ScanSetupItems over CategoryLabelContent) and R8's merged
                    // actions are written in place.
                    val allItemLabel = { c: Composer, _: Int -> Y.d6_2.invokeOn(c) { Text("All Categories") } }
                    val composerImpl = composerBase
                    // Each cached action sits in its own replace group, so its remembered slot
                    // lines up on every recomposition.
                    composerImpl.startReplaceGroup(348224811)
                    val selected = selectedCategory
                    val selectedChanged = composerImpl.changed(selected)
                    var clearAction = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    val menuExpanded = expanded
                    // The clear action is rebuilt when the selected state object changes or
                    // nothing is cached yet. Otherwise the same lambda is reused, which keeps the
                    // item's click argument stable.
                    if (selectedChanged || clearAction === empty) {
                        // Choosing "All Categories" stores null as the selected id and closes the
                        // menu.
                        clearAction = { selected.value = null; menuExpanded.value = false }
                        composerImpl.updateRememberedValue(clearAction)
                    }
                    val onClearClick = clearAction as () -> Any?
                    composerImpl.endReplaceGroup()
                    Y.s_2.b(allItemLabel, onClearClick, null, null, null, false, null, null, composerImpl, 6, 508)
                    composerImpl.startReplaceGroup(348236397)
                    val categoryList = categories.value as List<*>
                    // Categories are ordered by sortOrder, with null treated as Int.MAX_VALUE so
                    // unset ones come last, then by lowercased name. For example, sortOrder 1
                    // "bolts", 1 "Anchors", null "Adhesives" and 2 "Paint" give Anchors, bolts,
                    // Paint, Adhesives. MaterialsScreen orders its sections the same way.
                    for (item in categoryList.map { it as MaterialCategoryEntity }.sortedWith(compareBy({ it.sortOrder ?: Int.MAX_VALUE }, { it.name.lowercase(Locale.US) }))) {
                        val entity = item as MaterialCategoryEntity
                        val label = j0.i_2.c(952236832, { c: Composer, _: Int -> Y.d6_2.invokeOn(c) { Text(entity.name) } }, composerImpl)
                        composerImpl.startReplaceGroup(-546854830)
                        // The action is keyed on both the selected state and the entity, so it is
                        // rebuilt when this category's entity changes.
                        val itemChanged = composerImpl.changed(selected) or composerImpl.changed(entity)
                        var selectAction = composerImpl.rememberedValue()
                        if (itemChanged || selectAction === empty) {
                            // Stores this category's id as the selection and closes the menu.
                            selectAction = { selected.value = entity.id; menuExpanded.value = false }
                            composerImpl.updateRememberedValue(selectAction)
                        }
                        val onSelectClick = selectAction as () -> Any?
                        composerImpl.endReplaceGroup()
                        Y.s_2.b(label, onSelectClick, null, null, null, false, null, null, composerImpl, 6, 508)
                    }
                    composerImpl.endReplaceGroup()
                    // Users without edit permission see only "All Categories" and the category
                    // items.
                    if (state.canEdit) {
                        Y.q4.j(null, 0.0f, 0L, composerImpl, 0, 7)
                        val editLabel = { c: Composer, _: Int -> Y.d6_2.invokeOn(c) { Text("Manage Categories\u2026") } }
                        composerImpl.startReplaceGroup(348249710)
                        val editCallback = onEdit
                        val editChanged = composerImpl.changed(editCallback)
                        var editAction = composerImpl.rememberedValue()
                        if (editChanged || editAction === empty) {
                            // The menu is closed before the callback runs, so the expanded flag is
                            // already false when the callback executes.
                            editAction = { menuExpanded.value = false; editCallback.invoke() }
                            composerImpl.updateRememberedValue(editAction)
                        }
                        val onEditClick = editAction as () -> Any?
                        composerImpl.endReplaceGroup()
                        Y.s_2.b(editLabel, onEditClick, null, null, null, false, null, null, composerImpl, 6, 508)
                        // This second management item runs onDelete under the "Manage Units…"
                        // label.
                        val deleteLabel = { c: Composer, _: Int -> Y.d6_2.invokeOn(c) { Text("Manage Units\u2026") } }
                        composerImpl.startReplaceGroup(348255977)
                        val deleteCallback = onDelete
                        val deleteChanged = composerImpl.changed(deleteCallback)
                        var deleteAction = composerImpl.rememberedValue()
                        if (deleteChanged || deleteAction === empty) {
                            deleteAction = { menuExpanded.value = false; deleteCallback.invoke() }
                            composerImpl.updateRememberedValue(deleteAction)
                        }
                        val onDeleteClick = deleteAction as () -> Any?
                        composerImpl.endReplaceGroup()
                        Y.s_2.b(deleteLabel, onDeleteClick, null, null, null, false, null, null, composerImpl, 6, 508)
                    }
                }
                return Unit
            }
            else -> {
                val composerBase = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerBase.skipping) {
                    composerBase.skipToGroupEnd()
                } else {
                    val composerImpl = composerBase
                    // The toggle action has no keys. It is built once and reused, since it only
                    // captures the expanded state.
                    composerImpl.startReplaceGroup(-659901860)
                    var toggleAction = composerImpl.rememberedValue()
                    // In this variant the fields hold the expanded flag, the category list and the selected id, in that order.
                    val menuExpanded = selectedCategory
                    val empty = Composer.Empty
                    if (toggleAction === empty) {
                        // This only opens the menu. Closing is left to the dismiss action and to
                        // the items' clicks.
                        toggleAction = { menuExpanded.value = true }
                        composerImpl.updateRememberedValue(toggleAction)
                    }
                    val onToggle = toggleAction as () -> Any?
                    composerImpl.endReplaceGroup()
                    val categoryList = expanded
                    val selection = categories
                    // The anchor chip (Y.q0_2 with SelectionLabel 8 and the filter icon), in place: the
                    // selected category's name, or "All Categories".
                    Y.d6_2.invokeOn(composerImpl) {
                        // selectedName falls back to "All Categories" when the id is null or no
                        // longer matches any category in the list.
                        val selectedId = selection.value as String?
                        val selectedName = (categoryList.value as List<*>).map { it as MaterialCategoryEntity }
                            .firstOrNull { it.id == selectedId }?.name ?: "All Categories"
                        // The chip needs the box scope for menuAnchor, so this cast fails if
                        // invoke is called with any other scope.
                        with(scope as ExposedDropdownMenuBoxScope) {
                            AssistChip(onClick = { onToggle() }, label = { Text(selectedName) }, modifier = Modifier.menuAnchor(),
                                leadingIcon = { Icon(Icons.Filled.FilterList, contentDescription = null) })
                        }
                    }
                    // The cast requires the expanded state to hold a Boolean. A null value here
                    // throws.
                    val isExpanded = menuExpanded.value as Boolean
                    composerImpl.startReplaceGroup(-659884611)
                    var dismissAction = composerImpl.rememberedValue()
                    // Built once, this action only sets the expanded flag back to false.
                    if (dismissAction === empty) {
                        dismissAction = { menuExpanded.value = false }
                        composerImpl.updateRememberedValue(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Any?
                    composerImpl.endReplaceGroup()
                    val editCallback = onEdit
                    val deleteCallback = onDelete
                    // The content's arguments are reordered for the variant 0 constructor, so that
                    // there selectedCategory is the selected id, expanded is the expanded flag and
                    // categories is the list.
                    Y.s_2.a(
                        isExpanded,
                        onDismiss,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        j0.i_2.c(
                            2084898089,
                            MaterialMenuContent(
                                selection,
                                state,
                                editCallback,
                                deleteCallback,
                                menuExpanded,
                                categoryList,
                            ),
                            composerImpl,
                        ),
                        composerImpl,
                        48,
                    )
                }
                return Unit
            }
        }
    }
}
