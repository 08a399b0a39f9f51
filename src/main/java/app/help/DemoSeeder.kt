/*
 * Populates a local Room database with a fixed set of demo rows for the single account
 * "demo-account": change orders with their task and material lines, time entries, inventory
 * movements, cut lists with their items, and cut list settings. Each seed function takes the
 * database, fetches the DAOs it needs and upserts rows. Rows are built either inline with
 * positional entity constructors or through the cutItem, movement and timeEntry builders, which
 * fill in the account id and the fixed slots. Sections link to each other only through repeated
 * literal ids, such as the job ids shared by cut lists, change orders, time entries and movements.
 */
package app.help

import room.AppDatabase
import room.cutlist.CutListEntity
import room.cutlist.CutListItemEntity
import room.cutlist.CutListSettingsEntity
import room.changeorders.ChangeOrderEntity
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import room.materials.InventoryMovementEntity
import room.time.TimeEntryEntity

/**
 * Seeds a fixed demo workspace into the local Room database. Every row uses a fixed id, so re-running upserts the same rows.
 */
object DemoSeeder {

  /**
   * Writes change orders, then time entries, then inventory movements, then cut lists, and finally the cut list settings.
   */
  suspend fun seedDemoData(database: AppDatabase) {
    // Inside this call, each material line names a task line id that the same function upserts
    // just before it, so keep a task line ahead of any material line that points at it.
    seedChangeOrders(database)
    seedTimeEntries(database)
    seedInventoryMovements(database)
    // Cut lists come last among the row sets. Their items take the job id from the cutItem default
    // unless a call overrides it.
    seedCutLists(database)
    // The finest fraction used by any demo cut item is 1/16 in, which matches maxDenominator 16.
    database.cutListSettingsDao().upsert(
      CutListSettingsEntity(
        accountId = "demo-account",
        measurementMode = "FEET_INCHES_FRACTIONS",
        maxDenominator = 16,
        showHairFlags = true,
      ),
    )
  }

  // Builds one cut list row; length is given as feet, inches and an inch fraction (numerator / denominator).
  fun cutItem(
    id: String,
    cutListId: String,
    sortOrder: Int,
    pieceNumber: Int,
    label: String,
    feet: Int,
    inches: Int,
    numerator: Int,
    denominator: Int,
    extraCount: Int,
    createdAt: String,
    isFlagged: Boolean = false,
    note: String? = null,
    jobId: String = "da000000-0000-0000-0000-000000000002",
  ): CutListItemEntity =
    CutListItemEntity(
      id, "demo-account", cutListId, jobId, sortOrder, pieceNumber, label, 1, feet, inches, numerator, denominator,
      note, isFlagged, createdAt, createdAt, null, extraCount,
    )

  /**
   * Builds one inventory movement. The account is always "demo-account", occurredAt fills two
   * timestamp slots, and the slot after locationId and the last slot are always null. The quantity
   * carries its own sign: receive and consume rows pass positive amounts, while the one adjust row
   * passes -2.0.
   */
  fun movement(
    id: String,
    materialId: String,
    jobId: String?,
    locationId: String?,
    movementType: String,
    quantity: Double,
    note: String,
    occurredAt: String,
  ): InventoryMovementEntity =
    InventoryMovementEntity(
      id, "demo-account", materialId, jobId, locationId, null, movementType, quantity, note, occurredAt, occurredAt, null,
    )

  /**
   * Builds one time entry. The caller supplies durationSeconds, and nothing computes it from
   * startedAt and endedAt, so the two must be kept consistent by hand; for example, 08:00 to 16:00
   * is 8 h × 3600 = 28800. startedAt and endedAt are passed a second time near the end, the third
   * slot is null, and the trailing placeholders are fixed nulls and two false flags.
   */
  fun timeEntry(
    id: String,
    contactId: String,
    taskId: String?,
    sessionType: String,
    startedAt: String,
    endedAt: String,
    durationSeconds: Long,
    billable: Boolean,
    rate: Double?,
    note: String,
  ): TimeEntryEntity =
    TimeEntryEntity(
      id, "demo-account", null, contactId, taskId, sessionType, startedAt, endedAt, durationSeconds, billable, rate, note,
      null, null, null, null, null, null, false, false, null, null, startedAt, endedAt, null,
    )

