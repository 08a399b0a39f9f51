/*
 * Renders one line of a pending invite when invoked with a composer and change flags. Id 0 passes
 * the invite's email to d6_2.b. Any other id passes the result of w_2.k built from the role, " ·
 * Sent " and the sent time.
 */
package app.crew;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import Y.d6_2;
import Y.w_2;

import room.licensing.CrewInviteEntity;

import app.dates.DateFormatter;

public final class InviteContent implements Function2 {
    public final int id;
    public final CrewInviteEntity invite;

    public InviteContent(CrewInviteEntity crewInviteEntity, int i) {
        this.id = i;
        this.invite = crewInviteEntity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.id) {
            case 0:
                // If the low two bits of the flags equal 2 and the composer reports it may skip,
                // the branch calls skipToGroupEnd and emits nothing; otherwise the call runs.
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    d6_2.b(this.invite.getEmail(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            default:
                int changed = ((Number) obj2).intValue();
                CrewInviteEntity invite = this.invite;
                if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    String sentAt;
                    // If DateFormatter.format throws anything, the raw invitedAt value is used
                    // instead, so a formatting failure does not stop the row from being emitted.
                    try {
                        sentAt = DateFormatter.format(invite.getInvitedAt());
                    } catch (Throwable e) {
                        sentAt = invite.getInvitedAt();
                    }
                    d6_2.b(w_2.k(invite.getRole(), " · Sent ", sentAt), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
        }
    }
}
