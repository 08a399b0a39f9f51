// RalvaTraLineContent's variants 0 (an approved-work line row) and 1 (the snapshot header item): their
// constructors and their branches of invoke, moved out of RalvaTraLineContent.kt as they stood (that
// file keeps variant 2, the rooms page's scaffold content).
import app.util.BuilderAndHashUtils
import app.callbacks.DeferredAction
import app.navigation.ActionRunner
import app.navigation.DetailScreenContent
import app.timeclock.ui.LaunchAction
import app.repository.CommonUtils
import snapshotscreen.SnapshotButtons
import app.actions2.ActionLambda
import w0.Q_2
    /**
     * Builds a line-row instance. The loosely typed parameters are kept in fields and cast back to
     * their concrete types in invoke's branch 0. The variant-1 constructor further down fills
     * these same fields with different objects, so the field names only describe what they hold in
     * this variant.
     */
    constructor(
        selectionState: Y_2<*>,
        onLineSelected: Function1<*, *>,
        onLineCleared: Function1<*, *>,
        scope: CoroutineScope,
        taskLineDao: RalvaTraTaskLineDao,
        parentId: String,
        syncEngine: SyncEngine,
        materialLineDao: RalvaTraMaterialLineDao,
        progressDao: RalvaTraProgressDao,
        editTaskState: Y_2<*>,
        onEditMaterial: Function1<*, *>,
        editTaskTarget: Y_2<*>
    ) {
        // Selects invoke's branch 0. Every cast in that branch assumes the fields were filled by
        // this constructor; with variant 1 the same casts would fail or misread the objects.
        variant = 0
        this.selectionState = selectionState
        this.onLineSelected = onLineSelected
        this.onLineCleared = onLineCleared
        this.scope = scope
        this.taskLineDao = taskLineDao
        this.parentId = parentId
        this.syncEngine = syncEngine
        this.materialLineDao = materialLineDao
        this.progressDao = progressDao
        this.editTaskState = editTaskState
        this.onEditMaterial = onEditMaterial
        this.editTaskTarget = editTaskTarget
    }
            /**
             * Branch 0 draws one line. p1 is the RalvaTraLine, p2 the composer and p3 an Int of
             * change flags. It lays out a row holding a text column (title, optional description,
             * kind and quantity) followed by action buttons chosen by the line's status.
             */
            0 -> {
                val line = p1 as RalvaTraLine
                val composerArg = p2 as b0.m_2
                // Kept as var because the line's own change bits may be added to it just below;
                // the result is read again later as lineBits.
                var changed = (p3 as Number).toInt()
                val clearHandler = onLineCleared as Function1<*, *>
                val selectHandler = onLineSelected as Function1<*, *>
                val status = line.status
                val kind = line.kind
                // When neither bit of 6 is set, 4 or 2 is ORed in depending on composer.g(line).
                // The later test lineBits == 4 rebuilds every cached action that captures this
                // line.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composerArg as b0.r_2).g(line)) 4 else 2)
                }
                // When (changed and 0x13) equals 18 and composer.F() returns true, only W() is
                // called and none of the row's content below runs.
                if ((changed and 0x13) == 18 && (composerArg as b0.r_2).F()) {
                    composerArg.W()
                } else {
                    // Status is matched exactly against "complete" and "skipped". Any other value,
                    // including null, takes the pending path below and gets edit and status
                    // buttons.
                    val isComplete = status == "complete"
                    val isSkipped = status == "skipped"
                    val lineId = line.id
                    val selection: S0<*> = selectionState
                    // The row counts as selected only when its id equals the String held by the
                    // selection state, so a null selection marks no row with a non-null id.
                    val selected = lineId == (selection.value as String?)
                    val composer = composerArg as b0.r_2
                    composer.c0(-1142375681)
                    // The requester is created only when the slot read here is identical to
                    // `empty`, and is then stored with n0. Later calls reuse that same object,
                    // which the scroll effect and the modifier below both depend on.
                    var requesterSlot = composer.Q()
                    val empty = b0.l_2.a
                    if (requesterSlot === empty) {
                        requesterSlot = F.c_2()
                        composer.n0(requesterSlot)
                    }
                    val requester = requesterSlot as F.c_2
                    composer.q(false)
                    composer.c0(-1142372933)
                    // The BringSelectedIntoView object is rebuilt when `selected` or the requester
                    // reports a change, or when the slot is `empty`. It is then passed to K_2.e
                    // with `selected`.
                    val scrollChanged = composer.h(selected) or composer.i(requester)
                    var scrollSlot = composer.Q()
                    if (scrollChanged || scrollSlot === empty) {
                        scrollSlot = BringSelectedIntoView(selected, requester, null, 0)
                        composer.n0(scrollSlot)
                    }
                    val scrollEffect = scrollSlot as Function2<*, *, *>
                    composer.q(false)
                    K_2.e(scrollEffect, composer, selected)
                    val baseModifier = p0.o_2.a
                    val requesterModifier = F.d_2.a(H0_2.d(baseModifier, 1.0f), requester)
                    composer.c0(-1142362194)
                    val borderModifier: p0.r_2
                    // Only the selected row gets the 2f border. Its colour comes from
                    // composer.k(A0_2.a) and its shape from composer.k(N4_2.a); unselected rows
                    // keep the plain base modifier.
                    if (selected) {
                        val borderColor = (composer.k(A0_2.a) as z0_2).a
                        val shape = (composer.k(N4_2.a) as M4_2).c
                        val brush = Q_2(borderColor)
                        borderModifier = t.t_2(2f, brush, shape)
                    } else {
                        borderModifier = baseModifier
                    }
                    composer.q(false)
                    // Finished and skipped lines are drawn faded.
                    val faded = t0.g_2.a(
                        requesterModifier.e(borderModifier),
                        if (!isComplete && !isSkipped) 1.0f else 0.5f
                    )
                    // The click action captures the line, the selection state and both handlers,
                    // so any of them changing (lineBits == 4 for the line) forces a new
                    // ActionRunner instead of reusing the stored one.
                    composer.c0(-1142350162)
                    val selectionChanged = composer.g(selection)
                    val lineBits = changed and 0xe
                    val clickChanged = selectionChanged or (lineBits == 4) or composer.g(selectHandler) or
                        composer.g(clearHandler)
                    var clickSlot = composer.Q()
                    if (clickChanged || clickSlot === empty) {
                        clickSlot = ActionRunner(line, selectHandler, clearHandler, selection, 7)
                        composer.n0(clickSlot)
                    }
                    val onClick = clickSlot as Function0<*>
                    composer.q(false)
                    val clickable = t.n_2.j(faded, false, null, onClick, 15)
                    val rowPadding = 8f
                    // The first padding value is 8f only for the selected row and 0f otherwise.
                    // The second value is always rowPadding, which is 8f.
                    val padded = z.e_2.C(clickable, if (selected) 8f else 0f, rowPadding)
                    val rowArrangement = z.k_2.g
                    val rowAlignment = p0.c_2.q
                    // These casts restore the concrete types for use inside the row. They hold
                    // only because the variant-0 constructor stored objects of exactly these
                    // types.
                    val taskDao = taskLineDao as RalvaTraTaskLineDao
                    val engine = syncEngine as SyncEngine
                    val materialDao = materialLineDao as RalvaTraMaterialLineDao
                    val progressStore = progressDao as RalvaTraProgressDao
                    val taskState = editTaskState as Y_2<*>
                    val materialHandler = onEditMaterial as Function1<*, *>
                    val taskTarget = editTaskTarget as Y_2<*>
                    val rowPolicy = z.A0_2.a(rowArrangement, rowAlignment, composer, 54)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowModifier = p0.a_2.c(composer, padded)
                    val nodeFactory = P0.f_2.b
                    // The g0, then l(nodeFactory) or q0() depending on composer.S, then four
                    // setter calls sequence is repeated for the column and the button group. Each
                    // copy passes that node's own policy, locals, key hash and modifier.
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = P0.f_2.f
                    b0.s_2.z(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = P0.f_2.e
                    b0.s_2.z(setLocals, composer, rowLocals)
                    val setKeyHash = P0.f_2.g
                    b0.s_2.p(composer, rowKeyHash, setKeyHash)
                    val keyHashBlock = P0.f_2.h
                    b0.s_2.v(composer, keyHashBlock)
                    val setModifier = P0.f_2.d
                    b0.s_2.z(setModifier, composer, rowModifier)
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = k0_2(1.0f, true)
                    val columnPolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnModifier = p0.a_2.c(composer, weight)
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    b0.s_2.z(setMeasurePolicy, composer, columnPolicy)
                    b0.s_2.z(setLocals, composer, columnLocals)
                    BuilderAndHashUtils.u(columnKeyHash, composer, setKeyHash, composer, keyHashBlock)
                    b0.s_2.z(setModifier, composer, columnModifier)
                    // The title's style differs only for skipped lines, which get l1.l_2.d where
                    // every other line gets l1.l_2.b.
                    val title = line.title
                    val typographyKey = N6_2.a
                    d6_2.b(
                        title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        a1.N_2.a(
                            (composer.k(typographyKey) as M6_2).h, 0L, 0L, null, null, 0L,
                            if (isSkipped) l1.l_2.d else l1.l_2.b, 0L, null, 16773119
                        ),
                        composer, 0, 0, 131070
                    )
                    // A blank description is turned into null, so whitespace-only text draws no
                    // second line at all.
                    var description = line.description
                    if (description == null || description.isBlank()) {
                        description = null
                    }
                    composer.c0(-356660932)
                    if (description != null) {
                        val bodyStyle = (composer.k(typographyKey) as M6_2).k
                        d6_2.b(
                            description, null, (composer.k(A0_2.a) as z0_2).a, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066
                        )
                    }
                    composer.q(false)
                    // Only a kind of exactly "TASK" is labelled Task; every other kind, null
                    // included, is labelled Material.
                    val kindLabel = if (kind == "TASK") "Task" else "Material"
                    val quantity = line.quantity
                    val unitLabel = line.unit
                    // Example: a task with quantity printing as 3 and unit "hr" shows "Task • 3
                    // hr". A null unit gives "3" once the trailing space is trimmed, and a skipped
                    // line appends " • Skipped".
                    d6_2.b(
                        kindLabel + " \u2022 " + (quantity.toString() + " " + (unitLabel ?: "")).trim() +
                            (if (isSkipped) " \u2022 Skipped" else ""),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142
                    )
                    composer.q(true)
                    z.e_2.h(composer, H0_2.r(baseModifier, rowPadding))
                    val launchScope = scope
                    val ownerId = parentId
                    // There are three button layouts. A skipped line gets one button running
                    // LineStatusAction with mode 0. A pending line gets a 150f group holding an
                    // edit button and a LineStatusAction button with mode 1. A completed line gets
                    // a button only if it is a task, and a completed material gets none.
                    if (isSkipped) {
                        composer.c0(-1003740186)
                        composer.c0(-309471144)
                        val actionChanged = composer.i(launchScope) or (lineBits == 4) or composer.i(taskDao) or
                            composer.g(ownerId) or composer.i(engine) or composer.i(materialDao)
                        var actionSlot = composer.Q()
                        if (actionChanged || actionSlot === empty) {
                            // The last argument separates the skipped-line action (0) from the
                            // pending-line one (1). Both are rebuilt when the scope, the line,
                            // either DAO, parentId or the sync engine changes.
                            val action = LineStatusAction(launchScope, line, taskDao, ownerId, materialDao, engine, 0)
                            composer.n0(action)
                            actionSlot = action
                        }
                        val onAction = actionSlot as Function0<*>
                        composer.q(false)
                        q4.v(
                            onAction, null, false, null, null, null, LineActionButtons.skippedLineButton, composer,
                            805306368, 510
                        )
                        composer.q(false)
                    } else if (!isComplete) {
                        composer.c0(-1002179584)
                        // The button group is fixed at 150f wide, with 4f between its buttons.
                        val buttonsModifier = H0_2.r(baseModifier, 150f)
                        val buttonsAlignment = p0.c_2.u
                        val buttonsPolicy = z.v_2.a(z.k_2.h(4f), buttonsAlignment, composer, 54)
                        val buttonsKeyHash = composer.T.hashCode()
                        val buttonsLocals = composer.m()
                        val buttonsNodeModifier = p0.a_2.c(composer, buttonsModifier)
                        composer.g0()
                        if (composer.S) {
                            composer.l(nodeFactory)
                        } else {
                            composer.q0()
                        }
                        b0.s_2.z(setMeasurePolicy, composer, buttonsPolicy)
                        b0.s_2.z(setLocals, composer, buttonsLocals)
                        BuilderAndHashUtils.u(buttonsKeyHash, composer, setKeyHash, composer, keyHashBlock)
                        b0.s_2.z(setModifier, composer, buttonsNodeModifier)
                        // Tasks and materials get different edit actions. A task's action captures
                        // the line with editTaskState and editTaskTarget (code 14); a material's
                        // captures the line with the onEditMaterial handler and the selection
                        // state (code 15).
                        if (kind == "TASK") {
                            composer.c0(1831037210)
                            composer.c0(-356573534)
                            val editChanged = composer.g(taskState) or (lineBits == 4)
                            var editSlot = composer.Q()
                            if (editChanged || editSlot === empty) {
                                editSlot = DeferredAction(line as Any, taskState as Any, taskTarget as Any, 14)
                                composer.n0(editSlot)
                            }
                            val onEdit = editSlot as Function0<*>
                            composer.q(false)
                            q4.o(
                                onEdit, H0_2.d(baseModifier, 1.0f), false, null, null, null, null,
                                LineActionButtons.taskEditButton, composer, 805306416, 508
                            )
                            composer.q(false)
                        } else {
                            composer.c0(1831688892)
                            composer.c0(-356552511)
                            val editChanged = composer.g(selection) or (lineBits == 4) or composer.g(materialHandler)
                            var editSlot = composer.Q()
                            if (editChanged || editSlot === empty) {
                                // The trailing byte argument is passed only with this material
                                // form; the task form above takes none.
                                editSlot = DeferredAction(line, materialHandler, selection, 15, 0.toByte())
                                composer.n0(editSlot)
                            }
                            val onEdit = editSlot as Function0<*>
                            composer.q(false)
                            q4.o(
                                onEdit, H0_2.d(baseModifier, 1.0f), false, null, null, null, null,
                                LineActionButtons.materialEditButton, composer, 805306416, 508
                            )
                            composer.q(false)
                        }
                        composer.c0(-356536245)
                        val actionChanged = composer.i(launchScope) or (lineBits == 4) or composer.i(taskDao) or
                            composer.g(ownerId) or composer.i(engine) or composer.i(materialDao)
                        var actionSlot = composer.Q()
                        if (actionChanged || actionSlot === empty) {
                            // Mode 1 is used for a line that is neither complete nor skipped, and
                            // its button shows pendingLineButton.
                            val action = LineStatusAction(launchScope, line, taskDao, ownerId, materialDao, engine, 1)
                            composer.n0(action)
                            actionSlot = action
                        }
                        val onAction = actionSlot as Function0<*>
                        composer.q(false)
                        q4.v(
                            onAction, H0_2.d(baseModifier, 1.0f), false, null, null, null,
                            LineActionButtons.pendingLineButton, composer, 805306416, 508
                        )
                        composer.q(true)
                        composer.q(false)
                    } else {
                        composer.c0(-999338868)
                        if (kind == "TASK") {
                            composer.c0(-309327379)
                            val actionChanged = composer.i(launchScope) or (lineBits == 4) or
                                composer.i(progressStore) or composer.g(ownerId) or composer.i(engine)
                            var actionSlot = composer.Q()
                            if (actionChanged || actionSlot === empty) {
                                // A completed task's action uses the progress DAO rather than the
                                // line DAOs and is built with code 1. Its change checks therefore
                                // list progressStore in place of taskDao and materialDao.
                                val action = ActionLambda(launchScope, line, progressStore, ownerId, engine, 1)
                                composer.n0(action)
                                actionSlot = action
                            }
                            val onAction = actionSlot as Function0<*>
                            composer.q(false)
                            q4.v(
                                onAction, null, false, null, null, null, LineActionButtons.completedTaskButton,
                                composer, 805306368, 510
                            )
                        }
                        composer.q(false)
                    }
                    composer.q(true)
                    q4.j(null, 0.0f, 0L, composer, 0, 7)
                }
                Unit
            }
            /**
             * Branch 1 draws the snapshot header. It shows the document number, then the approved
             * date with an optional invoice send button, then a primary button tied to whether a
             * snapshot exists.
             */
            1 -> {
                val composerArg = p2 as b0.m_2
                val changed = (p3 as Number).toInt()
                // This is the same early-out as branch 0, but with the bits of 0x11 compared
                // against 16.
                if ((changed and 0x11) == 16 && (composerArg as b0.r_2).F()) {
                    composerArg.W()
                } else {
                    val fillWidth = H0_2.d(p0.o_2.a, 1.0f)
                    val headerArrangement = z.k_2.g
                    // These casts follow the variant-1 constructor's mapping: editTaskState holds
                    // the email controller, editTaskTarget the recipient, onEditMaterial the
                    // Context, taskLineDao the nullable snapshot, syncEngine the outbox,
                    // materialLineDao the invoice state and progressDao the snackbar.
                    val emailController = editTaskState as EmailSendController
                    val recipient = editTaskTarget as String
                    val context = onEditMaterial as Context
                    val onSnapshotAction = onLineSelected as Function1<*, *>
                    val snapshot = taskLineDao as RalvaTraSnapshotEntity?
                    val outbox = syncEngine as OutboxRepository
                    val invoiceState = materialLineDao as S0<*>
                    val onInvoiceAction = onLineCleared as Function1<*, *>
                    val snackbar = progressDao as s5_2
                    val rowPolicy = z.A0_2.a(headerArrangement, p0.c_2.p, composerArg, 6)
                    val composer = composerArg as b0.r_2
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowModifier = p0.a_2.c(composerArg, fillWidth)
                    val nodeFactory = P0.f_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = P0.f_2.f
                    b0.s_2.z(setMeasurePolicy, composerArg, rowPolicy)
                    val setLocals = P0.f_2.e
                    b0.s_2.z(setLocals, composerArg, rowLocals)
                    val setKeyHash = P0.f_2.g
                    b0.s_2.p(composerArg, rowKeyHash, setKeyHash)
                    val keyHashBlock = P0.f_2.h
                    b0.s_2.v(composerArg, keyHashBlock)
                    val setModifier = P0.f_2.d
                    b0.s_2.z(setModifier, composerArg, rowModifier)
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = k0_2(1.0f, true)
                    val columnPolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composerArg, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnModifier = p0.a_2.c(composerArg, weight)
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    b0.s_2.z(setMeasurePolicy, composerArg, columnPolicy)
                    b0.s_2.z(setLocals, composerArg, columnLocals)
                    CommonUtils.s(columnKeyHash, composerArg, setKeyHash, composerArg, keyHashBlock)
                    b0.s_2.z(setModifier, composerArg, columnModifier)
                    // Shows "Invoice" when there is no snapshot or the snapshot has no document
                    // number.
                    val docNumber = snapshot?.docNumber ?: "Invoice"
                    val typographyKey = N6_2.a
                    d6_2.b(
                        docNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                        (composer.k(typographyKey) as M6_2).g, composerArg, 0, 24960, 110590
                    )
                    composer.c0(-928572420)
                    val empty = b0.l_2.a
                    val launchScope = scope
                    if (snapshot != null) {
                        val createdAt = snapshot.createdAt
                        composer.c0(-928571525)
                        // The formatted date is cached under createdAt and is only worked out
                        // again when createdAt reports a change or the slot is `empty`.
                        val createdChanged = composer.g(createdAt)
                        var createdSlot = composer.Q()
                        if (createdChanged || createdSlot === empty) {
                            // createdAt is parsed as an ISO instant and formatted with "MMM d,
                            // yyyy h:mm a" in the device's zone. A parse failure keeps the raw
                            // stored text, and a null createdAt shows an empty string after the
                            // bullet.
                            var formatted = snapshot.createdAt
                            if (formatted != null) {
                                // Unparseable timestamps are shown as stored.
                                try {
                                    val time = Instant.parse(formatted).atZone(ZoneId.systemDefault())
                                    formatted = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a").format(time)
                                } catch (e: Exception) {
                                }
                                if (formatted == null) {
                                    formatted = ""
                                }
                            } else {
                                formatted = ""
                            }
                            createdSlot = formatted
                            composer.n0(createdSlot)
                        }
                        val createdLabel = createdSlot as String
                        composer.q(false)
                        d6_2.b(
                            "Approved snapshot \u2022 " + createdLabel, null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, (composer.k(N6_2.a) as M6_2).k, composerArg, 0, 0, 131070
                        )
                        // The send button appears only when a snapshot exists and the invoice
                        // state holds a non-null InvoiceEntity.
                        if ((invoiceState.value as InvoiceEntity?) != null) {
                            composer.c0(-928540462)
                            val sendChanged = composer.i(launchScope) or composer.i(outbox) or composer.g(recipient) or
                                composer.g(invoiceState) or composer.g(onInvoiceAction)
                            var sendSlot = composer.Q()
                            if (sendChanged || sendSlot === empty) {
                                // The send action captures the scope, the outbox, the recipient,
                                // the invoice callback, the snackbar and the invoice state. It is
                                // rebuilt when any of these except the snackbar reports a change.
                                val action = CoroutineLaunchAction(
                                    launchScope, outbox, recipient, onInvoiceAction, snackbar, invoiceState
                                )
                                composer.n0(action)
                                sendSlot = action
                            }
                            val onSend = sendSlot as Function0<*>
                            composer.q(false)
                            q4.v(
                                onSend, null, false, null, null, null,
                                j0.i_2.c(136363530, DetailScreenContent(14, invoiceState), composerArg), composerArg,
                                805306368, 510
                            )
                        }
                    }
                    composer.q(false)
                    composer.q(true)
                    composer.c0(-1552394326)
                    val scopeChanged = composer.i(launchScope)
                    val ownerId = parentId
                    val launchChanged = scopeChanged or composer.g(ownerId) or composer.g(emailController) or
                        composer.g(recipient) or composer.i(context) or composer.g(onSnapshotAction)
                    var launchSlot = composer.Q()
                    if (launchChanged || launchSlot === empty) {
                        val selection = selectionState
                        // The primary action is rebuilt when the scope, parentId, email
                        // controller, recipient, context or snapshot callback changes. The
                        // selection state it also captures is read only at build time.
                        val action = LaunchAction(
                            launchScope, ownerId, emailController, recipient, snackbar, context, onSnapshotAction,
                            selection
                        )
                        composer.n0(action)
                        launchSlot = action
                    }
                    val onLaunch = launchSlot as Function0<*>
                    composer.q(false)
                    // The third argument is snapshot != null, while every other q4.v call in this
                    // file passes false there.
                    q4.v(
                        onLaunch, null, snapshot != null, null, null, null, SnapshotButtons.primaryButtonContent,
                        composerArg, 805306368, 506
                    )
                    composer.q(true)
                }
                Unit
            }

    /**
     * Builds a header instance by storing its dependencies in the fields that variant 0 uses for
     * line-row objects. Branch 1 casts each field back using exactly this mapping, so a change on
     * either side must be matched on the other.
     */
    constructor(
        scope: CoroutineScope,
        parentId: String,
        emailController: EmailSendController,
        recipient: String,
        context: Context,
        onSnapshotAction: Function1<*, *>,
        snapshot: RalvaTraSnapshotEntity?,
        outbox: OutboxRepository,
        invoiceState: S0<*>,
        onInvoiceAction: Function1<*, *>,
        snackbar: s5_2,
        selectionState: Y_2<*>
    ) {
        // Selects invoke's branch 1; the field assignments below hold meaning only together with
        // it.
        variant = 1
        this.scope = scope
        this.parentId = parentId
        this.editTaskState = emailController
        this.editTaskTarget = recipient
        this.onEditMaterial = context
        this.onLineSelected = onSnapshotAction
        this.taskLineDao = snapshot
        this.syncEngine = outbox
        this.materialLineDao = invoiceState
        this.onLineCleared = onInvoiceAction
        this.progressDao = snackbar
        this.selectionState = selectionState
    }
