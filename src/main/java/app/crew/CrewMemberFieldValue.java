/*
 * Returns one field of the wrapped crew member, chosen by id, after passing it through s_2.r. Ids
 * 1, 2, 5 and the default first replace a null value with the empty string.
 */
package app.crew;

import java.util.Arrays;

import b0.s_2;

import room.schedule.CrewMemberEntity;

import kotlin.jvm.functions.Function0;

public final class CrewMemberFieldValue implements Function0 {
    public final int id;
    public final CrewMemberEntity member;

    public CrewMemberFieldValue(CrewMemberEntity crewMemberEntity, int i) {
        this.id = i;
        this.member = crewMemberEntity;
    }

    @Override
    public final Object invoke() {
        String value;
        // Ids map as follows: 0 role, 1 display title, 2 hourly rate, 3 first name, 4 last name, 5
        // phone. Id 6 and any other value, negatives included, give the email.
        switch (this.id) {
            case 0:
                // Role, first name and last name go to s_2.r as returned, with no empty-string
                // fallback.
                return s_2.r(this.member.getRole());
            case 1:
                String displayTitle = this.member.getDisplayTitle();
                if (displayTitle == null) {
                    value = "";
                } else {
                    value = displayTitle;
                }
                return s_2.r(value);
            case 2:
                String formatted;
                Number hourlyRate = this.member.getHourlyRate();
                // The rate is formatted with two decimals in the default locale, so 12.5 becomes
                // "12.50", or "12,50" where a comma is the decimal mark. A null rate gives the
                // empty string.
                if (hourlyRate != null && (formatted = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(hourlyRate.doubleValue())}, 1))) != null) {
                    value = formatted;
                } else {
                    value = "";
                }
                return s_2.r(value);
            case 3:
                return s_2.r(this.member.getFirstName());
            case 4:
                return s_2.r(this.member.getLastName());
            case 5:
                value = this.member.getPhone();
                if (value == null) {
                    value = "";
                }
                return s_2.r(value);
            default:
                String email = this.member.getEmail();
                if (email == null) {
                    value = "";
                } else {
                    value = email;
                }
                return s_2.r(value);
        }
    }
}
