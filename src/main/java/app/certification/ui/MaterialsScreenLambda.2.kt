    /**
     * Two secondary constructors pack differently typed arguments into one primary constructor,
     * tagging kind 0 or 2, and the dispatch casts the shared untyped fields back according to the
     * kind. Kind 0 draws a full-width Save button that passes every state to saveMaterial; any
     * other kind draws a LazyColumn filled by materialSheetItems. The casts rely on the
     * constructor that set the kind, so reading a field under the wrong kind throws
     * ClassCastException.
     */
    constructor(
        onDismissRequest: () -> Unit,
        extra: SyncEngine,
        queryState: MutableState<*>,
        enabledState: MutableState<*>,
        filterState: MutableState<*>,
        sortState: MutableState<*>,
        selectedMaterialState: MutableState<*>,
        sheetState: MutableState<*>,
        extraState: MutableState<*>,
        extraValues: MutableState<*>,
        ownerId: String,
        payload: String,
        scopeOrContext: CoroutineScope,
        extra2: AppDatabase,
    ) : this(
        0, ownerId, queryState, enabledState, filterState, sortState, onDismissRequest,
        selectedMaterialState, sheetState, extraState, extraValues, payload, scopeOrContext, extra, extra2,
    )

    /**
     * Kind 2 stores a MutableIntState in extraState, a Repository in extraValues and plain Strings
     * in payload, extra and extra2.
     */
    constructor(
        queryState: MutableState<*>,
        enabledState: MutableState<*>,
        extraState: MutableIntState,
        filterState: MutableState<*>,
        ownerId: String,
        scopeOrContext: CoroutineScope,
        extraValues: Repository,
        payload: String,
        extra: String,
        extra2: String,
        onDismissRequest: () -> Unit,
        sortState: MutableState<*>,
        selectedMaterialState: MutableState<*>,
        sheetState: MutableState<*>,
    ) : this(
        2, ownerId, queryState, enabledState, filterState, sortState, onDismissRequest,
        selectedMaterialState, sheetState, extraState, extraValues, payload, scopeOrContext, extra, extra2,
    )

            /**
             * The caller must pass a LazyItemScope for kind 0 and a ColumnScope for every other
             * kind, or the cast fails.
             */
            0 -> caseZero(it as LazyItemScope)
            else -> caseDefault(it as ColumnScope)
    @Composable
    private fun caseZero(itemScope: LazyItemScope) {
        // These casts mirror the kind-0 constructor: payload is the text, extra the SyncEngine,
        // extra2 the AppDatabase.
        val text = payload as String
        val scope = scopeOrContext as CoroutineScope
        val formStateP = extraState as MutableState<*>
        val formStateQ = extraValues as MutableState<*>
        val database = extra2 as AppDatabase
        val engine = extra as SyncEngine
        Button(
            onClick = {
                saveMaterial(
                    onDismissRequest, engine, queryState, enabledState, filterState, sortState,
                    selectedMaterialState, sheetState, formStateP, formStateQ, ownerId, text, scope, database,
                )
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Save")
        }
    }

    @Composable
    private fun caseDefault(sheetScope: ColumnScope) {
        // Only the kind-2 constructor puts a MutableIntState in extraState, so this cast holds
        // only for that path.
        val counterState = extraState as MutableIntState
        val scope = scopeOrContext as CoroutineScope
        val repository = extraValues as Repository
        val text = payload as String
        val secondText = extra as String
        val thirdText = extra2 as String
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            materialSheetItems(
                sortState, queryState, enabledState, counterState, selectedMaterialState, sheetState,
                filterState, ownerId, scope, repository, text, secondText, thirdText, onDismissRequest,
            )
        }
    }
