/*
 * Runs one of two contact actions for a crew member when invoked with no arguments. Index 0 dials
 * the member's phone through PhoneDialer, and any other index opens an email compose screen
 * through an ACTION_SENDTO intent. Both paths return F_2.a.
 */
package app.schedule.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.ui4.PhoneDialer;
import E6.a_2;
import n6.F_2;
import room.schedule.CrewMemberEntity;

public final class CrewContactLambda implements a_2 {
    /**
     * 0 selects dialing; every other value, negatives included, selects email.
     */
    public final int index;
    public final Context context;
    public final CrewMemberEntity crewMember;

    public CrewContactLambda(Context context, CrewMemberEntity crewMemberEntity, int i) {
        this.index = i;
        this.context = context;
        this.crewMember = crewMemberEntity;
    }

    @Override
    public final Object invoke() {
        F_2 unit;
        switch (this.index) {
            case 0:
                PhoneDialer.dialPhone(this.context, this.crewMember.getPhone());
                unit = F_2.a;
                break;
            default:
                // Nothing is sent when the email is null. If no app handles SENDTO, the
                // ActivityNotFoundException is caught and the tap is ignored.
                if (this.crewMember.getEmail() != null) {
                    try {
                        this.context.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + this.crewMember.getEmail())));
                    } catch (ActivityNotFoundException e) {
                    }
                }
                unit = F_2.a;
                break;
        }
        return unit;
    }
}