  /**
   * Three lists are seeded. The first two have items, and the third is a list row only. Every item
   * passes sortOrder and pieceNumber as the same number, counting from 1 within its list.
   */
  suspend fun seedCutLists(database: AppDatabase) {
    val dao = database.cutListDao()

    // List 1: living room baseboard.
    val baseboardId = "ef000000-0000-0000-0000-000000000001"
    // The id literal here equals baseboardId. The job id "…0002" is the cutItem default, so the
    // items below can omit jobId.
    dao.upsertList(CutListEntity("ef000000-0000-0000-0000-000000000001", "demo-account", "da000000-0000-0000-0000-000000000002", "Living Room Baseboard", "Baseboard", "Living Room", "2025-12-20T10:00:00Z", "2025-12-20T10:00:00Z", null, null))
    // 14 ft 3 1/4 in works out to 14 × 12 + 3 + 0.25 = 171.25 in.
    dao.upsertItem(cutItem("ef100000-0000-0000-0000-000000000001", baseboardId, 1, 1, "North Wall", 14, 3, 1, 4, 0, "2025-12-20T10:00:00Z"))
    dao.upsertItem(cutItem("ef100000-0000-0000-0000-000000000002", baseboardId, 2, 2, "South Wall", 14, 6, 1, 2, 0, "2025-12-20T10:00:00Z"))
    // This is the only item in this list with extraCount 1 and a note. Both go through cutItem's
    // trailing parameters.
    dao.upsertItem(cutItem("ef100000-0000-0000-0000-000000000003", baseboardId, 3, 3, "East Wall (short)", 8, 9, 3, 8, 1, "2025-12-20T10:00:00Z", note = "Tight fit, hair long"))
    // This 1/16 fraction is the finest used by any demo item and is the reason the settings use
    // maxDenominator 16.
    dao.upsertItem(cutItem("ef100000-0000-0000-0000-000000000004", baseboardId, 4, 4, "West Wall (window)", 6, 2, 1, 16, 0, "2025-12-20T10:00:00Z"))
    dao.upsertItem(cutItem("ef100000-0000-0000-0000-000000000005", baseboardId, 5, 5, "Closet alcove", 3, 7, 5, 8, 0, "2025-12-20T10:00:00Z"))
    dao.upsertItem(cutItem("ef100000-0000-0000-0000-000000000006", baseboardId, 6, 6, "Entry return", 2, 1, 3, 4, 0, "2025-12-20T10:00:00Z"))

    // List 2: master bedroom crown molding.
    val crownId = "ef000000-0000-0000-0000-000000000002"
    // This list belongs to job "…0003", which is not the cutItem default, so each of its items
    // passes jobId explicitly or it would land on job "…0002".
    dao.upsertList(CutListEntity(crownId, "demo-account", "da000000-0000-0000-0000-000000000003", "Master Bedroom Crown", "Crown Molding", "Master Bedroom", "2025-11-02T08:00:00Z", "2025-11-02T08:00:00Z", null, null))
    // A whole-inch length is written as numerator 0 over denominator 2, so the denominator stays
    // nonzero even when the fraction is empty. This item and the next are the only flagged items.
    dao.upsertItem(
      cutItem(
        "ef100000-0000-0000-0000-000000000011", crownId, 1, 1, "North wall", 14, 0, 0, 2, 0, "2025-11-02T08:00:00Z",
        isFlagged = true,
        jobId = "da000000-0000-0000-0000-000000000003",
      ),
    )
    dao.upsertItem(
      cutItem(
        "ef100000-0000-0000-0000-000000000012", crownId, 2, 2, "South wall", 14, 0, 0, 2, 0, "2025-11-02T08:00:00Z",
        isFlagged = true,
        jobId = "da000000-0000-0000-0000-000000000003",
      ),
    )
    // 20 ft 3 1/2 in is 243.5 in. This is the crown item with extraCount 1 and a note.
    dao.upsertItem(
      cutItem(
        "ef100000-0000-0000-0000-000000000013", crownId, 3, 3, "East wall", 20, 3, 1, 2, 1, "2025-11-02T08:00:00Z",
        note = "Scribe to the corner, it is out of square",
        jobId = "da000000-0000-0000-0000-000000000003",
      ),
    )
    dao.upsertItem(
      cutItem("ef100000-0000-0000-0000-000000000014", crownId, 4, 4, "West return", 9, 7, 5, 8, 0, "2025-11-02T08:00:00Z", jobId = "da000000-0000-0000-0000-000000000003"),
    )

    // List 3: hall bath door casing, without items.
    val doorCasingId = "ef000000-0000-0000-0000-000000000003"
    // No items are upserted for this list. Its last slot holds a timestamp, while the other two
    // lists pass null there.
    dao.upsertList(
      CutListEntity(
        doorCasingId, "demo-account", "da000000-0000-0000-0000-000000000001", "Hall Bath Casing", "Door Casing", "Hall Bathroom",
        "2026-01-10T09:00:00Z", "2026-01-10T09:00:00Z", null, "2026-01-13T16:00:00Z",
      ),
    )
  }

