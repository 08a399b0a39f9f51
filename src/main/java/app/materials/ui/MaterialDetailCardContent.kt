/*
 * Renders the body of a material's detail card inside a column: the material name, a header row of
 * three buttons, captions for category, SKU, unit cost, stores and yes/no flags, and a Store
 * Prices section with one row per recorded price. All inputs arrive through the constructor as
 * entities, DAOs and Compose state holders, and the card reads those states during composition, so
 * changing them recomposes it. Each click callback is remembered in the slot table and rebuilt
 * only when the values it captures change. Layout nodes are opened and closed by hand, so every
 * startReusableNode and startReplaceGroup must be matched by its endNode or endReplaceGroup in the
 * same order.
 */
@file:OptIn(InternalComposeApi::class)

package app.materials.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import Y.N6_2
import Y.d6_2
import Y.q4
import Y.*
import actions.ArchiveMaterialAction
import actions.StateClickAction
import android.content.Context
import callbacks.KeyedCallback
import app.repository.e0_2
import icons.StateIconContent
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import links.WebsiteLinkAction
import lookup.StoreLookupTask
import navigation.Navigator
import room.materials.MaterialCategoryEntity
import room.materials.MaterialDao
import room.materials.MaterialEntity
import room.materials.MaterialPriceEntity
import room.stores.StoreChainDao
import room.stores.StoreChainEntity
import room.stores.StoreLocationDao
import selection.SelectionCallback
import z.A0_2
import z.H0_2
import z.k0_2

/**
 * Column content invoked with the column scope, the composer and change flags. The fields are the
 * values the callbacks capture and the states read while composing. archivedState, unitCostState,
 * priceListState and priceEditorState are handed to callbacks rather than read here.
 * preferredStoreState and storeLocationState override the entity's own fields when non-null.
 */
