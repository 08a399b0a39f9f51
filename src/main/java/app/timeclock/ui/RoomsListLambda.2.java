// RoomsListLambda's form 0 (the time clock entry's sort button, over TimeClockSyncAction and
// AuditHeaderContent, which no file defines): its constructor and its case, moved out of
// RoomsListLambda.java as they stood.
import Y.M6_2;
    /**
     * Form 0 stores its arguments in shared fields whose names don't match their contents. The
     * ZoneId goes into context, the entry into scope and the Function2 callback into roomDao. The
     * four b0.e0_2 values go into viewModel, query, items and filterState.
     */
    public RoomsListLambda(Function2 callback, b0.Y_2 mutableState, b0.Y_2 mutableState2, b0.Y_2 mutableState3, b0.Y_2 mutableState4, b0.Y_2 mutableState5, b0.e0_2 composeMenuState, b0.e0_2 composeMenuState2, b0.e0_2 composeMenuState3, b0.e0_2 composeMenuState4, ZoneId imagePicker, TimeClockEntryEntity room) { this.caseIndex = 0; this.sortState = mutableState; this.context = imagePicker; this.scope = room; this.categoryState = mutableState2; this.jobState = mutableState3; this.roomDao = callback; this.nameState = mutableState4; this.viewModel = composeMenuState; this.query = composeMenuState2; this.queryState = mutableState5; this.items = composeMenuState3; this.filterState = composeMenuState4; }
            case 0:
            {
                TimeClockEntryEntity entry = (TimeClockEntryEntity) this.scope;
                Composer composer = (Composer) p1;
                // When the low two bits of p2 are 2 and the composer reports skipping, the group
                // is skipped and the previous output stays.
                if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.c0(-365386915);
                    // The six results are joined with | rather than ||, so every composerImpl.g
                    // and composerImpl.i call runs on each composition.
                    boolean invalid = composerImpl.g(this.sortState) | composerImpl.i((ZoneId) this.context) | composerImpl.g(entry) | composerImpl.g(this.categoryState) | composerImpl.g(this.jobState) | composerImpl.g((Function2) this.roomDao);
                    Function2 callback = (Function2) this.roomDao;
                    b0.e0_2 viewModel = (b0.e0_2) this.viewModel;
                    b0.e0_2 query = (b0.e0_2) this.query;
                    ZoneId zone = (ZoneId) this.context;
                    b0.e0_2 items = (b0.e0_2) this.items;
                    b0.e0_2 filterState = (b0.e0_2) this.filterState;
                    Object start = composerImpl.rememberedValue();
                    // A new TimeClockSyncAction is built only when invalid is true or the
                    // remembered slot holds b0.l_2.a; otherwise the stored instance is reused.
                    // nameState, queryState and the four b0.e0_2 values reach the action without
                    // taking part in invalid.
                    if (invalid || start == b0.l_2.a) {
                        TimeClockSyncAction sortCallback = new TimeClockSyncAction(callback, this.sortState, this.nameState, this.queryState, this.categoryState, this.jobState, viewModel, query, items, filterState, zone, entry);
                        composerImpl.updateRememberedValue(sortCallback);
                        start = sortCallback;
                    }
                    // The remembered action goes to q4.v as its first argument, a no-argument
                    // callback, along with AuditHeaderContent.defaultColors.
                    Function0 fn0 = (Function0) start;
                    composerImpl.q(false);
                    q4.v(fn0, null, false, null, null, null, AuditHeaderContent.defaultColors, composer, 805306368, 510);
                }
                // Unit is returned on both the skipped and the composed path.
                return Unit.INSTANCE;
            }
