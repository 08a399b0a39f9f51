/*
 * Carries a local SQLite database through Room schema versions 70 to 121, with one Migration
 * object per version step and a constant holding the target version. Each object overrides migrate
 * and sends raw SQL through execSQL. Most steps are ADD COLUMN or CREATE TABLE/INDEX statements; a
 * few rebuild a table (create new, copy, drop, rename, re-index), backfill with UPDATEs, insert
 * seed rows with INSERT OR IGNORE or install conflict triggers. The objects share no Kotlin state,
 * so each step relies only on the schema the lower steps left behind. Room chains them by their
 * start and end versions, not by their order here.
 */
package room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Equals the end version of MIGRATION_120_121, the highest target reached below. The objects here
 * cover every step from 70 to 121 with no gap, so raising this number also needs a migration whose
 * start version is 121.
 */
const val APP_DB_SCHEMA_VERSION = 121

/**
 * Issues no SQL, but it still has to exist. Room needs a migration covering each step on the
 * upgrade path, and this is the only one leading from 70 to 71.
 */
val MIGRATION_70_71 = object : Migration(70, 71) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // No schema changes
    }
}

/**
 * Adds two tables: measurements per approved task line and surfaces per measurement. They are
 * linked only by TEXT id columns, and no FOREIGN KEY clause is declared, so nothing at the
 * database level removes surfaces when their measurement row goes.
 */
val MIGRATION_71_72 = object : Migration(71, 72) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Only id, accountId, approvedTaskLineId, type and the two timestamps are required. Every
        // dimension, hand and swing column is nullable, so a measurement row can be stored before
        // any value is entered. IF NOT EXISTS lets the statement pass if the table is already
        // present.
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS approved_work_task_measurements (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                approvedTaskLineId TEXT NOT NULL,
                type TEXT NOT NULL,
                widthIn REAL,
                heightIn REAL,
                thicknessIn REAL,
                jambDepthIn REAL,
                hand TEXT,
                swing TEXT,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT
            )
            """.trimIndent(),
        )
        // Six single-column indexes follow. Each uses IF NOT EXISTS, so an index already present
        // under the same name is left alone instead of raising an error.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_approved_work_task_measurements_accountId ON approved_work_task_measurements(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_approved_work_task_measurements_approvedTaskLineId ON approved_work_task_measurements(approvedTaskLineId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_approved_work_task_measurements_type ON approved_work_task_measurements(type)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_approved_work_task_measurements_createdAt ON approved_work_task_measurements(createdAt)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_approved_work_task_measurements_updatedAt ON approved_work_task_measurements(updatedAt)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_approved_work_task_measurements_deletedAt ON approved_work_task_measurements(deletedAt)")
        // Allows at most one measurement per (accountId, approvedTaskLineId, type). deletedAt is
        // not part of the key, so a row with deletedAt set still blocks a second row of the same
        // type for that task line. Example: with a type X row for line L in account A already
        // stored, inserting another type X row for L in A fails with a constraint error.
        db.execSQL(
            """
            CREATE UNIQUE INDEX IF NOT EXISTS index_approved_work_task_measurements_accountId_approvedTaskLineId_type
            ON approved_work_task_measurements(accountId, approvedTaskLineId, type)
            """.trimIndent(),
        )
        // Surfaces keep lengthFt, heightFt and areaSqFt as three independent nullable columns.
        // Nothing in this SQL derives area from length and height, so consistency between them is
        // up to whatever writes the rows. sortOrder is required and has no default.
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS approved_work_task_measurement_surfaces (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                approvedMeasurementId TEXT NOT NULL,
                label TEXT,
                lengthFt REAL,
                heightFt REAL,
                areaSqFt REAL,
                sortOrder INTEGER NOT NULL,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT
            )
            """.trimIndent(),
        )
        db.execSQL("CREATE INDEX IF NOT EXISTS index_approved_work_task_measurement_surfaces_accountId ON approved_work_task_measurement_surfaces(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_approved_work_task_measurement_surfaces_approvedMeasurementId ON approved_work_task_measurement_surfaces(approvedMeasurementId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_approved_work_task_measurement_surfaces_deletedAt ON approved_work_task_measurement_surfaces(deletedAt)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_approved_work_task_measurement_surfaces_updatedAt ON approved_work_task_measurement_surfaces(updatedAt)")
        // Makes sortOrder unique within one measurement of one account, so two surfaces of that
        // measurement cannot share a position. Swapping positions 0 and 1 with two plain UPDATEs
        // fails on the first one, because for a moment both rows would hold the same value.
        db.execSQL(
            """
            CREATE UNIQUE INDEX IF NOT EXISTS index_approved_work_task_measurement_surfaces_accountId_approvedMeasurementId_sortOrder
            ON approved_work_task_measurement_surfaces(accountId, approvedMeasurementId, sortOrder)
            """.trimIndent(),
        )
    }
}

/**
 * Existing snapshot rows get NULL here, so a missing materials subtotal stays distinct from a
 * recorded 0.
 */
val MIGRATION_72_73 = object : Migration(72, 73) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN materialsSubtotal REAL DEFAULT NULL")
    }
}

/**
 * Three nullable text columns. No backfill runs, so every snapshot written earlier carries NULL in
 * each.
 */
val MIGRATION_73_74 = object : Migration(73, 74) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN customerAddress TEXT DEFAULT NULL")
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN orgProfileId TEXT DEFAULT NULL")
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN userName TEXT DEFAULT NULL")
    }
}

/**
 * Lets outbox rows point to a change order. The column is nullable, so rows queued before this
 * version get NULL.
 */
val MIGRATION_74_75 = object : Migration(74, 75) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE outbox ADD COLUMN changeOrderId TEXT")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_outbox_changeOrderId ON outbox(changeOrderId)")
        // The composite index leads with accountId. It serves lookups on accountId, on accountId
        // plus changeOrderId, or on all three columns. It cannot serve a lookup on changeOrderId
        // alone, which is why the single-column index just above exists.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_outbox_accountId_changeOrderId_docType ON outbox(accountId, changeOrderId, docType)")
    }
}

/**
 * Adds the same nullable changeOrderId column as 74→75, but to email_outbox and with no index, so
 * filtering email_outbox on it scans the table.
 */
val MIGRATION_75_76 = object : Migration(75, 76) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE email_outbox ADD COLUMN changeOrderId TEXT")
    }
}

/**
 * Adds two NOT NULL template columns and fills them in two steps each. The WHERE clause of each
 * UPDATE matches exactly the default that its ADD COLUMN just gave. As a result every row present
 * at migration time receives the template text, while a row already holding other text would keep
 * it.
 */
val MIGRATION_76_77 = object : Migration(76, 77) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite rejects ADD COLUMN with NOT NULL unless a non-null DEFAULT is given. The default
        // is therefore required here, even though the statement after it replaces the value in
        // existing rows.
        database.execSQL("ALTER TABLE email_settings ADD COLUMN changeOrderBodyTemplate TEXT NOT NULL DEFAULT ''")
        // The \n sequences are Kotlin escapes in a regular string, so real newline characters end
        // up inside the SQL literal, and the {{...}} tokens are stored as written. There is no
        // accountId filter, so every email_settings row, across all accounts, gets the same text.
        // This must run after the ADD COLUMN above, because its WHERE clause reads the new column.
        database.execSQL(
            "UPDATE email_settings SET changeOrderBodyTemplate = 'Dear {{customerFirstName}},\n\nYour change order for {{jobName}} is attached.\n\nThank you,\n{{businessName}}' WHERE changeOrderBodyTemplate = ''",
        )
        // Uses the same two-step pattern for the deposit receipt template. It must stay before its
        // UPDATE for the same reason.
        database.execSQL("ALTER TABLE email_settings ADD COLUMN depositReceiptBodyTemplate TEXT NOT NULL DEFAULT ''")
        // Fills the receipt template for every email_settings row that still holds the column
        // default. The text differs from the change order template only in its body sentences.
        database.execSQL(
            "UPDATE email_settings SET depositReceiptBodyTemplate = 'Dear {{customerFirstName}},\n\nThank you for your deposit payment for {{jobName}}. Your receipt is attached.\n\nWe appreciate your business!\n\nThank you,\n{{businessName}}' WHERE depositReceiptBodyTemplate = ''",
        )
    }
}

/**
 * Deposits System Migration: 77 → 78
 * 
 * Creates:
 * - deposits table
 * - Adds invoiceId, applicationType to deposit_ledger
 * - Adds an index for invoice queries
 */
val MIGRATION_77_78 = object : Migration(77, 78) {
    // Runs five statements in a fixed order: the deposits table and its index, then two
    // deposit_ledger columns, then the ledger invoice index. The invoice index must come after the
    // invoiceId ADD COLUMN, because SQLite cannot index a column that does not exist yet. The raw
    // strings are not trimmed, and SQLite ignores the surrounding whitespace.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create deposits table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS deposits (
                id TEXT PRIMARY KEY NOT NULL,
                accountId TEXT NOT NULL,
                jobId TEXT NOT NULL,
                requiredAmount REAL NOT NULL,
                receivedAmount REAL NOT NULL,
                status TEXT NOT NULL,
                createdAt TEXT NOT NULL,
                receivedAt TEXT,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                createdBy TEXT NOT NULL,
                notes TEXT
            )
        """)
        
        // Keys on account, then job, then deletedAt. A query for one job's rows with deletedAt IS
        // NULL can be answered from this index alone.
        database.execSQL("""
            CREATE INDEX index_deposits_job 
            ON deposits(accountId, jobId, deletedAt)
        """)
        
        // Add invoice tracking to deposit_ledger
        database.execSQL("""
            ALTER TABLE deposit_ledger ADD COLUMN invoiceId TEXT
        """)
        
        // The default labels every ledger row that existed before this version as 'PURCHASE'.
        // Other applicationType values appear only on rows written later.
        database.execSQL("""
            ALTER TABLE deposit_ledger ADD COLUMN applicationType TEXT NOT NULL DEFAULT 'PURCHASE'
        """)
        
        // This index disappears when 79→80 drops deposit_ledger, and 79→80 recreates it under the
        // same name.
        database.execSQL("""
            CREATE INDEX index_deposit_ledger_invoice 
            ON deposit_ledger(accountId, invoiceId, deletedAt, createdAt)
        """)
    }
}

/**
 * Deposits System Migration: 78 → 79
 * 
 * Adds depositApplied column to invoice_lines
 */
val MIGRATION_78_79 = object : Migration(78, 79) {
    // Nullable REAL, so existing invoice lines read NULL rather than 0 for depositApplied.
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""
            ALTER TABLE invoice_lines 
            ADD COLUMN depositApplied REAL
        """)
    }
}

/**
 * Deposits System Migration: 79 → 80
 * 
 * Rebuilds deposit_ledger with a fixed column set and recreates its indices.
 */
val MIGRATION_79_80 = object : Migration(79, 80) {
    // Rebuilds deposit_ledger by create, copy, drop and rename, the usual SQLite route for shape
    // changes that ADD COLUMN cannot make. The INSERT has no column list, so the SELECT must name
    // columns in exactly the new table's declared order. It also needs the old table to hold every
    // listed column, including purchaseId and appliedAmount; any other old column is lost. DROP
    // TABLE removes the old table's indexes as well, so all three are recreated at the end, and
    // their names no longer clash.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create new table
        database.execSQL("""
            CREATE TABLE deposit_ledger_new (
                id TEXT PRIMARY KEY NOT NULL,
                accountId TEXT NOT NULL,
                jobId TEXT NOT NULL,
                invoiceId TEXT,
                purchaseId TEXT,
                applicationType TEXT NOT NULL,
                appliedAmount REAL NOT NULL,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT
            )
        """)
        
        // Copy existing data
        database.execSQL("""
            INSERT INTO deposit_ledger_new 
            SELECT id, accountId, jobId, invoiceId, purchaseId, applicationType, 
                   appliedAmount, createdAt, updatedAt, deletedAt
            FROM deposit_ledger
        """)
        
        // Drop old table completely
        database.execSQL("DROP TABLE deposit_ledger")
        
        // Rename new table to old name
        database.execSQL("ALTER TABLE deposit_ledger_new RENAME TO deposit_ledger")
        
        // Recreate indices
        database.execSQL("CREATE INDEX index_deposit_ledger_job ON deposit_ledger(accountId, jobId, deletedAt, createdAt)")
        // Uses the same column pattern as the job index, keyed on purchaseId.
        database.execSQL("CREATE INDEX index_deposit_ledger_purchase ON deposit_ledger(accountId, purchaseId, deletedAt, createdAt)")
        // Restores the invoice index first built in 77→78, which the DROP above removed along with
        // the old table.
        database.execSQL("CREATE INDEX index_deposit_ledger_invoice ON deposit_ledger(accountId, invoiceId, deletedAt, createdAt)")
    }
}