  // Two change orders, an approved one and a draft, each with one task line and one material line.
  suspend fun seedChangeOrders(database: AppDatabase) {
    val dao = database.changeOrderDao()
    val lines = database.changeOrderTaskLineDao()
    val materialLines = database.changeOrderMaterialLineDao()

    // ordersAt is reused for the first order's created slot and for the created and updated slots
    // of its task and material lines.
    val ordersAt = "2025-12-05T10:00:00Z"
    val crownChangeOrderId = "e4000000-0000-0000-0000-000000000001"
    // This order is number 1 with status "approved". Its second timestamp slot is set to
    // 2025-12-10, while the draft order below passes null in that slot.
    dao.upsert(
      ChangeOrderEntity(
        crownChangeOrderId,
        "demo-account",
        "da000000-0000-0000-0000-000000000002",
        1,
        "Add Crown Molding, Living Room",
        "Customer requested crown molding after seeing the freshly painted living room.",
        "approved",
        ordersAt,
        "2025-12-10T10:00:00Z",
        "2025-12-10T10:00:00Z",
        null,
      ),
    )
    // The line total follows from the rate and the quantity: 12.5 per LF × 52.0 LF = 650.0. The
    // "Total: 52.00 LF" summary text repeats the 52.0 quantity.
    lines.upsert(
      ChangeOrderTaskLineEntity(
        "e4100000-0000-0000-0000-000000000001",
        "demo-account",
        "da000000-0000-0000-0000-000000000002",
        crownChangeOrderId,
        "d3000000-0000-0000-0000-000000000009",
        "Living Room",
        "Crown Molding Install",
        "LF",
        12.5,
        false,
        "Supply and install, includes coping inside corners",
        "linear_ft",
        "Total: 52.00 LF",
        52.0,
        650.0,
        ordersAt,
        ordersAt,
        null,
      ),
    )
    // This line points at material "d5…07" and at task line "e4100…001" upserted just above. Its
    // second price, 4.5, is 3.75 × 1.2, in line with the 20.0 a few slots later. Its quantity,
    // 56.0, is larger than the task's 52.0 LF.
    materialLines.upsert(
      ChangeOrderMaterialLineEntity(
        "e4200000-0000-0000-0000-000000000001",
        "demo-account",
        "da000000-0000-0000-0000-000000000002",
        crownChangeOrderId,
        "d5000000-0000-0000-0000-000000000007",
        "e4100000-0000-0000-0000-000000000001",
        "Crown Molding, Pine 3-1/4 in",
        "LF",
        3.75,
        4.5,
        true,
        null,
        20.0,
        null,
        null,
        56.0,
        272.94,
        null,
        null,
        ordersAt,
        ordersAt,
        null,
      ),
    )
    // This draft order is number 2 on the same job. Its second timestamp slot is null, unlike the
    // approved order above.
    dao.upsert(
      ChangeOrderEntity(
        "e4000000-0000-0000-0000-000000000002",
        "demo-account",
        "da000000-0000-0000-0000-000000000002",
        2,
        "Accent Wall, Master Bedroom",
        "Customer wants a feature wall with premium paint in a contrasting color.",
        "draft",
        "2026-01-05T14:00:00Z",
        null,
        "2026-01-05T14:00:00Z",
        null,
      ),
    )
    // 3.5 per SF × 120.0 SF = 420.0. The 120.0 matches the 12' × 10' surface in the summary text.
    lines.upsert(
      ChangeOrderTaskLineEntity(
        "e4100000-0000-0000-0000-000000000002",
        "demo-account",
        "da000000-0000-0000-0000-000000000002",
        "e4000000-0000-0000-0000-000000000002",
        "d3000000-0000-0000-0000-000000000001",
        "Master Bedroom",
        "Interior Wall Painting, Accent Wall (Premium)",
        "SF",
        3.5,
        false,
        "Feature wall with premium matte finish, 2 coats",
        "area_2d",
        "Surfaces:\nSurface: 12' × 10' (120.00 sq ft)\nTotal: 120.00 sq ft",
        120.0,
        420.0,
        "2026-01-05T14:00:00Z",
        "2026-01-05T14:00:00Z",
        null,
      ),
    )
    // This line uses material "d5…01", the same material whose stock is received and consumed in
    // the inventory movements. Its second price, 63.59, is 52.99 × 1.2 rounded to cents.
    materialLines.upsert(
      ChangeOrderMaterialLineEntity(
        "e4200000-0000-0000-0000-000000000002",
        "demo-account",
        "da000000-0000-0000-0000-000000000002",
        "e4000000-0000-0000-0000-000000000002",
        "d5000000-0000-0000-0000-000000000001",
        "e4100000-0000-0000-0000-000000000002",
        "Interior Latex Paint (Premium Accent)",
        "gal",
        52.99,
        63.59,
        true,
        null,
        20.0,
        null,
        null,
        2.0,
        137.75,
        null,
        null,
        "2026-01-05T14:00:00Z",
        "2026-01-05T14:00:00Z",
        null,
      ),
    )
  }

