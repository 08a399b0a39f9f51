/*
 * Implements a two-argument function whose output is chosen by an int id fixed at construction.
 * invoke switches on id and, unless the Composer is skipping, passes one hard-coded string to
 * d6_2.b. Ids 11, 12, 17 and 18 instead pass a Material Icons.Filled Edit or Delete image plus the
 * string to z2_2.b. The 29 static instances cover ids 0 to 28, and the key classes in this package
 * pass several of them to d_2. Every branch reads p1 as the Composer and p2 as a Number, and
 * returns Unit.INSTANCE.
 */
package app.backup2;

import Y.d6_2;
import Y.z2_2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas that show a fixed text label or an icon with a fixed
 * content description, selected by {@link #id}.
 */
public final class TextLambda implements Function2 {
    /**
     * Each constant is one shared instance per id, numbered 0 to 28 in declaration order. An
     * instance holds no state besides id, so one object serves every call that needs its text.
     */
    public static final TextLambda nameLabel = new TextLambda(0);
    public static final TextLambda categoryLabel = new TextLambda(1);
    public static final TextLambda alwaysShownLabel = new TextLambda(2);
    public static final TextLambda barFullLabel = new TextLambda(3);
    /**
     * Ids 4 to 7 hold the week and view texts wrapped by SyncKeys, and ids 8 and 9 back
     * ShiftKeys.shiftOptionA and CalendarKeys.calendarOptionA.
     */
    public static final TextLambda workWeekStartLabel = new TextLambda(4);
    public static final TextLambda defaultViewLabel = new TextLambda(5);
    public static final TextLambda hideWeekendsLabel = new TextLambda(6);
    public static final TextLambda weekdaysOnlyLabel = new TextLambda(7);
    public static final TextLambda replyToEmailLabel = new TextLambda(8);
    public static final TextLambda drawerHandleLabel = new TextLambda(9);
    /**
     * Ids 10 to 16 serve RoomActionKeys. Among them only 11 and 12 go to z2_2.b, and the rest go
     * to d6_2.b.
     */
    public static final TextLambda searchRoomsLabel = new TextLambda(10);
    public static final TextLambda editRoomLabel = new TextLambda(11);
    public static final TextLambda deleteRoomLabel = new TextLambda(12);
    public static final TextLambda addRoomLabel = new TextLambda(13);
    public static final TextLambda roomNameLabel = new TextLambda(14);
    public static final TextLambda editRoomTitleLabel = new TextLambda(15);
    public static final TextLambda roomNameFieldLabel = new TextLambda(16);
    /**
     * Ids 17 and 18 reuse the Edit and Delete images of ids 11 and 12, but with the shorter
     * descriptions "Edit" and "Delete".
     */
    public static final TextLambda editLabel = new TextLambda(17);
    public static final TextLambda deleteLabel = new TextLambda(18);
    public static final TextLambda skillNameLabel = new TextLambda(19);
    /**
     * Ids 20 to 28 hold the maintenance texts: clear completed, the full re-pull question and
     * labels, the watermark explanation, and the repair, rebuild and retry labels.
     */
    public static final TextLambda clearCompletedLabel = new TextLambda(20);
    public static final TextLambda forceRepullQuestionLabel = new TextLambda(21);
    /**
     * Id 22 and id 27 are the only branches whose text is joined from several literals. Every
     * other branch passes a single literal.
     */
    public static final TextLambda resetWatermarkExplanation = new TextLambda(22);
    public static final TextLambda removeSyncedLabel = new TextLambda(23);
    public static final TextLambda forceRepullLabel = new TextLambda(24);
    public static final TextLambda resetWatermarkLabel = new TextLambda(25);
    public static final TextLambda repairRalvaTraLabel = new TextLambda(26);
    public static final TextLambda rebuildSnapshotsLabel = new TextLambda(27);
    public static final TextLambda retryAllFailedLabel = new TextLambda(28);

    /**
     * id selects the switch branch in invoke. It is set once by the constructor and never changes
     * afterwards.
     */
    public final int id;

    /**
     * The constructor is public and does not check its argument, so a new instance can be made
     * with any int. Which branch such an id reaches is settled by the switch's default arm.
     */
    public TextLambda(int id) {
        this.id = id;
    }

    /**
     * Invokes the composable lambda.
     *
     * @param p1 composer instance
     * @param p2 changed flags
     * @return {@link Unit#INSTANCE}
     */
    @Override
    public final Object invoke(Object p1, Object p2) { switch (id) {
            // Id 0 passes "Name" and is the instance wrapped by SettingKeys.nameEntry.
            case 0: {
                // Text label.
                Composer c = (Composer) p1;
                // Only the low two bits of p2 count. For p2 = 2, 2 & 3 = 2, so changed is 0 and
                // skipping is possible. For p2 = 0, 1 or 3, changed is 1 and d6_2.b always runs. A
                // p2 that is not a Number throws ClassCastException.
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                // impl is assigned inside the if condition, so Java treats it as definitely
                // assigned only on the skip path. The else branch therefore has to use c; using
                // impl there would not compile.
                Composer impl;
                // The order here matters. getSkipping() is asked only when changed is 0. When it
                // returns false, the content is still emitted.
                if (changed == 0 && (impl = c).getSkipping()) {
                    // Skipping jumps to the end of the current group, so this call passes nothing
                    // new to d6_2.b and leaves earlier output in place.
                    impl.skipToGroupEnd();
                } else {
                    // Of the twenty arguments only the first, the string, differs between text
                    // branches. The Composer sits seventeenth, and the trailing 6, 0 and 262142
                    // are shared by every text branch, so adding a label means copying a branch
                    // and changing the literal.
                    d6_2.b(
                        "Name", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                // Both the skip path and the emit path reach this return, since Function2 needs an
                // Object result.
                return Unit.INSTANCE;
            }
            // Id 1 passes "Category" and backs SettingKeys.categoryEntry.
            case 1: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Category", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 2 passes "Always shown". SkillKeys.skillOptionA wraps it.
            case 2: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Always shown", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 3 passes "Bar is full, hide one first" and is held by SkillKeys.skillOptionB.
            case 3: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Bar is full, hide one first", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 4, "Work week starts on", is wrapped by SyncKeys.syncOptionB. Ids 5, 6 and 7
            // follow it for syncOptionC, syncOptionD and syncOptionE.
            case 4: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Work week starts on", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 5 passes "Default view".
            case 5: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                // With p2 = 6 (binary 110), 6 & 3 = 2 and changed is 0. A skipping composer then
                // jumps to the group end, and "Default view" is not passed again.
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Default view", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 6, "Hide weekends", is reached through SyncKeys.syncOptionD.
            case 6: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Hide weekends", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 7 passes the longest of the week and view texts, "Only show weekdays in month and
            // week views", for SyncKeys.syncOptionE.
            case 7: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Only show weekdays in month and week views",
                        null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 8 passes "Reply-To Email (optional)" and is wrapped by ShiftKeys.shiftOptionA.
            case 8: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Reply-To Email (optional)",
                        null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 9, "Enable drawer handle", is the TextLambda behind CalendarKeys.calendarOptionA.
            case 9: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Enable drawer handle", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 10 passes "Search rooms" for RoomActionKeys.roomActionA.
            case 10: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Search rooms", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // This icon branch takes its image from Icons.Filled.Edit and passes the text as the content
            // description instead of drawing it. The trailing 48 and 12 are the same in all four
            // icon branches.
            case 11: {
                // Icon with content description.
                Composer c = (Composer) p1;
                // The same changed test runs before the icon call, so a skipping composer also
                // skips the Edit image and its description.
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // z2_2.b receives the image first, then the description string, then null, 0L,
                    // the Composer and the two trailing ints.
                    z2_2.b(
                            EditKt.getEdit(Icons.Filled.INSTANCE),
                            "Edit room", null, 0L, c, 48, 12
                    );
                }
                return Unit.INSTANCE;
            }
            // This is the same icon call as case 11 but with the Icons.Filled.Delete image. Ids 11 and 12 back
            // RoomActionKeys.roomActionO and roomActionP.
            case 12: {
                // Icon with content description.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // Only the image and the string differ from the id 11 branch: here they are
                    // Icons.Filled.Delete and "Delete room".
                    z2_2.b(
                            DeleteKt.getDelete(Icons.Filled.INSTANCE),
                            "Delete room", null, 0L, c, 48, 12
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 13 passes "Add Room", with a capital R, for RoomActionKeys.roomActionD.
            case 13: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Add Room", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 14 passes "Room name", and id 16 passes the same text. RoomActionKeys uses 14 for
            // roomActionE and 16 for roomActionI.
            case 14: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Room name", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 15 passes the text "Edit Room" through d6_2.b. It is a separate branch from the
            // id 11 icon, whose description is "Edit room". RoomActionKeys.roomActionH wraps it.
            case 15: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Edit Room", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 16 repeats the "Room name" text of id 14 through its own instance, so the two
            // labels can be changed independently.
            case 16: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Room name", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 17 uses the same Icons.Filled.Edit image as id 11, but with the shorter
            // description "Edit".
            case 17: {
                // Icon with content description.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    z2_2.b(
                            EditKt.getEdit(Icons.Filled.INSTANCE),
                            "Edit", null, 0L, c, 48, 12
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 18 pairs Icons.Filled.Delete with the description "Delete", mirroring id 12.
            case 18: {
                // Icon with content description.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    z2_2.b(
                            DeleteKt.getDelete(Icons.Filled.INSTANCE),
                            "Delete", null, 0L, c, 48, 12
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 19 passes "Skill name".
            case 19: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Skill name", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 20 passes "Clear completed".
            case 20: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Clear completed", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 21 passes the question "Force Full Re-pull?". Id 22, right after it, passes the
            // longer explanation text.
            case 21: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Force Full Re-pull?", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            case 22: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "This resets the pull watermark so the next sync "
                            + "re-downloads all data from the server. "
                            + "Existing local data is preserved \u2014 only "
                            + "missing or newer data will be applied.",
                        null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 23 passes "Remove successfully synced entries".
            case 23: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Remove successfully synced entries", null,
                        0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 24 passes "Force full re-pull". It differs from id 21 in capitalisation and in
            // having no question mark.
            case 24: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Force full re-pull", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 25 passes the descriptive text "Reset pull watermark and re-download all data
            // from server".
            case 25: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Reset pull watermark and re-download all data from server",
                        null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 26, the instance named repairRalvaTraLabel, passes "Repair approved work".
            case 26: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Repair approved work", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // Id 27 passes the text about rebuilding missing snapshot rows, joined from two
            // literals into one constant.
            case 27: {
                // Text label.
                Composer c = (Composer) p1;
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Rebuild snapshot rows for approved work lines "
                            + "whose snapshot is missing",
                        null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
            // The default arm handles id 28. Since there is no case 28, it also catches any id
            // below 0 or above 28, so such an instance passes "Retry all failed" rather than
            // throwing.
            default: { // case 28:
                // Text label.
                Composer c = (Composer) p1;
                // For p2 = 3, 3 & 3 = 3, not 2, so changed is 1 and "Retry all failed" is passed
                // even when the composer is skipping.
                int changed = (((Number) p2).intValue() & 0x3) != 2 ? 1 : 0;
                Composer impl;
                if (changed == 0 && (impl = c).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    d6_2.b(
                        "Retry all failed", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0, false, 0, 0, null, c, 6, 0, 262142
                    );
                }
                return Unit.INSTANCE;
            }
        } }
}