/**
 * Deposits System Migration: 80 → 81
 * 
 * Adds depositAutoApply setting to org_rates
 * Default = 0 (OFF)
 */
val MIGRATION_80_81 = object : Migration(80, 81) {
    // Adds a 0/1 flag. NOT NULL DEFAULT 0 sets it to 0 for every existing org_rates row.
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""
            ALTER TABLE org_rates 
            ADD COLUMN depositAutoApply INTEGER NOT NULL DEFAULT 0
        """)
    }
}

/**
 * Deposits System Migration: 81 → 82
 * 
 * Adds paymentMethod tracking to deposits table
 */
val MIGRATION_81_82 = object : Migration(81, 82) {
    // Nullable text, so deposits recorded earlier keep NULL as their payment method.
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE deposits ADD COLUMN paymentMethod TEXT")
    }
}

/**
 * Adds four nullable REAL breakdown columns. Older snapshots keep NULL in all four, and nothing is
 * computed from their existing totals.
 */
val MIGRATION_82_83 = object : Migration(82, 83) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN laborSubtotal REAL DEFAULT NULL")
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN materialsBaseSubtotal REAL DEFAULT NULL")
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN materialsTax REAL DEFAULT NULL")
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN materialsMarkup REAL DEFAULT NULL")
    }
}

/**
 * Adds a 0/1 flag, and every existing email_settings row gets 0.
 */
val MIGRATION_83_84 = object : Migration(83, 84) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE email_settings ADD COLUMN bccToUser INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * skippedAt starts as NULL for every row of both approved-work line tables, and every existing
 * purchase gets isSubstitution 0.
 */
val MIGRATION_84_85 = object : Migration(84, 85) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE approved_work_task_lines ADD COLUMN skippedAt TEXT DEFAULT NULL")
        db.execSQL("ALTER TABLE approved_work_material_lines ADD COLUMN skippedAt TEXT DEFAULT NULL")
        db.execSQL("ALTER TABLE purchases ADD COLUMN isSubstitution INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * Replaces accounts instead of altering it. DROP TABLE discards every existing accounts row and
 * nothing copies them forward, so the table is empty after this step until rows are written again.
 * The new definition makes all profile fields nullable; only id, createdAt and updatedAt are
 * required.
 */
val MIGRATION_85_86 = object : Migration(85, 86) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // 1. Drop old accounts table
        db.execSQL("DROP TABLE IF EXISTS accounts")

        // 2. Recreate accounts table (nullable profile fields, includes deletedAt)
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS accounts (
                id TEXT NOT NULL PRIMARY KEY,
                email TEXT,
                ownerName TEXT,
                businessName TEXT,
                phone TEXT,
                website TEXT,
                street TEXT,
                city TEXT,
                stateCode TEXT,
                zip TEXT,
                logoUrl TEXT,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT
            )
        """)
        // Indexes accounts by email and by deletedAt. Both are built on the table just created,
        // which has no rows yet.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_accounts_email ON accounts(email)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_accounts_deletedAt ON accounts(deletedAt)")
    }
}

/**
 * Adds two nullable audit columns to 47 tables, then creates sync_conflicts. Every listed table
 * must already exist without either column, because ADD COLUMN fails on a missing table or a
 * duplicate column, and the whole migration then fails.
 */
val MIGRATION_86_87 = object : Migration(86, 87) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Step 1: Add sync metadata to the syncable entities
        val syncableTables = listOf(
            "accounts", "org_profile", "org_rates", "user_profile",
            "customers", "jobs", "job_pricing_items", "job_materials", "purchases",
            "change_orders", "change_order_task_lines", "change_order_material_lines",
            "estimate_snapshots", "estimate_snapshot_task_lines", "estimate_snapshot_material_lines",
            "approved_work_snapshots", "approved_work_task_lines", "approved_work_material_lines",
            "approved_work_progress", "approved_work_task_measurements",
            "approved_work_task_measurement_surfaces",
            "invoices", "invoice_lines", "payments", "deposits", "deposit_ledger",
            "materials", "material_categories", "material_prices",
            "inventory_movements", "pricing_items", "pricing_categories",
            "store_chains", "store_locations", "doc_snapshots", "doc_snapshot_lines",
            "doc_sequences", "email_settings", "email_outbox", "outbox",
            "time_entries", "cut_lists", "cut_list_items", "certifications",
            "rooms", "task_measurements", "task_measurement_surfaces",
        )
        // Runs two ALTERs per table, 94 in all, with each name wrapped in backticks so SQLite
        // reads it as an identifier. Tables created at later versions, such as option_groups or
        // skills, declare these two columns in their own CREATE TABLE instead.
        syncableTables.forEach { table ->
            db.execSQL("ALTER TABLE `$table` ADD COLUMN lastModifiedByRole TEXT")
            // Both columns are nullable, so existing rows carry NULL for role and user until
            // something rewrites them.
            db.execSQL("ALTER TABLE `$table` ADD COLUMN lastModifiedByUserId TEXT")
        }

        // Step 2: Create sync_conflicts table for conflict resolution
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS sync_conflicts (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                tableName TEXT NOT NULL,
                rowId TEXT NOT NULL,
                fieldName TEXT NOT NULL,
                localValue TEXT,
                remoteValue TEXT,
                localRole TEXT,
                remoteRole TEXT,
                resolution TEXT NOT NULL,
                createdAt TEXT NOT NULL
            )
        """)
        // Creates four indexes on sync_conflicts: by account, by the (tableName, rowId) pair, by
        // resolution and by createdAt. Nothing in this migration writes conflict rows, so the
        // table starts empty.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_sync_conflicts_accountId ON sync_conflicts(accountId)")
        // Because tableName comes first in this index, listing every conflict for one row of one
        // table is an index lookup.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_sync_conflicts_tableName_rowId ON sync_conflicts(tableName, rowId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_sync_conflicts_resolution ON sync_conflicts(resolution)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_sync_conflicts_createdAt ON sync_conflicts(createdAt)")
    }
}

/**
 * ## Migration 87 → 88 — Description recovery columns + instanceNotes
 *
 * Non-destructive (ADD COLUMN only):
 *
 *   1. doc_snapshot_lines.depositApplied + sourcePricingItemId + instanceNotes.
 *
 *   2. instanceNotes on job_pricing_items, change_order_task_lines,
 *      estimate_snapshot_task_lines and approved_work_task_lines.
 *
 * All columns are nullable. Existing rows pick up NULL automatically.
 */
val MIGRATION_87_88 = object : Migration(87, 88) {
    // Adds seven nullable columns across five tables. Existing rows get NULL everywhere, so the
    // order of these statements does not matter.
    override fun migrate(db: SupportSQLiteDatabase) {
        // doc_snapshot_lines: Description save/load foundation.
        db.execSQL("ALTER TABLE doc_snapshot_lines ADD COLUMN depositApplied REAL")
        db.execSQL("ALTER TABLE doc_snapshot_lines ADD COLUMN sourcePricingItemId TEXT")
        db.execSQL("ALTER TABLE doc_snapshot_lines ADD COLUMN instanceNotes TEXT")
        db.execSQL("ALTER TABLE job_pricing_items ADD COLUMN instanceNotes TEXT")
        db.execSQL("ALTER TABLE change_order_task_lines ADD COLUMN instanceNotes TEXT")
        db.execSQL("ALTER TABLE estimate_snapshot_task_lines ADD COLUMN instanceNotes TEXT")
        db.execSQL("ALTER TABLE approved_work_task_lines ADD COLUMN instanceNotes TEXT")
    }
}

/**
 * ## Migration 88 → 89 — Chain & Store Management
 *
 * - store_locations: add storeNumber + phone
 * - materials: add preferredChainId, preferredLocationId + indices
 * - change_order_material_lines: add storeLocationId, priceFallbackLevel
 * - purchases: add storeLocationId + index
 */
val MIGRATION_88_89 = object : Migration(88, 89) {
    // Issues ten statements. Each CREATE INDEX must follow the ADD COLUMN for the column it
    // covers, as in the materials and purchases pairs.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE store_locations ADD COLUMN storeNumber TEXT")
        db.execSQL("ALTER TABLE store_locations ADD COLUMN phone TEXT")
        db.execSQL("ALTER TABLE materials ADD COLUMN preferredChainId TEXT")
        db.execSQL("ALTER TABLE materials ADD COLUMN preferredLocationId TEXT")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_materials_preferredChainId ON materials(preferredChainId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_materials_preferredLocationId ON materials(preferredLocationId)")
        db.execSQL("ALTER TABLE change_order_material_lines ADD COLUMN storeLocationId TEXT")
        db.execSQL("ALTER TABLE change_order_material_lines ADD COLUMN priceFallbackLevel TEXT")
        db.execSQL("ALTER TABLE purchases ADD COLUMN storeLocationId TEXT")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_purchases_storeLocationId ON purchases(storeLocationId)")
    }
}

/**
 * ## Migration 89 → 90 — Option Groups (Selectable Alternatives)
 *
 * Adds option/alternative grouping:
 * - option_groups: option groups per job
 * - option_group_selections: selected option per group
 * - job_pricing_items: add optionGroupId, optionLabel
 * - job_materials: add optionGroupId, optionLabel
 * - change_order_task_lines: add optionGroupId, optionLabel
 * - change_order_material_lines: add optionGroupId, optionLabel
 */
val MIGRATION_89_90 = object : Migration(89, 90) {
    // Creates option_groups and option_group_selections, then tags four item tables with
    // optionGroupId and optionLabel. The FOREIGN KEY clauses cascade on update and delete. SQLite
    // applies them only while foreign-key enforcement is turned on for the connection.
    override fun migrate(db: SupportSQLiteDatabase) {
        // option_groups table
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS option_groups (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                jobId TEXT NOT NULL,
                changeOrderId TEXT,
                groupLevel TEXT NOT NULL,
                parentTaskOptionId TEXT,
                label TEXT NOT NULL,
                sortOrder INTEGER NOT NULL DEFAULT 0,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT,
                FOREIGN KEY (jobId) REFERENCES jobs(id) ON UPDATE CASCADE ON DELETE CASCADE
            )
        """)
        // Creates five indexes on option_groups. The jobId index also covers the FOREIGN KEY
        // column, so a cascade from jobs can find child groups without scanning the table.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_option_groups_accountId ON option_groups(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_option_groups_jobId ON option_groups(jobId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_option_groups_changeOrderId ON option_groups(changeOrderId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_option_groups_parentTaskOptionId ON option_groups(parentTaskOptionId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_option_groups_deletedAt ON option_groups(deletedAt)")
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS option_group_selections (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                optionGroupId TEXT NOT NULL,
                selectedTaskId TEXT,
                selectedMaterialId TEXT,
                selectedAt TEXT NOT NULL,
                selectedBy TEXT,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT,
                FOREIGN KEY (optionGroupId) REFERENCES option_groups(id) ON UPDATE CASCADE ON DELETE CASCADE
            )
        """)
        // Indexing optionGroupId serves both the cascade from option_groups and lookups of a
        // group's selections. Nothing here makes a selection unique per group.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_option_group_selections_accountId ON option_group_selections(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_option_group_selections_optionGroupId ON option_group_selections(optionGroupId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_option_group_selections_deletedAt ON option_group_selections(deletedAt)")

        // Add option fields to item tables
        db.execSQL("ALTER TABLE job_pricing_items ADD COLUMN optionGroupId TEXT")
        // Gives each of the four item tables a nullable optionGroupId and optionLabel. Existing
        // items get NULL in both and so belong to no group, and these columns carry no REFERENCES
        // clause.
        db.execSQL("ALTER TABLE job_pricing_items ADD COLUMN optionLabel TEXT")
        db.execSQL("ALTER TABLE job_materials ADD COLUMN optionGroupId TEXT")
        db.execSQL("ALTER TABLE job_materials ADD COLUMN optionLabel TEXT")
        db.execSQL("ALTER TABLE change_order_task_lines ADD COLUMN optionGroupId TEXT")
        db.execSQL("ALTER TABLE change_order_task_lines ADD COLUMN optionLabel TEXT")
        db.execSQL("ALTER TABLE change_order_material_lines ADD COLUMN optionGroupId TEXT")
        db.execSQL("ALTER TABLE change_order_material_lines ADD COLUMN optionLabel TEXT")
    }
}

/**
 * Migration 91 → 92: Add confirmedXxx fields to ocr_captures
 *
 * Adds nullable user-confirmed name, price, SKU and unit columns.
 */
val MIGRATION_91_92 = object : Migration(91, 92) {
    // Declared above MIGRATION_90_91 but applied after it, since Room orders steps by version
    // numbers. confirmedPrice is TEXT, not REAL, so the price is stored exactly as the text
    // written.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE ocr_captures ADD COLUMN confirmedName TEXT DEFAULT NULL")
        db.execSQL("ALTER TABLE ocr_captures ADD COLUMN confirmedPrice TEXT DEFAULT NULL")
        db.execSQL("ALTER TABLE ocr_captures ADD COLUMN confirmedSku TEXT DEFAULT NULL")
        db.execSQL("ALTER TABLE ocr_captures ADD COLUMN confirmedUnit TEXT DEFAULT NULL")
    }
}

/**
 * Migration 90 → 91: ocr_zone_corrections
 *
 * Stores zones rejected for a given OCR text, with a hit count.
 */
val MIGRATION_90_91 = object : Migration(90, 91) {
    // hitCount defaults to 1, so a newly inserted correction already counts as one hit without the
    // caller setting it.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS ocr_zone_corrections (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                ocrText TEXT NOT NULL,
                rejectedZone TEXT NOT NULL,
                storeChainId TEXT,
                hitCount INTEGER NOT NULL DEFAULT 1,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT
            )
        """)
        db.execSQL("CREATE INDEX IF NOT EXISTS index_ocr_zone_corrections_accountId ON ocr_zone_corrections(accountId)")
        // Unique over (ocrText, rejectedZone) without accountId or storeChainId. A given pair can
        // therefore appear only once in the whole table, whatever the account. Example: if account
        // A holds text T with zone Z, an insert of T with Z for account B hits the constraint.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_ocr_zone_corrections_ocrText_rejectedZone ON ocr_zone_corrections(ocrText, rejectedZone)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_ocr_zone_corrections_deletedAt ON ocr_zone_corrections(deletedAt)")
    }
}