  /**
   * Entries cover three contacts: "…0002", "…0003" and "…0005". Each "work" entry has a task id,
   * is billable and uses rate 67.5. Each "talk" entry has a null task, is not billable and has a
   * null rate.
   */
  suspend fun seedTimeEntries(database: AppDatabase) {
    val dao = database.timeEntryDao()
    // 08:00 to 16:00 is 8 h, which gives 28800 s.
    dao.upsert(timeEntry("ed000000-0000-0000-0000-000000000011", "da000000-0000-0000-0000-000000000002", "da100000-0000-0000-0000-000000000011", "work", "2025-11-12T08:00:00Z", "2025-11-12T16:00:00Z", 28800L, true, 67.5, "Living Room walls, first coat plus prep"))
    dao.upsert(timeEntry("ed000000-0000-0000-0000-000000000012", "da000000-0000-0000-0000-000000000002", "da100000-0000-0000-0000-000000000011", "work", "2025-11-13T08:00:00Z", "2025-11-13T15:00:00Z", 25200L, true, 67.5, "Living Room walls, second coat"))
    // 08:00 to 14:30 is 6.5 h, which gives 23400 s.
    dao.upsert(timeEntry("ed000000-0000-0000-0000-000000000013", "da000000-0000-0000-0000-000000000002", "da100000-0000-0000-0000-000000000014", "work", "2025-11-14T08:00:00Z", "2025-11-14T14:30:00Z", 23400L, true, 67.5, "Living Room ceiling, prep, prime, 2 coats"))
    // 09:00 to 09:45 is 45 min, which gives 2700 s.
    dao.upsert(timeEntry("ed000000-0000-0000-0000-000000000014", "da000000-0000-0000-0000-000000000002", null, "talk", "2025-11-15T09:00:00Z", "2025-11-15T09:45:00Z", 2700L, false, null, "Walkthrough with Maria. Reviewed living room, discussed master bedroom timeline"))
    dao.upsert(timeEntry("ed000000-0000-0000-0000-000000000015", "da000000-0000-0000-0000-000000000002", "da100000-0000-0000-0000-000000000012", "work", "2025-11-28T08:00:00Z", "2025-11-28T16:30:00Z", 30600L, true, 67.5, "Master Bedroom, full paint (walls plus trim prep)"))
    // 07:30 to 16:00 is 8.5 h, which gives 30600 s, the same value as the 08:00 to 16:30 entry
    // above.
    dao.upsert(timeEntry("ed000000-0000-0000-0000-000000000021", "da000000-0000-0000-0000-000000000003", "da100000-0000-0000-0000-000000000021", "work", "2025-10-08T07:30:00Z", "2025-10-08T16:00:00Z", 30600L, true, 67.5, "Hardwood floor, sanding plus first stain coat"))
    dao.upsert(timeEntry("ed000000-0000-0000-0000-000000000022", "da000000-0000-0000-0000-000000000003", "da100000-0000-0000-0000-000000000021", "work", "2025-10-09T07:30:00Z", "2025-10-09T15:00:00Z", 27000L, true, 67.5, "Hardwood floor, second stain plus poly coats"))
    dao.upsert(timeEntry("ed000000-0000-0000-0000-000000000023", "da000000-0000-0000-0000-000000000003", "da100000-0000-0000-0000-000000000023", "work", "2025-10-20T08:00:00Z", "2025-10-20T17:00:00Z", 32400L, true, 67.5, "Master Bedroom, walls plus ceiling paint"))
    // 07:00 to 16:30 is 9.5 h, which gives 34200 s, the longest demo entry.
    dao.upsert(timeEntry("ed000000-0000-0000-0000-000000000024", "da000000-0000-0000-0000-000000000003", "da100000-0000-0000-0000-000000000026", "work", "2025-11-05T07:00:00Z", "2025-11-05T16:30:00Z", 34200L, true, 67.5, "Master Bathroom, tile layout plus install"))
    // 13:00 to 22:00 UTC is 9 h, which gives 32400 s. Durations are measured between the two
    // instants, so the clock hours do not matter.
    dao.upsert(timeEntry("ed000000-0000-0000-0000-000000000031", "da000000-0000-0000-0000-000000000005", "da100000-0000-0000-0000-000000000041", "work", "2025-09-02T13:00:00Z", "2025-09-02T22:00:00Z", 32400L, true, 67.5, "Basement hang, first wall and the ceiling"))
    dao.upsert(timeEntry("ed000000-0000-0000-0000-000000000032", "da000000-0000-0000-0000-000000000005", "da100000-0000-0000-0000-000000000041", "work", "2025-09-03T13:00:00Z", "2025-09-03T21:30:00Z", 30600L, true, 67.5, "Basement hang finished, first coat of mud"))
    // 14:00 to 14:40 is 40 min, which gives 2400 s.
    dao.upsert(timeEntry("ed000000-0000-0000-0000-000000000033", "da000000-0000-0000-0000-000000000005", null, "talk", "2025-09-05T14:00:00Z", "2025-09-05T14:40:00Z", 2400L, false, null, "Scheduling call with Ray for the rough-in, and the inspection window"))
    dao.upsert(timeEntry("ed000000-0000-0000-0000-000000000034", "da000000-0000-0000-0000-000000000005", "da100000-0000-0000-0000-000000000041", "work", "2025-09-24T13:00:00Z", "2025-09-24T20:00:00Z", 25200L, true, 67.5, "Second and third coats, sand to Level 4"))
  }

