/*
 * Packs everything one of two saves needs into a single no-argument callback and starts that save
 * in a coroutine when invoked. Each constructor fixes mode and stores its mode-specific objects in
 * three untyped slots, primary, secondary and tertiary, which invoke casts back according to mode.
 * Thirteen MutableState values pass through untouched, in the same order, to either save function.
 * Mode 0 launches in the scope's own context; mode 1 launches on Dispatchers.IO and also hands the
 * scope to saveAssignmentType.
 */
package app.finance.summary

import android.content.Context
import androidx.compose.runtime.MutableState
import app.repository.ScheduleSyncRepository
import app.schedule.ui.saveAssignmentType
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.AppDatabase
import room.schedule.AssignmentTypeEntity

/**
 * Launches a save in [scope]: mode 0 saves a list of assignments,
 * any other mode saves an assignment type on the IO dispatcher.
 */
internal class SaveLauncher : () -> Unit {
    /**
     * Set only by the constructors; the casts in invoke hold only because each constructor fills
     * the slots to match its mode.
     */
    private val mode: Int
    private val scope: CoroutineScope
    private val primaryText: String
    private val isSelected: Boolean
    private val db: AppDatabase
    private val secondaryText: String
    /**
     * Holds the ScheduleSyncRepository in mode 1 and the list in mode 0.
     */
    private val primary: Any?
    private val secondary: Any?
    private val firstState: MutableState<*>
    private val secondState: MutableState<*>
    private val thirdState: MutableState<*>
    private val fourthState: MutableState<*>
    private val fifthState: MutableState<*>
    private val sixthState: MutableState<*>
    private val seventhState: MutableState<*>
    private val eighthState: MutableState<*>
    private val ninthState: MutableState<*>
    private val tenthState: MutableState<*>
    private val eleventhState: MutableState<*>
    private val twelfthState: MutableState<*>
    private val thirteenthState: MutableState<*>
    /**
     * Holds the extra state in mode 1 and the Context in mode 0; secondary likewise holds the
     * entity or the SyncEngine.
     */
    private val tertiary: Any?
    private val onDone: () -> Unit

    /**
     * Assignment-type constructor; entity may be null and is passed on as is.
     */
    constructor(
        scope: CoroutineScope,
        primaryText: String,
        isSelected: Boolean,
        db: AppDatabase,
        secondaryText: String,
        repository: ScheduleSyncRepository,
        entity: AssignmentTypeEntity?,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>,
        seventhState: MutableState<*>,
        eighthState: MutableState<*>,
        ninthState: MutableState<*>,
        tenthState: MutableState<*>,
        eleventhState: MutableState<*>,
        twelfthState: MutableState<*>,
        thirteenthState: MutableState<*>,
        extraState: MutableState<*>,
        onDone: () -> Unit
    ) {
        // 1 selects the else branch of invoke.
        mode = 1
        this.scope = scope
        this.primaryText = primaryText
        this.isSelected = isSelected
        this.db = db
        this.secondaryText = secondaryText
        primary = repository
        secondary = entity
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
        this.tenthState = tenthState
        this.eleventhState = eleventhState
        this.twelfthState = twelfthState
        this.thirteenthState = thirteenthState
        // extraState has no field of its own; it reaches saveAssignmentType after the thirteenth
        // state.
        tertiary = extraState
        this.onDone = onDone
    }

    /**
     * List constructor; its parameter order differs from the other one, with onDone before the
     * states, so callers must match this order or use named arguments.
     */
    constructor(
        scope: CoroutineScope,
        list: List<*>,
        primaryText: String,
        secondaryText: String,
        db: AppDatabase,
        syncEngine: SyncEngine,
        isSelected: Boolean,
        context: Context,
        onDone: () -> Unit,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>,
        seventhState: MutableState<*>,
        eighthState: MutableState<*>,
        ninthState: MutableState<*>,
        tenthState: MutableState<*>,
        eleventhState: MutableState<*>,
        twelfthState: MutableState<*>,
        thirteenthState: MutableState<*>
    ) {
        // 0 selects the list branch of invoke.
        mode = 0
        this.scope = scope
        primary = list
        this.primaryText = primaryText
        this.secondaryText = secondaryText
        this.db = db
        secondary = syncEngine
        this.isSelected = isSelected
        // tertiary holds the Context here but a state in the other mode.
        tertiary = context
        this.onDone = onDone
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
        this.tenthState = tenthState
        this.eleventhState = eleventhState
        this.twelfthState = twelfthState
        this.thirteenthState = thirteenthState
    }

    /**
     * Returns at once; the save runs in the launched coroutine, and onDone is passed to the save
     * functions rather than called here.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                // The element type is not checked; the list is passed on as List<*>.
                val list = primary as List<*>
                val syncEngine = secondary as SyncEngine
                val context = tertiary as Context
                scope.launch {
                    saveAssignmentList(
                        list, primaryText, secondaryText, db, syncEngine, isSelected, context, onDone,
                        firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState,
                        eighthState, ninthState, tenthState, eleventhState, twelfthState, thirteenthState
                    )
                }
            }
            else -> {
                val repository = primary as ScheduleSyncRepository
                val entity = secondary as AssignmentTypeEntity?
                val extraState = tertiary as MutableState<*>
                // The scope itself is also an argument of saveAssignmentType.
                scope.launch(Dispatchers.IO) {
                    saveAssignmentType(
                        primaryText, isSelected, db, secondaryText, repository, entity, scope,
                        firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState,
                        eighthState, ninthState, tenthState, eleventhState, twelfthState, thirteenthState,
                        extraState, onDone
                    )
                }
            }
        }
    }
}