/**
 * ## Migration 93 → 94 — Crew skills, displayTitle, Schedule tables
 *
 * - crew_members: add displayTitle column
 * - skills: new entity + 15 system seed data
 * - crew_member_skills: new junction entity
 * - assignment_types: new entity + 8 system seed data
 * - crew_assignments: new entity
 * - scheduled_event_skills: new junction entity
 *
 * All new columns/tables are additive.
 */
val MIGRATION_93_94 = object : Migration(93, 94) {
    // Runs in eight numbered steps: one ADD COLUMN, five CREATE TABLEs with their indexes, then
    // seed rows for skills and assignment_types. The seeds must follow their tables. The new
    // FOREIGN KEY clauses name crew_members and scheduled_events, which 92→93 created one step
    // earlier, as well as skills, which is created here.
    override fun migrate(db: SupportSQLiteDatabase) {
        // 1. displayTitle on crew_members (additive)
        db.execSQL("ALTER TABLE crew_members ADD COLUMN displayTitle TEXT")

        // 2. skills table
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS skills (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                name TEXT NOT NULL,
                color INTEGER,
                sortOrder INTEGER,
                isSystem INTEGER NOT NULL DEFAULT 0,
                isActive INTEGER NOT NULL DEFAULT 1,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT
            )
        """)
        // Indexes skills on accountId, deletedAt and isSystem. Every seeded row below carries
        // isSystem 1 and isActive 1.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_skills_accountId ON skills(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_skills_deletedAt ON skills(deletedAt)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_skills_isSystem ON skills(isSystem)")

        // 3. crew_member_skills junction table
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS crew_member_skills (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                crewMemberId TEXT NOT NULL,
                skillId TEXT NOT NULL,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT,
                FOREIGN KEY (crewMemberId) REFERENCES crew_members(id) ON UPDATE CASCADE ON DELETE CASCADE,
                FOREIGN KEY (skillId) REFERENCES skills(id) ON UPDATE CASCADE ON DELETE CASCADE
            )
        """)
        // Each junction row links one crew member to one skill. Deleting either parent cascades to
        // the link when enforcement is on, and no unique index stops the same pair from being
        // linked twice.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_member_skills_accountId ON crew_member_skills(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_member_skills_crewMemberId ON crew_member_skills(crewMemberId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_member_skills_skillId ON crew_member_skills(skillId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_member_skills_deletedAt ON crew_member_skills(deletedAt)")

        // 4. assignment_types table
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS assignment_types (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                name TEXT NOT NULL,
                category TEXT NOT NULL,
                color INTEGER NOT NULL,
                isSystem INTEGER NOT NULL DEFAULT 0,
                isActive INTEGER NOT NULL DEFAULT 1,
                blocksSchedule INTEGER NOT NULL DEFAULT 0,
                sortOrder INTEGER,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT
            )
        """)
        // category gets its own index. The seeds below use the category values WORK, WAITING,
        // BLOCKED and OFF.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_assignment_types_accountId ON assignment_types(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_assignment_types_deletedAt ON assignment_types(deletedAt)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_assignment_types_category ON assignment_types(category)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_assignment_types_isSystem ON assignment_types(isSystem)")

        // 5. crew_assignments table
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS crew_assignments (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                scheduledEventId TEXT NOT NULL,
                crewMemberId TEXT,
                assignmentTypeId TEXT,
                startDateTime TEXT NOT NULL,
                endDateTime TEXT NOT NULL,
                status TEXT NOT NULL,
                weatherDependent INTEGER NOT NULL DEFAULT 0,
                notes TEXT,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT,
                FOREIGN KEY (scheduledEventId) REFERENCES scheduled_events(id) ON UPDATE CASCADE ON DELETE CASCADE,
                FOREIGN KEY (crewMemberId) REFERENCES crew_members(id) ON UPDATE SET NULL ON DELETE SET NULL,
                FOREIGN KEY (assignmentTypeId) REFERENCES assignment_types(id) ON UPDATE SET NULL ON DELETE SET NULL
            )
        """)
        // crew_assignments cascades from scheduled_events, but only nulls crewMemberId or
        // assignmentTypeId when those parents go. An assignment therefore outlives a removed crew
        // member or type, with that column set to NULL.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_assignments_accountId ON crew_assignments(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_assignments_scheduledEventId ON crew_assignments(scheduledEventId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_assignments_crewMemberId ON crew_assignments(crewMemberId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_assignments_assignmentTypeId ON crew_assignments(assignmentTypeId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_assignments_startDateTime ON crew_assignments(startDateTime)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_assignments_endDateTime ON crew_assignments(endDateTime)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_assignments_deletedAt ON crew_assignments(deletedAt)")

        // 6. scheduled_event_skills junction table
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS scheduled_event_skills (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                scheduledEventId TEXT NOT NULL,
                skillId TEXT NOT NULL,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT,
                FOREIGN KEY (scheduledEventId) REFERENCES scheduled_events(id) ON UPDATE CASCADE ON DELETE CASCADE,
                FOREIGN KEY (skillId) REFERENCES skills(id) ON UPDATE CASCADE ON DELETE CASCADE
            )
        """)
        // Mirrors the crew_member_skills indexes: the account, each FOREIGN KEY column, and
        // deletedAt.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_scheduled_event_skills_accountId ON scheduled_event_skills(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_scheduled_event_skills_scheduledEventId ON scheduled_event_skills(scheduledEventId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_scheduled_event_skills_skillId ON scheduled_event_skills(skillId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_scheduled_event_skills_deletedAt ON scheduled_event_skills(deletedAt)")

        // 7. Seed 15 system skills (accountId = '')
        val skillSeeds = listOf(
            "skill_sys_framing" to "Framing",
            "skill_sys_drywall" to "Drywall",
            "skill_sys_tile" to "Tile",
            "skill_sys_plumbing" to "Plumbing",
            "skill_sys_electrical" to "Electrical",
            "skill_sys_finish_carpentry" to "Finish Carpentry",
            "skill_sys_paint" to "Paint",
            "skill_sys_roofing" to "Roofing",
            "skill_sys_concrete" to "Concrete",
            "skill_sys_hvac" to "HVAC",
            "skill_sys_flooring" to "Flooring",
            "skill_sys_siding" to "Siding",
            "skill_sys_gutters" to "Gutters",
            "skill_sys_insulation" to "Insulation",
            "skill_sys_demolition" to "Demolition",
        )
        // forEachIndexed assigns sortOrder 0 to 14 in list order, so Framing gets 0 and Demolition
        // gets 14. INSERT OR IGNORE skips a seed whose id already exists and leaves that row
        // unchanged. Values are spliced into the SQL text, so a seed name containing a single
        // quote would end the literal early; none of the current names has one.
        skillSeeds.forEachIndexed { index, (id, name) ->
            db.execSQL("""
                INSERT OR IGNORE INTO skills (id, accountId, name, color, sortOrder, isSystem, isActive, createdAt, updatedAt, deletedAt)
                VALUES ('$id', '', '$name', NULL, $index, 1, 1, '2026-02-21T00:00:00.000Z', '2026-02-21T00:00:00.000Z', NULL)
            """)
        }

        // 8. Seed 8 system assignment types (accountId = '')
        data class SeedType(val id: String, val name: String, val category: String, val color: Long, val blocks: Int, val sort: Int)
        // color is a Long such as 0xFF1976D2 (4279858898). toInt() keeps its low 32 bits as a
        // signed Int, so -15108398 is stored. Every seed color has its top byte set, so each lands
        // as a negative number. blocksSchedule is 1 for the four WAITING types and Weather, and 0
        // for Work, Holiday and Crew Off. sortOrder comes from the sort field, 0 to 7.
        listOf(
            SeedType("atype_sys_work", "Work", "WORK", 0xFF1976D2, 0, 0),
            SeedType("atype_sys_waiting_inspection", "Waiting - Inspection", "WAITING", 0xFFFF9800, 1, 1),
            SeedType("atype_sys_waiting_materials", "Waiting - Materials", "WAITING", 0xFFFFC107, 1, 2),
            SeedType("atype_sys_waiting_subcontractor", "Waiting - Subcontractor", "WAITING", 0xFFFF9800, 1, 3),
            SeedType("atype_sys_waiting_permit", "Waiting - Permit", "WAITING", 0xFFFFC107, 1, 4),
            SeedType("atype_sys_weather", "Weather", "BLOCKED", 0xFF607D8B, 1, 5),
            SeedType("atype_sys_holiday", "Holiday", "OFF", 0xFF4CAF50, 0, 6),
            SeedType("atype_sys_crew_off", "Crew Off", "OFF", 0xFF009688, 0, 7),
        ).forEach { t ->
            db.execSQL("""
                INSERT OR IGNORE INTO assignment_types (id, accountId, name, category, color, isSystem, isActive, blocksSchedule, sortOrder, createdAt, updatedAt, deletedAt)
                VALUES ('${t.id}', '', '${t.name}', '${t.category}', ${t.color.toInt()}, 1, 1, ${t.blocks}, ${t.sort}, '2026-02-21T00:00:00.000Z', '2026-02-21T00:00:00.000Z', NULL)
            """)
        }
    }
}

/**
 * ## Migration 92 → 93 — Crew and Scheduling tables
 *
 * All changes are additive (CREATE IF NOT EXISTS, ADD COLUMN).
 */
val MIGRATION_92_93 = object : Migration(92, 93) {
    // Creates crew_members, then scheduled_events, whose FOREIGN KEY clauses name crew_members as
    // well as the existing customers and jobs tables. All three references use SET NULL, so
    // removing a customer, job or crew member leaves the event in place with that id cleared.
    override fun migrate(db: SupportSQLiteDatabase) {
        // 1. CrewMember
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS crew_members (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                firstName TEXT NOT NULL,
                lastName TEXT NOT NULL,
                displayName TEXT,
                phone TEXT,
                email TEXT,
                role TEXT NOT NULL,
                status TEXT NOT NULL,
                hourlyRate REAL,
                color INTEGER,
                pinCode TEXT,
                canViewSchedule INTEGER NOT NULL DEFAULT 1,
                canEditSchedule INTEGER NOT NULL DEFAULT 1,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT
            )
        """)
        // Three indexes here. 94→95 adds index_crew_members_userId, and 118→119 recreates all four
        // after rebuilding the table.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_members_accountId ON crew_members(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_members_deletedAt ON crew_members(deletedAt)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_members_role ON crew_members(role)")

        // 2. ScheduledEvent
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS scheduled_events (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                title TEXT NOT NULL,
                description TEXT,
                startDateTime TEXT NOT NULL,
                endDateTime TEXT NOT NULL,
                allDay INTEGER NOT NULL DEFAULT 0,
                eventType TEXT NOT NULL,
                status TEXT NOT NULL,
                color INTEGER,
                customerId TEXT,
                jobId TEXT,
                crewMemberId TEXT,
                location TEXT,
                latitude REAL,
                longitude REAL,
                requiredSkills TEXT,
                blockId TEXT,
                blockSequence INTEGER,
                notes TEXT,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT,
                FOREIGN KEY (customerId) REFERENCES customers(id) ON UPDATE SET NULL ON DELETE SET NULL,
                FOREIGN KEY (jobId) REFERENCES jobs(id) ON UPDATE SET NULL ON DELETE SET NULL,
                FOREIGN KEY (crewMemberId) REFERENCES crew_members(id) ON UPDATE SET NULL ON DELETE SET NULL
            )
        """)
        // Eight indexes, including one per FOREIGN KEY column so SET NULL actions find child rows
        // without a full scan. startDateTime and endDateTime are indexed separately.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_scheduled_events_accountId ON scheduled_events(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_scheduled_events_customerId ON scheduled_events(customerId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_scheduled_events_jobId ON scheduled_events(jobId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_scheduled_events_crewMemberId ON scheduled_events(crewMemberId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_scheduled_events_startDateTime ON scheduled_events(startDateTime)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_scheduled_events_endDateTime ON scheduled_events(endDateTime)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_scheduled_events_blockId ON scheduled_events(blockId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_scheduled_events_deletedAt ON scheduled_events(deletedAt)")
        // 3. TimeEntry — add columns (existing entity)
        db.execSQL("ALTER TABLE time_entries ADD COLUMN crewMemberId TEXT")
        // All new time_entries columns are nullable except flagged and approved, which are NOT
        // NULL DEFAULT 0. Every entry recorded before this version therefore reads as unflagged
        // and unapproved, with no approver.
        db.execSQL("ALTER TABLE time_entries ADD COLUMN scheduledEventId TEXT")
        db.execSQL("ALTER TABLE time_entries ADD COLUMN clockInLat REAL")
        db.execSQL("ALTER TABLE time_entries ADD COLUMN clockInLng REAL")
        db.execSQL("ALTER TABLE time_entries ADD COLUMN clockOutLat REAL")
        db.execSQL("ALTER TABLE time_entries ADD COLUMN clockOutLng REAL")
        db.execSQL("ALTER TABLE time_entries ADD COLUMN flagged INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE time_entries ADD COLUMN approved INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE time_entries ADD COLUMN approvedBy TEXT")
        db.execSQL("ALTER TABLE time_entries ADD COLUMN approvedAt TEXT")
        // These two indexes must follow the ADD COLUMN statements that create their columns.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_entries_crewMemberId ON time_entries(crewMemberId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_entries_scheduledEventId ON time_entries(scheduledEventId)")
    }
}

// ═══════════════════════════════════════════════════════════════════════════════
// Migration 94→95: License Keys, Crew Invites, CrewMember userId
// ═══════════════════════════════════════════════════════════════════════════════

val MIGRATION_94_95 = object : Migration(94, 95) {
    // Adds crew_members.userId and its index, then creates license_keys and crew_invites. Neither
    // new table declares a FOREIGN KEY, so links such as crew_invites.licenseKeyId and
    // license_keys.assignedToCrewId are plain TEXT ids with no cascade.
    override fun migrate(db: SupportSQLiteDatabase) {
        // ── 1. CrewMember: add userId column ─────────────────────────
        db.execSQL("ALTER TABLE crew_members ADD COLUMN userId TEXT")
        // The index is created right after its column. 118→119 recreates it under the same name
        // after rebuilding crew_members.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_members_userId ON crew_members(userId)")

        // ── 2. LicenseKey ────────────────────────────────────────────
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS license_keys (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                keyType TEXT NOT NULL,
                assignedToCrewId TEXT,
                status TEXT NOT NULL,
                purchasedAt TEXT NOT NULL,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT
            )
        """)
        // Besides the accountId and deletedAt indexes used on most tables here, license_keys is
        // indexed on assignedToCrewId and status.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_license_keys_accountId ON license_keys(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_license_keys_deletedAt ON license_keys(deletedAt)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_license_keys_assignedToCrewId ON license_keys(assignedToCrewId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_license_keys_status ON license_keys(status)")

        // ── 3. CrewInvite ────────────────────────────────────────────
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS crew_invites (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                email TEXT NOT NULL,
                token TEXT NOT NULL,
                role TEXT NOT NULL,
                licenseKeyId TEXT NOT NULL,
                crewMemberId TEXT,
                status TEXT NOT NULL,
                invitedByUserId TEXT NOT NULL,
                invitedAt TEXT NOT NULL,
                acceptedAt TEXT,
                expiresAt TEXT NOT NULL,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT
            )
        """)
        // In crew_invites, email, token, role, licenseKeyId, status, invitedByUserId, invitedAt,
        // expiresAt and the timestamps are required. crewMemberId and acceptedAt stay NULL until
        // set.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_invites_accountId ON crew_invites(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_invites_deletedAt ON crew_invites(deletedAt)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_invites_email ON crew_invites(email)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_invites_licenseKeyId ON crew_invites(licenseKeyId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_invites_crewMemberId ON crew_invites(crewMemberId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_invites_status ON crew_invites(status)")
    }
}

/**
 * ## Migration 95 → 96 — Crew Role Permissions & Sub Customer Access
 *
 * - crew_role_permissions: boolean permission columns per role
 * - sub_customer_access: junction table for SUB ↔ Customer assignments
 * - Seeds 3 system default rows: FOREMAN, CREW, SUB
 */
val MIGRATION_95_96 = object : Migration(95, 96) {
    // Creates the per-role permission table and the SUB-to-customer junction, then inserts three
    // default rows. Every permission is a 0/1 INTEGER with a NOT NULL default, so an insert that
    // omits a permission gets that column's default.
    override fun migrate(db: SupportSQLiteDatabase) {
        // 1. crew_role_permissions
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS crew_role_permissions (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                role TEXT NOT NULL,
                customerContact INTEGER NOT NULL DEFAULT 0,
                customerAddress INTEGER NOT NULL DEFAULT 1,
                customerAllJobs INTEGER NOT NULL DEFAULT 0,
                jobAddPurchases INTEGER NOT NULL DEFAULT 0,
                jobViewTimeEntries INTEGER NOT NULL DEFAULT 1,
                jobEditCrewTimeEntries INTEGER NOT NULL DEFAULT 0,
                jobMarkTaskComplete INTEGER NOT NULL DEFAULT 1,
                jobMarkMaterialPurchased INTEGER NOT NULL DEFAULT 0,
                catalogViewMaterials INTEGER NOT NULL DEFAULT 1,
                catalogEditMaterials INTEGER NOT NULL DEFAULT 0,
                catalogViewInventory INTEGER NOT NULL DEFAULT 1,
                catalogAddInventoryMovements INTEGER NOT NULL DEFAULT 0,
                catalogViewStores INTEGER NOT NULL DEFAULT 1,
                catalogEditStores INTEGER NOT NULL DEFAULT 0,
                scheduleViewAll INTEGER NOT NULL DEFAULT 1,
                scheduleAddEdit INTEGER NOT NULL DEFAULT 0,
                crewManagementAccess INTEGER NOT NULL DEFAULT 0,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT
            )
        """)
        // role is indexed but not unique, so nothing here prevents two rows for the same account
        // and role.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_role_permissions_accountId ON crew_role_permissions(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_role_permissions_role ON crew_role_permissions(role)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_crew_role_permissions_deletedAt ON crew_role_permissions(deletedAt)")

        // 2. sub_customer_access
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS sub_customer_access (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                crewMemberId TEXT NOT NULL,
                customerId TEXT NOT NULL,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT
            )
        """)
        // sub_customer_access has no FOREIGN KEY and no unique index, so this SQL accepts the same
        // crew member and customer pair more than once.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_sub_customer_access_accountId ON sub_customer_access(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_sub_customer_access_crewMemberId ON sub_customer_access(crewMemberId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_sub_customer_access_customerId ON sub_customer_access(customerId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_sub_customer_access_deletedAt ON sub_customer_access(deletedAt)")

        // 3. Seed 3 system default permission rows
        db.execSQL("""
            INSERT OR IGNORE INTO crew_role_permissions (
                id, accountId, role,
                customerContact, customerAddress, customerAllJobs,
                jobAddPurchases, jobViewTimeEntries, jobEditCrewTimeEntries,
                jobMarkTaskComplete, jobMarkMaterialPurchased,
                catalogViewMaterials, catalogEditMaterials,
                catalogViewInventory, catalogAddInventoryMovements,
                catalogViewStores, catalogEditStores,
                scheduleViewAll, scheduleAddEdit, crewManagementAccess,
                createdAt, updatedAt
            ) VALUES (
                'perm_sys_foreman', '', 'FOREMAN',
                0, 1, 0,
                0, 1, 0,
                1, 0,
                1, 0,
                1, 0,
                1, 0,
                1, 0, 0,
                '2026-02-21T12:00:00.000Z', '2026-02-21T12:00:00.000Z'
            )
        """)
        // The FOREMAN row just before this sets every permission to exactly its column default.
        // This CREW row lists values in its column-list order and differs from those defaults only
        // in catalogViewMaterials, catalogViewInventory, catalogViewStores and scheduleViewAll,
        // which it sets to 0. deletedAt and the lastModified columns are left out and become NULL.
        db.execSQL("""
            INSERT OR IGNORE INTO crew_role_permissions (
                id, accountId, role,
                customerContact, customerAddress, customerAllJobs,
                jobAddPurchases, jobViewTimeEntries, jobEditCrewTimeEntries,
                jobMarkTaskComplete, jobMarkMaterialPurchased,
                catalogViewMaterials, catalogEditMaterials,
                catalogViewInventory, catalogAddInventoryMovements,
                catalogViewStores, catalogEditStores,
                scheduleViewAll, scheduleAddEdit, crewManagementAccess,
                createdAt, updatedAt
            ) VALUES (
                'perm_sys_crew', '', 'CREW',
                0, 1, 0,
                0, 1, 0,
                1, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0,
                '2026-02-21T12:00:00.000Z', '2026-02-21T12:00:00.000Z'
            )
        """)
        // SUB differs from the defaults in five places: jobAddPurchases and
        // catalogAddInventoryMovements are 1, while jobViewTimeEntries, jobMarkTaskComplete and
        // scheduleViewAll are 0. As with the other two seeds, INSERT OR IGNORE keeps an existing
        // row with this id unchanged.
        db.execSQL("""
            INSERT OR IGNORE INTO crew_role_permissions (
                id, accountId, role,
                customerContact, customerAddress, customerAllJobs,
                jobAddPurchases, jobViewTimeEntries, jobEditCrewTimeEntries,
                jobMarkTaskComplete, jobMarkMaterialPurchased,
                catalogViewMaterials, catalogEditMaterials,
                catalogViewInventory, catalogAddInventoryMovements,
                catalogViewStores, catalogEditStores,
                scheduleViewAll, scheduleAddEdit, crewManagementAccess,
                createdAt, updatedAt
            ) VALUES (
                'perm_sys_sub', '', 'SUB',
                0, 1, 0,
                1, 0, 0,
                0, 0,
                1, 0,
                1, 1,
                1, 0,
                0, 0, 0,
                '2026-02-21T12:00:00.000Z', '2026-02-21T12:00:00.000Z'
            )
        """)
    }
}

/**
 * ## Migration 96 → 97 — Time Clock module
 *
 * - time_clock_categories: 6 system seeds + user-defined categories
 * - time_clock_entries: categoryId, scheduledEventId, address, status, entryType
 * - time_clock_breaks: break tracking per entry
 * - time_clock_audit: audit trail
 * - time_clock_settings: per-account configuration
 * - crew_role_permissions: +6 time clock permission fields
 */
val MIGRATION_96_97 = object : Migration(96, 97) {
    // Builds the time clock tables in seven steps: five new tables, six permission columns on
    // crew_role_permissions (created in 95→96), then six seed categories. The seed step depends on
    // step 1, and none of the statements reads existing data.
    override fun migrate(db: SupportSQLiteDatabase) {
        // 1. time_clock_categories
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS time_clock_categories (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                name TEXT NOT NULL,
                color INTEGER,
                icon TEXT,
                billable INTEGER NOT NULL DEFAULT 1,
                sortOrder INTEGER NOT NULL DEFAULT 0,
                isActive INTEGER NOT NULL DEFAULT 1,
                isSystem INTEGER NOT NULL DEFAULT 0,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT
            )
        """)
        // Indexes categories on account, deletedAt and isActive. By default a new category is
        // billable, has sortOrder 0, is active and is not a system row.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_categories_accountId ON time_clock_categories(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_categories_deletedAt ON time_clock_categories(deletedAt)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_categories_isActive ON time_clock_categories(isActive)")

        // 2. time_clock_entries
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS time_clock_entries (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                crewMemberId TEXT NOT NULL,
                jobId TEXT,
                customerId TEXT,
                categoryId TEXT,
                scheduledEventId TEXT,
                startedAt TEXT NOT NULL,
                endedAt TEXT,
                breakMinutes INTEGER NOT NULL DEFAULT 0,
                durationSec INTEGER,
                snapshotHourlyRate REAL,
                clockInLat REAL,
                clockInLng REAL,
                clockOutLat REAL,
                clockOutLng REAL,
                clockInAddress TEXT,
                clockOutAddress TEXT,
                clockInTimezone TEXT,
                note TEXT,
                adminNote TEXT,
                status TEXT NOT NULL DEFAULT 'ACTIVE',
                entryType TEXT NOT NULL DEFAULT 'CLOCK',
                mileageEntryId TEXT,
                flagged INTEGER NOT NULL DEFAULT 0,
                flagDismissed INTEGER NOT NULL DEFAULT 0,
                flagDismissedBy TEXT,
                correctionRequestNote TEXT,
                correctionRequestStatus TEXT,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT
            )
        """)
        // New time_clock_entries rows default to status 'ACTIVE', entryType 'CLOCK' and
        // breakMinutes 0, while endedAt and durationSec stay NULL until set. The last of these
        // eight indexes leads with accountId, then crewMemberId, then status, so one member's
        // entries in one status, such as 'ACTIVE', are found by index.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_entries_accountId ON time_clock_entries(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_entries_crewMemberId ON time_clock_entries(crewMemberId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_entries_jobId ON time_clock_entries(jobId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_entries_categoryId ON time_clock_entries(categoryId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_entries_status ON time_clock_entries(status)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_entries_deletedAt ON time_clock_entries(deletedAt)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_entries_scheduledEventId ON time_clock_entries(scheduledEventId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_entries_accountId_crewMemberId_status ON time_clock_entries(accountId, crewMemberId, status)")

        // 3. time_clock_breaks
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS time_clock_breaks (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                timeClockEntryId TEXT NOT NULL,
                startedAt TEXT NOT NULL,
                endedAt TEXT,
                durationSec INTEGER,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT,
                FOREIGN KEY (timeClockEntryId) REFERENCES time_clock_entries(id) ON UPDATE CASCADE ON DELETE CASCADE
            )
        """)
        // Breaks cascade from time_clock_entries through the FOREIGN KEY when enforcement is on.
        // The timeClockEntryId index serves both that cascade and listing one entry's breaks.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_breaks_accountId ON time_clock_breaks(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_breaks_timeClockEntryId ON time_clock_breaks(timeClockEntryId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_breaks_deletedAt ON time_clock_breaks(deletedAt)")

        // 4. time_clock_audit
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS time_clock_audit (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                timeClockEntryId TEXT NOT NULL,
                changedByUserId TEXT,
                changedByRole TEXT,
                changedByName TEXT,
                fieldName TEXT NOT NULL,
                beforeValue TEXT,
                afterValue TEXT,
                reason TEXT,
                timestamp TEXT NOT NULL,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT
            )
        """)
        // time_clock_audit has no deletedAt column and no FOREIGN KEY to time_clock_entries. Audit
        // rows are therefore left in place when their entry is removed.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_audit_accountId ON time_clock_audit(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_audit_timeClockEntryId ON time_clock_audit(timeClockEntryId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_audit_timestamp ON time_clock_audit(timestamp)")

        // 5. time_clock_settings
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS time_clock_settings (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                clockInRestrictionsEnabled INTEGER NOT NULL DEFAULT 0,
                clockInWindowMinutes INTEGER NOT NULL DEFAULT 15,
                afterScheduleClockInEnabled INTEGER NOT NULL DEFAULT 0,
                afterScheduleRateOverride TEXT NOT NULL DEFAULT 'NORMAL',
                afterScheduleCustomRate REAL,
                roundingEnabled INTEGER NOT NULL DEFAULT 0,
                roundingMinutes INTEGER NOT NULL DEFAULT 15,
                clockOutNotesRequired INTEGER NOT NULL DEFAULT 0,
                dailyHoursCapMinutes INTEGER,
                payPeriodStartDay INTEGER NOT NULL DEFAULT 0,
                payPeriodType TEXT NOT NULL DEFAULT 'WEEKLY',
                payPeriodAnchorDate TEXT,
                overtimeEnabled INTEGER NOT NULL DEFAULT 0,
                overtimeThresholdMinutes INTEGER NOT NULL DEFAULT 2400,
                overtimeMultiplier REAL NOT NULL DEFAULT 1.5,
                kioskModeEnabled INTEGER NOT NULL DEFAULT 0,
                kioskInactivityTimeoutMinutes INTEGER NOT NULL DEFAULT 2,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT
            )
        """)
        // Defaults are in minutes where the column name says so: overtimeThresholdMinutes 2400 is
        // 40 hours, roundingMinutes 15 is a quarter hour, and kioskInactivityTimeoutMinutes is 2.
        // overtimeMultiplier defaults to 1.5. The accountId index is not unique, so several
        // settings rows per account are accepted.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_settings_accountId ON time_clock_settings(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_time_clock_settings_deletedAt ON time_clock_settings(deletedAt)")

        // 6. Add time clock permission fields to existing crew_role_permissions
        db.execSQL("ALTER TABLE crew_role_permissions ADD COLUMN timeClockViewOwn INTEGER NOT NULL DEFAULT 1")
        // Together with timeClockViewOwn just above, these defaults set every existing permission
        // row, including the FOREMAN, CREW and SUB seeds. Each gets 1 for ViewOwn, SubmitManual
        // and RequestCorrection and 0 for ViewCrew, EditCrew and ApproveCrew, with no per-role
        // difference.
        db.execSQL("ALTER TABLE crew_role_permissions ADD COLUMN timeClockSubmitManual INTEGER NOT NULL DEFAULT 1")
        db.execSQL("ALTER TABLE crew_role_permissions ADD COLUMN timeClockRequestCorrection INTEGER NOT NULL DEFAULT 1")
        db.execSQL("ALTER TABLE crew_role_permissions ADD COLUMN timeClockViewCrew INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE crew_role_permissions ADD COLUMN timeClockEditCrew INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE crew_role_permissions ADD COLUMN timeClockApproveCrew INTEGER NOT NULL DEFAULT 0")

        // 7. Seed 6 system categories (accountId = '')
        data class SeedCat(val id: String, val name: String, val icon: String, val billable: Int, val sort: Int)
        // Seeds six categories, all billable, with sortOrder 0 to 5 from the sort field and color
        // NULL. The icon value is stored as the given string. INSERT OR IGNORE leaves any row that
        // already has the same id untouched.
        listOf(
            SeedCat("tcc_sys_work", "Work", "construction", 1, 0),
            SeedCat("tcc_sys_travel", "Travel", "directions_car", 1, 1),
            SeedCat("tcc_sys_shop", "Shop Time", "warehouse", 1, 2),
            SeedCat("tcc_sys_pickup", "Material Pickup", "local_shipping", 1, 3),
            SeedCat("tcc_sys_meeting", "Meeting", "groups", 1, 4),
            SeedCat("tcc_sys_training", "Training", "school", 1, 5),
        ).forEach { cat ->
            db.execSQL("""
                INSERT OR IGNORE INTO time_clock_categories (id, accountId, name, color, icon, billable, sortOrder, isActive, isSystem, createdAt, updatedAt, deletedAt)
                VALUES ('${cat.id}', '', '${cat.name}', NULL, '${cat.icon}', ${cat.billable}, ${cat.sort}, 1, 1, '2026-02-23T00:00:00.000Z', '2026-02-23T00:00:00.000Z', NULL)
            """)
        }
    }
}

