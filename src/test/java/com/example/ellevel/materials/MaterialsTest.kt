package com.example.ellevel.materials

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.auth.AuthRepository
import app.diag.ScanDiagStore
import app.diag.ShelfLabelScanner
import app.pricing2.PriceParser
import app.repository.CutListService
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import guide.GuideTargets
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import java.net.URI
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonPrimitive
import app.sync.SyncPuller
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import room.AppDatabase
import room.materials.MaterialEntity
import room.materials.promoteShelfCaptureToMaterialPrice
import room.pricing.PricingItemEntity
import standin.supabase.StandInBackend

/**
 * The materials' jobs, each from the program's start signed in against the stand-in: the materials
 * catalogue from its home tile, material categories and units from the drawer's menu search, the
 * inventory and the pricing catalogue from their home tiles, stores from the drawer, cut lists from
 * their home tile; each with two items and a mistake the screen checks, read back from the screen,
 * the database and the stand-in. The shelf-label scan reads a photo handed to the catalogue's gallery
 * picker; the cut list's length rules run through the service its screen calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.materialssandbox", "room", "app.update"], qualifiers = "w411dp-h891dp")
class MaterialsTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.get(app)
    private lateinit var activity: Activity
    private lateinit var account: String

    private fun start() {
        activity = Launcher.launchSignedIn()
        account = AuthRepository(SupabaseProvider.client).getAccountId()!!
    }

    private fun texts() = Launcher.texts(activity)

    /** Waits until the screen shows every one of [wanted], and fails with the screen if it doesn't. */
    private fun see(vararg wanted: String) {
        Launcher.waitUntil { texts().containsAll(wanted.toList()) }
        assertTrue(Launcher.screenText(activity), texts().containsAll(wanted.toList()))
    }

    private fun type(label: String, value: String) { Launcher.type(activity, label, value); Launcher.settle(4) }

    private fun tap(text: String) { Launcher.click(activity, text); Launcher.settle(8) }

    private fun tapNode(node: SemanticsNode) { node.config[SemanticsActions.OnClick].action!!.invoke(); Launcher.settle(8) }

    private fun clickable(node: SemanticsNode) = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** Taps the last control showing [text] (a sheet's or a dialog's button over the screen's own). */
    private fun tapLast(text: String) = tapNode(clickable(Launcher.nodes(activity).last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }))

    /** Taps the icon button described as [description]. */
    private fun tapIcon(description: String) = tapNode(clickable(Launcher.nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }))

    /** Taps the last control that shows neither text nor a description (a screen's bare "+" button). */
    private fun tapBareButton() {
        fun bare(n: SemanticsNode): Boolean = listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription, SemanticsProperties.EditableText)
            .all { n.config.getOrNull(it) == null } && n.children.all(::bare)
        tapNode(Launcher.nodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && bare(it) })
    }

    /** Whether the button showing [text] can be tapped. */
    private fun enabled(text: String) = Launcher.nodes(activity).last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        .let { clickable(it).config.getOrNull(SemanticsProperties.Disabled) == null }

    private fun back() { (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed(); Launcher.settle(8) }

    /** Recreates the activity as a rotation does and goes on with the new one, once it shows its sheet again. */
    private fun recreate() {
        val controller = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller")
        activity.recreate()
        Launcher.settle(8)
        activity = controller.get()
        see("New Movement")
    }

    /** The first column of [sql]'s rows, for this account. */
    private fun column(sql: String, from: AppDatabase = db): List<String?> = from.openHelper.readableDatabase.query(sql, arrayOf(account)).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
    }

    private fun pushed(table: String, field: String): Set<String> {
        runBlocking { SyncEngine(db).requestSync(account) }
        return backend.rows(table).filter { it["accountId"]?.jsonPrimitive?.content == account }.map { it[field]!!.jsonPrimitive.content }.toSet()
    }

    @Test
    fun catalogueFromHomeRefusesANamelessMaterialAddsTwoAndPricesAndEditsOne() {
        // A scan that an earlier run kept on disk: opening the catalogue loads it (ContextTask kind 8).
        File(app.getExternalFilesDir(null), "ocr_reports/scans").apply { mkdirs() }.resolve("kept.json").writeText("""{"captureId":"kept-scan"}""")
        ScanDiagStore.loaded = false
        start()
        tap("Common Materials Catalog")
        see("All Categories")
        assertTrue(ScanDiagStore.loadedScans.any { it.optString("captureId") == "kept-scan" })
        for (name in listOf("2x4 stud 8 ft", "Joist hanger")) {
            tap("+")
            see("Add manually")
            tap("Add manually")
            see("Item Cost")
            if (name == "2x4 stud 8 ft") {
                // Save with the name left empty: refused with the form's message.
                tap("Save")
                see("Name is required")
            }
            type("Name *", name)
            type("Item Cost", "3.98")
            tap("Save")
            // Saved, the material's detail opens: its store prices, Add Price and Edit.
            see(name, "Store Prices")
            if (name == "Joist hanger") {
                tap("Add Price")
                type("Store", "Harbor Supply")
                type("Location", "Portland")
                type("Price", "4.25")
                tapLast("Save")
                see("Portland", "\$4.25 / ea")
                tap("Edit")
                type("Name *", "Joist hanger 2x6")
                tapLast("Save")
                see("Joist hanger 2x6")
            }
            Launcher.waitUntil { texts().contains("All Categories").also { if (!it) back() } }
        }
        see("2x4 stud 8 ft", "Joist hanger 2x6")
        // The search narrows the catalogue to the matching material.
        type("Search", "joist")
        Launcher.waitUntil { !texts().contains("2x4 stud 8 ft") }
        assertEquals(listOf(false, true), listOf("2x4 stud 8 ft", "Joist hanger 2x6").map { texts().contains(it) })
        val stored = runBlocking { db.materialDao().listAllActiveOnce(account) }
        assertEquals(setOf("2x4 stud 8 ft", "Joist hanger 2x6"), stored.map { it.name }.toSet())
        assertEquals(listOf(4.25), column("SELECT pricePerPackage FROM material_prices WHERE accountId = ?").map { it!!.toDouble() })
        assertEquals(setOf("2x4 stud 8 ft", "Joist hanger 2x6"), pushed("materials", "name"))
    }

    @Test
    fun categoriesAndUnitsFromTheMenuSearchAddRenameAndRemoveAndMaterialsAreFilteredByCategory() {
        start()
        tapIcon("Search menu")
        tap("Material Categories")
        see("Add category")
        for (name in listOf("Lumber", "Fasteners")) {
            tap("Add category")
            see("Add Category")
            // A blank name leaves Add disabled.
            assertFalse(enabled("Add"))
            type("Name", name)
            assertTrue(enabled("Add"))
            tapLast("Add")
        }
        see("Lumber", "Fasteners")
        // A row opens its rename sheet.
        tap("Lumber")
        type("Name", "Framing lumber")
        tap("Save")
        see("Framing lumber", "Fasteners")
        assertEquals(setOf("Framing lumber", "Fasteners"), column("SELECT name FROM material_categories WHERE accountId = ? AND deletedAt IS NULL").toSet())
        assertEquals(setOf("Framing lumber", "Fasteners"), pushed("material_categories", "name"))
        // A row's sheet removes it once the removal is confirmed.
        removeRow("Fasteners")
        assertEquals(listOf("Framing lumber"), column("SELECT name FROM material_categories WHERE accountId = ? AND deletedAt IS NULL"))

        back()
        tap("Manage Units")
        see("Add unit")
        for (name in listOf("bundle", "sheet")) {
            tap("Add unit")
            type("Name", name)
            tapLast("Add")
        }
        see("bundle", "sheet")
        assertEquals(setOf("bundle", "sheet"), column("SELECT name FROM custom_unit_types WHERE accountId = ? AND deletedAt IS NULL").toSet())
        removeRow("sheet")
        assertEquals(listOf("bundle"), column("SELECT name FROM custom_unit_types WHERE accountId = ? AND deletedAt IS NULL"))

        // Materials use the category and the unit: one added in them from their menus, one without;
        // the catalogue's category filter then shows the first alone.
        Launcher.waitUntil { texts().contains("Common Materials Catalog").also { if (!it) back() } }
        tap("Common Materials Catalog")
        for (name in listOf("Stud", "Deck screws")) {
            tap("+")
            tap("Add manually")
            see("Item Cost")
            type("Name *", name)
            if (name == "Stud") {
                tap("Category")
                tapLast("Framing lumber")
                // The unit menu offers the unit kept, not the one removed.
                tap("Unit")
                see("bundle")
                assertFalse(texts().contains("sheet"))
                tapLast("bundle")
            }
            tap("Save")
            see(name, "Store Prices")
            Launcher.waitUntil { texts().contains("All Categories").also { if (!it) back() } }
        }
        see("Stud", "Deck screws")
        tap("All Categories")
        tapLast("Framing lumber")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().contains("Stud") && !texts().contains("Deck screws") })
        assertEquals(listOf("Stud bundle"), column("SELECT m.name || ' ' || m.unit FROM materials m JOIN material_categories c ON c.id = m.categoryId WHERE m.accountId = ? AND c.name = 'Framing lumber'"))
    }

    /** Opens [name]'s rename sheet, takes its Delete and confirms; waits until the row has left the list. */
    private fun removeRow(name: String) {
        tap(name)
        tap("Delete")
        see("\"$name\" will be removed. Existing items that use it keep their text.")
        tapLast("Delete")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { !texts().contains(name) })
    }

    @Test
    fun inventoryNewItemsWithStartingStockThenReceiveAndIssue() {
        start()
        tap("Inventory")
        for ((name, startingQty) in listOf("Drywall screws" to "10", "Wood glue" to null)) {
            tap("Add")
            see("Name *")
            // Without a name Save is disabled.
            assertFalse(enabled("Save"))
            type("Name *", name)
            if (startingQty != null) {
                tapNode(Launcher.nodes(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
                type("Starting quantity (ea)", startingQty)
                type("Location (optional)", "Bin 4")
            }
            tap("Save")
            // Saved, the item's own page opens with what is on hand.
            see(name)
            Launcher.waitUntil { texts().any { it.startsWith("On hand") } }
            if (name == "Drywall screws") {
                see("On hand: 10.0 ea")
                // Receive 5.5, then issue 20, more than is on hand: the code records it and on hand goes below zero.
                // The issue's sheet is saved after the screen is recreated (as on a rotation), still as an issue.
                for ((button, qty) in listOf("Receive" to "5.5", "Issue" to "20")) {
                    tap(button)
                    type("Quantity (ea)", qty)
                    if (button == "Issue") recreate()
                    tapLast("Save")
                }
                see("On hand: -4.5 ea")
                // The issue of 20 deleted from its row: on hand is 15.5 again.
                tap(texts().first { it.startsWith("-20") })
                see("Delete movement?")
                tapLast("Delete")
                see("On hand: 15.5 ea")
                // Archived from its page (which then opens the material's edit form).
                tap("Archive")
                Launcher.waitUntil { texts().contains("Add").also { if (!it) back() } }
            } else back()
        }
        see("Wood glue")
        // Each card shows the location of the item's first movement (TaskContinuation task 2): the starting stock's.
        see("Bin 4")
        assertEquals(listOf("Drywall screws"), column("SELECT name FROM materials WHERE accountId = ? AND archivedAt IS NOT NULL"))
        val ids = column("SELECT id FROM materials WHERE accountId = ? AND trackInventory = 1 ORDER BY name")
        assertEquals(2, ids.size)
        // The deleted movement and the archive reach the stand-in with the next sync.
        assertEquals(listOf(5.5, 10.0), pushed("inventory_movements", "qty").map { it.toDouble() }.sorted())
        assertTrue(backend.rows("materials").single { it["name"]?.jsonPrimitive?.content == "Drywall screws" && it["accountId"]?.jsonPrimitive?.content == account }["archivedAt"] !is JsonNull)
    }

    @Test
    fun anInventoryCardsDeleteAsksThenTakesTheItemOutOfInventoryButNotTheCatalogue() {
        start()
        val now = java.time.Instant.now().toString()
        runBlocking { db.materialDao().upsert(MaterialEntity("m-untrack", account, "Tile spacers", null, null, "ea", null, null, null, taxable = false, isCommon = false,
            trackInventory = true, reorderPoint = null, reorderQty = null, preferredStore = null, storeLocation = null, notes = null, createdAt = now, updatedAt = now, archivedAt = null, deletedAt = null)) }
        tap("Inventory")
        see("Tile spacers")
        tap("Delete")
        see("Untrack \"Tile spacers\"?", "It will remain in your catalog, but no longer appear in Inventory.")
        tapLast("Untrack")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { !texts().contains("Tile spacers") })
        assertEquals(listOf("0"), column("SELECT trackInventory FROM materials WHERE accountId = ? AND deletedAt IS NULL"))
    }

    @Test
    fun pricingCatalogItemsWithACategoryArchivedAndListed() {
        start()
        tapIcon("Search menu")
        tap("Pricing Categories")
        see("Add category")
        tap("Add category")
        type("Name", "Frame")
        tapLast("Add")
        see("Frame")
        // Renamed from its sheet.
        tap("Frame")
        type("Name", "Framing")
        tap("Save")
        see("Framing")
        assertEquals(listOf("Framing"), column("SELECT name FROM pricing_categories WHERE accountId = ?"))
        back()
        tap("Pricing Catalog")
        see("Archived")
        for ((name, price) in listOf("Frame wall" to "12.50", "Hang door" to "85")) {
            tapBareButton()
            see("Measurement")
            // Without a name and a category Save is disabled.
            assertFalse(Launcher.screenText(activity), enabled("Save"))
            // The category menu, as the guided tour picks it.
            Launcher.waitUntil { GuideTargets.inputs.containsKey("guide.pricing.form.category") }
            GuideTargets.inputs.getValue("guide.pricing.form.category")("Framing")
            type("Name", name)
            type("Price", price)
            tap("Save")
            // Saved, the item's page opens over the form.
            see(name, "Archive")
            if (name == "Frame wall") {
                // Edit opens the form filled in; the new price shows on the item's page.
                tap("Edit")
                see("Measurement")
                type("Price", "14")
                tap("Save")
                assertTrue(Launcher.screenText(activity), Launcher.waitUntil { texts().any { it.endsWith("\$14.00") } })
            }
            if (name == "Hang door") tap("Archive")
            Launcher.waitUntil { texts().contains("Archived").also { if (!it) back() } }
        }
        see("Frame wall")
        assertFalse(texts().contains("Hang door"))
        tap("Archived")
        see("Hang door")
        assertEquals(listOf("Frame wall", "Hang door"), column("SELECT name FROM pricing_items WHERE accountId = ? ORDER BY name"))
        assertEquals(listOf("Hang door"), column("SELECT name FROM pricing_items WHERE accountId = ? AND archivedAt IS NOT NULL"))
        assertEquals(listOf(14.0), column("SELECT unitPrice FROM pricing_items WHERE accountId = ? AND name = 'Frame wall'").map { it!!.toDouble() })
        // The category, the items, the edit and the archive are on the stand-in after the next sync, and a
        // second device of the account pulls them down.
        assertEquals(setOf("Framing"), pushed("pricing_categories", "name"))
        assertEquals(setOf("Frame wall", "Hang door"), pushed("pricing_items", "name"))
        val second = AppDatabase.buildAt(app, "second-device.db")
        runBlocking { SyncPuller(second, account).run { pullTable(account, "pricing_categories", null); pullTable(account, "pricing_items", null) } }
        assertEquals(listOf("Framing"), column("SELECT name FROM pricing_categories WHERE accountId = ?", second))
        assertEquals(listOf("Frame wall 14.0 null", "Hang door 85.0 archived"), column("SELECT name || ' ' || unitPrice || ' ' || IFNULL(substr(archivedAt, 0, 0) || 'archived', 'null') FROM pricing_items WHERE accountId = ? ORDER BY name", second))
        second.close()
        // The archived item's page restores it, and deletes it once its cascade preview is confirmed.
        tap("Hang door")
        see("Unarchive")
        tap("Unarchive")
        see("Archive")
        assertEquals(emptyList<String>(), column("SELECT name FROM pricing_items WHERE accountId = ? AND archivedAt IS NOT NULL"))
        tap("Delete")
        see("Deleting \u201cHang door\u201d also deletes everything recorded against it. This cannot be undone.")
        tapLast("Delete")
        Launcher.waitUntil { column("SELECT name FROM pricing_items WHERE accountId = ? AND deletedAt IS NOT NULL").isNotEmpty() }
        assertEquals(listOf("Hang door"), column("SELECT name FROM pricing_items WHERE accountId = ? AND deletedAt IS NOT NULL"))
        assertEquals(setOf("Frame wall"), pushed("pricing_items", "name"))
        // Archiving by id archives only an item of the caller's account: another account's item stays as it was.
        runBlocking {
            db.pricingItemDao().upsert(PricingItemEntity("other-item", "other-account", "Hang door", null, "ea", 85.0, taxable = false, scopeText = null, notes = null,
                effectiveFrom = null, effectiveTo = null, createdAt = "2026-02-01T10:00:00Z", updatedAt = "2026-02-01T10:00:00Z", archivedAt = null, deletedAt = null))
            db.pricingItemDao().archive(account, "other-item", "2026-02-01T11:00:00Z")
            assertNull(db.pricingItemDao().getById("other-account", "other-item")!!.archivedAt)
        }
    }

    @Test
    fun storesChainAndTwoLocationsFromTheDrawerTheChainRenamedAndPickedWithALocationAsAMaterialsPreferredStore() {
        start()
        tapIcon("Stores / Vendors")
        tap("New Store")
        see("Chain Name *")
        assertFalse(enabled("Save"))
        type("Chain Name *", "Harbor Supply")
        type("Website (optional)", "harbor.example")
        tap("Save")
        see("Harbor Supply")
        tap("Harbor Supply")
        see("Add location")
        for (name in listOf("Harbor Supply Portland", "Harbor Supply Bangor")) {
            // The empty chain shows an "Add location" button, a chain with locations a bare "+".
            if (texts().contains("Add location")) tap("Add location") else tapBareButton()
            see("ZIP Code")
            if (name.endsWith("Portland")) {
                // Save without a name: refused with the form's message.
                tap("Save")
                see("Name is required")
            }
            type("Name", name)
            type("City", name.substringAfterLast(' '))
            tap("Save")
            see(name)
        }
        see("Harbor Supply Portland", "Harbor Supply Bangor")
        // A location opens its form to edit.
        tap("Harbor Supply Bangor")
        see("ZIP Code")
        type("ZIP Code", "04401")
        tap("Save")
        see("Harbor Supply Portland", "Harbor Supply Bangor")
        // A material's preferred store: the chain and one of its locations picked in the catalogue's form;
        // its cost becomes the price at that location.
        tap("Common Materials Catalog")
        tap("+")
        tap("Add manually")
        type("Name *", "Deck screws")
        type("Item Cost", "9.50")
        tap("Chain name")
        tap("Harbor Supply")
        tap("Location address (e.g., Enfield High St)")
        tap("Harbor Supply Bangor")
        tap("Save")
        see("Deck screws", "Harbor Supply", "Harbor Supply Bangor", "\$9.50 / ea")
        tapIcon("Stores / Vendors")
        Launcher.waitUntil { !texts().contains("Store Prices") }
        tap("Harbor Supply")
        // The chain's Edit renames it; the website it was saved with stays.
        tapIcon("Edit")
        see("Edit chain")
        assertTrue(Launcher.screenText(activity), Launcher.screenText(activity).contains("[harbor.example]"))
        type("Name", "Harbor Supply Co")
        tapLast("Save")
        see("Harbor Supply Co")
        assertEquals(listOf("Harbor Supply Co harbor.example"), column("SELECT name || ' ' || website FROM store_chains WHERE accountId = ?"))
        assertEquals(listOf("04401"), column("SELECT zip FROM store_locations WHERE accountId = ? AND zip IS NOT NULL AND zip != ''"))
        assertEquals(listOf("Bangor", "Portland"), column("SELECT city FROM store_locations WHERE accountId = ? ORDER BY city"))
        assertEquals(setOf("Harbor Supply Co"), pushed("store_chains", "name"))
        assertEquals(setOf("Harbor Supply Portland", "Harbor Supply Bangor"), pushed("store_locations", "displayName"))
        // The material's detail names the chain as Stores now hold it.
        tap("Common Materials Catalog")
        tap("Deck screws")
        see("Harbor Supply Co", "Harbor Supply Bangor", "\$9.50 / ea")
        assertEquals(listOf("Harbor Supply Co Harbor Supply Bangor 9.5"), column("SELECT c.name || ' ' || l.displayName || ' ' || p.pricePerPackage FROM materials m " +
            "JOIN store_chains c ON c.id = m.preferredChainId JOIN store_locations l ON l.id = m.preferredLocationId JOIN material_prices p ON p.materialId = m.id AND p.storeLocationId = l.id WHERE m.accountId = ?"))
        assertEquals(column("SELECT preferredChainId FROM materials WHERE accountId = ?").toSet(), pushed("materials", "preferredChainId"))
    }

    @Test
    fun cutListFromHomeTakesNumberedPiecesInItsSettingsPrecisionAndTicksEditsAndDeletesThem() {
        start()
        tap("Kerfline\u2122\nCut List")
        see("Active")
        tapIcon("New list")
        // A blank name leaves Create disabled (the service refuses it): nothing is made.
        type("Name", "  ")
        assertFalse(enabled("Create"))
        type("Name", " Deck rails ")
        tap("Create")
        see("Deck rails", "Add cut")
        type("Label", "Top rail")
        type("Quantity", "2")
        type("ft", "8")
        type("in", "3")
        type("num", "1")
        tap("/ \u2014")
        tap("1/16")
        tap("Add cut")
        see("Top rail")
        // A quantity of 0 leaves Add cut disabled (the service refuses it); one that is no number is taken as 1.
        type("Quantity", "0")
        assertFalse(enabled("Add cut"))
        type("Label", "Baluster")
        type("Quantity", "abc")
        type("in", "34")
        tap("Add cut")
        see("Top rail", "x2", "Baluster", "x1")
        // The list's settings: fractions in eighths, the hair adjustment shown; a third cut takes both.
        Launcher.nodes(activity).filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Settings" } == true }
            .map(::clickable).first { it.parent!!.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Deck rails" } == true } }.let(::tapNode)
        see("Cut list settings")
        // A precision the fraction picker doesn't offer leaves Save disabled.
        type("Fraction precision", "3")
        assertFalse(enabled("Save"))
        type("Fraction precision", "8")
        tapNode(Launcher.nodes(activity).last { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
        tapLast("Save")
        see("Hair adjustment: 0")
        type("Label", "Cap")
        type("in", "40")
        type("num", "1")
        tap("/16")
        tap("1/8")
        tapLast("+")
        see("Hair adjustment: 1")
        tap("Add cut")
        see("Cap")
        // Top rail ticked off as cut; Baluster's quantity edited in its dialog; Cap deleted once confirmed.
        tapNode(Launcher.nodes(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
        tap("Baluster")
        see("Edit cut")
        // The dialog's Quantity field, over the screen's own.
        fun shows(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Quantity" } == true || n.children.any(::shows)
        fun quantity(value: String) { Launcher.nodes(activity).last { it.config.getOrNull(SemanticsActions.SetText) != null && shows(it) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)); Launcher.settle(4) }
        quantity("0")
        assertFalse(enabled("Save"))
        quantity("3")
        tapLast("Save")
        see("x3")
        tapLast("Delete")
        see("Remove cut?")
        tapLast("Delete")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { !texts().contains("Cap") })
        assertEquals(listOf("Deck rails"), column("SELECT name FROM cut_lists WHERE accountId = ?"))
        val pieces = column("SELECT itemNumber || ' ' || pieceLabel || ' ' || quantity || ' ' || lengthFeet || '-' || lengthInches || ' ' || IFNULL(lengthFractionNumerator, '') || '/' || lengthFractionDenominator || ' ' || hairAdjustment || ' ' || isCut || ' ' || (deletedAt IS NOT NULL) FROM cut_list_items WHERE accountId = ? ORDER BY itemNumber")
        assertEquals(listOf("1 Top rail 2 8-3 1/16 0 1 0", "2 Baluster 3 0-34 /16 0 0 0", "3 Cap 1 0-40 1/8 1 0 1"), pieces)
        runBlocking { SyncEngine(db).requestSync(account) }
        val served = backend.rows("cut_list_items").filter { it["accountId"]?.jsonPrimitive?.content == account }
            .associate { it["pieceLabel"]!!.jsonPrimitive.content to listOf("quantity", "isCut").map { f -> it[f]!!.jsonPrimitive.content } }
        assertEquals(listOf("2", "1"), served["Top rail"])
        assertEquals(listOf("3", "0"), served["Baluster"])
    }

    @Test
    fun cutListServiceRefusesPiecesWithoutALengthOrWithAnOddFraction() {
        start()
        val service = CutListService(db.cutListDao(), SyncEngine(db))
        runBlocking {
            val list = db.cutListDao().getListSnapshot(account, service.createList(account, "Posts", null, null))!!
            assertEquals("At least one length field (feet, inches, or fraction) must be provided",
                runCatching { service.addItem(account, list, 0, "Post", 1, null, null, null, 8, null, 2) }.exceptionOrNull()!!.message)
            assertEquals("Fraction denominator must be 2, 4, 8, 16, or 32",
                runCatching { service.addItem(account, list, 0, "Post", 1, 4, 0, 1, 3, null, 2) }.exceptionOrNull()!!.message)
            assertTrue(runCatching { service.addItem(account, list, 0, "Post", 0, 4, 0, null, null, null, 2) }.isFailure)
            assertTrue(runCatching { service.createList(account, "  ", null, null) }.isFailure)
        }
    }

    /** A shelf label's model or SKU code with an S and digits is no price: the label's dollar price is read; an S-read price stays. */
    @Test
    fun aShelfLabelsModelCodeWithAnSIsNoPriceAndItsDollarPriceIsRead() {
        assertEquals(listOf("99.00"), PriceParser.parsePrices("RIDGID GS1250 SAW\n$99.00"))
        assertEquals(listOf("99.00"), PriceParser.parsePrices("TABLE SAW\nMODEL S1250\n$99.00"))
        assertEquals(listOf("12.99"), PriceParser.parsePrices("2X4 STUD\nS1299"))
    }

    @Test
    fun shelfLabelPhotoFromTheGalleryIsReadAndItsConfirmRecordsThePriceAtTheStore() {
        start()
        // The catalogue's two materials, added through its form.
        tap("Common Materials Catalog")
        see("All Categories")
        for (name in listOf("2x4 stud 8 ft", "OSB sheet 4x8")) {
            tap("+")
            tap("Add manually")
            see("Item Cost")
            type("Name *", name)
            tap("Save")
            see(name, "Store Prices")
            Launcher.waitUntil { texts().contains("All Categories").also { if (!it) back() } }
        }
        val (studId, osbId) = column("SELECT id FROM materials WHERE accountId = ? ORDER BY name").map { it!! }
        /** Scans a shelf label photo (the product's name over its price) from the gallery; returns its capture's id. */
        fun scan(product: String, price: String): String {
            val label = BufferedImage(1000, 420, BufferedImage.TYPE_INT_RGB)
            label.createGraphics().apply {
                color = Color.WHITE; fillRect(0, 0, 1000, 420); color = Color.BLACK
                font = Font(Font.SANS_SERIF, Font.BOLD, 44); drawString(product, 40, 90)
                font = Font(Font.SANS_SERIF, Font.BOLD, 150); drawString("$$price", 40, 320)
                dispose()
            }
            val photo = File(app.cacheDir, "label-$price.png").also { ImageIO.write(label, "png", it) }
            val before = column("SELECT id FROM ocr_captures WHERE accountId = ?")
            // "+", Scan from gallery: the picker is answered with the photo.
            tap("+")
            tap("Scan from gallery")
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            (activity as ComponentActivity).activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            // The OCR's reading opens the confirm screen with the price it read; with no material and
            // store chosen, Add to Materials stays disabled.
            see("Confirm scan", "Add to Materials")
            assertTrue(Launcher.screenText(activity), Launcher.screenText(activity).contains("Price [$price]"))
            assertFalse(enabled("Add to Materials"))
            val captureId = (column("SELECT id FROM ocr_captures WHERE accountId = ?") - before.toSet()).single()!!
            assertTrue(runBlocking { db.ocrCaptureDao().getById(captureId) }!!.priceCandidatesJson!!.contains(price))
            return captureId
        }
        /** Picks [material] from the confirm screen's menu, types the store and confirms with Add to Materials. */
        fun confirm(material: String) {
            tap("Material")
            tap(material)
            type("Store", "Harbor Supply")
            type("Store location", "Harbor Supply Portland")
            tap("Add to Materials")
            see(material, "Store Prices")
        }
        val stud = scan("2X4 STUD 8 FT", "3.98")
        // An earlier price at that store, which the confirmed one follows.
        runBlocking { promoteShelfCaptureToMaterialPrice(app, account, studId, "Harbor Supply", "Harbor Supply Portland", 4.25, "ea", "ea", null, ocrCaptureId = stud) }
        confirm("2x4 stud 8 ft")
        Launcher.waitUntil { runBlocking { db.materialPriceDao().historyForMaterial(account, studId) }.size == 2 }
        // Back to the catalogue, the second label: the other material's price at the same store.
        Launcher.waitUntil { texts().contains("All Categories").also { if (!it) back() } }
        scan("OSB SHEET 4X8", "6.48")
        confirm("OSB sheet 4x8")
        Launcher.waitUntil { runBlocking { db.materialPriceDao().historyForMaterial(account, osbId) }.size == 1 }
        runBlocking {
            assertEquals(3.98, db.materialPriceDao().currentForMaterialAllLocations(account, studId).single().pricePerPackage, 0.0)
            assertEquals(2, db.materialPriceDao().historyForMaterial(account, studId).size)
            assertEquals(6.48, db.materialPriceDao().currentForMaterialAllLocations(account, osbId).single().pricePerPackage, 0.0)
        }
        assertEquals(listOf("CONFIRMED", "CONFIRMED"), column("SELECT status FROM ocr_captures WHERE accountId = ?"))
    }
}
