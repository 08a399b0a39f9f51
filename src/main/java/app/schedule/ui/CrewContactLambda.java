package app.schedule.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.ui4.PhoneDialer;
import room.schedule.CrewMemberEntity;

public final class CrewContactLambda implements Function0 {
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
        Unit unit;
        // Only index 0 dials; every other index sends email.
        switch (this.index) {
            case 0:
                PhoneDialer.dialPhone(this.context, this.crewMember.getPhone());
                unit = Unit.INSTANCE;
                break;
            default:
                // A null email becomes "mailto:null". If no app handles SENDTO, startActivity
                // throws ActivityNotFoundException, which is not caught here.
                this.context.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + this.crewMember.getEmail())));
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