/**
 * ═══════════════════════════════════════════════════════════════════════════
 * MIGRATION 97 → 98 — Add accountId to rooms table
 * ═══════════════════════════════════════════════════════════════════════════
 *
 * SQLite ALTER TABLE ADD COLUMN with NOT NULL requires a DEFAULT value.
 * Existing rows get empty string ''.
 */
val MIGRATION_97_98 = object : Migration(97, 98) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE rooms ADD COLUMN accountId TEXT NOT NULL DEFAULT ''")
    }
}

/**
 * ═══════════════════════════════════════════════════════════════════════════
 * MIGRATION 98 → 99 — Add createdAt / updatedAt / deletedAt to rooms table
 * ═══════════════════════════════════════════════════════════════════════════
 *
 * createdAt/updatedAt are NOT NULL with DEFAULT '2026-02-26T00:00:00.000Z' so existing
 * rows survive; deletedAt is nullable and existing rows get NULL.
 */
val MIGRATION_98_99 = object : Migration(98, 99) {
    // ADD COLUMN accepts only a constant default, so every existing room gets the same fixed
    // timestamp rather than a per-row value.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE rooms ADD COLUMN createdAt TEXT NOT NULL DEFAULT '2026-02-26T00:00:00.000Z'")
        db.execSQL("ALTER TABLE rooms ADD COLUMN updatedAt TEXT NOT NULL DEFAULT '2026-02-26T00:00:00.000Z'")
        db.execSQL("ALTER TABLE rooms ADD COLUMN deletedAt TEXT")
    }
}

