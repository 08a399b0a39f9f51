package app.schedule.ui;


import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import java.util.ArrayList;

/**
 * classId picks both the CallbackAction ids and the itemRow flag. 0 uses ids 0/1 with false, 1
 * uses 2/3 with true, 2 uses 4/5 with false, and any other value uses 6/7 with true.
 */
public final class ItemListContent implements Function4 {
    public final Function1 onDelete;
    public final Function1 onEdit;
    public final ArrayList valueRes;

    public final int classId;

    public ItemListContent(ArrayList arrayList, Function1 valueCallback, Function1 valueCallback2, int i) {
        this.classId = i;
        this.valueRes = arrayList;
        this.onEdit = valueCallback;
        this.onDelete = valueCallback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        Function1 onDelete = this.onDelete;
        Function1 onEdit = this.onEdit;
        int i = this.classId;
        ArrayList arrayList = this.valueRes;
        switch (i) {
            case 0: {
                LazyItemScope items = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                // Bits 1–2 of changed describe items. When neither bit is set, g(items) fills in 4
                // if it reports true, otherwise 2.
                if ((changed & 6) == 0) {
                    changed |= ((Composer) composer).changed(items) ? 4 : 2;
                }
                // Bits 4–5 do the same for index, filling in 32 or 16 from e(index).
                if ((changed & 48) == 0) {
                    changed |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                // 147 masks bits 0, 1, 4 and 7, and the second argument is false only when those
                // bits read exactly 146. For example, changed 0 with both checks false gives 2|16
                // = 18, and 18 & 147 = 18, so the argument is true. A caller that already set bit
                // 7 and left bit 0 clear gets 146, so the argument is false.
                if (composerImpl.shouldExecute((changed & 147) != 146, changed & 1)) {
                    // index must be below arrayList.size(), because ArrayList.get throws
                    // IndexOutOfBoundsException otherwise. The list has to cover every index the
                    // caller passes.
                    DeleteHandler deleteHandler = (DeleteHandler) arrayList.get(index);
                    // The three c0 calls in this branch are matched by three q(false) calls, the
                    // last of which comes after itemRow.
                    composerImpl.startReplaceGroup(1179276526);
                    composerImpl.startReplaceGroup(-1208880872);
                    // This uses | rather than ||, so both checks run on every pass.
                    boolean changedClick = composerImpl.changed(deleteHandler) | composerImpl.changed(onEdit);
                    Object clickAction = composerImpl.rememberedValue();
                    // The edit action is rebuilt only when the handler or onEdit changed, or when
                    // Q() returned Composer.Companion.getEmpty(). Its id 0 is even, so a click goes through
                    // FooterLambda.handleClick.
                    if (changedClick || clickAction == empty) {
                        clickAction = new CallbackAction(deleteHandler, onEdit, 0);
                        composerImpl.updateRememberedValue(clickAction);
                    }
                    Function0 onClick = (Function0) clickAction;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-1208876525);
                    boolean changedDelete = composerImpl.changed(onDelete) | composerImpl.changed(deleteHandler);
                    Object deleteAction = composerImpl.rememberedValue();
                    if (changedDelete || deleteAction == empty) {
                        // Odd id 1 makes this action call onDelete directly with this handler.
                        deleteAction = new CallbackAction(onDelete, deleteHandler, 1);
                        composerImpl.updateRememberedValue(deleteAction);
                    }
                    Function0 onDeleteClick = (Function0) deleteAction;
                    composerImpl.endReplaceGroup();
                    // The false here, together with ids 0/1, is all that separates this case from
                    // case 1.
                    FooterLambda.itemRow(deleteHandler, false, onClick, onDeleteClick, composerImpl, 48);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                LazyItemScope items = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((Composer) composer).changed(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((changed & 147) != 146, changed & 1)) {
                    // This has the same layout as case 0, with CallbackAction ids 2 and 3 and
                    // itemRow flag true.
                    DeleteHandler deleteHandler = (DeleteHandler) arrayList.get(index);
                    composerImpl.startReplaceGroup(1180182191);
                    composerImpl.startReplaceGroup(-1208851688);
                    boolean changedClick = composerImpl.changed(deleteHandler) | composerImpl.changed(onEdit);
                    Object clickAction = composerImpl.rememberedValue();
                    if (changedClick || clickAction == empty) {
                        clickAction = new CallbackAction(deleteHandler, onEdit, 2);
                        composerImpl.updateRememberedValue(clickAction);
                    }
                    Function0 onClick = (Function0) clickAction;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-1208847341);
                    boolean changedDelete = composerImpl.changed(onDelete) | composerImpl.changed(deleteHandler);
                    Object deleteAction = composerImpl.rememberedValue();
                    if (changedDelete || deleteAction == empty) {
                        deleteAction = new CallbackAction(onDelete, deleteHandler, 3);
                        composerImpl.updateRememberedValue(deleteAction);
                    }
                    Function0 onDeleteClick = (Function0) deleteAction;
                    composerImpl.endReplaceGroup();
                    FooterLambda.itemRow(deleteHandler, true, onClick, onDeleteClick, composerImpl, 48);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                LazyItemScope items = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((Composer) composer).changed(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((changed & 147) != 146, changed & 1)) {
                    // This has the same layout as case 0, with ids 4 and 5 and itemRow flag false.
                    DeleteHandler deleteHandler = (DeleteHandler) arrayList.get(index);
                    composerImpl.startReplaceGroup(-1755369195);
                    composerImpl.startReplaceGroup(-1303546863);
                    boolean changedClick = composerImpl.changed(deleteHandler) | composerImpl.changed(onEdit);
                    Object clickAction = composerImpl.rememberedValue();
                    if (changedClick || clickAction == empty) {
                        clickAction = new CallbackAction(deleteHandler, onEdit, 4);
                        composerImpl.updateRememberedValue(clickAction);
                    }
                    Function0 onClick = (Function0) clickAction;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-1303542516);
                    boolean changedDelete = composerImpl.changed(onDelete) | composerImpl.changed(deleteHandler);
                    Object deleteAction = composerImpl.rememberedValue();
                    if (changedDelete || deleteAction == empty) {
                        deleteAction = new CallbackAction(onDelete, deleteHandler, 5);
                        composerImpl.updateRememberedValue(deleteAction);
                    }
                    Function0 onDeleteClick = (Function0) deleteAction;
                    composerImpl.endReplaceGroup();
                    FooterLambda.itemRow(deleteHandler, false, onClick, onDeleteClick, composerImpl, 48);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LazyItemScope items = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((Composer) composer).changed(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((changed & 147) != 146, changed & 1)) {
                    // This has the same layout as case 0, with ids 6 and 7 and itemRow flag true.
                    DeleteHandler deleteHandler = (DeleteHandler) arrayList.get(index);
                    composerImpl.startReplaceGroup(-1754462538);
                    composerImpl.startReplaceGroup(-1303517647);
                    boolean changedClick = composerImpl.changed(deleteHandler) | composerImpl.changed(onEdit);
                    Object clickAction = composerImpl.rememberedValue();
                    if (changedClick || clickAction == empty) {
                        clickAction = new CallbackAction(deleteHandler, onEdit, 6);
                        composerImpl.updateRememberedValue(clickAction);
                    }
                    Function0 onClick = (Function0) clickAction;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-1303513300);
                    boolean changedDelete = composerImpl.changed(onDelete) | composerImpl.changed(deleteHandler);
                    Object deleteAction = composerImpl.rememberedValue();
                    if (changedDelete || deleteAction == empty) {
                        deleteAction = new CallbackAction(onDelete, deleteHandler, 7);
                        composerImpl.updateRememberedValue(deleteAction);
                    }
                    Function0 onDeleteClick = (Function0) deleteAction;
                    composerImpl.endReplaceGroup();
                    FooterLambda.itemRow(deleteHandler, true, onClick, onDeleteClick, composerImpl, 48);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
