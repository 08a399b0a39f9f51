/*
 * Implements OcrCaptureDao against a RoomDatabase by preparing SQLite statements directly and
 * mapping the 30 ocr_captures columns to and from OcrCaptureEntity. Every method runs its work
 * through performSuspending, with reads flagged read-only and writes run in a transaction. Each
 * method prepares one statement on the connection it is handed, binds parameters by 1-based
 * position, steps the statement and closes it in a finally block. Writes go through either the
 * shared insert adapter built once in init or an UPDATE keyed on id. Reads resolve column indexes
 * by name once, then copy each row field by field into a new entity.
 */
package room.ocr

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Only silences compiler warnings and changes no runtime behaviour.
 */
@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL",
)
/**
 * Takes the database whose connections every method borrows. Both fields are read-only after init,
 * so the instance keeps no per-call state and all persistent state lives in the database.
 */
public class OcrCaptureDao_Impl(
    `__db`: RoomDatabase,
) : OcrCaptureDao {
    /**
     * Passed to every performSuspending call, which supplies the connection each statement is
     * prepared on.
     */
    private val `__db`: RoomDatabase

    /**
     * Built once in init and reused by every upsert, so the INSERT text and the
     * entity-to-parameter binding are defined in one place.
     */
    private val `__insertAdapterOfOcrCaptureEntity`:
        EntityInsertAdapter<OcrCaptureEntity>
    /**
     * Runs once per instance and assigns the database first, then the adapter that upsert depends
     * on.
     */
    init {
        this.`__db` = `__db`
        // The anonymous adapter supplies the SQL text and the per-entity binding that upsert
        // relies on.
        this.`__insertAdapterOfOcrCaptureEntity` = object : EntityInsertAdapter<OcrCaptureEntity>() {
            // With INSERT OR REPLACE, when the new row violates a uniqueness or primary-key
            // constraint, SQLite deletes the conflicting row and inserts this one, so every column
            // is overwritten. That includes deletedAt: upserting an entity whose deletedAt is null
            // makes a soft-deleted row visible again, and confirmed fields left null on the entity
            // become NULL. The 30 column names and 30 placeholders must stay in the same order as
            // the positions used in bind.
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `ocr_captures` (`id`,`accountId`,`imageUri`,`rawText`,`captureType`,`status`,`storeChainText`,`storeLocationText`,`lat`,`lon`,`zip`,`priceCandidatesJson`,`unitCandidatesJson`,`salePriceCandidatesJson`,`regularPriceCandidatesJson`,`promoLabelCandidatesJson`,`promoEndDateCandidatesJson`,`productName`,`itemNumber`,`modelNumber`,`skuNumber`,`barcodePayload`,`confirmedName`,`confirmedPrice`,`confirmedSku`,`confirmedUnit`,`capturedAt`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds one entity into the 30 placeholders, with position n matching the nth column
            // in createQuery; for example, lat goes to 9 because it is the ninth column listed.
            // Nullable fields are first read into a local so that the null check and the bind see
            // the same value.
            protected override fun bind(statement: SQLiteStatement, entity: OcrCaptureEntity) {
                // id, accountId and imageUri are non-null on the entity, so they are bound without
                // a null check.
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.accountId)
                statement.bindText(3, entity.imageUri)
                val _tmpRawText: String? = entity.rawText
                // A null field is written as SQL NULL rather than text, so the read paths can turn
                // it back into Kotlin null through isNull.
                if (_tmpRawText == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpRawText)
                }
                // captureType and status are bound as plain text, so every entity must carry a
                // value for both.
                statement.bindText(5, entity.captureType)
                statement.bindText(6, entity.status)
                // The store text fields are optional, and each is nulled independently of the
                // others.
                val _tmpStoreChainText: String? = entity.storeChainText
                if (_tmpStoreChainText == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpStoreChainText)
                }
                val _tmpStoreLocationText: String? = entity.storeLocationText
                if (_tmpStoreLocationText == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpStoreLocationText)
                }
                // Coordinates are bound as doubles, not text, and read back with getDouble. Each
                // is nullable on its own, so a row can hold lat without lon.
                val _tmpLat: Double? = entity.lat
                if (_tmpLat == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindDouble(9, _tmpLat)
                }
                val _tmpLon: Double? = entity.lon
                if (_tmpLon == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindDouble(10, _tmpLon)
                }
                val _tmpZip: String? = entity.zip
                if (_tmpZip == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpZip)
                }
                // The six candidate JSON fields are stored as opaque text. Nothing here parses or
                // checks the JSON, so any content, well-formed or not, is stored and returned
                // unchanged.
                val _tmpPriceCandidatesJson: String? = entity.priceCandidatesJson
                if (_tmpPriceCandidatesJson == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpPriceCandidatesJson)
                }
                val _tmpUnitCandidatesJson: String? = entity.unitCandidatesJson
                if (_tmpUnitCandidatesJson == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpUnitCandidatesJson)
                }
                val _tmpSalePriceCandidatesJson: String? = entity.salePriceCandidatesJson
                if (_tmpSalePriceCandidatesJson == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpSalePriceCandidatesJson)
                }
                val _tmpRegularPriceCandidatesJson: String? = entity.regularPriceCandidatesJson
                if (_tmpRegularPriceCandidatesJson == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpRegularPriceCandidatesJson)
                }
                val _tmpPromoLabelCandidatesJson: String? = entity.promoLabelCandidatesJson
                if (_tmpPromoLabelCandidatesJson == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpPromoLabelCandidatesJson)
                }
                val _tmpPromoEndDateCandidatesJson: String? = entity.promoEndDateCandidatesJson
                if (_tmpPromoEndDateCandidatesJson == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpPromoEndDateCandidatesJson)
                }
                // The product identifier fields follow the same null-or-text rule, and none is
                // required for a row to be stored.
                val _tmpProductName: String? = entity.productName
                if (_tmpProductName == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpProductName)
                }
                val _tmpItemNumber: String? = entity.itemNumber
                if (_tmpItemNumber == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpItemNumber)
                }
                val _tmpModelNumber: String? = entity.modelNumber
                if (_tmpModelNumber == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpModelNumber)
                }
                val _tmpSkuNumber: String? = entity.skuNumber
                if (_tmpSkuNumber == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, _tmpSkuNumber)
                }
                val _tmpBarcodePayload: String? = entity.barcodePayload
                if (_tmpBarcodePayload == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmpBarcodePayload)
                }
                // These confirmed columns are the same ones updateConfirmed later overwrites in
                // place without touching the rest of the row.
                val _tmpConfirmedName: String? = entity.confirmedName
                if (_tmpConfirmedName == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, _tmpConfirmedName)
                }
                val _tmpConfirmedPrice: String? = entity.confirmedPrice
                if (_tmpConfirmedPrice == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmpConfirmedPrice)
                }
                val _tmpConfirmedSku: String? = entity.confirmedSku
                if (_tmpConfirmedSku == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, _tmpConfirmedSku)
                }
                val _tmpConfirmedUnit: String? = entity.confirmedUnit
                if (_tmpConfirmedUnit == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpConfirmedUnit)
                }
                // The three timestamps are stored as text. capturedAt is also the sort key in
                // listRecent, so its text form decides the order there.
                statement.bindText(27, entity.capturedAt)
                statement.bindText(28, entity.createdAt)
                statement.bindText(29, entity.updatedAt)
                // deletedAt is bound last, at position 30. Null here is what keeps the row visible
                // to getById and listRecent.
                val _tmpDeletedAt: String? = entity.deletedAt
                if (_tmpDeletedAt == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(30, _tmpDeletedAt)
                }
            }
        }
    }

    /**
     * Passes isReadOnly=false and inTransaction=true, so the INSERT OR REPLACE, including any
     * delete of a conflicting row, happens inside one transaction.
     */
    public override suspend fun upsert(capture: OcrCaptureEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfOcrCaptureEntity.insert(_connection, capture)
    }

    /**
     * Changes only status and updatedAt. The WHERE clause does not check deletedAt, so a
     * soft-deleted row is updated too. An unknown id changes nothing and raises no error, and the
     * caller gets no row count to tell the two cases apart.
     */
    public override suspend fun updateStatus(
        id: String,
        status: String,
        updatedAt: String,
    ) {
        // The three placeholders stand for :status, :updatedAt and :id in their order of
        // appearance in the SQL. That is why id is bound last, at 3, although it is the first
        // parameter of the method.
        val _sql: String = "UPDATE ocr_captures SET status = ?, updatedAt = ? WHERE id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // try/finally closes the prepared statement even if a bind or step throws, so a
            // failure does not leave it open on the connection.
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, status)
                _argIndex = 2
                _stmt.bindText(_argIndex, updatedAt)
                _argIndex = 3
                _stmt.bindText(_argIndex, id)
                // A single step runs the UPDATE to completion; it produces no rows to read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Overwrites all four confirmed fields together with status and updatedAt in one statement. A
     * null argument is bound as SQL NULL and so clears that column, and there is no
     * keep-current-value case. A caller changing one field must therefore pass the other three
     * again. As with updateStatus, deletedAt is not checked.
     */
    public override suspend fun updateConfirmed(
        id: String,
        name: String?,
        price: String?,
        sku: String?,
        unit: String?,
        status: String,
        updatedAt: String,
    ) {
        // trimMargin strips each line up to and including its leading |, leaving the statement
        // text. The remaining spaces and newlines do not change the SQL.
        val _sql: String =
                """
            |UPDATE ocr_captures SET
            |        confirmedName = ?, confirmedPrice = ?,
            |        confirmedSku = ?, confirmedUnit = ?,
            |        status = ?, updatedAt = ?
            |        WHERE id = ?
        """.trimMargin()
        // Same flags as the other writes: not read-only, run inside a transaction.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Each nullable argument picks bindNull or bindText. For example, name=null and
                // price="3.99" bind NULL at 1 and the text 3.99 at 2.
                if (name == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, name)
                }
                // _argIndex is set to fixed positions rather than incremented, so each bind can be
                // checked directly against the order of the placeholders in the SQL.
                _argIndex = 2
                if (price == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, price)
                }
                _argIndex = 3
                if (sku == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, sku)
                }
                _argIndex = 4
                if (unit == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, unit)
                }
                // status, updatedAt and id are non-null parameters and are always bound as text at
                // 5, 6 and 7, matching their order in the SQL.
                _argIndex = 5
                _stmt.bindText(_argIndex, status)
                _argIndex = 6
                _stmt.bindText(_argIndex, updatedAt)
                _argIndex = 7
                _stmt.bindText(_argIndex, id)
                _stmt.step()
            } finally {
                // Also runs when step throws, for example if the database rejects the update, so
                // the exception reaches the caller while the statement is still released.
                _stmt.close()
            }
        }
    }

    /**
     * Marks the row deleted by setting deletedAt and updatedAt to the same value; the row stays in
     * the table. The WHERE clause has no deletedAt check, so calling this again on an already
     * deleted row moves both timestamps to the new value.
     */
    public override suspend fun softDelete(id: String, deletedAt: String) {
        // The query uses :deletedAt twice, so the same string is bound at two positions, 1 and 2,
        // and id moves to 3.
        val _sql: String = "UPDATE ocr_captures SET deletedAt = ?, updatedAt = ? WHERE id = ?"
        // Runs as a write inside a transaction, like the other updates.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, deletedAt)
                _argIndex = 2
                _stmt.bindText(_argIndex, deletedAt)
                _argIndex = 3
                _stmt.bindText(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads at most one row. The statement is stepped once, so only the first matching row would
     * be used even if more matched. Returns null when nothing matches, including when the row
     * exists but its deletedAt is set.
     */
    public override suspend fun getById(id: String): OcrCaptureEntity? {
        // The (deletedAt IS NULL) condition is what makes soft-deleted rows invisible here;
        // without it, a plain id lookup would return them.
        val _sql: String = "SELECT * FROM ocr_captures WHERE id = ? AND (deletedAt IS NULL)"
        // Flags true, false: the query runs as read-only and outside a transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // id is the only bound parameter; the deletedAt filter is written into the SQL
                // itself.
                _stmt.bindText(_argIndex, id)
                // Columns are looked up by name in the SELECT * result rather than assumed by
                // position. If the table lacks any of these 30 names, this throws before any row
                // is read, instead of building an entity from the wrong columns.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfImageUri: Int = getColumnIndexOrThrow(_stmt, "imageUri")
                val _columnIndexOfRawText: Int = getColumnIndexOrThrow(_stmt, "rawText")
                val _columnIndexOfCaptureType: Int = getColumnIndexOrThrow(_stmt, "captureType")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfStoreChainText: Int = getColumnIndexOrThrow(_stmt, "storeChainText")
                val _columnIndexOfStoreLocationText: Int = getColumnIndexOrThrow(_stmt, "storeLocationText")
                val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
                val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
                val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
                val _columnIndexOfPriceCandidatesJson: Int = getColumnIndexOrThrow(_stmt, "priceCandidatesJson")
                val _columnIndexOfUnitCandidatesJson: Int = getColumnIndexOrThrow(_stmt, "unitCandidatesJson")
                val _columnIndexOfSalePriceCandidatesJson: Int =
                        getColumnIndexOrThrow(_stmt, "salePriceCandidatesJson")
                val _columnIndexOfRegularPriceCandidatesJson: Int =
                        getColumnIndexOrThrow(_stmt, "regularPriceCandidatesJson")
                val _columnIndexOfPromoLabelCandidatesJson: Int =
                        getColumnIndexOrThrow(_stmt, "promoLabelCandidatesJson")
                val _columnIndexOfPromoEndDateCandidatesJson: Int =
                        getColumnIndexOrThrow(_stmt, "promoEndDateCandidatesJson")
                val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "productName")
                val _columnIndexOfItemNumber: Int = getColumnIndexOrThrow(_stmt, "itemNumber")
                val _columnIndexOfModelNumber: Int = getColumnIndexOrThrow(_stmt, "modelNumber")
                val _columnIndexOfSkuNumber: Int = getColumnIndexOrThrow(_stmt, "skuNumber")
                val _columnIndexOfBarcodePayload: Int = getColumnIndexOrThrow(_stmt, "barcodePayload")
                val _columnIndexOfConfirmedName: Int = getColumnIndexOrThrow(_stmt, "confirmedName")
                val _columnIndexOfConfirmedPrice: Int = getColumnIndexOrThrow(_stmt, "confirmedPrice")
                val _columnIndexOfConfirmedSku: Int = getColumnIndexOrThrow(_stmt, "confirmedSku")
                val _columnIndexOfConfirmedUnit: Int = getColumnIndexOrThrow(_stmt, "confirmedUnit")
                val _columnIndexOfCapturedAt: Int = getColumnIndexOrThrow(_stmt, "capturedAt")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                // Assigned on both branches of the if below, then returned as the lambda result.
                val _result: OcrCaptureEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    // Non-null entity fields are read with getText and no isNull check, so they
                    // rely on the column never holding NULL.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpImageUri: String
                    _tmpImageUri = _stmt.getText(_columnIndexOfImageUri)
                    val _tmpRawText: String?
                    if (_stmt.isNull(_columnIndexOfRawText)) {
                        _tmpRawText = null
                    } else {
                        _tmpRawText = _stmt.getText(_columnIndexOfRawText)
                    }
                    val _tmpCaptureType: String
                    _tmpCaptureType = _stmt.getText(_columnIndexOfCaptureType)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpStoreChainText: String?
                    if (_stmt.isNull(_columnIndexOfStoreChainText)) {
                        _tmpStoreChainText = null
                    } else {
                        _tmpStoreChainText = _stmt.getText(_columnIndexOfStoreChainText)
                    }
                    val _tmpStoreLocationText: String?
                    if (_stmt.isNull(_columnIndexOfStoreLocationText)) {
                        _tmpStoreLocationText = null
                    } else {
                        _tmpStoreLocationText = _stmt.getText(_columnIndexOfStoreLocationText)
                    }
                    val _tmpLat: Double?
                    if (_stmt.isNull(_columnIndexOfLat)) {
                        _tmpLat = null
                    } else {
                        // lat and lon come back as Double through getDouble, matching bindDouble
                        // on the write side.
                        _tmpLat = _stmt.getDouble(_columnIndexOfLat)
                    }
                    val _tmpLon: Double?
                    if (_stmt.isNull(_columnIndexOfLon)) {
                        _tmpLon = null
                    } else {
                        _tmpLon = _stmt.getDouble(_columnIndexOfLon)
                    }
                    val _tmpZip: String?
                    if (_stmt.isNull(_columnIndexOfZip)) {
                        _tmpZip = null
                    } else {
                        _tmpZip = _stmt.getText(_columnIndexOfZip)
                    }
                    val _tmpPriceCandidatesJson: String?
                    if (_stmt.isNull(_columnIndexOfPriceCandidatesJson)) {
                        _tmpPriceCandidatesJson = null
                    } else {
                        // Candidate JSON is returned as the raw stored string; decoding is left to
                        // whoever reads the entity.
                        _tmpPriceCandidatesJson = _stmt.getText(_columnIndexOfPriceCandidatesJson)
                    }
                    val _tmpUnitCandidatesJson: String?
                    if (_stmt.isNull(_columnIndexOfUnitCandidatesJson)) {
                        _tmpUnitCandidatesJson = null
                    } else {
                        _tmpUnitCandidatesJson = _stmt.getText(_columnIndexOfUnitCandidatesJson)
                    }
                    val _tmpSalePriceCandidatesJson: String?
                    if (_stmt.isNull(_columnIndexOfSalePriceCandidatesJson)) {
                        _tmpSalePriceCandidatesJson = null
                    } else {
                        _tmpSalePriceCandidatesJson = _stmt.getText(_columnIndexOfSalePriceCandidatesJson)
                    }
                    val _tmpRegularPriceCandidatesJson: String?
                    if (_stmt.isNull(_columnIndexOfRegularPriceCandidatesJson)) {
                        _tmpRegularPriceCandidatesJson = null
                    } else {
                        _tmpRegularPriceCandidatesJson = _stmt.getText(_columnIndexOfRegularPriceCandidatesJson)
                    }
                    val _tmpPromoLabelCandidatesJson: String?
                    if (_stmt.isNull(_columnIndexOfPromoLabelCandidatesJson)) {
                        _tmpPromoLabelCandidatesJson = null
                    } else {
                        _tmpPromoLabelCandidatesJson = _stmt.getText(_columnIndexOfPromoLabelCandidatesJson)
                    }
                    val _tmpPromoEndDateCandidatesJson: String?
                    if (_stmt.isNull(_columnIndexOfPromoEndDateCandidatesJson)) {
                        _tmpPromoEndDateCandidatesJson = null
                    } else {
                        _tmpPromoEndDateCandidatesJson = _stmt.getText(_columnIndexOfPromoEndDateCandidatesJson)
                    }
                    val _tmpProductName: String?
                    if (_stmt.isNull(_columnIndexOfProductName)) {
                        _tmpProductName = null
                    } else {
                        _tmpProductName = _stmt.getText(_columnIndexOfProductName)
                    }
                    val _tmpItemNumber: String?
                    if (_stmt.isNull(_columnIndexOfItemNumber)) {
                        _tmpItemNumber = null
                    } else {
                        _tmpItemNumber = _stmt.getText(_columnIndexOfItemNumber)
                    }
                    val _tmpModelNumber: String?
                    if (_stmt.isNull(_columnIndexOfModelNumber)) {
                        _tmpModelNumber = null
                    } else {
                        _tmpModelNumber = _stmt.getText(_columnIndexOfModelNumber)
                    }
                    val _tmpSkuNumber: String?
                    if (_stmt.isNull(_columnIndexOfSkuNumber)) {
                        _tmpSkuNumber = null
                    } else {
                        _tmpSkuNumber = _stmt.getText(_columnIndexOfSkuNumber)
                    }
                    val _tmpBarcodePayload: String?
                    if (_stmt.isNull(_columnIndexOfBarcodePayload)) {
                        _tmpBarcodePayload = null
                    } else {
                        _tmpBarcodePayload = _stmt.getText(_columnIndexOfBarcodePayload)
                    }
                    val _tmpConfirmedName: String?
                    if (_stmt.isNull(_columnIndexOfConfirmedName)) {
                        _tmpConfirmedName = null
                    } else {
                        _tmpConfirmedName = _stmt.getText(_columnIndexOfConfirmedName)
                    }
                    val _tmpConfirmedPrice: String?
                    if (_stmt.isNull(_columnIndexOfConfirmedPrice)) {
                        _tmpConfirmedPrice = null
                    } else {
                        _tmpConfirmedPrice = _stmt.getText(_columnIndexOfConfirmedPrice)
                    }
                    val _tmpConfirmedSku: String?
                    if (_stmt.isNull(_columnIndexOfConfirmedSku)) {
                        _tmpConfirmedSku = null
                    } else {
                        _tmpConfirmedSku = _stmt.getText(_columnIndexOfConfirmedSku)
                    }
                    val _tmpConfirmedUnit: String?
                    if (_stmt.isNull(_columnIndexOfConfirmedUnit)) {
                        _tmpConfirmedUnit = null
                    } else {
                        _tmpConfirmedUnit = _stmt.getText(_columnIndexOfConfirmedUnit)
                    }
                    // Timestamps come back as the same text that was written, with no parsing or
                    // time-zone handling.
                    val _tmpCapturedAt: String
                    _tmpCapturedAt = _stmt.getText(_columnIndexOfCapturedAt)
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    // For rows returned here deletedAt is always null, since the WHERE clause
                    // excludes rows where it is set. The isNull branch still maps it like any
                    // other nullable column.
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    // Constructor arguments are positional, in the same order as the insert column
                    // list. Adding, removing or reordering an entity field means changing this
                    // call, the one in listRecent, the column index lookups and the insert adapter
                    // together.
                    _result = OcrCaptureEntity(_tmpId,_tmpAccountId,_tmpImageUri,_tmpRawText,_tmpCaptureType,_tmpStatus,_tmpStoreChainText,_tmpStoreLocationText,_tmpLat,_tmpLon,_tmpZip,_tmpPriceCandidatesJson,_tmpUnitCandidatesJson,_tmpSalePriceCandidatesJson,_tmpRegularPriceCandidatesJson,_tmpPromoLabelCandidatesJson,_tmpPromoEndDateCandidatesJson,_tmpProductName,_tmpItemNumber,_tmpModelNumber,_tmpSkuNumber,_tmpBarcodePayload,_tmpConfirmedName,_tmpConfirmedPrice,_tmpConfirmedSku,_tmpConfirmedUnit,_tmpCapturedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt)
                } else {
                    // Reached both when no row has the id and when the row is soft-deleted.
                    _result = null
                }
                // The value of this last expression is what performSuspending hands back to the
                // caller.
                _result
            } finally {
                // Closed after the row has been copied into the entity, so nothing returned
                // depends on the open statement.
                _stmt.close()
            }
        }
    }

    /**
     * Returns up to limit non-deleted captures of one account, newest first by capturedAt. Rows of
     * other accounts never appear. An account with no rows gives an empty list, not null.
     */
    public override suspend fun listRecent(accountId: String, limit: Int): List<OcrCaptureEntity> {
        // ORDER BY capturedAt DESC compares the stored text, so the order follows characters, not
        // time. For example, "9:30" sorts above "10:15" in descending order because '9' is greater
        // than '1'. For this to mean newest first, timestamps need a fixed-width,
        // most-significant-first format.
        val _sql: String =
                "\n        SELECT * FROM ocr_captures\n        WHERE accountId = ? AND (deletedAt IS NULL)\n        ORDER BY capturedAt DESC\n        LIMIT ?\n    "
        // Read-only and outside a transaction, like getById.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountId)
                _argIndex = 2
                // The Int limit is widened to Long for binding. In SQLite a LIMIT of 0 returns no
                // rows and a negative LIMIT means no upper bound, so limit=-1 returns every
                // matching row. The default of 50 is declared on the interface and applies when
                // callers omit the argument.
                _stmt.bindLong(_argIndex, limit.toLong())
                // Indexes are resolved once before the loop and reused for every row instead of
                // being looked up per row.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfImageUri: Int = getColumnIndexOrThrow(_stmt, "imageUri")
                val _columnIndexOfRawText: Int = getColumnIndexOrThrow(_stmt, "rawText")
                val _columnIndexOfCaptureType: Int = getColumnIndexOrThrow(_stmt, "captureType")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfStoreChainText: Int = getColumnIndexOrThrow(_stmt, "storeChainText")
                val _columnIndexOfStoreLocationText: Int = getColumnIndexOrThrow(_stmt, "storeLocationText")
                val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
                val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
                val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
                val _columnIndexOfPriceCandidatesJson: Int = getColumnIndexOrThrow(_stmt, "priceCandidatesJson")
                val _columnIndexOfUnitCandidatesJson: Int = getColumnIndexOrThrow(_stmt, "unitCandidatesJson")
                val _columnIndexOfSalePriceCandidatesJson: Int =
                        getColumnIndexOrThrow(_stmt, "salePriceCandidatesJson")
                val _columnIndexOfRegularPriceCandidatesJson: Int =
                        getColumnIndexOrThrow(_stmt, "regularPriceCandidatesJson")
                val _columnIndexOfPromoLabelCandidatesJson: Int =
                        getColumnIndexOrThrow(_stmt, "promoLabelCandidatesJson")
                val _columnIndexOfPromoEndDateCandidatesJson: Int =
                        getColumnIndexOrThrow(_stmt, "promoEndDateCandidatesJson")
                val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "productName")
                val _columnIndexOfItemNumber: Int = getColumnIndexOrThrow(_stmt, "itemNumber")
                val _columnIndexOfModelNumber: Int = getColumnIndexOrThrow(_stmt, "modelNumber")
                val _columnIndexOfSkuNumber: Int = getColumnIndexOrThrow(_stmt, "skuNumber")
                val _columnIndexOfBarcodePayload: Int = getColumnIndexOrThrow(_stmt, "barcodePayload")
                val _columnIndexOfConfirmedName: Int = getColumnIndexOrThrow(_stmt, "confirmedName")
                val _columnIndexOfConfirmedPrice: Int = getColumnIndexOrThrow(_stmt, "confirmedPrice")
                val _columnIndexOfConfirmedSku: Int = getColumnIndexOrThrow(_stmt, "confirmedSku")
                val _columnIndexOfConfirmedUnit: Int = getColumnIndexOrThrow(_stmt, "confirmedUnit")
                val _columnIndexOfCapturedAt: Int = getColumnIndexOrThrow(_stmt, "capturedAt")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                // Filled in result order and starting empty, so a query with no matches returns an
                // empty list.
                val _result: MutableList<OcrCaptureEntity> = mutableListOf()
                // Each step advances to the next row, and the loop ends when step returns false
                // after the last one. At most limit entities are built.
                while (_stmt.step()) {
                    val _item: OcrCaptureEntity
                    val _tmpId: String
                    // Each row is mapped exactly as in getById, with the same null handling per
                    // column.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpImageUri: String
                    _tmpImageUri = _stmt.getText(_columnIndexOfImageUri)
                    val _tmpRawText: String?
                    if (_stmt.isNull(_columnIndexOfRawText)) {
                        _tmpRawText = null
                    } else {
                        _tmpRawText = _stmt.getText(_columnIndexOfRawText)
                    }
                    val _tmpCaptureType: String
                    _tmpCaptureType = _stmt.getText(_columnIndexOfCaptureType)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpStoreChainText: String?
                    if (_stmt.isNull(_columnIndexOfStoreChainText)) {
                        _tmpStoreChainText = null
                    } else {
                        _tmpStoreChainText = _stmt.getText(_columnIndexOfStoreChainText)
                    }
                    val _tmpStoreLocationText: String?
                    if (_stmt.isNull(_columnIndexOfStoreLocationText)) {
                        _tmpStoreLocationText = null
                    } else {
                        _tmpStoreLocationText = _stmt.getText(_columnIndexOfStoreLocationText)
                    }
                    val _tmpLat: Double?
                    if (_stmt.isNull(_columnIndexOfLat)) {
                        _tmpLat = null
                    } else {
                        _tmpLat = _stmt.getDouble(_columnIndexOfLat)
                    }
                    val _tmpLon: Double?
                    if (_stmt.isNull(_columnIndexOfLon)) {
                        _tmpLon = null
                    } else {
                        _tmpLon = _stmt.getDouble(_columnIndexOfLon)
                    }
                    val _tmpZip: String?
                    if (_stmt.isNull(_columnIndexOfZip)) {
                        _tmpZip = null
                    } else {
                        _tmpZip = _stmt.getText(_columnIndexOfZip)
                    }
                    val _tmpPriceCandidatesJson: String?
                    if (_stmt.isNull(_columnIndexOfPriceCandidatesJson)) {
                        _tmpPriceCandidatesJson = null
                    } else {
                        _tmpPriceCandidatesJson = _stmt.getText(_columnIndexOfPriceCandidatesJson)
                    }
                    val _tmpUnitCandidatesJson: String?
                    if (_stmt.isNull(_columnIndexOfUnitCandidatesJson)) {
                        _tmpUnitCandidatesJson = null
                    } else {
                        _tmpUnitCandidatesJson = _stmt.getText(_columnIndexOfUnitCandidatesJson)
                    }
                    val _tmpSalePriceCandidatesJson: String?
                    if (_stmt.isNull(_columnIndexOfSalePriceCandidatesJson)) {
                        _tmpSalePriceCandidatesJson = null
                    } else {
                        _tmpSalePriceCandidatesJson = _stmt.getText(_columnIndexOfSalePriceCandidatesJson)
                    }
                    val _tmpRegularPriceCandidatesJson: String?
                    if (_stmt.isNull(_columnIndexOfRegularPriceCandidatesJson)) {
                        _tmpRegularPriceCandidatesJson = null
                    } else {
                        _tmpRegularPriceCandidatesJson = _stmt.getText(_columnIndexOfRegularPriceCandidatesJson)
                    }
                    val _tmpPromoLabelCandidatesJson: String?
                    if (_stmt.isNull(_columnIndexOfPromoLabelCandidatesJson)) {
                        _tmpPromoLabelCandidatesJson = null
                    } else {
                        _tmpPromoLabelCandidatesJson = _stmt.getText(_columnIndexOfPromoLabelCandidatesJson)
                    }
                    val _tmpPromoEndDateCandidatesJson: String?
                    if (_stmt.isNull(_columnIndexOfPromoEndDateCandidatesJson)) {
                        _tmpPromoEndDateCandidatesJson = null
                    } else {
                        _tmpPromoEndDateCandidatesJson = _stmt.getText(_columnIndexOfPromoEndDateCandidatesJson)
                    }
                    val _tmpProductName: String?
                    if (_stmt.isNull(_columnIndexOfProductName)) {
                        _tmpProductName = null
                    } else {
                        _tmpProductName = _stmt.getText(_columnIndexOfProductName)
                    }
                    val _tmpItemNumber: String?
                    if (_stmt.isNull(_columnIndexOfItemNumber)) {
                        _tmpItemNumber = null
                    } else {
                        _tmpItemNumber = _stmt.getText(_columnIndexOfItemNumber)
                    }
                    val _tmpModelNumber: String?
                    if (_stmt.isNull(_columnIndexOfModelNumber)) {
                        _tmpModelNumber = null
                    } else {
                        _tmpModelNumber = _stmt.getText(_columnIndexOfModelNumber)
                    }
                    val _tmpSkuNumber: String?
                    if (_stmt.isNull(_columnIndexOfSkuNumber)) {
                        _tmpSkuNumber = null
                    } else {
                        _tmpSkuNumber = _stmt.getText(_columnIndexOfSkuNumber)
                    }
                    val _tmpBarcodePayload: String?
                    if (_stmt.isNull(_columnIndexOfBarcodePayload)) {
                        _tmpBarcodePayload = null
                    } else {
                        _tmpBarcodePayload = _stmt.getText(_columnIndexOfBarcodePayload)
                    }
                    val _tmpConfirmedName: String?
                    if (_stmt.isNull(_columnIndexOfConfirmedName)) {
                        _tmpConfirmedName = null
                    } else {
                        _tmpConfirmedName = _stmt.getText(_columnIndexOfConfirmedName)
                    }
                    val _tmpConfirmedPrice: String?
                    if (_stmt.isNull(_columnIndexOfConfirmedPrice)) {
                        _tmpConfirmedPrice = null
                    } else {
                        _tmpConfirmedPrice = _stmt.getText(_columnIndexOfConfirmedPrice)
                    }
                    val _tmpConfirmedSku: String?
                    if (_stmt.isNull(_columnIndexOfConfirmedSku)) {
                        _tmpConfirmedSku = null
                    } else {
                        _tmpConfirmedSku = _stmt.getText(_columnIndexOfConfirmedSku)
                    }
                    val _tmpConfirmedUnit: String?
                    if (_stmt.isNull(_columnIndexOfConfirmedUnit)) {
                        _tmpConfirmedUnit = null
                    } else {
                        _tmpConfirmedUnit = _stmt.getText(_columnIndexOfConfirmedUnit)
                    }
                    val _tmpCapturedAt: String
                    _tmpCapturedAt = _stmt.getText(_columnIndexOfCapturedAt)
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    // A new entity is built per row; no temporary value carries over between
                    // iterations.
                    _item =
                            OcrCaptureEntity(_tmpId,_tmpAccountId,_tmpImageUri,_tmpRawText,_tmpCaptureType,_tmpStatus,_tmpStoreChainText,_tmpStoreLocationText,_tmpLat,_tmpLon,_tmpZip,_tmpPriceCandidatesJson,_tmpUnitCandidatesJson,_tmpSalePriceCandidatesJson,_tmpRegularPriceCandidatesJson,_tmpPromoLabelCandidatesJson,_tmpPromoEndDateCandidatesJson,_tmpProductName,_tmpItemNumber,_tmpModelNumber,_tmpSkuNumber,_tmpBarcodePayload,_tmpConfirmedName,_tmpConfirmedPrice,_tmpConfirmedSku,_tmpConfirmedUnit,_tmpCapturedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt)
                    _result.add(_item)
                }
                // Returned through the List return type, so callers see it as read-only even
                // though it was built as a MutableList.
                _result
            } finally {
                // Runs after the loop or on any exception mid-iteration. In the exception case,
                // entities built so far are dropped along with the statement.
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Empty because every field is bound and read as plain String or Double, so this DAO needs
         * no type converters.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
