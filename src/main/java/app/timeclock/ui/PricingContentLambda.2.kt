// Kinds 1 and 2 of app.timeclock.ui.PricingContentLambda (moved out of PricingContentLambda.kt): the
// materials and pricing list bodies. No caller constructs these kinds.

    // ---- constructors ----
    constructor(
        materials: List<MaterialEntity>,
        userId: String,
        onEdit: (MaterialEntity) -> Unit,
        onAdjust: (MaterialEntity) -> Unit,
        selected: Boolean,
        inputState: MutableState<*>,
        searchState: MutableState<TextFieldValue>,
        selectedMaterialState: MutableState<MaterialEntity?>,
        scope: CoroutineScope,
        dao: MaterialDao,
        syncEngine: SyncEngine,
        sheetVisibleState: MutableState<Boolean>,
        sheetItems: List<*>,
        onAction: () -> Unit,
    ) : this(
        1, inputState, selected, userId, scope, onAdjust, dao, materials, syncEngine, onAction, onEdit,
        searchState, selectedMaterialState, sheetVisibleState, sheetItems,
    )

    /**
     * Kind 2 puts its arguments into the same positional slots as kind 1, but in another order, so
     * one slot holds different types per kind. store is the MaterialDao in kind 1 but the
     * SyncEngine in kind 2, and source is onAdjust there but the PricingItemDao here. handler and
     * extra hold the two menu actions instead of the SyncEngine and the sheet items.
     */
    constructor(
        items: List<PricingItemEntity>,
        onEdit: (PricingItemEntity) -> Unit,
        scope: CoroutineScope,
        dao: PricingItemDao,
        userId: String,
        syncEngine: SyncEngine,
        inputState: MutableState<*>,
        selected: Boolean,
        onAction: () -> Unit,
        detailState: MutableState<*>,
        onFirstMenuAction: () -> Unit,
        onSecondMenuAction: () -> Unit,
        queryState: MutableState<String>,
        dialogState: MutableState<*>,
    ) : this(
        2, inputState, selected, userId, scope, dao, syncEngine, items, onFirstMenuAction, onAction, onEdit,
        detailState, queryState, dialogState, onSecondMenuAction,
    )

    // ---- invoke branches ----
            1 -> {
                // Kind 1 reads its slots back in the order its constructor passed them.
                // selectionState holds the material waiting for confirmation, and dialogState
                // holds the bottom sheet's visibility.
                val dao = store as MaterialDao
                val materials = payload as List<MaterialEntity>
                val onEdit = callback as (MaterialEntity) -> Unit
                val onAdjust = source as (MaterialEntity) -> Unit
                val syncEngine = handler as SyncEngine
                val search = detailState as MutableState<TextFieldValue>
                val selectedMaterial = selectionState as MutableState<MaterialEntity?>
                val sheetVisible = dialogState as MutableState<Boolean>
                // Only the bottom value of padding is applied here, with a fixed 16dp on the other
                // three sides.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = padding.calculateBottomPadding())
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The dropdown's open flag is remembered by this row and starts closed. It
                        // is shared with MaterialCategoryMenu, which also gets inputState.
                        val menuExpanded = remember { mutableStateOf(false) }
                        ExposedDropdownMenuBox(
                            expanded = menuExpanded.value,
                            onExpandedChange = { menuExpanded.value = it },
                        ) {
                            MaterialCategoryMenu(menuExpanded, inputState)
                        }
                        Spacer(Modifier.width(8.dp))
                        // Each edit replaces the whole TextFieldValue in search, so the cursor and
                        // selection survive recomposition along with the text.
                        OutlinedTextField(
                            value = search.value,
                            onValueChange = { search.value = it },
                            modifier = Modifier.weight(1f),
                            label = { MaterialSearchLabel() },
                            singleLine = true,
                        )
                        Spacer(Modifier.width(8.dp))
                        // The chip's look follows selected as stored at construction. Clicking
                        // hands that value and inputState to toggleMaterialFilter, so the chip
                        // changes look only after a new selected arrives from the caller.
                        FilterChip(
                            selected = selected,
                            onClick = { toggleMaterialFilter(selected, inputState) },
                            label = { MaterialFilterLabel(selected) },
                        )
                    }
                    HorizontalDivider()
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = 0.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // materialItems gets the same selectionState that the dialog below reads,
                        // so any non-null value written there opens the dialog.
                        materialItems(materials, userId, onEdit, onAdjust, selectionState)
                    }
                }
                if (selectedMaterial.value != null) {
                    // material is read once after the null check, so the dialog's title and
                    // confirm button see the same entity within this composition.
                    val material = selectedMaterial.value!!
                    // Dismissing sets selectionState to null, which drops the dialog on the next
                    // recomposition. Both buttons receive selectionState as well.
                    AlertDialog(
                        onDismissRequest = { selectedMaterial.value = null },
                        confirmButton = {
                            ConfirmMaterialButton(scope, material, dao, syncEngine, userId, selectionState)
                        },
                        dismissButton = { MaterialDialogDismissButton(selectionState) },
                        title = { MaterialDialogTitle(material) },
                        text = { MaterialDialogText() },
                    )
                }
                if (sheetVisible.value) {
                    // skipPartiallyExpanded = true opens the sheet straight to full height instead
                    // of a half-open state.
                    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                    // The sheet exists only while sheetVisible is true, and dismissing it sets the
                    // flag false.
                    ModalBottomSheet(
                        onDismissRequest = { sheetVisible.value = false },
                        sheetState = sheetState,
                    ) {
                        // In kind 1, extra is the sheet items list. dialogState is the same
                        // visibility flag that keeps this sheet shown.
                        MaterialSheetContent(
                            extra as List<*>, onAction, scope, dao, syncEngine, userId, onEdit, dialogState,
                        )
                    }
                }
            }
            else -> {
                // Kind 2 casts its slots in its own constructor's order, so the same slot names
                // hold other types than in kind 1.
                val items = payload as List<PricingItemEntity>
                val onEdit = callback as (PricingItemEntity) -> Unit
                val dao = source as PricingItemDao
                val syncEngine = store as SyncEngine
                val onFirstMenuAction = handler as () -> Unit
                val onSecondMenuAction = extra as () -> Unit
                val query = selectionState as MutableState<String>
                // Only the horizontal safe-drawing insets are applied here; this column adds no
                // top or bottom insets.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                            .guideTarget("guide.pricing.filters"),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val menuExpanded = remember { mutableStateOf(false) }
                        ExposedDropdownMenuBox(
                            expanded = menuExpanded.value,
                            onExpandedChange = { menuExpanded.value = it },
                        ) {
                            // Unlike kind 1's menu, PricingFilterMenu also receives detailState
                            // and both menu actions besides inputState.
                            PricingFilterMenu(
                                menuExpanded, inputState, detailState, onFirstMenuAction, onSecondMenuAction,
                            )
                        }
                        Spacer(Modifier.width(8.dp))
                        OutlinedTextField(
                            value = query.value,
                            onValueChange = { query.value = it },
                            modifier = Modifier.weight(1f),
                            label = { PricingSearchLabel() },
                            singleLine = true,
                        )
                        Spacer(Modifier.width(8.dp))
                        // Here the chip calls onAction directly, where kind 1 toggles inputState
                        // through toggleMaterialFilter.
                        FilterChip(
                            selected = selected,
                            onClick = onAction,
                            label = { PricingFilterLabel(selected) },
                        )
                    }
                    HorizontalDivider()
                    // weight(1f) gives the list the height left under the filter row. The 88dp
                    // bottom content padding adds scroll space after the last item.
                    LazyColumn(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        contentPadding = PaddingValues(top = 8.dp, bottom = 88.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // pricingItems receives dialogState and inputState along with the dao and
                        // sync engine, so its rows share the same filter and dialog states as the
                        // header.
                        pricingItems(items, onEdit, scope, dao, userId, syncEngine, dialogState, inputState)
                    }
                }
            }
