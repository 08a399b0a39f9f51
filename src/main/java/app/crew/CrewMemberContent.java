/*
 * Stores a name, a crew member, a callback and flags. When invoked with a composer, it forwards
 * all four to one of two dialog functions, chosen by id, and returns F_2.a in both cases.
 */
package app.crew;

import b0.m_2;
import b0.s_2;

import app.ui4.CrewMemberDialog;
import app.ui4.RevokeAccessDialog;

import room.schedule.CrewMemberEntity;

import n6.F_2;

import E6.a_2;
import E6.n_2;

public final class CrewMemberContent implements n_2 {
    public final int flags;
    public final int id;
    public final CrewMemberEntity member;
    public final a_2 onClick;
    public final String name;

    public CrewMemberContent(String str, CrewMemberEntity crewMemberEntity, a_2 function0, int i, int i2) {
        this.id = i2;
        this.name = str;
        this.member = crewMemberEntity;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Number) obj2).intValue();
        // Id 0 calls the revoke-access dialog function. Every other id falls to the crew member
        // dialog, not just id 1.
        switch (this.id) {
            case 0: {
                // Bit 0 is forced on before the value goes through s_2.C, so stored flags of 4 are
                // passed as 5.
                int changed = s_2.C(this.flags | 1);
                RevokeAccessDialog.showRevokeAccessDialog(this.name, this.member, this.onClick, composer, changed);
                break;
            }
            default: {
                int changed = s_2.C(this.flags | 1);
                CrewMemberDialog.showCrewMemberDialog(this.name, this.member, this.onClick, composer, changed);
                break;
            }
        }
        return F_2.a;
    }
}