/**
 * ═══════════════════════════════════════════════════════════════════════════
 * MIGRATION 99 → 100 — Add website column to store_chains
 * ═══════════════════════════════════════════════════════════════════════════
 *
 * Nullable, no DEFAULT needed — existing rows get NULL.
 */
val MIGRATION_99_100 = object : Migration(99, 100) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE store_chains ADD COLUMN website TEXT")
    }
}

/**
 * ═══════════════════════════════════════════════════════════════════════════
 * MIGRATION 100 → 101 — cancelledAt, depositId, depositPortion,
 *                       creditPortion, depositRequestBodyTemplate
 * ═══════════════════════════════════════════════════════════════════════════
 *
 * Adds cancelledAt to deposits.
 * Adds depositId, depositPortion, creditPortion to deposit_ledger.
 * Backfills depositId from deposits table and populates depositPortion for
 * existing rows.
 * Adds depositRequestBodyTemplate to email_settings.
 */
val MIGRATION_100_101 = object : Migration(100, 101) {
    // Adds four columns, backfills two of them, then adds an email template column. Both UPDATEs
    // must run after their ADD COLUMN statements. depositRequestBodyTemplate gets no backfill,
    // unlike the templates in 76→77.
    override fun migrate(db: SupportSQLiteDatabase) {
        // New columns on deposits and deposit_ledger
        db.execSQL("ALTER TABLE deposits ADD COLUMN cancelledAt TEXT")
        // Nullable; the UPDATE below fills it wherever a deposit can be matched.
        db.execSQL("ALTER TABLE deposit_ledger ADD COLUMN depositId TEXT")
        // With NOT NULL DEFAULT 0.0, every existing row starts at depositPortion 0.0. The second
        // UPDATE below then copies appliedAmount into it for PURCHASE and INVOICE rows with a
        // positive amount. Example: a PURCHASE row with appliedAmount 250.0 ends with
        // depositPortion 250.0. A row of any other applicationType, or with appliedAmount 0.0,
        // keeps 0.0.
        db.execSQL("ALTER TABLE deposit_ledger ADD COLUMN depositPortion REAL NOT NULL DEFAULT 0.0")
        // creditPortion stays 0.0 on every existing row, since nothing backfills it. The depositId
        // backfill that follows matches deposits on jobId and accountId, counting only those with
        // deletedAt NULL. Its subquery has no ORDER BY, so with several live deposits for one job
        // the id is whichever row SQLite returns first, and with none depositId stays NULL.
        db.execSQL("ALTER TABLE deposit_ledger ADD COLUMN creditPortion REAL NOT NULL DEFAULT 0.0")
        // Backfill depositId from the job's first non-deleted deposit
        db.execSQL("""
            UPDATE deposit_ledger SET depositId = (
                SELECT id FROM deposits
                WHERE deposits.jobId = deposit_ledger.jobId
                  AND deposits.accountId = deposit_ledger.accountId
                  AND deposits.deletedAt IS NULL
                LIMIT 1
            ) WHERE depositId IS NULL
        """.trimIndent())
        // Populate depositPortion for existing PURCHASE/INVOICE rows
        db.execSQL("""
            UPDATE deposit_ledger SET depositPortion = appliedAmount
            WHERE depositPortion = 0.0 AND appliedAmount > 0.0
              AND applicationType IN ('PURCHASE', 'INVOICE')
        """.trimIndent())
        // New email template column for deposit requests
        db.execSQL("ALTER TABLE email_settings ADD COLUMN depositRequestBodyTemplate TEXT NOT NULL DEFAULT ''")
    }
}

