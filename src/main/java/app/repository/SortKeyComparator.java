/*
 * One Comparator class serves six element types, chosen by $r8$classId at construction. Each
 * branch casts both arguments to its type, takes one key from each and passes the pair to f4_2.c,
 * returning that result unchanged.
 */
package app.repository;

import java.util.Comparator;

import app.util.f4_2;

import room.estimates.RalvaTraSnapshotEntity;
import room.finance.deposit.DepositEntity;
import room.jobs.JobMaterialEntity;
import room.jobs.JobPricingItemEntity;
import room.optiongroups.OptionGroupEntity;

public final class SortKeyComparator implements Comparator {
    public final int $r8$classId;

    /**
     * The id must match the type of the elements being sorted. A mismatch shows up as a
     * ClassCastException on the first compare.
     */
    public SortKeyComparator(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final int compare(Object left, Object right) {
        int comparison;
        // Ids 0 to 4 have their own cases. Any other value, negative included, falls to the
        // default snapshot branch.
        switch (this.$r8$classId) {
            case 0:
                OrphanGroup orphanGroup = (OrphanGroup) right;
                return f4_2.c(((OrphanGroup) left).earliestCreatedAt, orphanGroup.earliestCreatedAt);
            case 1:
                DepositEntity depositEntity = (DepositEntity) left;
                // A deposit with no receivedAt is keyed by its createdAt instead, and both sides
                // use the same fallback. So a deposit never received but created at X is compared
                // using X.
                String receivedAt = depositEntity.getReceivedAt();
                if (receivedAt == null) {
                    receivedAt = depositEntity.getCreatedAt();
                }
                DepositEntity otherDeposit = (DepositEntity) right;
                String otherReceivedAt = otherDeposit.getReceivedAt();
                if (otherReceivedAt == null) {
                    otherReceivedAt = otherDeposit.getCreatedAt();
                }
                // This branch breaks instead of returning, so its result leaves through the shared
                // return below.
                comparison = f4_2.c(receivedAt, otherReceivedAt);
                break;
            case 2:
                OptionGroupEntity optionGroupEntity = (OptionGroupEntity) right;
                return f4_2.c(((OptionGroupEntity) left).getLabel(), optionGroupEntity.getLabel());
            case 3:
                JobPricingItemEntity jobPricingItemEntity = (JobPricingItemEntity) right;
                return f4_2.c(((JobPricingItemEntity) left).getOptionLabel(), jobPricingItemEntity.getOptionLabel());
            case 4:
                JobMaterialEntity jobMaterialEntity = (JobMaterialEntity) right;
                return f4_2.c(((JobMaterialEntity) left).getOptionLabel(), jobMaterialEntity.getOptionLabel());
            default:
                RalvaTraSnapshotEntity ralvaTraSnapshotEntity = (RalvaTraSnapshotEntity) right;
                return f4_2.c(((RalvaTraSnapshotEntity) left).getCreatedAt(), ralvaTraSnapshotEntity.getCreatedAt());
        }
        return comparison;
    }
}
