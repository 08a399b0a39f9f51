/*
 * Stateless TourAdvance marker: every instance equals every other, shares one constant hash and
 * prints as the job.locked signal.
 */
package app.callbacks;

public final class JobLockedSignal implements TourAdvance {

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof JobLockedSignal);
    }

    @Override
    public final int hashCode() {
        return 1950154331;
    }

    @Override
    public final String toString() {
        return "Signal(name=job.locked)";
    }
}
