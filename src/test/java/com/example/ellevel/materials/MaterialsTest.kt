package com.example.ellevel.materials

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.diag.ShelfLabelScanner
import app.auth.AuthRepository
import app.inventory.composables.InventoryAdjustment
import app.inventory.composables.SaveAction
import app.kiosk.session.PermissionState
import app.materials.ui.SaveMaterialAction
import app.materials.ui.TaxonomyEditActions
import app.approval.TaxonomyRow
import app.repository.CutListService
import app.actions.SaveStoreLocationAction
import app.supabase.SupabaseProvider
import app.sync.SyncEngine
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import java.net.URI
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase
import room.materials.promoteShelfCaptureToMaterialPrice
import room.stores.StoreLocationEntity
import room.stores.StoreRepository
import standin.supabase.StandInBackend

/**
 * Issue 14's jobs, signed in against the stand-in from the program's start: the materials catalogue
 * reached from its home tile (Add material, refused without a name); and, through the code their
 * screens run, the categories and units, the inventory's new item with starting stock and its
 * receive/issue movements, the stores' chains and locations, cut lists with their pieces and the
 * shelf-label scan with its confirm; each change is queued for sync and pushed.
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

    private fun signedInAccount(): String {
        Launcher.launchSignedIn()
        return AuthRepository(SupabaseProvider.client).getAccountId()!!
    }

    private fun pushed(table: String, id: String) = backend.rows(table).singleOrNull { it["id"]!!.jsonPrimitive.content == id }

    @Test
    fun catalogueCategoriesUnitsAndTwoMaterialsArePushed() {
        val account = signedInAccount()
        val db = AppDatabase.get(app)
        val sync = SyncEngine(db)
        runBlocking {
            // Manage Categories: Add, then rename; Manage Units: Add, then remove.
            coroutineScope { TaxonomyEditActions.addCategory(this, account, db.materialCategoryDao(), sync)("  Lumber ") }
            val category = db.materialCategoryDao().listAllActiveOnce(account).single()
            assertEquals("Lumber", category.name)
            coroutineScope { TaxonomyEditActions.renameCategory(this, db.materialCategoryDao(), account, sync)(TaxonomyRow(category.id, category.name), "Framing lumber") }
            coroutineScope { TaxonomyEditActions.addUnit(this, account, PermissionState(isAdmin = true, role = "ADMIN"), null, db.customUnitTypeDao(), sync)("bundle") }
            val unit = db.customUnitTypeDao().listAllActiveOnce(account).single()
            coroutineScope { TaxonomyEditActions.removeUnit(this, db.customUnitTypeDao(), account, sync)(TaxonomyRow(unit.id, unit.name)) }
            assertTrue(db.customUnitTypeDao().listAllActiveOnce(account).isEmpty())

            // Add material's Save, as AddMaterialScreen builds it from its form (cost, name, sku, category, unit ...).
            val saved = mutableListOf<String>()
            for ((name, cost) in listOf("2x4 stud 8 ft" to "3.98", "Joist hanger" to "")) {
                SaveMaterialAction(
                    account, db.materialDao(), sync, app, { saved += it },
                    mutableStateOf(cost), mutableStateOf(null), mutableStateOf(name), mutableStateOf(""),
                    mutableStateOf(category.id), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""),
                    mutableStateOf(true), mutableStateOf(false), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""),
                ).invoke(this)
            }
            val stud = db.materialDao().getById(account, saved[0])!!
            assertEquals("2x4 stud 8 ft", stud.name)
            assertEquals(category.id, stud.categoryId)
            // A blank unit is stored as "Each"; the cost is kept on the material.
            assertEquals("Each", stud.unit)
            assertEquals(3.98, stud.defaultUnitCost!!, 0.0)
            assertNull(db.materialDao().getById(account, saved[1])!!.defaultUnitCost)
            sync.requestSync(account)
        }
        assertEquals("Framing lumber", pushed("material_categories", db.let { runBlocking { it.materialCategoryDao().listAllActiveOnce(account).single().id } })!!["name"]!!.jsonPrimitive.content)
        val names = backend.rows("materials").filter { it["accountId"]!!.jsonPrimitive.content == account }.map { it["name"]!!.jsonPrimitive.content }
        assertEquals(setOf("2x4 stud 8 ft", "Joist hanger"), names.toSet())
    }

    @Test
    fun inventoryNewItemWithStartingStockThenReceiveAndIssue() {
        val account = signedInAccount()
        val db = AppDatabase.get(app)
        val sync = SyncEngine(db)
        val onHand = mutableStateOf<Int?>(null)
        runBlocking {
            // inventory/new's Save: a blank name leaves Save disabled and saves nothing.
            fun save(scope: CoroutineScope, name: String, startingQty: String) = SaveAction(
                name.isNotBlank(), scope, account, db.materialDao(), sync, db, app, {},
                mutableStateOf(name), mutableStateOf(""), mutableStateOf("ea"), mutableStateOf("2.50"), mutableStateOf(""),
                mutableStateOf(""), mutableStateOf(true), mutableStateOf(startingQty), mutableStateOf(""),
            )
            coroutineScope { save(this, " ", "4")() }
            assertTrue(db.materialDao().listAllActiveOnce(account).isEmpty())
            coroutineScope { save(this, "Drywall screws", "10")(); save(this, "Wood glue", "0")() }
            val items = db.materialDao().listAllActiveOnce(account).associateBy { it.name }
            val screws = items.getValue("Drywall screws").id
            assertTrue(items.getValue("Wood glue").trackInventory)
            assertEquals(10, db.inventoryMovementDao().onHand(account, screws))
            // A starting quantity of 0 records no movement.
            assertEquals(0, db.inventoryMovementDao().onHand(account, items.getValue("Wood glue").id))

            // materials/inventory/{id}: receive 5, issue 3, then issue 20, more than is on hand: the
            // code records it and on hand goes below zero.
            InventoryAdjustment(true, 5.0, account, screws, "", "Delivery", db.inventoryMovementDao(), sync, onHand, mutableStateOf(false))(this)
            assertEquals(15, onHand.value)
            InventoryAdjustment(false, 3.0, account, screws, "", "", db.inventoryMovementDao(), sync, onHand, mutableStateOf(false))(this)
            assertEquals(12, onHand.value)
            InventoryAdjustment(false, 20.0, account, screws, "", "", db.inventoryMovementDao(), sync, onHand, mutableStateOf(false))(this)
            assertEquals(-8, onHand.value)
            sync.requestSync(account)
        }
        val moved = backend.rows("inventory_movements").filter { it["accountId"]!!.jsonPrimitive.content == account }
        assertEquals(listOf(-20.0, -3.0, 5.0, 10.0), moved.map { it["qty"]!!.jsonPrimitive.content.toDouble() }.sorted())
    }

    @Test
    fun storesChainsAndLocationsAreSavedAndPushed() {
        val account = signedInAccount()
        val db = AppDatabase.get(app)
        val sync = SyncEngine(db)
        runBlocking {
            // stores/chain/new's Save; a second chain of the same name is the first one.
            val chain = StoreRepository.ensureChain(app, account, "Harbor Supply", null, "https://harbor.example")
            StoreRepository.ensureChain(app, account, "Mill Yard")
            assertEquals(chain.id, StoreRepository.ensureChain(app, account, "Harbor Supply").id)
            assertEquals(2, db.storeChainDao().list(account).size)

            // stores/location/new/{chainId}'s Save, as StoreForm builds it; a blank name is refused.
            val error = mutableStateOf<String?>(null)
            fun location(scope: CoroutineScope, name: String) = SaveStoreLocationAction(
                scope, mutableStateOf(name), error, false, app, sync, account, chain.id, {}, mutableStateOf<StoreLocationEntity?>(null),
                mutableStateOf("12 Dock St"), mutableStateOf("04101"), mutableStateOf(""), mutableStateOf(""), mutableStateOf("Portland"), mutableStateOf(""),
            )
            coroutineScope { location(this, "  ")() }
            assertEquals("Display name is required", error.value)
            assertTrue(db.storeLocationDao().listByChain(account, chain.id).isEmpty())
            coroutineScope { location(this, "Harbor Supply Portland")(); location(this, "Harbor Supply Bangor")() }
            val saved = db.storeLocationDao().listByChain(account, chain.id)
            assertEquals(setOf("Harbor Supply Portland", "Harbor Supply Bangor"), saved.map { it.displayName }.toSet())
            assertEquals("Portland", saved.first().city)
            sync.requestSync(account)
        }
        assertEquals(setOf("Harbor Supply", "Mill Yard"), backend.rows("store_chains").filter { it["accountId"]!!.jsonPrimitive.content == account }.map { it["name"]!!.jsonPrimitive.content }.toSet())
        assertEquals(2, backend.rows("store_locations").count { it["accountId"]!!.jsonPrimitive.content == account })
    }

    @Test
    fun cutListTakesNumberedPiecesAndRefusesOneWithoutALength() {
        val account = signedInAccount()
        val db = AppDatabase.get(app)
        val sync = SyncEngine(db)
        val service = CutListService(db.cutListDao(), sync)
        runBlocking {
            val listId = service.createList(account, " Deck rails ", "Cedar", "Back deck")
            val list = db.cutListDao().getListSnapshot(account, listId)!!
            assertEquals("Deck rails", list.name)
            // The detail screen's "Add cut", twice: numbered 1 and 2.
            val first = service.addItem(account, list, 0, "Top rail", 2, 8, 3, 1, 2, null, 0)
            val second = service.addItem(account, list, 1, "Baluster", 24, 0, 34, null, null, "", 1)
            val items = listOf(first, second).map { id -> db.cutListDao().getItemById(id)!! }
            assertEquals(listOf(1, 2), items.map { it.itemNumber })
            // Mistakes the service checks: no length at all, an odd fraction, a zero quantity, a blank name.
            assertEquals("At least one length field (feet, inches, or fraction) must be provided",
                runCatching { service.addItem(account, list, 0, "Post", 1, null, null, null, 8, null, 2) }.exceptionOrNull()!!.message)
            assertEquals("Fraction denominator must be 2, 4, 8, 16, or 32",
                runCatching { service.addItem(account, list, 0, "Post", 1, 4, 0, 1, 3, null, 2) }.exceptionOrNull()!!.message)
            assertTrue(runCatching { service.addItem(account, list, 0, "Post", 0, 4, 0, null, null, null, 2) }.isFailure)
            assertTrue(runCatching { service.createList(account, "  ", null, null) }.isFailure)
            sync.requestSync(account)
            assertEquals("Deck rails", pushed("cut_lists", listId)!!["name"]!!.jsonPrimitive.content)
            assertEquals("Baluster", pushed("cut_list_items", second)!!["pieceLabel"]!!.jsonPrimitive.content)
        }
    }

    @Test
    fun shelfLabelPhotoIsReadAndItsConfirmRecordsThePriceAtTheStore() {
        val account = signedInAccount()
        val db = AppDatabase.get(app)
        // A shelf label photo: the product's name over its price.
        val label = BufferedImage(1000, 420, BufferedImage.TYPE_INT_RGB)
        label.createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 1000, 420); color = Color.BLACK
            font = Font(Font.SANS_SERIF, Font.BOLD, 44); drawString("2X4 STUD 8 FT", 40, 90)
            font = Font(Font.SANS_SERIF, Font.BOLD, 150); drawString("$3.98", 40, 320)
            dispose()
        }
        val photo = File(app.cacheDir, "label.png").also { ImageIO.write(label, "png", it) }
        runBlocking {
            val captureId = ShelfLabelScanner.captureShelfLabel(app, "shelf", Uri.fromFile(photo).toString())!!
            val capture = db.ocrCaptureDao().getById(captureId)!!
            assertTrue(capture.priceCandidatesJson, capture.priceCandidatesJson!!.contains("3.98"))
            // The confirm screen's Add to Materials, for a material of the catalogue, twice: the later
            // price closes the earlier one's window at that store.
            val saved = mutableListOf<String>()
            SaveMaterialAction(
                account, db.materialDao(), SyncEngine(db), app, { saved += it },
                mutableStateOf(""), mutableStateOf(null), mutableStateOf("2x4 stud 8 ft"), mutableStateOf(""),
                mutableStateOf(""), mutableStateOf("ea"), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""),
                mutableStateOf(true), mutableStateOf(false), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""),
            ).invoke(this)
            promoteShelfCaptureToMaterialPrice(app, account, saved[0], "Harbor Supply", "Harbor Supply Portland", 4.25, "ea", "ea", null, ocrCaptureId = captureId)
            promoteShelfCaptureToMaterialPrice(app, account, saved[0], "Harbor Supply", "Harbor Supply Portland", 3.98, "ea", "ea", null, ocrCaptureId = captureId)
            val current = db.materialPriceDao().currentForMaterialAllLocations(account, saved[0]).single()
            assertEquals(3.98, current.pricePerPackage, 0.0)
            assertEquals(2, db.materialPriceDao().historyForMaterial(account, saved[0]).size)
        }
    }

    private fun back(activity: android.app.Activity) = (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()

    @Test
    fun catalogueFromHomeRefusesANamelessMaterialAndAddsTwo() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        Launcher.waitUntil { Launcher.texts(activity).contains("Common Materials Catalog") }
        Launcher.click(activity, "Common Materials Catalog")
        Launcher.waitUntil { Launcher.texts(activity).contains("All Categories") }
        for (name in listOf("2x4 stud 8 ft", "Joist hanger")) {
            Launcher.click(activity, "+")
            Launcher.waitUntil { Launcher.texts(activity).contains("Add manually") }
            Launcher.click(activity, "Add manually")
            Launcher.waitUntil { Launcher.texts(activity).contains("Item Cost") }
            if (name == "2x4 stud 8 ft") {
                // Save with the name left empty: refused with the form's message.
                Launcher.click(activity, "Save")
                Launcher.waitUntil { Launcher.texts(activity).contains("Name is required") }
                assertTrue(Launcher.screenText(activity), Launcher.texts(activity).contains("Name is required"))
            }
            Launcher.type(activity, "Name *", name)
            Launcher.type(activity, "Item Cost", "3.98")
            Launcher.click(activity, "Save")
            Launcher.waitUntil { runBlocking { AppDatabase.get(app).materialDao().listAllActiveOnce(account) }.any { it.name == name } }
            Launcher.waitUntil { Launcher.texts(activity).contains("All Categories").also { if (!it) back(activity) } }
        }
        Launcher.waitUntil { Launcher.texts(activity).contains("Joist hanger") }
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).containsAll(listOf("2x4 stud 8 ft", "Joist hanger")))
        val stored = runBlocking { AppDatabase.get(app).materialDao().listAllActiveOnce(account) }
        assertEquals(setOf("2x4 stud 8 ft", "Joist hanger"), stored.map { it.name }.toSet())
        assertEquals(listOf(3.98, 3.98), stored.map { it.defaultUnitCost })
    }
}
