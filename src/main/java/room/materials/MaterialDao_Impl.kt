package room.materials

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated
@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
class MaterialDao_Impl(
    __db: RoomDatabase,
) : MaterialDao {
    private val __db: RoomDatabase

    private val __upsertAdapterOfMaterialEntity: EntityUpsertAdapter<MaterialEntity>

    init {
        this.__db = __db
        // Insert adapter paired with an update-by-id adapter for rows that already exist.
        this.__upsertAdapterOfMaterialEntity = EntityUpsertAdapter<MaterialEntity>(
                object : EntityInsertAdapter<MaterialEntity>() {
                    protected override fun createQuery(): String =
                        "INSERT INTO `materials` (`id`,`accountId`,`name`,`sku`,`categoryId`,`unit`,`defaultUnitCost`,`defaultUnitPrice`,`defaultMarkupPct`,`wasteFactorPct`,`purchaseUnit`,`coveragePerPurchaseUnit`,`taxable`,`isCommon`,`trackInventory`,`reorderPoint`,`reorderQty`,`preferredStore`,`storeLocation`,`preferredChainId`,`preferredLocationId`,`notes`,`createdAt`,`updatedAt`,`archivedAt`,`deletedAt`,`lastModifiedByRole`,`lastModifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                    protected override fun bind(statement: SQLiteStatement, entity: MaterialEntity) {
                        statement.bindText(1, entity.id)
                        statement.bindText(2, entity.accountId)
                        statement.bindText(3, entity.name)
                        val _tmpSku: String? = entity.sku
                        if (_tmpSku == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, _tmpSku)
                        }
                        val _tmpCategoryId: String? = entity.categoryId
                        if (_tmpCategoryId == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, _tmpCategoryId)
                        }
                        statement.bindText(6, entity.unit)
                        val _tmpDefaultUnitCost: Double? = entity.defaultUnitCost
                        if (_tmpDefaultUnitCost == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindDouble(7, _tmpDefaultUnitCost)
                        }
                        val _tmpDefaultUnitPrice: Double? = entity.defaultUnitPrice
                        if (_tmpDefaultUnitPrice == null) {
                            statement.bindNull(8)
                        } else {
                            statement.bindDouble(8, _tmpDefaultUnitPrice)
                        }
                        val _tmpDefaultMarkupPct: Double? = entity.defaultMarkupPct
                        if (_tmpDefaultMarkupPct == null) {
                            statement.bindNull(9)
                        } else {
                            statement.bindDouble(9, _tmpDefaultMarkupPct)
                        }
                        val _tmpWasteFactorPct: Double? = entity.wasteFactorPct
                        if (_tmpWasteFactorPct == null) {
                            statement.bindNull(10)
                        } else {
                            statement.bindDouble(10, _tmpWasteFactorPct)
                        }
                        val _tmpPurchaseUnit: String? = entity.purchaseUnit
                        if (_tmpPurchaseUnit == null) {
                            statement.bindNull(11)
                        } else {
                            statement.bindText(11, _tmpPurchaseUnit)
                        }
                        val _tmpCoveragePerPurchaseUnit: Double? = entity.coveragePerPurchaseUnit
                        if (_tmpCoveragePerPurchaseUnit == null) {
                            statement.bindNull(12)
                        } else {
                            statement.bindDouble(12, _tmpCoveragePerPurchaseUnit)
                        }
                        val _tmp: Int = if (entity.taxable) 1 else 0
                        statement.bindLong(13, _tmp.toLong())
                        val _tmp_1: Int = if (entity.isCommon) 1 else 0
                        statement.bindLong(14, _tmp_1.toLong())
                        val _tmp_2: Int = if (entity.trackInventory) 1 else 0
                        statement.bindLong(15, _tmp_2.toLong())
                        val _tmpReorderPoint: Double? = entity.reorderPoint
                        if (_tmpReorderPoint == null) {
                            statement.bindNull(16)
                        } else {
                            statement.bindDouble(16, _tmpReorderPoint)
                        }
                        val _tmpReorderQty: Double? = entity.reorderQty
                        if (_tmpReorderQty == null) {
                            statement.bindNull(17)
                        } else {
                            statement.bindDouble(17, _tmpReorderQty)
                        }
                        val _tmpPreferredStore: String? = entity.preferredStore
                        if (_tmpPreferredStore == null) {
                            statement.bindNull(18)
                        } else {
                            statement.bindText(18, _tmpPreferredStore)
                        }
                        val _tmpStoreLocation: String? = entity.storeLocation
                        if (_tmpStoreLocation == null) {
                            statement.bindNull(19)
                        } else {
                            statement.bindText(19, _tmpStoreLocation)
                        }
                        val _tmpPreferredChainId: String? = entity.preferredChainId
                        if (_tmpPreferredChainId == null) {
                            statement.bindNull(20)
                        } else {
                            statement.bindText(20, _tmpPreferredChainId)
                        }
                        val _tmpPreferredLocationId: String? = entity.preferredLocationId
                        if (_tmpPreferredLocationId == null) {
                            statement.bindNull(21)
                        } else {
                            statement.bindText(21, _tmpPreferredLocationId)
                        }
                        val _tmpNotes: String? = entity.notes
                        if (_tmpNotes == null) {
                            statement.bindNull(22)
                        } else {
                            statement.bindText(22, _tmpNotes)
                        }
                        statement.bindText(23, entity.createdAt)
                        statement.bindText(24, entity.updatedAt)
                        val _tmpArchivedAt: String? = entity.archivedAt
                        if (_tmpArchivedAt == null) {
                            statement.bindNull(25)
                        } else {
                            statement.bindText(25, _tmpArchivedAt)
                        }
                        val _tmpDeletedAt: String? = entity.deletedAt
                        if (_tmpDeletedAt == null) {
                            statement.bindNull(26)
                        } else {
                            statement.bindText(26, _tmpDeletedAt)
                        }
                        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
                        if (_tmpLastModifiedByRole == null) {
                            statement.bindNull(27)
                        } else {
                            statement.bindText(27, _tmpLastModifiedByRole)
                        }
                        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
                        if (_tmpLastModifiedByUserId == null) {
                            statement.bindNull(28)
                        } else {
                            statement.bindText(28, _tmpLastModifiedByUserId)
                        }
                    }
                },
                object : EntityDeleteOrUpdateAdapter<MaterialEntity>() {
                    protected override fun createQuery(): String =
                        "UPDATE `materials` SET `id` = ?,`accountId` = ?,`name` = ?,`sku` = ?,`categoryId` = ?,`unit` = ?,`defaultUnitCost` = ?,`defaultUnitPrice` = ?,`defaultMarkupPct` = ?,`wasteFactorPct` = ?,`purchaseUnit` = ?,`coveragePerPurchaseUnit` = ?,`taxable` = ?,`isCommon` = ?,`trackInventory` = ?,`reorderPoint` = ?,`reorderQty` = ?,`preferredStore` = ?,`storeLocation` = ?,`preferredChainId` = ?,`preferredLocationId` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ?,`archivedAt` = ?,`deletedAt` = ?,`lastModifiedByRole` = ?,`lastModifiedByUserId` = ? WHERE `id` = ?"

                    protected override fun bind(statement: SQLiteStatement, entity: MaterialEntity) {
                        statement.bindText(1, entity.id)
                        statement.bindText(2, entity.accountId)
                        statement.bindText(3, entity.name)
                        val _tmpSku: String? = entity.sku
                        if (_tmpSku == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, _tmpSku)
                        }
                        val _tmpCategoryId: String? = entity.categoryId
                        if (_tmpCategoryId == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, _tmpCategoryId)
                        }
                        statement.bindText(6, entity.unit)
                        val _tmpDefaultUnitCost: Double? = entity.defaultUnitCost
                        if (_tmpDefaultUnitCost == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindDouble(7, _tmpDefaultUnitCost)
                        }
                        val _tmpDefaultUnitPrice: Double? = entity.defaultUnitPrice
                        if (_tmpDefaultUnitPrice == null) {
                            statement.bindNull(8)
                        } else {
                            statement.bindDouble(8, _tmpDefaultUnitPrice)
                        }
                        val _tmpDefaultMarkupPct: Double? = entity.defaultMarkupPct
                        if (_tmpDefaultMarkupPct == null) {
                            statement.bindNull(9)
                        } else {
                            statement.bindDouble(9, _tmpDefaultMarkupPct)
                        }
                        val _tmpWasteFactorPct: Double? = entity.wasteFactorPct
                        if (_tmpWasteFactorPct == null) {
                            statement.bindNull(10)
                        } else {
                            statement.bindDouble(10, _tmpWasteFactorPct)
                        }
                        val _tmpPurchaseUnit: String? = entity.purchaseUnit
                        if (_tmpPurchaseUnit == null) {
                            statement.bindNull(11)
                        } else {
                            statement.bindText(11, _tmpPurchaseUnit)
                        }
                        val _tmpCoveragePerPurchaseUnit: Double? = entity.coveragePerPurchaseUnit
                        if (_tmpCoveragePerPurchaseUnit == null) {
                            statement.bindNull(12)
                        } else {
                            statement.bindDouble(12, _tmpCoveragePerPurchaseUnit)
                        }
                        val _tmp: Int = if (entity.taxable) 1 else 0
                        statement.bindLong(13, _tmp.toLong())
                        val _tmp_1: Int = if (entity.isCommon) 1 else 0
                        statement.bindLong(14, _tmp_1.toLong())
                        val _tmp_2: Int = if (entity.trackInventory) 1 else 0
                        statement.bindLong(15, _tmp_2.toLong())
                        val _tmpReorderPoint: Double? = entity.reorderPoint
                        if (_tmpReorderPoint == null) {
                            statement.bindNull(16)
                        } else {
                            statement.bindDouble(16, _tmpReorderPoint)
                        }
                        val _tmpReorderQty: Double? = entity.reorderQty
                        if (_tmpReorderQty == null) {
                            statement.bindNull(17)
                        } else {
                            statement.bindDouble(17, _tmpReorderQty)
                        }
                        val _tmpPreferredStore: String? = entity.preferredStore
                        if (_tmpPreferredStore == null) {
                            statement.bindNull(18)
                        } else {
                            statement.bindText(18, _tmpPreferredStore)
                        }
                        val _tmpStoreLocation: String? = entity.storeLocation
                        if (_tmpStoreLocation == null) {
                            statement.bindNull(19)
                        } else {
                            statement.bindText(19, _tmpStoreLocation)
                        }
                        val _tmpPreferredChainId: String? = entity.preferredChainId
                        if (_tmpPreferredChainId == null) {
                            statement.bindNull(20)
                        } else {
                            statement.bindText(20, _tmpPreferredChainId)
                        }
                        val _tmpPreferredLocationId: String? = entity.preferredLocationId
                        if (_tmpPreferredLocationId == null) {
                            statement.bindNull(21)
                        } else {
                            statement.bindText(21, _tmpPreferredLocationId)
                        }
                        val _tmpNotes: String? = entity.notes
                        if (_tmpNotes == null) {
                            statement.bindNull(22)
                        } else {
                            statement.bindText(22, _tmpNotes)
                        }
                        statement.bindText(23, entity.createdAt)
                        statement.bindText(24, entity.updatedAt)
                        val _tmpArchivedAt: String? = entity.archivedAt
                        if (_tmpArchivedAt == null) {
                            statement.bindNull(25)
                        } else {
                            statement.bindText(25, _tmpArchivedAt)
                        }
                        val _tmpDeletedAt: String? = entity.deletedAt
                        if (_tmpDeletedAt == null) {
                            statement.bindNull(26)
                        } else {
                            statement.bindText(26, _tmpDeletedAt)
                        }
                        val _tmpLastModifiedByRole: String? = entity.lastModifiedByRole
                        if (_tmpLastModifiedByRole == null) {
                            statement.bindNull(27)
                        } else {
                            statement.bindText(27, _tmpLastModifiedByRole)
                        }
                        val _tmpLastModifiedByUserId: String? = entity.lastModifiedByUserId
                        if (_tmpLastModifiedByUserId == null) {
                            statement.bindNull(28)
                        } else {
                            statement.bindText(28, _tmpLastModifiedByUserId)
                        }
                        statement.bindText(29, entity.id)
                    }
                })
    }

    public override suspend fun upsert(entity: MaterialEntity) {
        return performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfMaterialEntity.upsert(_connection, entity)
        }
    }

    public override fun listActive(accountId: String): Flow<List<MaterialEntity>> {
        val _sql: String = """
        |
        |        SELECT * FROM materials
        |        WHERE accountId = ? AND deletedAt IS NULL
        |        ORDER BY name COLLATE NOCASE
        |    
        """.trimMargin()
        return createFlow(__db, false, arrayOf("materials")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmpAccountId: String = accountId
                _stmt.bindText(_argIndex, _tmpAccountId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
                val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
                val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
                val _columnIndexOfDefaultUnitCost: Int = getColumnIndexOrThrow(_stmt,
                    "defaultUnitCost")
                val _columnIndexOfDefaultUnitPrice: Int = getColumnIndexOrThrow(_stmt,
                    "defaultUnitPrice")
                val _columnIndexOfDefaultMarkupPct: Int = getColumnIndexOrThrow(_stmt,
                    "defaultMarkupPct")
                val _columnIndexOfWasteFactorPct: Int = getColumnIndexOrThrow(_stmt, "wasteFactorPct")
                val _columnIndexOfPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "purchaseUnit")
                val _columnIndexOfCoveragePerPurchaseUnit: Int = getColumnIndexOrThrow(_stmt,
                    "coveragePerPurchaseUnit")
                val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
                val _columnIndexOfIsCommon: Int = getColumnIndexOrThrow(_stmt, "isCommon")
                val _columnIndexOfTrackInventory: Int = getColumnIndexOrThrow(_stmt,
                    "trackInventory")
                val _columnIndexOfReorderPoint: Int = getColumnIndexOrThrow(_stmt, "reorderPoint")
                val _columnIndexOfReorderQty: Int = getColumnIndexOrThrow(_stmt, "reorderQty")
                val _columnIndexOfPreferredStore: Int = getColumnIndexOrThrow(_stmt,
                    "preferredStore")
                val _columnIndexOfStoreLocation: Int = getColumnIndexOrThrow(_stmt, "storeLocation")
                val _columnIndexOfPreferredChainId: Int = getColumnIndexOrThrow(_stmt,
                    "preferredChainId")
                val _columnIndexOfPreferredLocationId: Int = getColumnIndexOrThrow(_stmt,
                    "preferredLocationId")
                val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
                    "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
                    "lastModifiedByUserId")
                val _result: MutableList<MaterialEntity> = mutableListOf<MaterialEntity>()
                while (_stmt.step()) {
                    val _item: MaterialEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId_1: String
                    _tmpAccountId_1 = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpSku: String?
                    if (_stmt.isNull(_columnIndexOfSku)) {
                        _tmpSku = null
                    } else {
                        _tmpSku = _stmt.getText(_columnIndexOfSku)
                    }
                    val _tmpCategoryId: String?
                    if (_stmt.isNull(_columnIndexOfCategoryId)) {
                        _tmpCategoryId = null
                    } else {
                        _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
                    }
                    val _tmpUnit: String
                    _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                    val _tmpDefaultUnitCost: Double?
                    if (_stmt.isNull(_columnIndexOfDefaultUnitCost)) {
                        _tmpDefaultUnitCost = null
                    } else {
                        _tmpDefaultUnitCost = _stmt.getDouble(_columnIndexOfDefaultUnitCost)
                    }
                    val _tmpDefaultUnitPrice: Double?
                    if (_stmt.isNull(_columnIndexOfDefaultUnitPrice)) {
                        _tmpDefaultUnitPrice = null
                    } else {
                        _tmpDefaultUnitPrice = _stmt.getDouble(_columnIndexOfDefaultUnitPrice)
                    }
                    val _tmpDefaultMarkupPct: Double?
                    if (_stmt.isNull(_columnIndexOfDefaultMarkupPct)) {
                        _tmpDefaultMarkupPct = null
                    } else {
                        _tmpDefaultMarkupPct = _stmt.getDouble(_columnIndexOfDefaultMarkupPct)
                    }
                    val _tmpWasteFactorPct: Double?
                    if (_stmt.isNull(_columnIndexOfWasteFactorPct)) {
                        _tmpWasteFactorPct = null
                    } else {
                        _tmpWasteFactorPct = _stmt.getDouble(_columnIndexOfWasteFactorPct)
                    }
                    val _tmpPurchaseUnit: String?
                    if (_stmt.isNull(_columnIndexOfPurchaseUnit)) {
                        _tmpPurchaseUnit = null
                    } else {
                        _tmpPurchaseUnit = _stmt.getText(_columnIndexOfPurchaseUnit)
                    }
                    val _tmpCoveragePerPurchaseUnit: Double?
                    if (_stmt.isNull(_columnIndexOfCoveragePerPurchaseUnit)) {
                        _tmpCoveragePerPurchaseUnit = null
                    } else {
                        _tmpCoveragePerPurchaseUnit =
                            _stmt.getDouble(_columnIndexOfCoveragePerPurchaseUnit)
                    }
                    val _tmpTaxable: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
                    _tmpTaxable = _tmp != 0
                    val _tmpIsCommon: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsCommon).toInt()
                    _tmpIsCommon = _tmp_1 != 0
                    val _tmpTrackInventory: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfTrackInventory).toInt()
                    _tmpTrackInventory = _tmp_2 != 0
                    val _tmpReorderPoint: Double?
                    if (_stmt.isNull(_columnIndexOfReorderPoint)) {
                        _tmpReorderPoint = null
                    } else {
                        _tmpReorderPoint = _stmt.getDouble(_columnIndexOfReorderPoint)
                    }
                    val _tmpReorderQty: Double?
                    if (_stmt.isNull(_columnIndexOfReorderQty)) {
                        _tmpReorderQty = null
                    } else {
                        _tmpReorderQty = _stmt.getDouble(_columnIndexOfReorderQty)
                    }
                    val _tmpPreferredStore: String?
                    if (_stmt.isNull(_columnIndexOfPreferredStore)) {
                        _tmpPreferredStore = null
                    } else {
                        _tmpPreferredStore = _stmt.getText(_columnIndexOfPreferredStore)
                    }
                    val _tmpStoreLocation: String?
                    if (_stmt.isNull(_columnIndexOfStoreLocation)) {
                        _tmpStoreLocation = null
                    } else {
                        _tmpStoreLocation = _stmt.getText(_columnIndexOfStoreLocation)
                    }
                    val _tmpPreferredChainId: String?
                    if (_stmt.isNull(_columnIndexOfPreferredChainId)) {
                        _tmpPreferredChainId = null
                    } else {
                        _tmpPreferredChainId = _stmt.getText(_columnIndexOfPreferredChainId)
                    }
                    val _tmpPreferredLocationId: String?
                    if (_stmt.isNull(_columnIndexOfPreferredLocationId)) {
                        _tmpPreferredLocationId = null
                    } else {
                        _tmpPreferredLocationId = _stmt.getText(_columnIndexOfPreferredLocationId)
                    }
                    val _tmpNotes: String?
                    if (_stmt.isNull(_columnIndexOfNotes)) {
                        _tmpNotes = null
                    } else {
                        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpArchivedAt: String?
                    if (_stmt.isNull(_columnIndexOfArchivedAt)) {
                        _tmpArchivedAt = null
                    } else {
                        _tmpArchivedAt = _stmt.getText(_columnIndexOfArchivedAt)
                    }
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _item =
                        MaterialEntity(_tmpId, _tmpAccountId_1, _tmpName, _tmpSku, _tmpCategoryId,
                            _tmpUnit, _tmpDefaultUnitCost, _tmpDefaultUnitPrice, _tmpDefaultMarkupPct,
                            _tmpWasteFactorPct, _tmpPurchaseUnit, _tmpCoveragePerPurchaseUnit,
                            _tmpTaxable, _tmpIsCommon, _tmpTrackInventory, _tmpReorderPoint,
                            _tmpReorderQty, _tmpPreferredStore, _tmpStoreLocation, _tmpPreferredChainId,
                            _tmpPreferredLocationId, _tmpNotes, _tmpCreatedAt, _tmpUpdatedAt,
                            _tmpArchivedAt, _tmpDeletedAt, _tmpLastModifiedByRole,
                            _tmpLastModifiedByUserId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun listCommon(accountId: String): Flow<List<MaterialEntity>> {
        val _sql: String = """
        |
        |        SELECT * FROM materials
        |        WHERE accountId = ? AND isCommon = 1 AND deletedAt IS NULL
        |        ORDER BY name COLLATE NOCASE
        |    
        """.trimMargin()
        return createFlow(__db, false, arrayOf("materials")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmpAccountId: String = accountId
                _stmt.bindText(_argIndex, _tmpAccountId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
                val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
                val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
                val _columnIndexOfDefaultUnitCost: Int = getColumnIndexOrThrow(_stmt,
                    "defaultUnitCost")
                val _columnIndexOfDefaultUnitPrice: Int = getColumnIndexOrThrow(_stmt,
                    "defaultUnitPrice")
                val _columnIndexOfDefaultMarkupPct: Int = getColumnIndexOrThrow(_stmt,
                    "defaultMarkupPct")
                val _columnIndexOfWasteFactorPct: Int = getColumnIndexOrThrow(_stmt, "wasteFactorPct")
                val _columnIndexOfPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "purchaseUnit")
                val _columnIndexOfCoveragePerPurchaseUnit: Int = getColumnIndexOrThrow(_stmt,
                    "coveragePerPurchaseUnit")
                val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
                val _columnIndexOfIsCommon: Int = getColumnIndexOrThrow(_stmt, "isCommon")
                val _columnIndexOfTrackInventory: Int = getColumnIndexOrThrow(_stmt,
                    "trackInventory")
                val _columnIndexOfReorderPoint: Int = getColumnIndexOrThrow(_stmt, "reorderPoint")
                val _columnIndexOfReorderQty: Int = getColumnIndexOrThrow(_stmt, "reorderQty")
                val _columnIndexOfPreferredStore: Int = getColumnIndexOrThrow(_stmt,
                    "preferredStore")
                val _columnIndexOfStoreLocation: Int = getColumnIndexOrThrow(_stmt, "storeLocation")
                val _columnIndexOfPreferredChainId: Int = getColumnIndexOrThrow(_stmt,
                    "preferredChainId")
                val _columnIndexOfPreferredLocationId: Int = getColumnIndexOrThrow(_stmt,
                    "preferredLocationId")
                val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
                    "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
                    "lastModifiedByUserId")
                val _result: MutableList<MaterialEntity> = mutableListOf<MaterialEntity>()
                while (_stmt.step()) {
                    val _item: MaterialEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId_1: String
                    _tmpAccountId_1 = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpSku: String?
                    if (_stmt.isNull(_columnIndexOfSku)) {
                        _tmpSku = null
                    } else {
                        _tmpSku = _stmt.getText(_columnIndexOfSku)
                    }
                    val _tmpCategoryId: String?
                    if (_stmt.isNull(_columnIndexOfCategoryId)) {
                        _tmpCategoryId = null
                    } else {
                        _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
                    }
                    val _tmpUnit: String
                    _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                    val _tmpDefaultUnitCost: Double?
                    if (_stmt.isNull(_columnIndexOfDefaultUnitCost)) {
                        _tmpDefaultUnitCost = null
                    } else {
                        _tmpDefaultUnitCost = _stmt.getDouble(_columnIndexOfDefaultUnitCost)
                    }
                    val _tmpDefaultUnitPrice: Double?
                    if (_stmt.isNull(_columnIndexOfDefaultUnitPrice)) {
                        _tmpDefaultUnitPrice = null
                    } else {
                        _tmpDefaultUnitPrice = _stmt.getDouble(_columnIndexOfDefaultUnitPrice)
                    }
                    val _tmpDefaultMarkupPct: Double?
                    if (_stmt.isNull(_columnIndexOfDefaultMarkupPct)) {
                        _tmpDefaultMarkupPct = null
                    } else {
                        _tmpDefaultMarkupPct = _stmt.getDouble(_columnIndexOfDefaultMarkupPct)
                    }
                    val _tmpWasteFactorPct: Double?
                    if (_stmt.isNull(_columnIndexOfWasteFactorPct)) {
                        _tmpWasteFactorPct = null
                    } else {
                        _tmpWasteFactorPct = _stmt.getDouble(_columnIndexOfWasteFactorPct)
                    }
                    val _tmpPurchaseUnit: String?
                    if (_stmt.isNull(_columnIndexOfPurchaseUnit)) {
                        _tmpPurchaseUnit = null
                    } else {
                        _tmpPurchaseUnit = _stmt.getText(_columnIndexOfPurchaseUnit)
                    }
                    val _tmpCoveragePerPurchaseUnit: Double?
                    if (_stmt.isNull(_columnIndexOfCoveragePerPurchaseUnit)) {
                        _tmpCoveragePerPurchaseUnit = null
                    } else {
                        _tmpCoveragePerPurchaseUnit =
                            _stmt.getDouble(_columnIndexOfCoveragePerPurchaseUnit)
                    }
                    val _tmpTaxable: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
                    _tmpTaxable = _tmp != 0
                    val _tmpIsCommon: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsCommon).toInt()
                    _tmpIsCommon = _tmp_1 != 0
                    val _tmpTrackInventory: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfTrackInventory).toInt()
                    _tmpTrackInventory = _tmp_2 != 0
                    val _tmpReorderPoint: Double?
                    if (_stmt.isNull(_columnIndexOfReorderPoint)) {
                        _tmpReorderPoint = null
                    } else {
                        _tmpReorderPoint = _stmt.getDouble(_columnIndexOfReorderPoint)
                    }
                    val _tmpReorderQty: Double?
                    if (_stmt.isNull(_columnIndexOfReorderQty)) {
                        _tmpReorderQty = null
                    } else {
                        _tmpReorderQty = _stmt.getDouble(_columnIndexOfReorderQty)
                    }
                    val _tmpPreferredStore: String?
                    if (_stmt.isNull(_columnIndexOfPreferredStore)) {
                        _tmpPreferredStore = null
                    } else {
                        _tmpPreferredStore = _stmt.getText(_columnIndexOfPreferredStore)
                    }
                    val _tmpStoreLocation: String?
                    if (_stmt.isNull(_columnIndexOfStoreLocation)) {
                        _tmpStoreLocation = null
                    } else {
                        _tmpStoreLocation = _stmt.getText(_columnIndexOfStoreLocation)
                    }
                    val _tmpPreferredChainId: String?
                    if (_stmt.isNull(_columnIndexOfPreferredChainId)) {
                        _tmpPreferredChainId = null
                    } else {
                        _tmpPreferredChainId = _stmt.getText(_columnIndexOfPreferredChainId)
                    }
                    val _tmpPreferredLocationId: String?
                    if (_stmt.isNull(_columnIndexOfPreferredLocationId)) {
                        _tmpPreferredLocationId = null
                    } else {
                        _tmpPreferredLocationId = _stmt.getText(_columnIndexOfPreferredLocationId)
                    }
                    val _tmpNotes: String?
                    if (_stmt.isNull(_columnIndexOfNotes)) {
                        _tmpNotes = null
                    } else {
                        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpArchivedAt: String?
                    if (_stmt.isNull(_columnIndexOfArchivedAt)) {
                        _tmpArchivedAt = null
                    } else {
                        _tmpArchivedAt = _stmt.getText(_columnIndexOfArchivedAt)
                    }
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _item =
                        MaterialEntity(_tmpId, _tmpAccountId_1, _tmpName, _tmpSku, _tmpCategoryId,
                            _tmpUnit, _tmpDefaultUnitCost, _tmpDefaultUnitPrice, _tmpDefaultMarkupPct,
                            _tmpWasteFactorPct, _tmpPurchaseUnit, _tmpCoveragePerPurchaseUnit,
                            _tmpTaxable, _tmpIsCommon, _tmpTrackInventory, _tmpReorderPoint,
                            _tmpReorderQty, _tmpPreferredStore, _tmpStoreLocation, _tmpPreferredChainId,
                            _tmpPreferredLocationId, _tmpNotes, _tmpCreatedAt, _tmpUpdatedAt,
                            _tmpArchivedAt, _tmpDeletedAt, _tmpLastModifiedByRole,
                            _tmpLastModifiedByUserId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getById(accountId: String, id: String): MaterialEntity? {
        val _sql: String = """
        |
        |        SELECT * FROM materials
        |        WHERE accountId = ? AND id = ?
        |        LIMIT 1
        |    
        """.trimMargin()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountId)
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
                val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
                val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
                val _columnIndexOfDefaultUnitCost: Int = getColumnIndexOrThrow(_stmt, "defaultUnitCost")
                val _columnIndexOfDefaultUnitPrice: Int = getColumnIndexOrThrow(_stmt, "defaultUnitPrice")
                val _columnIndexOfDefaultMarkupPct: Int = getColumnIndexOrThrow(_stmt, "defaultMarkupPct")
                val _columnIndexOfWasteFactorPct: Int = getColumnIndexOrThrow(_stmt, "wasteFactorPct")
                val _columnIndexOfPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "purchaseUnit")
                val _columnIndexOfCoveragePerPurchaseUnit: Int = getColumnIndexOrThrow(_stmt,
                    "coveragePerPurchaseUnit")
                val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
                val _columnIndexOfIsCommon: Int = getColumnIndexOrThrow(_stmt, "isCommon")
                val _columnIndexOfTrackInventory: Int = getColumnIndexOrThrow(_stmt, "trackInventory")
                val _columnIndexOfReorderPoint: Int = getColumnIndexOrThrow(_stmt, "reorderPoint")
                val _columnIndexOfReorderQty: Int = getColumnIndexOrThrow(_stmt, "reorderQty")
                val _columnIndexOfPreferredStore: Int = getColumnIndexOrThrow(_stmt, "preferredStore")
                val _columnIndexOfStoreLocation: Int = getColumnIndexOrThrow(_stmt, "storeLocation")
                val _columnIndexOfPreferredChainId: Int = getColumnIndexOrThrow(_stmt, "preferredChainId")
                val _columnIndexOfPreferredLocationId: Int = getColumnIndexOrThrow(_stmt,
                    "preferredLocationId")
                val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
                    "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
                    "lastModifiedByUserId")
                val _result: MaterialEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpSku: String?
                    if (_stmt.isNull(_columnIndexOfSku)) {
                        _tmpSku = null
                    } else {
                        _tmpSku = _stmt.getText(_columnIndexOfSku)
                    }
                    val _tmpCategoryId: String?
                    if (_stmt.isNull(_columnIndexOfCategoryId)) {
                        _tmpCategoryId = null
                    } else {
                        _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
                    }
                    val _tmpUnit: String
                    _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                    val _tmpDefaultUnitCost: Double?
                    if (_stmt.isNull(_columnIndexOfDefaultUnitCost)) {
                        _tmpDefaultUnitCost = null
                    } else {
                        _tmpDefaultUnitCost = _stmt.getDouble(_columnIndexOfDefaultUnitCost)
                    }
                    val _tmpDefaultUnitPrice: Double?
                    if (_stmt.isNull(_columnIndexOfDefaultUnitPrice)) {
                        _tmpDefaultUnitPrice = null
                    } else {
                        _tmpDefaultUnitPrice = _stmt.getDouble(_columnIndexOfDefaultUnitPrice)
                    }
                    val _tmpDefaultMarkupPct: Double?
                    if (_stmt.isNull(_columnIndexOfDefaultMarkupPct)) {
                        _tmpDefaultMarkupPct = null
                    } else {
                        _tmpDefaultMarkupPct = _stmt.getDouble(_columnIndexOfDefaultMarkupPct)
                    }
                    val _tmpWasteFactorPct: Double?
                    if (_stmt.isNull(_columnIndexOfWasteFactorPct)) {
                        _tmpWasteFactorPct = null
                    } else {
                        _tmpWasteFactorPct = _stmt.getDouble(_columnIndexOfWasteFactorPct)
                    }
                    val _tmpPurchaseUnit: String?
                    if (_stmt.isNull(_columnIndexOfPurchaseUnit)) {
                        _tmpPurchaseUnit = null
                    } else {
                        _tmpPurchaseUnit = _stmt.getText(_columnIndexOfPurchaseUnit)
                    }
                    val _tmpCoveragePerPurchaseUnit: Double?
                    if (_stmt.isNull(_columnIndexOfCoveragePerPurchaseUnit)) {
                        _tmpCoveragePerPurchaseUnit = null
                    } else {
                        _tmpCoveragePerPurchaseUnit =
                            _stmt.getDouble(_columnIndexOfCoveragePerPurchaseUnit)
                    }
                    val _tmpTaxable: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
                    _tmpTaxable = _tmp != 0
                    val _tmpIsCommon: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsCommon).toInt()
                    _tmpIsCommon = _tmp_1 != 0
                    val _tmpTrackInventory: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfTrackInventory).toInt()
                    _tmpTrackInventory = _tmp_2 != 0
                    val _tmpReorderPoint: Double?
                    if (_stmt.isNull(_columnIndexOfReorderPoint)) {
                        _tmpReorderPoint = null
                    } else {
                        _tmpReorderPoint = _stmt.getDouble(_columnIndexOfReorderPoint)
                    }
                    val _tmpReorderQty: Double?
                    if (_stmt.isNull(_columnIndexOfReorderQty)) {
                        _tmpReorderQty = null
                    } else {
                        _tmpReorderQty = _stmt.getDouble(_columnIndexOfReorderQty)
                    }
                    val _tmpPreferredStore: String?
                    if (_stmt.isNull(_columnIndexOfPreferredStore)) {
                        _tmpPreferredStore = null
                    } else {
                        _tmpPreferredStore = _stmt.getText(_columnIndexOfPreferredStore)
                    }
                    val _tmpStoreLocation: String?
                    if (_stmt.isNull(_columnIndexOfStoreLocation)) {
                        _tmpStoreLocation = null
                    } else {
                        _tmpStoreLocation = _stmt.getText(_columnIndexOfStoreLocation)
                    }
                    val _tmpPreferredChainId: String?
                    if (_stmt.isNull(_columnIndexOfPreferredChainId)) {
                        _tmpPreferredChainId = null
                    } else {
                        _tmpPreferredChainId = _stmt.getText(_columnIndexOfPreferredChainId)
                    }
                    val _tmpPreferredLocationId: String?
                    if (_stmt.isNull(_columnIndexOfPreferredLocationId)) {
                        _tmpPreferredLocationId = null
                    } else {
                        _tmpPreferredLocationId = _stmt.getText(_columnIndexOfPreferredLocationId)
                    }
                    val _tmpNotes: String?
                    if (_stmt.isNull(_columnIndexOfNotes)) {
                        _tmpNotes = null
                    } else {
                        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpArchivedAt: String?
                    if (_stmt.isNull(_columnIndexOfArchivedAt)) {
                        _tmpArchivedAt = null
                    } else {
                        _tmpArchivedAt = _stmt.getText(_columnIndexOfArchivedAt)
                    }
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _result =
                        MaterialEntity(_tmpId, _tmpAccountId, _tmpName, _tmpSku, _tmpCategoryId, _tmpUnit,
                            _tmpDefaultUnitCost, _tmpDefaultUnitPrice, _tmpDefaultMarkupPct,
                            _tmpWasteFactorPct, _tmpPurchaseUnit, _tmpCoveragePerPurchaseUnit, _tmpTaxable,
                            _tmpIsCommon, _tmpTrackInventory, _tmpReorderPoint, _tmpReorderQty,
                            _tmpPreferredStore, _tmpStoreLocation, _tmpPreferredChainId,
                            _tmpPreferredLocationId, _tmpNotes, _tmpCreatedAt, _tmpUpdatedAt,
                            _tmpArchivedAt, _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun softDelete(
        accountId: String,
        id: String,
        whenIso: String,
    ) {
        val _sql: String = """
        |
        |        UPDATE materials
        |        SET deletedAt = ?, updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
        """.trimMargin()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, whenIso)
                _argIndex = 2
                _stmt.bindText(_argIndex, whenIso)
                _argIndex = 3
                _stmt.bindText(_argIndex, accountId)
                _argIndex = 4
                _stmt.bindText(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun setArchive(
        accountId: String,
        id: String,
        archivedAt: String?,
        whenIso: String,
    ) {
        val _sql: String = """
        |
        |        UPDATE materials
        |        SET archivedAt = ?, updatedAt = ?
        |        WHERE accountId = ? AND id = ?
        |    
        """.trimMargin()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                if (archivedAt == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, archivedAt)
                }
                _argIndex = 2
                _stmt.bindText(_argIndex, whenIso)
                _argIndex = 3
                _stmt.bindText(_argIndex, accountId)
                _argIndex = 4
                _stmt.bindText(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun listAllActiveOnce(accountId: String): List<MaterialEntity> {
        val _sql: String = """
        |
        |        SELECT * FROM materials
        |        WHERE accountId = ? AND deletedAt IS NULL
        |    
        """.trimMargin()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
                val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
                val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
                val _columnIndexOfDefaultUnitCost: Int = getColumnIndexOrThrow(_stmt, "defaultUnitCost")
                val _columnIndexOfDefaultUnitPrice: Int = getColumnIndexOrThrow(_stmt, "defaultUnitPrice")
                val _columnIndexOfDefaultMarkupPct: Int = getColumnIndexOrThrow(_stmt, "defaultMarkupPct")
                val _columnIndexOfWasteFactorPct: Int = getColumnIndexOrThrow(_stmt, "wasteFactorPct")
                val _columnIndexOfPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "purchaseUnit")
                val _columnIndexOfCoveragePerPurchaseUnit: Int = getColumnIndexOrThrow(_stmt,
                    "coveragePerPurchaseUnit")
                val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
                val _columnIndexOfIsCommon: Int = getColumnIndexOrThrow(_stmt, "isCommon")
                val _columnIndexOfTrackInventory: Int = getColumnIndexOrThrow(_stmt, "trackInventory")
                val _columnIndexOfReorderPoint: Int = getColumnIndexOrThrow(_stmt, "reorderPoint")
                val _columnIndexOfReorderQty: Int = getColumnIndexOrThrow(_stmt, "reorderQty")
                val _columnIndexOfPreferredStore: Int = getColumnIndexOrThrow(_stmt, "preferredStore")
                val _columnIndexOfStoreLocation: Int = getColumnIndexOrThrow(_stmt, "storeLocation")
                val _columnIndexOfPreferredChainId: Int = getColumnIndexOrThrow(_stmt, "preferredChainId")
                val _columnIndexOfPreferredLocationId: Int = getColumnIndexOrThrow(_stmt,
                    "preferredLocationId")
                val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
                    "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
                    "lastModifiedByUserId")
                val _result: MutableList<MaterialEntity> = mutableListOf<MaterialEntity>()
                while (_stmt.step()) {
                    val _item: MaterialEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpSku: String?
                    if (_stmt.isNull(_columnIndexOfSku)) {
                        _tmpSku = null
                    } else {
                        _tmpSku = _stmt.getText(_columnIndexOfSku)
                    }
                    val _tmpCategoryId: String?
                    if (_stmt.isNull(_columnIndexOfCategoryId)) {
                        _tmpCategoryId = null
                    } else {
                        _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
                    }
                    val _tmpUnit: String
                    _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                    val _tmpDefaultUnitCost: Double?
                    if (_stmt.isNull(_columnIndexOfDefaultUnitCost)) {
                        _tmpDefaultUnitCost = null
                    } else {
                        _tmpDefaultUnitCost = _stmt.getDouble(_columnIndexOfDefaultUnitCost)
                    }
                    val _tmpDefaultUnitPrice: Double?
                    if (_stmt.isNull(_columnIndexOfDefaultUnitPrice)) {
                        _tmpDefaultUnitPrice = null
                    } else {
                        _tmpDefaultUnitPrice = _stmt.getDouble(_columnIndexOfDefaultUnitPrice)
                    }
                    val _tmpDefaultMarkupPct: Double?
                    if (_stmt.isNull(_columnIndexOfDefaultMarkupPct)) {
                        _tmpDefaultMarkupPct = null
                    } else {
                        _tmpDefaultMarkupPct = _stmt.getDouble(_columnIndexOfDefaultMarkupPct)
                    }
                    val _tmpWasteFactorPct: Double?
                    if (_stmt.isNull(_columnIndexOfWasteFactorPct)) {
                        _tmpWasteFactorPct = null
                    } else {
                        _tmpWasteFactorPct = _stmt.getDouble(_columnIndexOfWasteFactorPct)
                    }
                    val _tmpPurchaseUnit: String?
                    if (_stmt.isNull(_columnIndexOfPurchaseUnit)) {
                        _tmpPurchaseUnit = null
                    } else {
                        _tmpPurchaseUnit = _stmt.getText(_columnIndexOfPurchaseUnit)
                    }
                    val _tmpCoveragePerPurchaseUnit: Double?
                    if (_stmt.isNull(_columnIndexOfCoveragePerPurchaseUnit)) {
                        _tmpCoveragePerPurchaseUnit = null
                    } else {
                        _tmpCoveragePerPurchaseUnit =
                            _stmt.getDouble(_columnIndexOfCoveragePerPurchaseUnit)
                    }
                    val _tmpTaxable: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
                    _tmpTaxable = _tmp != 0
                    val _tmpIsCommon: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsCommon).toInt()
                    _tmpIsCommon = _tmp_1 != 0
                    val _tmpTrackInventory: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfTrackInventory).toInt()
                    _tmpTrackInventory = _tmp_2 != 0
                    val _tmpReorderPoint: Double?
                    if (_stmt.isNull(_columnIndexOfReorderPoint)) {
                        _tmpReorderPoint = null
                    } else {
                        _tmpReorderPoint = _stmt.getDouble(_columnIndexOfReorderPoint)
                    }
                    val _tmpReorderQty: Double?
                    if (_stmt.isNull(_columnIndexOfReorderQty)) {
                        _tmpReorderQty = null
                    } else {
                        _tmpReorderQty = _stmt.getDouble(_columnIndexOfReorderQty)
                    }
                    val _tmpPreferredStore: String?
                    if (_stmt.isNull(_columnIndexOfPreferredStore)) {
                        _tmpPreferredStore = null
                    } else {
                        _tmpPreferredStore = _stmt.getText(_columnIndexOfPreferredStore)
                    }
                    val _tmpStoreLocation: String?
                    if (_stmt.isNull(_columnIndexOfStoreLocation)) {
                        _tmpStoreLocation = null
                    } else {
                        _tmpStoreLocation = _stmt.getText(_columnIndexOfStoreLocation)
                    }
                    val _tmpPreferredChainId: String?
                    if (_stmt.isNull(_columnIndexOfPreferredChainId)) {
                        _tmpPreferredChainId = null
                    } else {
                        _tmpPreferredChainId = _stmt.getText(_columnIndexOfPreferredChainId)
                    }
                    val _tmpPreferredLocationId: String?
                    if (_stmt.isNull(_columnIndexOfPreferredLocationId)) {
                        _tmpPreferredLocationId = null
                    } else {
                        _tmpPreferredLocationId = _stmt.getText(_columnIndexOfPreferredLocationId)
                    }
                    val _tmpNotes: String?
                    if (_stmt.isNull(_columnIndexOfNotes)) {
                        _tmpNotes = null
                    } else {
                        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpArchivedAt: String?
                    if (_stmt.isNull(_columnIndexOfArchivedAt)) {
                        _tmpArchivedAt = null
                    } else {
                        _tmpArchivedAt = _stmt.getText(_columnIndexOfArchivedAt)
                    }
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _item =
                        MaterialEntity(_tmpId, _tmpAccountId, _tmpName, _tmpSku, _tmpCategoryId, _tmpUnit,
                            _tmpDefaultUnitCost, _tmpDefaultUnitPrice, _tmpDefaultMarkupPct,
                            _tmpWasteFactorPct, _tmpPurchaseUnit, _tmpCoveragePerPurchaseUnit, _tmpTaxable,
                            _tmpIsCommon, _tmpTrackInventory, _tmpReorderPoint, _tmpReorderQty,
                            _tmpPreferredStore, _tmpStoreLocation, _tmpPreferredChainId,
                            _tmpPreferredLocationId, _tmpNotes, _tmpCreatedAt, _tmpUpdatedAt,
                            _tmpArchivedAt, _tmpDeletedAt, _tmpLastModifiedByRole, _tmpLastModifiedByUserId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun listTracked(accountId: String): Flow<List<MaterialEntity>> {
        val _sql: String = """
        |
        |    SELECT * FROM materials
        |    WHERE accountId = ?
        |      AND deletedAt IS NULL
        |      AND trackInventory = 1
        |    ORDER BY name COLLATE NOCASE
        |
        """.trimMargin()
        return createFlow(__db, false, arrayOf("materials")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmpAccountId: String = accountId
                _stmt.bindText(_argIndex, _tmpAccountId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
                val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
                val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
                val _columnIndexOfDefaultUnitCost: Int = getColumnIndexOrThrow(_stmt,
                    "defaultUnitCost")
                val _columnIndexOfDefaultUnitPrice: Int = getColumnIndexOrThrow(_stmt,
                    "defaultUnitPrice")
                val _columnIndexOfDefaultMarkupPct: Int = getColumnIndexOrThrow(_stmt,
                    "defaultMarkupPct")
                val _columnIndexOfWasteFactorPct: Int = getColumnIndexOrThrow(_stmt, "wasteFactorPct")
                val _columnIndexOfPurchaseUnit: Int = getColumnIndexOrThrow(_stmt, "purchaseUnit")
                val _columnIndexOfCoveragePerPurchaseUnit: Int = getColumnIndexOrThrow(_stmt,
                    "coveragePerPurchaseUnit")
                val _columnIndexOfTaxable: Int = getColumnIndexOrThrow(_stmt, "taxable")
                val _columnIndexOfIsCommon: Int = getColumnIndexOrThrow(_stmt, "isCommon")
                val _columnIndexOfTrackInventory: Int = getColumnIndexOrThrow(_stmt,
                    "trackInventory")
                val _columnIndexOfReorderPoint: Int = getColumnIndexOrThrow(_stmt, "reorderPoint")
                val _columnIndexOfReorderQty: Int = getColumnIndexOrThrow(_stmt, "reorderQty")
                val _columnIndexOfPreferredStore: Int = getColumnIndexOrThrow(_stmt,
                    "preferredStore")
                val _columnIndexOfStoreLocation: Int = getColumnIndexOrThrow(_stmt, "storeLocation")
                val _columnIndexOfPreferredChainId: Int = getColumnIndexOrThrow(_stmt,
                    "preferredChainId")
                val _columnIndexOfPreferredLocationId: Int = getColumnIndexOrThrow(_stmt,
                    "preferredLocationId")
                val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                val _columnIndexOfLastModifiedByRole: Int = getColumnIndexOrThrow(_stmt,
                    "lastModifiedByRole")
                val _columnIndexOfLastModifiedByUserId: Int = getColumnIndexOrThrow(_stmt,
                    "lastModifiedByUserId")
                val _result: MutableList<MaterialEntity> = mutableListOf<MaterialEntity>()
                while (_stmt.step()) {
                    val _item: MaterialEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccountId_1: String
                    _tmpAccountId_1 = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpSku: String?
                    if (_stmt.isNull(_columnIndexOfSku)) {
                        _tmpSku = null
                    } else {
                        _tmpSku = _stmt.getText(_columnIndexOfSku)
                    }
                    val _tmpCategoryId: String?
                    if (_stmt.isNull(_columnIndexOfCategoryId)) {
                        _tmpCategoryId = null
                    } else {
                        _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
                    }
                    val _tmpUnit: String
                    _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                    val _tmpDefaultUnitCost: Double?
                    if (_stmt.isNull(_columnIndexOfDefaultUnitCost)) {
                        _tmpDefaultUnitCost = null
                    } else {
                        _tmpDefaultUnitCost = _stmt.getDouble(_columnIndexOfDefaultUnitCost)
                    }
                    val _tmpDefaultUnitPrice: Double?
                    if (_stmt.isNull(_columnIndexOfDefaultUnitPrice)) {
                        _tmpDefaultUnitPrice = null
                    } else {
                        _tmpDefaultUnitPrice = _stmt.getDouble(_columnIndexOfDefaultUnitPrice)
                    }
                    val _tmpDefaultMarkupPct: Double?
                    if (_stmt.isNull(_columnIndexOfDefaultMarkupPct)) {
                        _tmpDefaultMarkupPct = null
                    } else {
                        _tmpDefaultMarkupPct = _stmt.getDouble(_columnIndexOfDefaultMarkupPct)
                    }
                    val _tmpWasteFactorPct: Double?
                    if (_stmt.isNull(_columnIndexOfWasteFactorPct)) {
                        _tmpWasteFactorPct = null
                    } else {
                        _tmpWasteFactorPct = _stmt.getDouble(_columnIndexOfWasteFactorPct)
                    }
                    val _tmpPurchaseUnit: String?
                    if (_stmt.isNull(_columnIndexOfPurchaseUnit)) {
                        _tmpPurchaseUnit = null
                    } else {
                        _tmpPurchaseUnit = _stmt.getText(_columnIndexOfPurchaseUnit)
                    }
                    val _tmpCoveragePerPurchaseUnit: Double?
                    if (_stmt.isNull(_columnIndexOfCoveragePerPurchaseUnit)) {
                        _tmpCoveragePerPurchaseUnit = null
                    } else {
                        _tmpCoveragePerPurchaseUnit =
                            _stmt.getDouble(_columnIndexOfCoveragePerPurchaseUnit)
                    }
                    val _tmpTaxable: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfTaxable).toInt()
                    _tmpTaxable = _tmp != 0
                    val _tmpIsCommon: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsCommon).toInt()
                    _tmpIsCommon = _tmp_1 != 0
                    val _tmpTrackInventory: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfTrackInventory).toInt()
                    _tmpTrackInventory = _tmp_2 != 0
                    val _tmpReorderPoint: Double?
                    if (_stmt.isNull(_columnIndexOfReorderPoint)) {
                        _tmpReorderPoint = null
                    } else {
                        _tmpReorderPoint = _stmt.getDouble(_columnIndexOfReorderPoint)
                    }
                    val _tmpReorderQty: Double?
                    if (_stmt.isNull(_columnIndexOfReorderQty)) {
                        _tmpReorderQty = null
                    } else {
                        _tmpReorderQty = _stmt.getDouble(_columnIndexOfReorderQty)
                    }
                    val _tmpPreferredStore: String?
                    if (_stmt.isNull(_columnIndexOfPreferredStore)) {
                        _tmpPreferredStore = null
                    } else {
                        _tmpPreferredStore = _stmt.getText(_columnIndexOfPreferredStore)
                    }
                    val _tmpStoreLocation: String?
                    if (_stmt.isNull(_columnIndexOfStoreLocation)) {
                        _tmpStoreLocation = null
                    } else {
                        _tmpStoreLocation = _stmt.getText(_columnIndexOfStoreLocation)
                    }
                    val _tmpPreferredChainId: String?
                    if (_stmt.isNull(_columnIndexOfPreferredChainId)) {
                        _tmpPreferredChainId = null
                    } else {
                        _tmpPreferredChainId = _stmt.getText(_columnIndexOfPreferredChainId)
                    }
                    val _tmpPreferredLocationId: String?
                    if (_stmt.isNull(_columnIndexOfPreferredLocationId)) {
                        _tmpPreferredLocationId = null
                    } else {
                        _tmpPreferredLocationId = _stmt.getText(_columnIndexOfPreferredLocationId)
                    }
                    val _tmpNotes: String?
                    if (_stmt.isNull(_columnIndexOfNotes)) {
                        _tmpNotes = null
                    } else {
                        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                    val _tmpArchivedAt: String?
                    if (_stmt.isNull(_columnIndexOfArchivedAt)) {
                        _tmpArchivedAt = null
                    } else {
                        _tmpArchivedAt = _stmt.getText(_columnIndexOfArchivedAt)
                    }
                    val _tmpDeletedAt: String?
                    if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                        _tmpDeletedAt = null
                    } else {
                        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                    }
                    val _tmpLastModifiedByRole: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByRole)) {
                        _tmpLastModifiedByRole = null
                    } else {
                        _tmpLastModifiedByRole = _stmt.getText(_columnIndexOfLastModifiedByRole)
                    }
                    val _tmpLastModifiedByUserId: String?
                    if (_stmt.isNull(_columnIndexOfLastModifiedByUserId)) {
                        _tmpLastModifiedByUserId = null
                    } else {
                        _tmpLastModifiedByUserId = _stmt.getText(_columnIndexOfLastModifiedByUserId)
                    }
                    _item =
                        MaterialEntity(_tmpId, _tmpAccountId_1, _tmpName, _tmpSku, _tmpCategoryId,
                            _tmpUnit, _tmpDefaultUnitCost, _tmpDefaultUnitPrice, _tmpDefaultMarkupPct,
                            _tmpWasteFactorPct, _tmpPurchaseUnit, _tmpCoveragePerPurchaseUnit,
                            _tmpTaxable, _tmpIsCommon, _tmpTrackInventory, _tmpReorderPoint,
                            _tmpReorderQty, _tmpPreferredStore, _tmpStoreLocation, _tmpPreferredChainId,
                            _tmpPreferredLocationId, _tmpNotes, _tmpCreatedAt, _tmpUpdatedAt,
                            _tmpArchivedAt, _tmpDeletedAt, _tmpLastModifiedByRole,
                            _tmpLastModifiedByUserId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

  public override suspend fun archive(accountId: String, id: String) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE materials SET archivedAt = strftime('%Y-%m-%dT%H:%M:%fZ','now'), updatedAt = strftime('%Y-%m-%dT%H:%M:%fZ','now') WHERE accountId = ? AND id = ?")
      try {
        _stmt.bindText(1, accountId)
        _stmt.bindText(2, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