  /**
   * Summing the signed quantities per material gives the net stock these rows imply: "d5…01" is 15
   * − 5 − 8 = 2, "d5…03" is 8 − 3 = 5, "d5…05" is 12 − 6 − 2 = 4, and "d5…15" is 500 − 180 = 320.
   */
  suspend fun seedInventoryMovements(database: AppDatabase) {
    val dao = database.inventoryMovementDao()
    // Stock receipts pass null jobId and locationId. Only consume rows carry both a job and a
    // location id.
    dao.upsert(movement("ee000000-0000-0000-0000-000000000001", "d5000000-0000-0000-0000-000000000001", jobId = null, locationId = null, movementType = "receive", quantity = 15.0, note = "Stock order, 15 gal interior latex", occurredAt = "2025-10-10T08:00:00Z"))
    dao.upsert(movement("ee000000-0000-0000-0000-000000000002", "d5000000-0000-0000-0000-000000000001", jobId = "da000000-0000-0000-0000-000000000003", locationId = "da100000-0000-0000-0000-000000000023", movementType = "consume", quantity = 5.0, note = "Master suite paint", occurredAt = "2025-10-15T09:00:00Z"))
    dao.upsert(movement("ee000000-0000-0000-0000-000000000003", "d5000000-0000-0000-0000-000000000001", jobId = "da000000-0000-0000-0000-000000000002", locationId = "da100000-0000-0000-0000-000000000011", movementType = "consume", quantity = 8.0, note = "Whole-house repaint", occurredAt = "2025-11-11T09:00:00Z"))
    dao.upsert(movement("ee000000-0000-0000-0000-000000000004", "d5000000-0000-0000-0000-000000000003", jobId = null, locationId = null, movementType = "receive", quantity = 8.0, note = "Stock order, 8 gal primer", occurredAt = "2025-10-10T08:00:00Z"))
    dao.upsert(movement("ee000000-0000-0000-0000-000000000005", "d5000000-0000-0000-0000-000000000003", jobId = "da000000-0000-0000-0000-000000000002", locationId = "da100000-0000-0000-0000-000000000011", movementType = "consume", quantity = 3.0, note = "Gonzalez priming", occurredAt = "2025-11-11T09:00:00Z"))
    dao.upsert(movement("ee000000-0000-0000-0000-000000000006", "d5000000-0000-0000-0000-000000000005", jobId = null, locationId = null, movementType = "receive", quantity = 12.0, note = "Stock order, 12 buckets all-purpose", occurredAt = "2025-10-10T08:00:00Z"))
    dao.upsert(movement("ee000000-0000-0000-0000-000000000007", "d5000000-0000-0000-0000-000000000005", jobId = "da000000-0000-0000-0000-000000000005", locationId = "da100000-0000-0000-0000-000000000041", movementType = "consume", quantity = 6.0, note = "Basement hang and finish", occurredAt = "2025-09-15T08:30:00Z"))
    // This adjust row removes stock with a negative quantity and has no job or location.
    dao.upsert(movement("ee000000-0000-0000-0000-000000000008", "d5000000-0000-0000-0000-000000000005", jobId = null, locationId = null, movementType = "adjust", quantity = -2.0, note = "Quarterly count, two buckets short. Hardened, thrown out.", occurredAt = "2026-01-02T17:00:00Z"))
    dao.upsert(movement("ee000000-0000-0000-0000-000000000009", "d5000000-0000-0000-0000-000000000015", jobId = null, locationId = null, movementType = "receive", quantity = 500.0, note = "Two 250 ft coils, 12-2", occurredAt = "2025-10-10T08:00:00Z"))
    // The id suffix continues past …009 as …00a, so every id stays a distinct fixed string.
    dao.upsert(movement("ee000000-0000-0000-0000-00000000000a", "d5000000-0000-0000-0000-000000000015", jobId = "da000000-0000-0000-0000-000000000005", locationId = "da100000-0000-0000-0000-000000000042", movementType = "consume", quantity = 180.0, note = "Two basement circuits", occurredAt = "2025-09-15T08:30:00Z"))
  }
}