/**
 * ## Migration 101 → 102 — Enhanced Break System
 *
 * Adds break type and lunch settings to time clock.
 *
 * Changes:
 * - time_clock_breaks: type (default 'BREAK')
 * - time_clock_settings: lunchBreakMinutes (default 30), paidBreaksEnabled (default true)
 */
val MIGRATION_101_102 = object : Migration(101, 102) {
    // Adds three defaulted NOT NULL columns. Existing breaks become type 'BREAK', and every
    // existing settings row gets lunchBreakMinutes 30 and paidBreaksEnabled 1.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE time_clock_breaks ADD COLUMN type TEXT NOT NULL DEFAULT 'BREAK'")
        db.execSQL("ALTER TABLE time_clock_settings ADD COLUMN lunchBreakMinutes INTEGER NOT NULL DEFAULT 30")
        db.execSQL("ALTER TABLE time_clock_settings ADD COLUMN paidBreaksEnabled INTEGER NOT NULL DEFAULT 1")
    }
}

/**
 * ## Migration 102 → 103 — Scope Statements
 *
 * Adds text scope columns.
 *
 * Changes:
 * - approved_work_progress: completedScopeText
 * - invoice_lines: approvedScopeText + completedScopeText
 * - doc_snapshot_lines: completedScope
 */
val MIGRATION_102_103 = object : Migration(102, 103) {
    // Adds four nullable TEXT columns across three tables with no backfill, so existing progress
    // rows and lines hold NULL scope text.
    override fun migrate(db: SupportSQLiteDatabase) {
        // Add text scope to RalvaTraProgressEntity
        db.execSQL("ALTER TABLE approved_work_progress ADD COLUMN completedScopeText TEXT")

        // Add text scopes to InvoiceLineEntity
        db.execSQL("ALTER TABLE invoice_lines ADD COLUMN approvedScopeText TEXT")
        db.execSQL("ALTER TABLE invoice_lines ADD COLUMN completedScopeText TEXT")

        // Add text scope to DocSnapshotLineEntity
        db.execSQL("ALTER TABLE doc_snapshot_lines ADD COLUMN completedScope TEXT")
    }
}

/**
 * ═══════════════════════════════════════════════════════════════════════════
 * MIGRATION 119 → 120 — Snapshot deposit totals
 * ═══════════════════════════════════════════════════════════════════════════
 *
 * Adds nullable depositRequested and depositReceivedToDate to doc_snapshots.
 */
val MIGRATION_119_120 = object : Migration(119, 120) {
    // Both columns are nullable REAL, so existing snapshots read NULL rather than 0 for both
    // deposit totals.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN depositRequested REAL")
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN depositReceivedToDate REAL")
    }
}

/**
 * Migration 120 → 121: Per-allocation document citation.
 * deposit_ledger gains a nullable docNumber.
 */
val MIGRATION_120_121 = object : Migration(120, 121) {
    // Nullable; existing ledger rows get NULL.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE deposit_ledger ADD COLUMN docNumber TEXT")
    }
}

/**
 * Migration 118 → 119 — drop a stale `skills` column from crew_members.
 *
 * If crew_members has a `skills` column, the table is rebuilt without it, all other
 * columns are copied, and the indices are recreated.
 */
val MIGRATION_118_119 = object : Migration(118, 119) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Check whether the stale `skills` column is present; if not, this migration is a no-op.
        val hasSkills = db.query("PRAGMA table_info(`crew_members`)").use { c ->
            val nameIdx = c.getColumnIndex("name")
            var found = false
            while (c.moveToNext()) {
                if (c.getString(nameIdx) == "skills") { found = true; break }
            }
            found
        }
        if (!hasSkills) return

        // Rebuild crew_members without `skills`.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `crew_members_new` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `displayName` TEXT, `phone` TEXT, `email` TEXT, `role` TEXT NOT NULL, `status` TEXT NOT NULL, `hourlyRate` REAL, `color` INTEGER, `displayTitle` TEXT, `pinCode` TEXT, `canViewSchedule` INTEGER NOT NULL, `canEditSchedule` INTEGER NOT NULL, `userId` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `lastModifiedByRole` TEXT, `lastModifiedByUserId` TEXT, PRIMARY KEY(`id`))",
        )
        // Copies the 21 kept columns by explicit name in both lists, so the old table's column
        // order does not matter and skills is left out of both. The rebuilt definition declares
        // canViewSchedule and canEditSchedule NOT NULL without the DEFAULT 1 they had since 92→93.
        // Inserts after this step must therefore supply both values.
        db.execSQL(
            "INSERT INTO `crew_members_new` (`id`, `accountId`, `firstName`, `lastName`, `displayName`, `phone`, `email`, `role`, `status`, `hourlyRate`, `color`, `displayTitle`, `pinCode`, `canViewSchedule`, `canEditSchedule`, `userId`, `createdAt`, `updatedAt`, `deletedAt`, `lastModifiedByRole`, `lastModifiedByUserId`) SELECT `id`, `accountId`, `firstName`, `lastName`, `displayName`, `phone`, `email`, `role`, `status`, `hourlyRate`, `color`, `displayTitle`, `pinCode`, `canViewSchedule`, `canEditSchedule`, `userId`, `createdAt`, `updatedAt`, `deletedAt`, `lastModifiedByRole`, `lastModifiedByUserId` FROM `crew_members`",
        )
        // The drop runs only after the copy has finished. Dropping the table also drops its four
        // indexes, which is why they are recreated below.
        db.execSQL("DROP TABLE `crew_members`")
        db.execSQL("ALTER TABLE `crew_members_new` RENAME TO `crew_members`")

        // Recreate the crew_members indices.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_members_accountId` ON `crew_members` (`accountId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_members_deletedAt` ON `crew_members` (`deletedAt`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_members_role` ON `crew_members` (`role`)")
        // The userId index dates from 94→95. All four indexes are recreated under the names they
        // had before the rebuild.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_crew_members_userId` ON `crew_members` (`userId`)")
    }
}

/**
 * Migration 117 → 118: Mileage Module.
 *
 * Creates the `mileage_entries` table.
 *
 * Design decisions:
 *   - Odometer, miles, rate and deduction columns are TEXT
 *   - All IDs TEXT
 *   - Timestamps TEXT
 *   - Indexed on accountId, deletedAt, date, jobId, customerId, storeLocationId, driverCrewMemberId
 *   - No FK constraints
 */
