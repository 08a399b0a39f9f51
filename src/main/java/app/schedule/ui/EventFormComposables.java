/*
 * Sixteen shared, immutable instances each render one fixed piece of event-form text. Indices 0 to
 * 14 pass a literal string to d6_2.b. Index 15 has no case of its own and falls to the default
 * branch, which calls z2_2.b with O_2.a() and "Assign crew". invoke receives the composer and an
 * int of flags, draws only when the flag-and-composer check allows it, and returns F_2.a.
 * EventFormKeys and ListItemKeys read these singletons in their static initializers, and between
 * them they wrap each singleton in exactly one d_2.
 */
package app.schedule.ui;

import E6.n_2;
import Y.d6_2;
import Y.z2_2;
import b0.m_2;
import b0.r_2;
import n6.F_2;
import app.ui4.O_2;

public final class EventFormComposables implements n_2 {
    /**
     * Index 0, "Description"; wrapped as EventFormKeys.descriptionKey.
     */
    public static final EventFormComposables descriptionLabel = new EventFormComposables(0);
    /**
     * Index 1, "Delete Event"; wrapped as EventFormKeys.skillStatusKey. Index 13 shows the same
     * text but is a separate instance with its own key in ListItemKeys.
     */
    public static final EventFormComposables deleteEventLabel = new EventFormComposables(1);
    /**
     * Index 2, the delete confirmation question; wrapped as EventFormKeys.skillLevelKey.
     */
    public static final EventFormComposables deleteConfirmLabel = new EventFormComposables(2);
    /**
     * Index 3, "Start Time"; EventFormKeys wraps it as customerLabelKey, so the key's name does
     * not describe what it draws.
     */
    public static final EventFormComposables startTimeLabel = new EventFormComposables(3);
    public static final EventFormComposables titleLabel = new EventFormComposables(4);
    /**
     * Index 5, "End Time"; EventFormKeys wraps it as assignmentLabelKey.
     */
    public static final EventFormComposables endTimeLabel = new EventFormComposables(5);
    public static final EventFormComposables eventTypeLabel = new EventFormComposables(6);
    public static final EventFormComposables startDateLabel = new EventFormComposables(7);
    /**
     * Index 8 shows the same "Start Time" text as index 3 but is a distinct instance, wrapped as
     * startTimeSummaryKey.
     */
    public static final EventFormComposables startTimeSummaryLabel = new EventFormComposables(8);
    public static final EventFormComposables endDateLabel = new EventFormComposables(9);
    /**
     * Index 10 repeats index 5's "End Time" and is wrapped as endTimeSummaryKey.
     */
    public static final EventFormComposables endTimeSummaryLabel = new EventFormComposables(10);
    public static final EventFormComposables customerOptionalLabel = new EventFormComposables(11);
    /**
     * Index 12, plain "Customer"; keyed through ListItemKeys.customerLabelItemKey rather than
     * EventFormKeys.
     */
    public static final EventFormComposables customerLabel = new EventFormComposables(12);
    public static final EventFormComposables deleteEventButtonLabel = new EventFormComposables(13);
    public static final EventFormComposables jobLabel = new EventFormComposables(14);
    /**
     * Index 15 is served by the default branch, which is the only branch here that uses z2_2.b and
     * O_2.a().
     */
    public static final EventFormComposables assignCrewLabel = new EventFormComposables(15);
    /**
     * Fixed per instance. Because the constructor is public, an instance built with any index
     * above 15 or below 0 renders the same as assignCrewLabel.
     */
    public final int index;