class MaterialDetailCardContent(
    val material: MaterialEntity,
    val onItemAction: (String) -> Unit,
    val materialKey: String,
    val scope: CoroutineScope,
    val materialDao: MaterialDao,
    val ownerId: String?,
    val archivedState: androidx.compose.runtime.MutableState<Boolean?>,
    val navigator: Navigator,
    val unitCostState: androidx.compose.runtime.MutableState<Boolean>,
    val categoriesState: androidx.compose.runtime.State<List<MaterialCategoryEntity>>,
    val pricesState: androidx.compose.runtime.MutableState<List<MaterialPriceEntity>>,
    val preferredStoreState: androidx.compose.runtime.MutableState<String?>,
    val storeLocationState: androidx.compose.runtime.MutableState<String?>,
    val priceListState: androidx.compose.runtime.MutableState<Boolean>,
    val storeLocationDao: StoreLocationDao,
    val storeChainDao: StoreChainDao,
    val context: Context,
    val priceEditorState: androidx.compose.runtime.MutableState<MaterialPriceEntity?>
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Emits one outer column node and, inside it, the header row, captions, prices title row and
     * one row per price. The order of emitted nodes and groups is fixed, so adding or removing a
     * call shifts the slot table and must keep every start and end paired.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        val rowAlignment = Alignment.CenterVertically
        val columnAlignment = Alignment.Start
        // When the change flags match this pattern and the composer allows skipping, the whole
        // body is skipped and the earlier output is kept, so nothing below runs on that pass.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillWidth = H0_2.c
            val outerPadding = 12f
            val innerSpacing = 8f
            z.e_2.C(fillWidth, outerPadding, innerSpacing)
            val columnModifier = z.e_2.B(t.n_2.q(fillWidth, t.n_2.p(composer), true), 16f)
            val columnPolicy = z.v_2.a(z.k_2.h(outerPadding), columnAlignment, composer, 6)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            // The same node constructor and the setters read on the following lines are reused for
            // every row and column this body creates.
            val constructor = P0.f_2.b
            composer.startReusableNode()
            // On first insertion a new node is created; on later recompositions the existing node
            // at this position is reused, and the setters below then update its policy, locals,
            // key hash and modifier.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = P0.f_2.f
            b0.s_2.z(setMeasurePolicy, composer, columnPolicy)
            val setLocals = P0.f_2.e
            b0.s_2.z(setLocals, composer, columnLocals)
            val setKeyHash = P0.f_2.g
            b0.s_2.p(composer, columnKeyHash, setKeyHash)
            val applyKeyHash = P0.f_2.h
            b0.s_2.v(composer, applyKeyHash)
            val setModifier = P0.f_2.d
            b0.s_2.z(setModifier, composer, columnMaterialized)

            // Copied to a local because the lambdas below capture the entity, and the local keeps
            // them reading this snapshot.
            val material = this.material
            // The material name, styled with headlineSmall from the Typography consumed from
            // N6_2.a.
            d6_2.b(material.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.consume(N6_2.a) as Typography).headlineSmall, composer, 0, 0, 131070)

            // Header row with the action buttons.
            val headerSpacing = z.k_2.h(innerSpacing)
            val modifierRoot = Modifier
            val headerModifier = H0_2.d(modifierRoot, 1.0f)
            val headerPolicy = A0_2.a(headerSpacing, Alignment.Top, composer, 6)
            val headerKeyHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = composer.materialize(headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            b0.s_2.z(setMeasurePolicy, composer, headerPolicy)
            b0.s_2.z(setLocals, composer, headerLocals)
            e0_2.s(headerKeyHash, composer, setKeyHash, composer, applyKeyHash)
            b0.s_2.z(setModifier, composer, headerMaterialized)

            // Each remembered callback sits in its own replace group so its slot position stays
            // stable no matter which branches run elsewhere.
            composer.startReplaceGroup(-113905851)
            val onItemAction = this.onItemAction
            val materialKey = this.materialKey
            // Uses `or` rather than `||` so every changed call runs; each call records its
            // argument in the slot table, and short-circuiting would leave later arguments
            // unrecorded and compare stale values on the next pass.
            val itemActionInvalid = composer.changed(onItemAction) or composer.changed(materialKey)
            var itemAction = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty means nothing has been remembered yet (the first composition), so the
            // callback is built then as well as whenever a captured value changed.
            if (itemActionInvalid || itemAction === empty) {
                itemAction = KeyedCallback(14, onItemAction, materialKey)
                composer.updateRememberedValue(itemAction)
            }
            composer.endReplaceGroup()
            q4.v(itemAction as () -> Unit, null, false, null, null, null,
                SectionLambdaCache.editButtonLambda, composer, 805306368, 510)

            // Derived from the entity's archivedAt rather than from archivedState; it picks the
            // icon state and is captured by the archive callback, so a new value rebuilds both.
            val archived = material.archivedAt != null
            composer.startReplaceGroup(-113901015)
            // Seven inputs are tracked here, one for each value the archive callback captures; if
            // a new capture is added to ArchiveMaterialAction it must be added to this check too,
            // or a stale callback is reused.
            val archiveInvalid = composer.changedInstance(scope) or composer.changedInstance(materialDao) or
                composer.changed(ownerId) or composer.changed(materialKey) or composer.changed(archived) or
                composer.changed(archivedState) or composer.changedInstance(navigator)
            var archiveAction = composer.rememberedValue()
            if (archiveInvalid || archiveAction === empty) {
                archiveAction = ArchiveMaterialAction(scope, materialDao, ownerId, materialKey, archived,
                    archivedState, navigator)
                composer.updateRememberedValue(archiveAction)
            }
            composer.endReplaceGroup()
            q4.o(archiveAction as () -> Unit, null, false, null, null, null, null,
                j0.i_2.c(1621269407, StateIconContent(archived, 6), composer), composer, 805306368, 510)

            // No inputs are checked, so this callback is built once with the unitCostState given
            // on first composition and kept for as long as this slot lives.
            composer.startReplaceGroup(-113880313)
            var iconAction = composer.rememberedValue()
            if (iconAction === empty) {
                iconAction = StateClickAction(unitCostState, 9)
                composer.updateRememberedValue(iconAction)
            }
            composer.endReplaceGroup()
            q4.o(iconAction as () -> Unit, null, false, null, null, null, null,
                SectionLambdaCache.deleteOutlinedButtonLambda, composer, 805306374, 510)
            // Closes the header row; the captions after it become children of the outer column.
            composer.endNode()

            // Matches the material's categoryId against the loaded categories; no match, or an
            // empty list, shows "Uncategorized".
            val category = categoriesState.value.firstOrNull { it.id == material.categoryId }
            val categoryName = category?.name ?: "Uncategorized"
            MaterialCaption("Category", categoryName, composer)

            // A null or blank SKU hides the caption entirely; the surrounding group keeps the slot
            // layout the same whether or not it is shown.
            val sku = material.sku?.takeUnless { it.isBlank() }
            composer.startReplaceGroup(1598734731)
            if (sku != null) {
                MaterialCaption("SKU", sku, composer)
            }
            composer.endReplaceGroup()

            // The latest open-ended price wins, else the material's default cost.
            val costPerUnit = pricesState.value
                .filter { it.effectiveEnd == null }
                .maxByOrNull { it.effectiveStart }
                ?.pricePerPackage
                ?: material.defaultUnitCost
            // Formats with the default locale's currency and exactly two decimals, so 3.456
            // becomes 3.46 and 5 becomes 5.00 with the local symbol; a null cost shows "—". For
            // example, open prices starting at 100 with 4.50 and at 200 with 5.00 give 5.00, while
            // a price that has an effectiveEnd is ignored.
            val formattedCost = costPerUnit?.let {
                NumberFormat.getCurrencyInstance().apply {
                    maximumFractionDigits = 2
                    minimumFractionDigits = 2
                }.format(it.toDouble())
            } ?: "—"
            // A blank unit is shown as "ea", so a missing unit never leaves a bare slash.
            val unitDisplay = material.unit.ifBlank { "ea" }
            MaterialCaption("Item Cost / Unit", "$formattedCost / $unitDisplay", composer)

            // The state value wins whenever it is non-null, even if blank; a blank state therefore
            // hides the caption rather than falling back to the entity's preferredStore.
            val preferredStore = (preferredStoreState.value ?: material.preferredStore)
                ?.takeUnless { it.isBlank() }
            composer.startReplaceGroup(1598762359)
            if (preferredStore != null) {
                MaterialCaption("Preferred Store", preferredStore, composer)
            }
            composer.endReplaceGroup()

            // Same precedence as the preferred store: a non-null storeLocationState replaces the
            // entity value, and blank hides the caption.
            val storeLocation = (storeLocationState.value ?: material.storeLocation)
                ?.takeUnless { it.isBlank() }
            composer.startReplaceGroup(1598768374)
            if (storeLocation != null) {
                MaterialCaption("Store Location", storeLocation, composer)
            }
            composer.endReplaceGroup()

            // Called with defaults before and after the three yes/no captions so they form their
            // own block.
            q4.j(null, 0.0f, 0L, composer, 0, 7)
            // Each boolean is shown as "Yes" or "No"; all three captions always appear.
            MaterialCaption("Taxable", if (material.taxable) "Yes" else "No", composer)
            MaterialCaption("Common", if (material.isCommon) "Yes" else "No", composer)
            MaterialCaption("Track Inventory", if (material.trackInventory) "Yes" else "No", composer)
            q4.j(null, 0.0f, 0L, composer, 0, 7)

            // "Store Prices" title row with the add button.
            val pricesHeaderModifier = H0_2.d(modifierRoot, 1.0f)
            // SpaceBetween with vertical centering pushes the title to the start and the add
            // button to the end of the row.
            val pricesHeaderPolicy = A0_2.a(Arrangement.SpaceBetween, rowAlignment, composer, 54)
            val pricesHeaderKeyHash = composer.compoundKeyHash
            val pricesHeaderLocals = composer.currentCompositionLocalMap
            val pricesHeaderMaterialized = composer.materialize(pricesHeaderModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            b0.s_2.z(setMeasurePolicy, composer, pricesHeaderPolicy)
            b0.s_2.z(setLocals, composer, pricesHeaderLocals)
            b0.s_2.p(composer, pricesHeaderKeyHash, setKeyHash)
            b0.s_2.v(composer, applyKeyHash)
            b0.s_2.z(setModifier, composer, pricesHeaderMaterialized)
            d6_2.b("Store Prices", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.consume(N6_2.a) as Typography).titleMedium, composer, 6, 0, 131070)
            composer.startReplaceGroup(-113813434)
            var addPriceAction = composer.rememberedValue()
            if (addPriceAction === empty) {
                // Built once and never rebuilt, so it keeps the priceListState passed on first
                // composition.
                addPriceAction = StateClickAction(priceListState, 10)
                composer.updateRememberedValue(addPriceAction)
            }
            composer.endReplaceGroup()
            q4.v(addPriceAction as () -> Unit, null, false, null, null, null,
                SectionLambdaCache.addPriceButtonLambda, composer, 805306374, 510)
            composer.endNode()

            // An empty list shows a single placeholder line instead of rows; both branches use
            // distinct group keys so switching between them replaces the content cleanly.
            if (pricesState.value.isEmpty()) {
                composer.startReplaceGroup(-1976976283)
                d6_2.b("No store prices recorded.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, (composer.consume(N6_2.a) as Typography).bodySmall, composer, 6, 0, 131070)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1976794344)
                // Rows are not keyed by price, so remembered values follow list position; the
                // changed checks below detect when a different price ends up at a position and
                // rebuild its state and callbacks.
                for (price in pricesState.value) {
                    composer.startReplaceGroup(-113803707)
                    // The name starts as an empty string and is recreated whenever the row's
                    // storeLocationId changes, so a reused row never shows the previous location's
                    // name.
                    val locationChanged = composer.changed(price.storeLocationId)
                    var locationNameSlot = composer.rememberedValue()
                    if (locationChanged || locationNameSlot === empty) {
                        locationNameSlot = mutableStateOf("")
                        composer.updateRememberedValue(locationNameSlot)
                    }
                    val locationNameState = locationNameSlot as androidx.compose.runtime.MutableState<String>
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-113800710)
                    // The chain starts as null and is reset on the same storeLocationId change,
                    // which also hides the website button until a chain is set again.
                    val chainChanged = composer.changed(price.storeLocationId)
                    var chainSlot = composer.rememberedValue()
                    if (chainChanged || chainSlot === empty) {
                        chainSlot = mutableStateOf(null)
                        composer.updateRememberedValue(chainSlot)
                    }
                    val chainState = chainSlot as androidx.compose.runtime.MutableState<StoreChainEntity?>
                    composer.endReplaceGroup()

                    // Loads the store's name and chain whenever the location changes.
                    val effectKey = price.storeLocationId
                    composer.startReplaceGroup(-113795950)
                    val lookupInvalid = composer.changedInstance(storeLocationDao) or composer.changed(price) or
                        composer.changedInstance(storeChainDao) or composer.changed(chainState) or
                        composer.changed(locationNameState)
                    var storeLookup = composer.rememberedValue()
                    // The lookup task captures both DAOs, the price and the two state holders it
                    // fills; it is rebuilt when any of them changes and is passed to b0.K_2.e with
                    // storeLocationId as the key.
                    if (lookupInvalid || storeLookup === empty) {
                        storeLookup = StoreLookupTask(storeLocationDao, price, storeChainDao, chainState,
                            locationNameState, null, 13)
                        composer.updateRememberedValue(storeLookup)
                    }
                    composer.endReplaceGroup()
                    b0.K_2.e(storeLookup as Function2<Any?, Any?, Any?>, composer, effectKey)

                    val rowModifier = H0_2.d(modifierRoot, 1.0f)
                    val rowPolicy = A0_2.a(Arrangement.SpaceBetween, rowAlignment, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    b0.s_2.z(setMeasurePolicy, composer, rowPolicy)
                    b0.s_2.z(setLocals, composer, rowLocals)
                    b0.s_2.p(composer, rowKeyHash, setKeyHash)
                    b0.s_2.v(composer, applyKeyHash)
                    b0.s_2.z(setModifier, composer, rowMaterialized)

                    // Guard before building the weight modifier; with the constant 1.0f the
                    // message is never produced.
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill lets the info column take the row's remaining width,
                    // leaving the trailing buttons at their natural size.
                    val weight = k0_2(1.0f, true)
                    val infoPolicy = z.v_2.a(Arrangement.Top, columnAlignment, composer, 0)
                    val infoKeyHash = composer.compoundKeyHash
                    val infoLocals = composer.currentCompositionLocalMap
                    val infoMaterialized = composer.materialize(weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    b0.s_2.z(setMeasurePolicy, composer, infoPolicy)
                    b0.s_2.z(setLocals, composer, infoLocals)
                    e0_2.s(infoKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    b0.s_2.z(setModifier, composer, infoMaterialized)

                    // Shows "Unknown location" while the name is still the initial empty string or
                    // was set to a blank value.
                    val priceLabel = locationNameState.value.ifBlank { "Unknown location" }
                    val typographyLocal = N6_2.a
                    d6_2.b(priceLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).bodyMedium, composer, 0, 0, 131070)
                    // Same currency format as the unit cost caption, so 12.5 shows as 12.50 with
                    // the local symbol.
                    val formattedPrice = NumberFormat.getCurrencyInstance().apply {
                        maximumFractionDigits = 2
                        minimumFractionDigits = 2
                    }.format(price.pricePerPackage)
                    // Falls back to the material's unit without the "ea" default used above, so a
                    // blank material unit leaves the text ending in "/ ".
                    val unitSuffix = price.packageUnit ?: material.unit
                    d6_2.b("$formattedPrice / $unitSuffix", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (composer.consume(typographyLocal) as Typography).bodySmall, composer, 0, 0, 131070)
                    val source = price.source
                    composer.startReplaceGroup(730290289)
                    // Only null is hidden; an empty source string still prints "Source: ".
                    if (source != null) {
                        d6_2.b("Source: $source", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, (composer.consume(typographyLocal) as Typography).labelSmall, composer, 0, 0, 131070)
                    }
                    composer.endReplaceGroup()
                    // Closes the info column; the buttons that follow are placed in the row beside
                    // it.
                    composer.endNode()

                    composer.startReplaceGroup(1322910521)
                    val website = chainState.value?.website
                    // The website button appears only once the chain has been set and has a
                    // non-blank website.
                    if (!website.isNullOrBlank()) {
                        composer.startReplaceGroup(1322913358)
                        val websiteInvalid = composer.changed(chainState) or composer.changed(material) or
                            composer.changedInstance(context)
                        var websiteAction = composer.rememberedValue()
                        if (websiteInvalid || websiteAction === empty) {
                            // Captures chainState itself rather than its current value, so the
                            // callback reads the chain at click time.
                            websiteAction = WebsiteLinkAction(material, context, chainState, 1)
                            composer.updateRememberedValue(websiteAction)
                        }
                        composer.endReplaceGroup()
                        q4.v(websiteAction as () -> Unit, null, false, null, null, null,
                            SectionLambdaCache.searchButtonLambda, composer, 805306368, 510)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1322923270)
                    val priceChanged = composer.changed(price)
                    var priceAction = composer.rememberedValue()
                    if (priceChanged || priceAction === empty) {
                        // Captures the price and priceEditorState; it is rebuilt whenever the
                        // price at this position changes, so the button always refers to the row's
                        // current price.
                        priceAction = SelectionCallback(22, price, priceEditorState)
                        composer.updateRememberedValue(priceAction)
                    }
                    composer.endReplaceGroup()
                    q4.v(priceAction as () -> Unit, null, false, null, null, null,
                        SectionLambdaCache.editItemButtonLambda, composer, 805306368, 510)
                    // Closes this price's row; the call after it runs once per price and separates
                    // it from the next row.
                    composer.endNode()
                    q4.j(null, 0.0f, 0L, composer, 0, 7)
                }
                composer.endReplaceGroup()
            }
            // Closes the outer column opened at the start of the body; it must be the last
            // endNode, matching the first startReusableNode.
            composer.endNode()
        }
    }
}