val MIGRATION_117_118 = object : Migration(117, 118) {
    // Stores odometer readings, miles, rate and deduction as TEXT. Arithmetic on them has to
    // happen outside SQL, and ordering by these columns in SQL compares them as text.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS mileage_entries (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                driverCrewMemberId TEXT,
                driverUserId TEXT,
                driverName TEXT NOT NULL,
                date TEXT NOT NULL,
                startTime TEXT NOT NULL,
                endTime TEXT,
                startOdometer TEXT NOT NULL,
                endOdometer TEXT,
                miles TEXT NOT NULL,
                rateUsed TEXT NOT NULL,
                deduction TEXT NOT NULL,
                reason TEXT NOT NULL,
                fromLocation TEXT,
                toLocation TEXT,
                notes TEXT,
                jobId TEXT,
                customerId TEXT,
                storeLocationId TEXT,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT
            )
        """)
        // Seven single-column indexes come first. Two composites then lead with accountId and end
        // with startTime, serving one driver's or one customer's entries in time order within an
        // account.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_mileage_entries_accountId ON mileage_entries(accountId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_mileage_entries_deletedAt ON mileage_entries(deletedAt)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_mileage_entries_date ON mileage_entries(date)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_mileage_entries_jobId ON mileage_entries(jobId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_mileage_entries_customerId ON mileage_entries(customerId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_mileage_entries_storeLocationId ON mileage_entries(storeLocationId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_mileage_entries_driverCrewMemberId ON mileage_entries(driverCrewMemberId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_mileage_entries_accountId_driverCrewMemberId_startTime ON mileage_entries(accountId, driverCrewMemberId, startTime)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_mileage_entries_accountId_customerId_startTime ON mileage_entries(accountId, customerId, startTime)")
    }
}

/**
 * Migration 116 → 117: add `docNumber` column to `payments`.
 *
 * Nullable text — no backfill.
 */
val MIGRATION_116_117 = object : Migration(116, 117) {
    // Nullable, so existing payments read NULL.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE payments ADD COLUMN docNumber TEXT")
    }
}

/**
 * Migration 115 → 116: deposit/payment reference.
 *
 * deposits and payments gain checkNumber and customerNote; doc_snapshots and
 * doc_snapshot_lines gain eventMethod, eventNote and eventCheckNumber.
 *
 * All nullable text — no backfill.
 */
val MIGRATION_115_116 = object : Migration(115, 116) {
    // Adds checkNumber and customerNote to deposits and payments, then three event columns to both
    // snapshot tables, for 10 ADD COLUMNs in all. Table names come only from these fixed lists,
    // and no column has a default, so every existing row reads NULL.
    override fun migrate(db: SupportSQLiteDatabase) {
        for (table in listOf("deposits", "payments")) {
            db.execSQL("ALTER TABLE $table ADD COLUMN checkNumber TEXT")
            db.execSQL("ALTER TABLE $table ADD COLUMN customerNote TEXT")
        }
        for (table in listOf("doc_snapshots", "doc_snapshot_lines")) {
            db.execSQL("ALTER TABLE $table ADD COLUMN eventMethod TEXT")
            db.execSQL("ALTER TABLE $table ADD COLUMN eventNote TEXT")
            db.execSQL("ALTER TABLE $table ADD COLUMN eventCheckNumber TEXT")
        }
    }
}

/**
 * Migration 114 → 115: add `contractAnchorKind` column to `doc_snapshots`.
 *
 * Additive, nullable text — no backfill.
 */
val MIGRATION_114_115 = object : Migration(114, 115) {
    // Nullable, so existing snapshots read NULL.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN contractAnchorKind TEXT")
    }
}

/**
 * Migration 113 → 114: add `contentSignature` column to `doc_snapshots`.
 *
 * Nullable text.
 */
val MIGRATION_113_114 = object : Migration(113, 114) {
    // Nullable, so existing snapshots read NULL.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN contentSignature TEXT")
    }
}

/**
 * Migration 112 → 113: add `workNotPerformed` column to `doc_snapshots`.
 *
 * Additive, nullable real.
 */
val MIGRATION_112_113 = object : Migration(112, 113) {
    // Nullable REAL, so existing snapshots read NULL rather than 0.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN workNotPerformed REAL")
    }
}

/**
 * Migration 111 → 112: revision lineage + conflict detection on doc_snapshots,
 * approved_work_snapshots, estimate_snapshots.
 *
 * Adds `revision`, `revisionState` (default 'CURRENT'), `predecessorId` and `successorId`
 * to every snapshot table, and `revision` to outbox and email_outbox.
 *
 * The unique indices on the snapshot tables now include revision, so several revisions
 * of the same lineage may coexist.
 *
 * AFTER INSERT and AFTER UPDATE triggers on each snapshot table record into the new
 * `revision_conflicts` table when a different row is CURRENT for the same lineage
 * (doc_snapshots: docType + docNumber; the other tables: docNumber).
 */
val MIGRATION_111_112 = object : Migration(111, 112) {
    // Runs six steps whose order matters. The revision columns must exist before the new unique
    // indexes and triggers use them, and each old index is dropped before its replacement is
    // created. Existing rows all become revision 0 and 'CURRENT'. The triggers are installed last
    // and fire only on later INSERTs or UPDATEs, so overlaps already in the data are recorded only
    // once one of those rows is written again.
    override fun migrate(db: SupportSQLiteDatabase) {
        // 1. Revision lineage columns on the three snapshot tables.
        for (table in listOf("doc_snapshots", "approved_work_snapshots", "estimate_snapshots")) {
            // Every pre-existing row receives revision 0. predecessorId and successorId start
            // NULL, so no existing row is linked to another.
            db.execSQL("ALTER TABLE $table ADD COLUMN revision INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE $table ADD COLUMN revisionState TEXT NOT NULL DEFAULT 'CURRENT'")
            db.execSQL("ALTER TABLE $table ADD COLUMN predecessorId TEXT")
            db.execSQL("ALTER TABLE $table ADD COLUMN successorId TEXT")
        }

        // 2. Outbox tables get revision too.
        db.execSQL("ALTER TABLE outbox ADD COLUMN revision INTEGER NOT NULL DEFAULT 0")
        // Both outbox tables give existing rows revision 0, matching the snapshot default.
        db.execSQL("ALTER TABLE email_outbox ADD COLUMN revision INTEGER NOT NULL DEFAULT 0")

        // 3. Update the unique index on doc_snapshots to include revision. Multiple rows per
        //    (accountId, docType, docNumber) are now legal — one per revision.
        db.execSQL("DROP INDEX IF EXISTS index_doc_snapshots_accountId_docType_docNumber")
        // With revision in the key, a second row with the same account, docType and docNumber is
        // accepted as long as its revision differs. Example: revisions 0 and 1 of one docType and
        // docNumber can coexist, but a second row at revision 1 fails.
        db.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS index_doc_snapshots_accountId_docType_docNumber_revision " +
                "ON doc_snapshots(accountId, docType, docNumber, revision)",
        )

        // 4. Same for the other snapshot tables — docNumber becomes revision-keyed.
        db.execSQL("DROP INDEX IF EXISTS idx_approved_work_snapshots_account_number")
        // The new index reuses the dropped index's name, so the DROP just before it must run
        // first. Otherwise IF NOT EXISTS would find the old index and skip creating the
        // revision-keyed one.
        db.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS idx_approved_work_snapshots_account_number " +
                "ON approved_work_snapshots(accountId, docNumber, revision)",
        )
        // Same drop-then-recreate under one name as for approved_work_snapshots, with the same
        // ordering need.
        db.execSQL("DROP INDEX IF EXISTS idx_estimate_snapshots_account_number")
        db.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS idx_estimate_snapshots_account_number " +
                "ON estimate_snapshots(accountId, docNumber, revision)",
        )

        // 5. Table for detected revision conflicts.
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS revision_conflicts (
                id TEXT NOT NULL PRIMARY KEY,
                tableName TEXT NOT NULL,
                accountId TEXT NOT NULL,
                lineageKey TEXT NOT NULL,
                rowId TEXT NOT NULL,
                otherRowId TEXT NOT NULL,
                detectedAt TEXT NOT NULL,
                resolvedAt TEXT
            )
            """.trimIndent(),
        )
        // revision_conflicts has no FOREIGN KEY and refers to snapshot rows by id only. The
        // triggers always write resolvedAt as NULL, and nothing in this SQL sets it.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_revision_conflicts_detectedAt ON revision_conflicts(detectedAt)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_revision_conflicts_resolvedAt ON revision_conflicts(resolvedAt)")

        // 6. Conflict triggers — capture on INSERT and UPDATE.
        //    doc_snapshots: lineage = (docType, docNumber). Other tables: lineage = docNumber.
        //    Soft-deleted rows and non-CURRENT rows do NOT participate in conflict detection.
        fun conflictTriggers(tableName: String, lineageKeyExpr: String, otherMatch: String) {
            // A local helper that installs an INSERT trigger and an UPDATE trigger for one table.
            // lineageKeyExpr is spliced into the SELECT as the stored lineageKey, and otherMatch
            // into the WHERE to find rows of the same lineage. Both are SQL text fragments, so
            // they must refer to NEW and to the alias other.
            val insTrigger = "trg_${tableName}_current_conflict_ins"
            val updTrigger = "trg_${tableName}_current_conflict_upd"
            // Each trigger is dropped before it is created, so running this over a schema that
            // already has the triggers replaces them instead of failing. The UPDATE trigger fires
            // on an update of any column, not only revisionState.
            for ((event, triggerName) in listOf("INSERT" to insTrigger, "UPDATE" to updTrigger)) {
                db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
                // Fires only when the written row is CURRENT with deletedAt NULL. It then inserts
                // one conflict row for each other CURRENT, live row of the same account and
                // lineage. The id joins the table name, NEW.id and other.id, so INSERT OR REPLACE
                // overwrites an earlier record of the same ordered pair, refreshing detectedAt and
                // resetting resolvedAt to NULL. Example: inserting B while A is CURRENT writes
                // 'doc_snapshots:B:A', and a later update of A writes a separate
                // 'doc_snapshots:A:B'. The %f format adds milliseconds to the UTC time.
                db.execSQL(
                    """
                    CREATE TRIGGER $triggerName
                    AFTER $event ON $tableName
                    FOR EACH ROW WHEN NEW.revisionState = 'CURRENT' AND NEW.deletedAt IS NULL
                    BEGIN
                        INSERT OR REPLACE INTO revision_conflicts
                            (id, tableName, accountId, lineageKey, rowId, otherRowId, detectedAt, resolvedAt)
                        SELECT
                            '$tableName:' || NEW.id || ':' || other.id,
                            '$tableName',
                            NEW.accountId,
                            $lineageKeyExpr,
                            NEW.id,
                            other.id,
                            strftime('%Y-%m-%dT%H:%M:%fZ','now'),
                            NULL
                        FROM $tableName AS other
                        WHERE other.accountId = NEW.accountId
                          AND $otherMatch
                          AND other.revisionState = 'CURRENT'
                          AND other.deletedAt IS NULL
                          AND other.id <> NEW.id;
                    END
                    """.trimIndent(),
                )
            }
        }
        // doc_snapshots lineage is docType plus docNumber joined with '|', so for docType T and
        // docNumber N the stored key is 'T|N'.
        conflictTriggers(
            tableName = "doc_snapshots",
            lineageKeyExpr = "NEW.docType || '|' || NEW.docNumber",
            otherMatch = "other.docType = NEW.docType AND other.docNumber = NEW.docNumber",
        )
        // approved_work_snapshots lineage is docNumber alone, stored unchanged as the key.
        conflictTriggers(
            tableName = "approved_work_snapshots",
            lineageKeyExpr = "NEW.docNumber",
            otherMatch = "other.docNumber = NEW.docNumber",
        )
        // estimate_snapshots follows the same rule, and the three calls install six triggers in
        // total.
        conflictTriggers(
            tableName = "estimate_snapshots",
            lineageKeyExpr = "NEW.docNumber",
            otherMatch = "other.docNumber = NEW.docNumber",
        )
    }
}

/**
 * Migration 110 → 111: backfill `approved_work_material_lines.sourceTaskId`.
 *
 * For approved-work material lines with no `sourceTaskId` and a non-null
 * `sourceJobMaterialId`, copies `taskId` from the matching `job_materials` row
 * when that row has one.
 */