    public EventFormComposables(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer;
        switch (this.index) {
            case 0:
                m_2 composer2 = (m_2) obj;
                int iIntValue = ((Number) obj2).intValue();
                if ((iIntValue & 3) != 2 || !((r_2) composer2).F()) {
                    composer = composer2;
                    // The label text is a literal inside each case. Cases 3 and 8, 5 and 10, and 1
                    // and 13 repeat the same string, so editing one leaves its twin unchanged.
                    d6_2.b("Description", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer = composer2;
                    ((r_2) composer2).W();
                }
                return F_2.a;
            case 1:
                m_2 composer3 = (m_2) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if ((iIntValue2 & 3) != 2 || !((r_2) composer3).F()) {
                    composer = composer3;
                    d6_2.b("Delete Event", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer = composer3;
                    ((r_2) composer3).W();
                }
                return F_2.a;
            case 2:
                m_2 composer4 = (m_2) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if ((iIntValue3 & 3) != 2 || !((r_2) composer4).F()) {
                    composer = composer4;
                    d6_2.b("Are you sure you want to delete this event?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer = composer4;
                    ((r_2) composer4).W();
                }
                return F_2.a;
            case 3:
                m_2 composer5 = (m_2) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                if ((iIntValue4 & 3) != 2 || !((r_2) composer5).F()) {
                    composer = composer5;
                    d6_2.b("Start Time", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer = composer5;
                    ((r_2) composer5).W();
                }
                return F_2.a;
            case 4:
                m_2 composer6 = (m_2) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                if ((iIntValue5 & 3) != 2 || !((r_2) composer6).F()) {
                    composer = composer6;
                    // The asterisk is part of the literal; no other label in this class carries
                    // one.
                    d6_2.b("Title *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer = composer6;
                    ((r_2) composer6).W();
                }
                return F_2.a;
            case 5:
                m_2 composer7 = (m_2) obj;
                int iIntValue6 = ((Number) obj2).intValue();
                if ((iIntValue6 & 3) != 2 || !((r_2) composer7).F()) {
                    composer = composer7;
                    d6_2.b("End Time", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer = composer7;
                    ((r_2) composer7).W();
                }
                return F_2.a;
            case 6:
                m_2 composer8 = (m_2) obj;
                int iIntValue7 = ((Number) obj2).intValue();
                if ((iIntValue7 & 3) != 2 || !((r_2) composer8).F()) {
                    composer = composer8;
                    d6_2.b("Event Type", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer = composer8;
                    ((r_2) composer8).W();
                }
                return F_2.a;
            case 7:
                m_2 composer9 = (m_2) obj;
                int iIntValue8 = ((Number) obj2).intValue();
                if ((iIntValue8 & 3) != 2 || !((r_2) composer9).F()) {
                    composer = composer9;
                    d6_2.b("Start Date", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer = composer9;
                    ((r_2) composer9).W();
                }
                return F_2.a;
            case 8:
                m_2 composer10 = (m_2) obj;
                int iIntValue9 = ((Number) obj2).intValue();
                if ((iIntValue9 & 3) != 2 || !((r_2) composer10).F()) {
                    composer = composer10;
                    d6_2.b("Start Time", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer = composer10;
                    ((r_2) composer10).W();
                }
                return F_2.a;
            case 9:
                m_2 composer11 = (m_2) obj;
                int iIntValue10 = ((Number) obj2).intValue();
                if ((iIntValue10 & 3) != 2 || !((r_2) composer11).F()) {
                    composer = composer11;
                    d6_2.b("End Date", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer = composer11;
                    ((r_2) composer11).W();
                }
                return F_2.a;
            case 10:
                m_2 composer12 = (m_2) obj;
                int iIntValue11 = ((Number) obj2).intValue();
                if ((iIntValue11 & 3) != 2 || !((r_2) composer12).F()) {
                    composer = composer12;
                    d6_2.b("End Time", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer = composer12;
                    ((r_2) composer12).W();
                }
                return F_2.a;
            case 11:
                m_2 composer13 = (m_2) obj;
                int iIntValue12 = ((Number) obj2).intValue();
                if ((iIntValue12 & 3) != 2 || !((r_2) composer13).F()) {
                    composer = composer13;
                    // Optional variant of the customer label. Index 12 below shows the plain form,
                    // and the two are keyed in different classes.
                    d6_2.b("Customer (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer = composer13;
                    ((r_2) composer13).W();
                }
                return F_2.a;
            case 12:
                m_2 composer14 = (m_2) obj;
                int iIntValue13 = ((Number) obj2).intValue();
                if ((iIntValue13 & 3) != 2 || !((r_2) composer14).F()) {
                    composer = composer14;
                    d6_2.b("Customer", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer = composer14;
                    ((r_2) composer14).W();
                }
                return F_2.a;
            case 13:
                m_2 composer15 = (m_2) obj;
                int iIntValue14 = ((Number) obj2).intValue();
                if ((iIntValue14 & 3) != 2 || !((r_2) composer15).F()) {
                    composer = composer15;
                    d6_2.b("Delete Event", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer = composer15;
                    ((r_2) composer15).W();
                }
                return F_2.a;
            case 14:
                m_2 composer16 = (m_2) obj;
                int iIntValue15 = ((Number) obj2).intValue();
                if ((iIntValue15 & 3) != 2 || !((r_2) composer16).F()) {
                    composer = composer16;
                    d6_2.b("Job", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer = composer16;
                    ((r_2) composer16).W();
                }
                return F_2.a;
            default:
                m_2 composer17 = (m_2) obj;
                int iIntValue16 = ((Number) obj2).intValue();
                if ((iIntValue16 & 3) != 2 || !((r_2) composer17).F()) {
                    composer = composer17;
                    // Reached by index 15 and by any index without its own case. Unlike the text
                    // cases, this branch does not go through d6_2.b.
                    z2_2.b(O_2.a(), "Assign crew", null, 0L, composer, 48, 12);
                } else {
                    composer = composer17;
                    ((r_2) composer17).W();
                }
                return F_2.a;
        }
    }
}
