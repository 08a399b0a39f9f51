// OutboxSendLambda's constructors and cases 0 to 6 (outbox sends, change-order lines, job and cut-list
// buttons), moved out of OutboxSendLambda.java as they stood (that file keeps case 7 and the default,
// the rooms page's Add and Save buttons).
import app.changeorders.ui.DateColumns;
import app.repository.OptionGroupCoordinator;
import app.repository.CutListSettingsRepository;
import app.auth2.DialogLambdas;
import app.ui4.JobSurfaceBrush;
import app.callbacks.ActionLambda;
import app.billing.JobRepository;
import app.cutlist.ui.CutListLambdaRegistry;
import app.jobs.ui.JobScreenLambdas;
import app.jobs.ui.EstimateKeysB;
import app.account.migration.DatabaseHolder;
import app.materials.ui.MaterialPriceLambdas;
import outbox.OutboxHelpers;
import android.content.Context;
import java.util.ArrayList;
import room.changeorders.ChangeOrderMaterialLineDao;
import room.changeorders.ChangeOrderMaterialLineEntity;
import room.email.EmailOutboxEntity;
import room.jobs.JobMaterialDao;
import room.materials.MaterialPriceDao;
import room.materials.MaterialPriceEntity;
    /**
     * This shared constructor is for cases that pass their own caseIndex, with the scope second.
     * Every other field is an untyped slot whose content depends on the case, so each case's casts
     * must match what its caller put in each slot, or the cast throws ClassCastException when the
     * case runs.
     */
    public OutboxSendLambda(Object first, CoroutineScope scope, Object context, Object text, Object dao,
                            Object callback, Object state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.scope = scope;
        this.context = context;
        this.text = text;
        this.dao = dao;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Fixes caseIndex to 4. first holds the JobRepository and context the Context, while text and
     * dao hold two strings that case 4 passes to its ActionTask as str7 and then str6, so text
     * comes before dao there.
     */
    public OutboxSendLambda(CoroutineScope scope, JobRepository first, Context context, String text, String dao,
                            b0.Y_2 callback, b0.Y_2 state) {
        this.caseIndex = 4;
        this.scope = scope;
        this.first = first;
        this.context = context;
        this.text = text;
        this.dao = dao;
        this.callback = callback;
        this.state = state;
    }

    /**
     * This second generic overload takes the scope first, types the state as b0.Y_2, and lists dao
     * before text. A Java call chooses between it and the first overload by the static types of
     * its arguments, so changing an argument's declared type can move values into different slots.
     */
    public OutboxSendLambda(CoroutineScope scope, Object first, Object context, Object dao, Object text,
                            Object callback, b0.Y_2 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.first = first;
        this.context = context;
        this.dao = dao;
        this.text = text;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Fixes caseIndex to 5 and puts the JobMaterialDao in first, a string in text, a state in
     * context, the SyncEngine in dao and a Function0 in callback; case 5 reads them back from
     * those same slots.
     */
    public OutboxSendLambda(CoroutineScope scope, JobMaterialDao first, String text, b0.Y_2 context,
                            SyncEngine dao, Function0 callback, b0.Y_2 state) {
        this.caseIndex = 5;
        this.scope = scope;
        this.first = first;
        this.text = text;
        this.context = context;
        this.dao = dao;
        this.callback = callback;
        this.state = state;
    }

            /**
             * Case 0 draws a row for outbox documents that failed to send: an icon, a message and
             * action buttons whose set depends on how many entries the list holds.
             */
            case 0 -> {
                Composer composer = (Composer) composerArg;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When changedArg has low two bits equal to 2 (for example 2 or 6) and F() returns
                // true, only W() is called and nothing else is emitted. Other values, such as 0 or
                // 3, or F() returning false, build the row. Every case below opens with this same
                // test.
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl.F()) {
                    composerImpl.W();
                } else {
                    float h = 4;
                    float v = 6;
                    p0.r_2 modifierPadding = z.e_2.E(p0.o_2.a, 16, v, h, v);
                    p0.i_2 vertical = p0.c_2.q;
                    // In case 0 the slots mean the following: first holds the list of outbox
                    // entries, and text holds the string given to both single-entry actions. dao
                    // holds the result callback and callback the completion function, which both
                    // go to CoroutineLaunchAction, and state holds the collector given to
                    // ActionLambda.
                    ArrayList list = (ArrayList) this.first;
                    Context context = (Context) this.context;
                    String str = (String) this.text;
                    E6.k_2 valueCallback = (E6.k_2) this.dao;
                    Function0 function0 = (Function0) this.callback;
                    n0.p_2 itemCollector = (n0.p_2) this.state;
                    z.C0_2 measurePolicy = z.A0_2.a(z.k_2.a, vertical, composer, 48);
                    int compoundKeyHash = Long.hashCode(composerImpl.T);
                    b0.m0_2 currentCompositionLocalMap = composerImpl.m();
                    p0.r_2 modifierMaterialize = p0.a_2.c(composer, modifierPadding);
                    P0.e_2 composeNodeFactory = P0.f_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(composeNodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    b0.s_2.z(P0.f_2.f, composer, measurePolicy);
                    b0.s_2.z(P0.f_2.e, composer, currentCompositionLocalMap);
                    b0.s_2.p(composer, compoundKeyHash, P0.f_2.g);
                    b0.s_2.v(composer, P0.f_2.h);
                    b0.s_2.z(P0.f_2.d, composer, modifierMaterialize);
                    C0.g_2 icon = JobSurfaceBrush.create();
                    p0.r_2 modifierSize = z.H0_2.n(p0.o_2.a, 18);
                    // This key is read again for the message colour in both branches, so the icon
                    // and the text use the same theme value z.
                    b0.T0_2 key = Y.A0_2.a;
                    Y.z2_2.b(icon, null, modifierSize, ((Y.z0_2) composerImpl.k(key)).z, composer, 432, 0);
                    z.e_2.h(composer, z.H0_2.r(p0.o_2.a, 12));
                    // Exactly one entry gives the entry-specific message and three buttons. Any
                    // other size, zero included, takes the count branch: 3 entries show "3
                    // documents couldn't be sent", and an empty list shows "0 documents couldn't
                    // be sent".
                    if (list.size() == 1) {
                        composerImpl.c0(-37972090);
                        // The value that o6.o_2.J returns for the list is cast to
                        // EmailOutboxEntity. It supplies the message label and goes into all three
                        // buttons' actions.
                        EmailOutboxEntity emailOutboxEntity = (EmailOutboxEntity) o6.o_2.J(list);
                        String str2 = OutboxHelpers.DocumentLabel(emailOutboxEntity) + " couldn't be sent";
                        a1.N_2 bodyStyle = ((Y.M6_2) composerImpl.k(Y.N6_2.a)).k;
                        long textColor = ((Y.z0_2) composerImpl.k(key)).z;
                        // The weight is the constant 1.0f, so this check passes and the clamp in
                        // the next call leaves it at 1.0f, with fill set to true.
                        if (!(1.0f > 0.0f)) {
                            A.a_2.a("invalid weight; must be greater than zero");
                        }
                        Y.d6_2.b(str2, new z.k0_2(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064);
                        composerImpl.c0(-1940876173);
                        CoroutineScope coroutineScope = this.scope;
                        // The ActionRunner is rebuilt when this flag is set for scope, context,
                        // text or entry, or when the remembered slot still holds the b0.l_2.a
                        // marker; otherwise the value from Q() is reused.
                        boolean zChanged = composerImpl.i(coroutineScope) | composerImpl.i(context) | composerImpl.g(str) | composerImpl.g(emailOutboxEntity);
                        Object objRememberedValue = composerImpl.Q();
                        if (zChanged || objRememberedValue == b0.l_2.a) {
                            // ActionRunner kind 1 receives the scope, context, text and entry, but
                            // neither the result callback nor the completion function.
                            objRememberedValue = new ActionRunner(coroutineScope, context, str, emailOutboxEntity, 1);
                            composerImpl.n0(objRememberedValue);
                        }
                        Function0 function02 = (Function0) objRememberedValue;
                        composerImpl.q(false);
                        Y.q4.v(function02, null, false, null, null, null, MenuComposables.sheetTitleOne, composer, 805306368, 510);
                        composerImpl.c0(-1940870891);
                        // This flag adds the result callback and the completion function to the
                        // four values above, because CoroutineLaunchAction kind 0 carries both
                        // into its BackgroundTask.
                        boolean zChanged2 = composerImpl.i(coroutineScope) | composerImpl.i(context) | composerImpl.g(str) | composerImpl.g(emailOutboxEntity) | composerImpl.g(valueCallback) | composerImpl.g(function0);
                        Object objRememberedValue2 = composerImpl.Q();
                        if (zChanged2 || objRememberedValue2 == b0.l_2.a) {
                            // Resolves to the CoroutineLaunchAction constructor whose parameters
                            // are all Any?, because the fourth argument is the entry and not a
                            // String. name therefore gets the text and entity gets the entry,
                            // which matches kind 0's casts of name to String and entity to
                            // EmailOutboxEntity.
                            objRememberedValue2 = new CoroutineLaunchAction(coroutineScope, context, str, emailOutboxEntity, valueCallback, function0, 0);
                            composerImpl.n0(objRememberedValue2);
                        }
                        Function0 function03 = (Function0) objRememberedValue2;
                        composerImpl.q(false);
                        Y.q4.v(function03, null, false, null, null, null, MenuComposables.sheetTitleTwo, composer, 805306368, 510);
                        composerImpl.c0(-1940856871);
                        // The third button depends only on the entry, so its ActionLambda kind 8
                        // is rebuilt only when the entry's flag is set or the slot is still empty.
                        boolean zChanged3 = composerImpl.g(emailOutboxEntity);
                        Object objRememberedValue3 = composerImpl.Q();
                        if (zChanged3 || objRememberedValue3 == b0.l_2.a) {
                            objRememberedValue3 = new ActionLambda(8, itemCollector, emailOutboxEntity);
                            composerImpl.n0(objRememberedValue3);
                        }
                        Function0 function04 = (Function0) objRememberedValue3;
                        composerImpl.q(false);
                        Y.q4.k(function04, null, false, null, null, MenuComposables.sheetSearch, composer, 1572864, 62);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(-36621854);
                        // The count comes straight from list.size(), so the text matches the
                        // number of entries passed in.
                        String str4 = list.size() + " documents couldn't be sent";
                        a1.N_2 bodyStyle2 = ((Y.M6_2) composerImpl.k(Y.N6_2.a)).k;
                        long textColor2 = ((Y.z0_2) composerImpl.k(key)).z;
                        if (!(1.0f > 0.0f)) {
                            A.a_2.a("invalid weight; must be greater than zero");
                        }
                        Y.d6_2.b(str4, new z.k0_2(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), textColor2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle2, composer, 0, 0, 131064);
                        composerImpl.c0(-1940833290);
                        // With several entries, the first button only wraps the completion
                        // function in ClickAction kind 0. No action that needs a single entry is
                        // built, and the second button's ActionLambda kind 9 gets the whole list.
                        boolean zChanged4 = composerImpl.g(function0);
                        Object objRememberedValue4 = composerImpl.Q();
                        if (zChanged4 || objRememberedValue4 == b0.l_2.a) {
                            objRememberedValue4 = new ClickAction(0, function0);
                            composerImpl.n0(objRememberedValue4);
                        }
                        Function0 function05 = (Function0) objRememberedValue4;
                        composerImpl.q(false);
                        Y.q4.v(function05, null, false, null, null, null, MenuComposables.sheetAction, composer, 805306368, 510);
                        composerImpl.c0(-1940830582);
                        boolean zChanged5 = composerImpl.i(list);
                        Object objRememberedValue5 = composerImpl.Q();
                        if (zChanged5 || objRememberedValue5 == b0.l_2.a) {
                            objRememberedValue5 = new ActionLambda(9, itemCollector, list);
                            composerImpl.n0(objRememberedValue5);
                        }
                        Function0 function06 = (Function0) objRememberedValue5;
                        composerImpl.q(false);
                        Y.q4.k(function06, null, false, null, null, MenuComposables.sheetClose, composer, 1572864, 62);
                        composerImpl.q(false);
                    }
                    composerImpl.q(true);
                }
                yield Unit.INSTANCE;
            }
            /**
             * Case 1 draws one button whose ActionTask receives the scope, the state held in text,
             * the DatabaseHolder from callback, the SyncEngine from first, the Context, the
             * callback from dao and the state from state.
             */
            case 1 -> {
                Context context2 = (Context) this.context;
                Composer composer2 = (Composer) composerArg;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl2.F()) {
                    composerImpl2.W();
                } else {
                    composerImpl2.c0(-998160525);
                    // The rebuild flag covers only the scope, the SyncEngine, the context and the
                    // callback. The two states and the DatabaseHolder are not in it, so replacing
                    // just those keeps the ActionTask built earlier.
                    boolean zChanged6 = composerImpl2.i(this.scope) | composerImpl2.i((SyncEngine) this.first) | composerImpl2.i(context2) | composerImpl2.g((E6.k_2) this.dao);
                    b0.Y_2 mutableState = (b0.Y_2) this.text;
                    DatabaseHolder databaseHolder = (DatabaseHolder) this.callback;
                    SyncEngine syncEngine = (SyncEngine) this.first;
                    E6.k_2 valueCallback2 = (E6.k_2) this.dao;
                    b0.Y_2 mutableState2 = (b0.Y_2) this.state;
                    Object objRememberedValue6 = composerImpl2.Q();
                    if (zChanged6 || objRememberedValue6 == b0.l_2.a) {
                        objRememberedValue6 = new ActionTask(this.scope, mutableState, databaseHolder, syncEngine, context2, valueCallback2, mutableState2);
                        composerImpl2.n0(objRememberedValue6);
                    }
                    composerImpl2.q(false);
                    Y.q4.v((Function0) objRememberedValue6, null, false, null, null, null, DialogLambdas.passwordStepLambda, composer2, 805306368, 510);
                }
                yield Unit.INSTANCE;
            }
            /**
             * Case 2 builds the button for one change-order material line. first holds the line,
             * context its DAO, text a string, dao the SyncEngine and callback the
             * OptionGroupCoordinator, and all of them go to ActionTask kind 7 together with the
             * state.
             */
            case 2 -> {
                String str5 = (String) this.text;
                ChangeOrderMaterialLineDao changeOrderMaterialLineDao = (ChangeOrderMaterialLineDao) this.context;
                ChangeOrderMaterialLineEntity changeOrderMaterialLineEntity = (ChangeOrderMaterialLineEntity) this.first;
                Composer composer4 = (Composer) composerArg;
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl4.F()) {
                    composerImpl4.W();
                } else {
                    composerImpl4.c0(21564928);
                    // A change in the line, scope, DAO, text, sync engine or coordinator rebuilds
                    // the task, so a newly passed line replaces the task that captured the old
                    // one; the state is not part of the flag.
                    boolean zChanged7 = composerImpl4.g(changeOrderMaterialLineEntity) | composerImpl4.i(this.scope) | composerImpl4.i(changeOrderMaterialLineDao) | composerImpl4.g(str5) | composerImpl4.i((SyncEngine) this.dao) | composerImpl4.i((OptionGroupCoordinator) this.callback);
                    SyncEngine syncEngine2 = (SyncEngine) this.dao;
                    OptionGroupCoordinator optionGroupCoordinator = (OptionGroupCoordinator) this.callback;
                    b0.Y_2 mutableState3 = (b0.Y_2) this.state;
                    Object objRememberedValue7 = composerImpl4.Q();
                    if (zChanged7 || objRememberedValue7 == b0.l_2.a) {
                        objRememberedValue7 = new ActionTask(changeOrderMaterialLineEntity, this.scope, changeOrderMaterialLineDao, str5, syncEngine2, optionGroupCoordinator, mutableState3, 7);
                        composerImpl4.n0(objRememberedValue7);
                    }
                    composerImpl4.q(false);
                    Y.q4.v((Function0) objRememberedValue7, null, false, null, null, null, DateColumns.dateEnd, composer4, 805306368, 510);
                }
                yield Unit.INSTANCE;
            }
            /**
             * In case 3, first holds a state and context holds the CutListSettingsRepository.
             * text, callback and state hold further states and dao holds a b0.e0_2 value, and all
             * of them are handed to ActionTask kind 8.
             */
            case 3 -> {
                CutListSettingsRepository cutListSettingsRepository = (CutListSettingsRepository) this.context;
                b0.Y_2 mutableState4 = (b0.Y_2) this.first;
                Composer composer5 = (Composer) composerArg;
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl5.F()) {
                    composerImpl5.W();
                } else {
                    composerImpl5.c0(-1479245866);
                    // Only the first state, the scope and the repository are in the flag, so the
                    // other three states and the dao value are captured when the task is first
                    // built.
                    boolean zChanged8 = composerImpl5.g(mutableState4) | composerImpl5.i(this.scope) | composerImpl5.i(cutListSettingsRepository);
                    b0.Y_2 mutableState5 = (b0.Y_2) this.text;
                    b0.e0_2 composeMenuState = (b0.e0_2) this.dao;
                    b0.Y_2 mutableState6 = (b0.Y_2) this.callback;
                    b0.Y_2 mutableState7 = (b0.Y_2) this.state;
                    Object objRememberedValue8 = composerImpl5.Q();
                    if (zChanged8 || objRememberedValue8 == b0.l_2.a) {
                        objRememberedValue8 = new ActionTask(this.scope, mutableState4, mutableState5, composeMenuState, mutableState6, cutListSettingsRepository, mutableState7, 8);
                        composerImpl5.n0(objRememberedValue8);
                    }
                    composerImpl5.q(false);
                    Y.q4.v((Function0) objRememberedValue8, null, false, null, null, null, CutListLambdaRegistry.auxItemK, composer5, 805306368, 510);
                }
                yield Unit.INSTANCE;
            }
            /**
             * Case 4 reads the slots set by the constructor that fixes caseIndex 4. ActionTask's
             * leading 14 selects its kind, followed by the two states, the repository, the
             * context, then the strings from text and dao in that order, with the scope last.
             */
            case 4 -> {
                String str6 = (String) this.dao;
                String str7 = (String) this.text;
                Composer composer6 = (Composer) composerArg;
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl6.F()) {
                    composerImpl6.W();
                } else {
                    composerImpl6.c0(-868665091);
                    boolean zChanged9 = composerImpl6.i(this.scope) | composerImpl6.i((JobRepository) this.first) | composerImpl6.i((Context) this.context) | composerImpl6.g(str7) | composerImpl6.g(str6);
                    // composerImpl.i(null) is folded into the flag too, so a rebuild also depends
                    // on its result alongside the five values tested above.
                    boolean zChangedAll9 = composerImpl6.i(null) | zChanged9;
                    b0.Y_2 mutableState8 = (b0.Y_2) this.callback;
                    JobRepository jobRepository = (JobRepository) this.first;
                    Context context3 = (Context) this.context;
                    b0.Y_2 mutableState9 = (b0.Y_2) this.state;
                    Object objRememberedValue9 = composerImpl6.Q();
                    if (zChangedAll9 || objRememberedValue9 == b0.l_2.a) {
                        Object actionTask = new ActionTask(14, mutableState8, mutableState9, jobRepository, context3, str7, str6, this.scope);
                        composerImpl6.n0(actionTask);
                        objRememberedValue9 = actionTask;
                    }
                    composerImpl6.q(false);
                    Y.q4.v((Function0) objRememberedValue9, null, false, null, null, null, JobScreenLambdas.jobNameField, composer6, 805306368, 510);
                }
                yield Unit.INSTANCE;
            }
            /**
             * Case 5 reads the slots set by the caseIndex 5 constructor and builds ActionTask kind
             * 15 from the scope, DAO, text, SyncEngine, completion function and two states,
             * passing the state from context before the one from state.
             */
            case 5 -> {
                b0.Y_2 mutableState10 = (b0.Y_2) this.context;
                String str8 = (String) this.text;
                Composer composer7 = (Composer) composerArg;
                ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl7.F()) {
                    composerImpl7.W();
                } else {
                    composerImpl7.c0(-1115936917);
                    // The state in context is part of this flag, but the one in state is not, so
                    // only the former causes a rebuild when it is replaced.
                    boolean zChanged10 = composerImpl7.i(this.scope) | composerImpl7.i((JobMaterialDao) this.first) | composerImpl7.g(str8) | composerImpl7.g(mutableState10) | composerImpl7.i((SyncEngine) this.dao) | composerImpl7.g((Function0) this.callback);
                    boolean zChangedAll10 = composerImpl7.i(null) | zChanged10;
                    JobMaterialDao jobMaterialDao = (JobMaterialDao) this.first;
                    SyncEngine syncEngine3 = (SyncEngine) this.dao;
                    Function0 function08 = (Function0) this.callback;
                    b0.Y_2 mutableState11 = (b0.Y_2) this.state;
                    Object objRememberedValue10 = composerImpl7.Q();
                    if (zChangedAll10 || objRememberedValue10 == b0.l_2.a) {
                        objRememberedValue10 = new ActionTask(this.scope, jobMaterialDao, str8, syncEngine3, function08, mutableState10, mutableState11, 15);
                        composerImpl7.n0(objRememberedValue10);
                    }
                    composerImpl7.q(false);
                    Y.q4.v((Function0) objRememberedValue10, null, false, null, null, null, EstimateKeysB.keyD, composer7, 805306368, 510);
                }
                yield Unit.INSTANCE;
            }
            /**
             * Case 6 builds the price button. first holds the MaterialPriceDao, context the price
             * entity, dao the SyncEngine, text a string and callback a Function0, and this
             * ActionTask is built without a kind argument.
             */
            case 6 -> {
                String str9 = (String) this.text;
                Composer composer8 = (Composer) composerArg;
                ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl8.F()) {
                    composerImpl8.W();
                } else {
                    composerImpl8.c0(897554220);
                    boolean zChanged11 = composerImpl8.i(this.scope) | composerImpl8.i((MaterialPriceDao) this.first) | composerImpl8.g((MaterialPriceEntity) this.context) | composerImpl8.i((SyncEngine) this.dao) | composerImpl8.g(str9) | composerImpl8.g((Function0) this.callback);
                    MaterialPriceDao materialPriceDao = (MaterialPriceDao) this.first;
                    MaterialPriceEntity materialPriceEntity = (MaterialPriceEntity) this.context;
                    SyncEngine syncEngine4 = (SyncEngine) this.dao;
                    Function0 function09 = (Function0) this.callback;
                    b0.Y_2 mutableState12 = (b0.Y_2) this.state;
                    Object objRememberedValue11 = composerImpl8.Q();
                    if (zChanged11 || objRememberedValue11 == b0.l_2.a) {
                        objRememberedValue11 = new ActionTask(this.scope, materialPriceDao, materialPriceEntity, syncEngine4, str9, function09, mutableState12);
                        composerImpl8.n0(objRememberedValue11);
                    }
                    composerImpl8.q(false);
                    z.v0_2 contentPadding = Y.I_2.a;
                    // Only this case gives Y.q4.v a fifth argument, built by Y.I_2.f from the
                    // theme's w value read through Y.A0_2.a, and its last argument therefore
                    // differs from the other cases' 510.
                    Y.q4.v((Function0) objRememberedValue11, null, false, null, Y.I_2.f(0L, ((Y.z0_2) composerImpl8.k(Y.A0_2.a)).w, composer8, 13), null, MaterialPriceLambdas.buttonContent, composer8, 805306368, 494);
                }
                yield Unit.INSTANCE;
            }