val MIGRATION_110_111 = object : Migration(110, 111) {
    // Fills sourceTaskId only on lines where it is NULL and whose sourceJobMaterialId points at an
    // existing job_materials row with a non-null taskId. The EXISTS guard limits the UPDATE to
    // lines that will actually receive a value. Example: line L with sourceJobMaterialId M, where
    // M.taskId is T, gets T. If M is missing or M.taskId is NULL, L keeps NULL.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            UPDATE approved_work_material_lines
               SET sourceTaskId = (
                   SELECT jm.taskId FROM job_materials jm
                    WHERE jm.id = approved_work_material_lines.sourceJobMaterialId
               )
             WHERE sourceTaskId IS NULL
               AND sourceJobMaterialId IS NOT NULL
               AND EXISTS (
                   SELECT 1 FROM job_materials jm
                    WHERE jm.id = approved_work_material_lines.sourceJobMaterialId
                      AND jm.taskId IS NOT NULL
               )
            """.trimIndent(),
        )
    }
}

/**
 * Migration 109 → 110: add eventDateLocal + eventStatus to doc_snapshot_lines,
 * docNumber to deposits.
 */
val MIGRATION_109_110 = object : Migration(109, 110) {
    // Three nullable TEXT columns, so existing lines and deposits read NULL.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE doc_snapshot_lines ADD COLUMN eventDateLocal TEXT")
        db.execSQL("ALTER TABLE doc_snapshot_lines ADD COLUMN eventStatus TEXT")
        db.execSQL("ALTER TABLE deposits ADD COLUMN docNumber TEXT")
    }
}

/**
 * Migration 108 → 109: snapshot reference fields.
 *
 * Adds approvedJobTotal, priorReceived, estimateRef, estimateRefDate, invoiceRef and
 * invoiceStatusNote to doc_snapshots.
 */
val MIGRATION_108_109 = object : Migration(108, 109) {
    // Adds six nullable columns (two REAL amounts and four TEXT references) with no backfill, so
    // snapshots written earlier show NULL in each.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN approvedJobTotal REAL")
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN priorReceived REAL")
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN estimateRef TEXT")
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN estimateRefDate TEXT")
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN invoiceRef TEXT")
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN invoiceStatusNote TEXT")
    }
}

/**
 * Migration 107 → 108: add roomName, catalogItemId and sourceTaskId to invoice_lines.
 */
val MIGRATION_107_108 = object : Migration(107, 108) {
    // Three nullable TEXT columns with no backfill.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE invoice_lines ADD COLUMN roomName TEXT")
        db.execSQL("ALTER TABLE invoice_lines ADD COLUMN catalogItemId TEXT")
        db.execSQL("ALTER TABLE invoice_lines ADD COLUMN sourceTaskId TEXT")
    }
}

/**
 * Migration 106 → 107: catalog and option columns on snapshot lines.
 *
 * Task-line tables (estimate_snapshot_task_lines, approved_work_task_lines) gain
 * catalogItemId, optionGroupId and optionLabel, backfilled from job_pricing_items.
 *
 * Material-line tables (estimate_snapshot_material_lines, approved_work_material_lines)
 * gain optionGroupId and optionLabel, backfilled from job_materials.
 */
val MIGRATION_106_107 = object : Migration(106, 107) {
    // Adds option and catalog columns to four line tables, then fills them by following each
    // line's source id into job_pricing_items or job_materials. The WHERE skips lines with a NULL
    // source id. A line whose source row no longer exists gets NULL from every subquery, which is
    // the value the new column already held.
    override fun migrate(db: SupportSQLiteDatabase) {
        // 1. Task-lines: add columns and backfill from the source pricing item.
        for (table in listOf("estimate_snapshot_task_lines", "approved_work_task_lines")) {
            db.execSQL("ALTER TABLE $table ADD COLUMN catalogItemId TEXT")
            db.execSQL("ALTER TABLE $table ADD COLUMN optionGroupId TEXT")
            db.execSQL("ALTER TABLE $table ADD COLUMN optionLabel TEXT")
            // Three correlated subqueries read the same job_pricing_items row, one per target
            // column. pricingItemId lands in catalogItemId under a different name. Example: a line
            // with sourcePricingItemId P, where P has pricingItemId C, optionGroupId G and
            // optionLabel 'Alt', ends with C, G and 'Alt'.
            db.execSQL("""
                UPDATE $table SET
                    catalogItemId = (
                        SELECT jpi.pricingItemId FROM job_pricing_items AS jpi
                        WHERE jpi.id = $table.sourcePricingItemId
                    ),
                    optionGroupId = (
                        SELECT jpi.optionGroupId FROM job_pricing_items AS jpi
                        WHERE jpi.id = $table.sourcePricingItemId
                    ),
                    optionLabel = (
                        SELECT jpi.optionLabel FROM job_pricing_items AS jpi
                        WHERE jpi.id = $table.sourcePricingItemId
                    )
                WHERE sourcePricingItemId IS NOT NULL
                """.trimIndent())
        }

        // 2. Materials-lines: add columns and backfill from the source job material.
        for (table in listOf("estimate_snapshot_material_lines", "approved_work_material_lines")) {
            // Material-line tables get only optionGroupId and optionLabel, with no catalogItemId,
            // and these are filled through sourceJobMaterialId from job_materials.
            db.execSQL("ALTER TABLE $table ADD COLUMN optionGroupId TEXT")
            db.execSQL("ALTER TABLE $table ADD COLUMN optionLabel TEXT")
            db.execSQL("""
                UPDATE $table SET
                    optionGroupId = (
                        SELECT jm.optionGroupId FROM job_materials AS jm
                        WHERE jm.id = $table.sourceJobMaterialId
                    ),
                    optionLabel = (
                        SELECT jm.optionLabel FROM job_materials AS jm
                        WHERE jm.id = $table.sourceJobMaterialId
                    )
                WHERE sourceJobMaterialId IS NOT NULL
                """.trimIndent())
        }
    }
}

/**
 * Migration 105 → 106: snapshot position + structural-row carry-through.
 *
 * Adds the new positional columns on `doc_snapshot_lines`
 * (`position`, `sourceJobMaterialId`, `lineType`, `parentTaskId`,
 * `groupKey`, `approvalState`) plus snapshot-row toggles
 * (`showApprovalStatus`, `rendererVersion`, and the org-block
 * columns).
 *
 * Adds `sourceTaskId` on the two materials-intent tables
 * (`estimate_snapshot_material_lines`, `approved_work_material_lines`).
 *
 * Backfills `position` from row order (rowid). Backfills
 * `approvalState` from name suffixes. Backfills `showApprovalStatus`
 * for snapshots where any line carries an approvalState value.
 */
val MIGRATION_105_106 = object : Migration(105, 106) {
    // Runs five steps in an order that matters. position is added before it is filled, and
    // approvalState is derived from line names before showApprovalStatus is derived from
    // approvalState. The sourceTaskId backfill needs its column first. rendererVersion,
    // orgShowEstimateBreakdown and the org text columns are added with no backfill.
    override fun migrate(db: SupportSQLiteDatabase) {
        // 1. Add new position + per-row columns to doc_snapshot_lines.
        db.execSQL("ALTER TABLE doc_snapshot_lines ADD COLUMN position INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE doc_snapshot_lines ADD COLUMN sourceJobMaterialId TEXT")
        db.execSQL("ALTER TABLE doc_snapshot_lines ADD COLUMN lineType TEXT")
        db.execSQL("ALTER TABLE doc_snapshot_lines ADD COLUMN parentTaskId TEXT")
        db.execSQL("ALTER TABLE doc_snapshot_lines ADD COLUMN groupKey TEXT")
        db.execSQL("ALTER TABLE doc_snapshot_lines ADD COLUMN approvalState TEXT")
        // The backfill below sets position to the 0-based rank of a line by rowid within its
        // snapshot. Example: a snapshot whose lines have rowids 10, 14 and 15 counts 0, 1 and 2
        // earlier rows, so those become the positions. Each line counts every earlier line of its
        // snapshot, so the work grows with the square of the lines per snapshot.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_doc_snapshot_lines_snapshotId_position ON doc_snapshot_lines(snapshotId, position)")

        // 2. Backfill position from row order within each snapshot (rowid).
        db.execSQL(
            """
            UPDATE doc_snapshot_lines
            SET position = (
                SELECT COUNT(*)
                FROM doc_snapshot_lines AS earlier
                WHERE earlier.snapshotId = doc_snapshot_lines.snapshotId
                  AND earlier.rowid < doc_snapshot_lines.rowid
            )
            """.trimIndent(),
        )

        // 3. Backfill approvalState from name suffixes:
        //    " (Not Approved)" → not_approved; " (Approved)" → approved.
        //    The suffix is removed from the name.
        db.execSQL("UPDATE doc_snapshot_lines SET approvalState = 'not_approved', name = replace(name, ' (Not Approved)', '') WHERE name LIKE '% (Not Approved)%'")
        // Runs after the Not Approved pass. ' (Approved)' does not occur inside ' (Not Approved)',
        // so names with only that suffix are not matched here. LIKE finds the suffix anywhere in
        // the name, and replace() removes every occurrence of it. Example: 'Tile (Not Approved)'
        // becomes 'Tile' with 'not_approved', and 'Tile (Approved)' becomes 'Tile' with
        // 'approved'.
        db.execSQL("UPDATE doc_snapshot_lines SET approvalState = 'approved', name = replace(name, ' (Approved)', '') WHERE name LIKE '% (Approved)%'")

        // 4. Add snapshot-row toggles + org-block columns on doc_snapshots.
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN rendererVersion INTEGER")
        // showApprovalStatus starts at 0 for every snapshot. The UPDATE below raises it to 1 only
        // where step 3 gave some line an approvalState. rendererVersion stays NULL on existing
        // rows.
        db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN showApprovalStatus INTEGER NOT NULL DEFAULT 0")
        for (column in listOf(
            "orgBusinessName", "orgAddress1", "orgAddress2", "orgCity",
            "orgState", "orgZip", "orgPhone", "orgWebsite", "orgLogoUri",
        )) {
            // Adds nine nullable TEXT org columns, one ALTER each, with names taken from a fixed
            // list.
            db.execSQL("ALTER TABLE doc_snapshots ADD COLUMN $column TEXT")
        }
        // Existing snapshots get NULL here, which stays distinct from an explicit 0.
        db.execSQL(
            // Nullable INTEGER (0/1).
            "ALTER TABLE doc_snapshots ADD COLUMN orgShowEstimateBreakdown INTEGER",
        )

        // Row toggle backfill: snapshots with any line carrying an approvalState
        // value get showApprovalStatus=1.
        db.execSQL("""
            UPDATE doc_snapshots SET showApprovalStatus = 1
            WHERE id IN (
                SELECT DISTINCT snapshotId FROM doc_snapshot_lines
                WHERE approvalState IS NOT NULL
            )
        """.trimIndent())

        // 5. Add sourceTaskId to the materials-intent tables and backfill it
        //    from job_materials.taskId via sourceJobMaterialId.
        for (table in listOf("estimate_snapshot_material_lines", "approved_work_material_lines")) {
            // Each material-line table gets sourceTaskId from job_materials.taskId through
            // sourceJobMaterialId. Lines with no source id, or whose job material is missing, keep
            // NULL. 110→111 later fills lines whose sourceTaskId is still NULL.
            db.execSQL("ALTER TABLE $table ADD COLUMN sourceTaskId TEXT")
            db.execSQL("""
                UPDATE $table
                SET sourceTaskId = (
                    SELECT jm.taskId FROM job_materials AS jm
                    WHERE jm.id = $table.sourceJobMaterialId
                )
                WHERE sourceJobMaterialId IS NOT NULL
                """.trimIndent())
        }
    }
}

/**
 * Migration 104 → 105: waste protocol with per-account blanket + per-material override.
 *
 * Adds the per-account blanket `materialWastePct` to `org_rates` (default
 * 0) and the per-material override + coverage fields on both `materials`
 * (catalog) and `job_materials` (per-job copy). All new columns are
 * additive and nullable/zero-default.
 */
val MIGRATION_104_105 = object : Migration(104, 105) {
    // org_rates gets a NOT NULL blanket percentage, 0 for every existing account. The three
    // per-material columns are nullable on both catalog and per-job tables, so existing materials
    // hold no override. Nothing in this SQL copies values between materials and job_materials.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE org_rates ADD COLUMN materialWastePct REAL NOT NULL DEFAULT 0")
        for (table in listOf("materials", "job_materials")) {
            db.execSQL("ALTER TABLE $table ADD COLUMN wasteFactorPct REAL")
            db.execSQL("ALTER TABLE $table ADD COLUMN purchaseUnit TEXT")
            db.execSQL("ALTER TABLE $table ADD COLUMN coveragePerPurchaseUnit REAL")
        }
    }
}

/**
 * Migration 103 → 104: custom_unit_types.
 *
 * Creates a per-account unit-type lookup table with its indices.
 */
val MIGRATION_103_104 = object : Migration(103, 104) {
    // The (accountId, name) index is not unique, so this SQL accepts the same unit name twice in
    // one account. No FOREIGN KEY ties these rows to another table.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS custom_unit_types (
                id TEXT NOT NULL PRIMARY KEY,
                accountId TEXT NOT NULL,
                name TEXT NOT NULL,
                sortOrder INTEGER,
                createdAt TEXT NOT NULL,
                updatedAt TEXT NOT NULL,
                deletedAt TEXT,
                lastModifiedByRole TEXT,
                lastModifiedByUserId TEXT
            )
            """.trimIndent(),
        )
        db.execSQL("CREATE INDEX IF NOT EXISTS index_custom_unit_types_accountId_name ON custom_unit_types(accountId, name)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_custom_unit_types_deletedAt ON custom_unit_types(deletedAt)")
    }
}
