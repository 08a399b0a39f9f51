/*
 * Uses the same deferred-call scheme with five strings. invoke casts its argument to m2.a_2 and
 * passes the strings in order, then that connection, to the static method chosen by kind,
 * returning its result. The five targets cover change order material lines, change order task
 * lines, job materials and job pricing items.
 */
package daoquery;

import room.changeorders.ChangeOrderMaterialLineDao_Impl;
import room.changeorders.ChangeOrderTaskLineDao_Impl;
import room.jobs.JobMaterialDao_Impl;
import room.jobs.JobPricingItemDao_Impl;

public final class JobDaoQuery implements E6.k_2 {

    public final int kind;

    public final String first;

    public final String second;

    public final String third;

    public final String fourth;

    public final String fifth;

    /**
     * Kind comes first here, unlike in ChangeOrderDaoQuery; the five strings are stored as given
     * and forwarded unchanged.
     */
    public JobDaoQuery(int kind, String first, String second, String third, String fourth, String fifth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 are explicit; every other value, for example 4 or -1, calls
        // JobPricingItemDao_Impl.setOptionGroup2.
        switch (this.kind) {
            case 0:
                m2.a_2 connection = (m2.a_2) obj;
                return ChangeOrderMaterialLineDao_Impl.querySetOptionGroup(this.first, this.second, this.third, this.fourth, this.fifth, connection);
            case 1:
                m2.a_2 connection2 = (m2.a_2) obj;
                return ChangeOrderTaskLineDao_Impl.setOptionGroupInConnection(this.first, this.second, this.third, this.fourth, this.fifth, connection2);
            case 2:
                m2.a_2 connection3 = (m2.a_2) obj;
                return JobMaterialDao_Impl.runMaterialFullUpdate(this.first, this.second, this.third, this.fourth, this.fifth, connection3);
            case 3:
                m2.a_2 connection4 = (m2.a_2) obj;
                return JobMaterialDao_Impl.runMaterialFullLinkedUpdate(this.first, this.second, this.third, this.fourth, this.fifth, connection4);
            default:
                m2.a_2 connection5 = (m2.a_2) obj;
                return JobPricingItemDao_Impl.setOptionGroup2(this.first, this.second, this.third, this.fourth, this.fifth, connection5);
        }
    }
}
