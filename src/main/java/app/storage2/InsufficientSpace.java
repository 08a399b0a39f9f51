/*
 * A value result from a storage check that records how many bytes were needed and how many were
 * free. Equality and hashing use both numbers, and toString prints them under the label NotEnough.
 */
package app.storage2;

public final class InsufficientSpace implements DownloadResult {
    public final long neededBytes;
    public final long availableBytes;

    public InsufficientSpace(long neededBytes, long availableBytes) {
        this.neededBytes = neededBytes;
        this.availableBytes = availableBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsufficientSpace)) {
            return false;
        }
        InsufficientSpace insufficientSpace = (InsufficientSpace) obj;
        // Two results are equal only when both byte counts match.
        return this.neededBytes == insufficientSpace.neededBytes && this.availableBytes == insufficientSpace.availableBytes;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 times the hash of neededBytes plus the hash of availableBytes.
        // For example, needed 10 and available 4 give 31 × 10 + 4 = 314.
        return Long.hashCode(this.availableBytes) + (Long.hashCode(this.neededBytes) * 31);
    }

    @Override
    public final String toString() {
        return "NotEnough(neededBytes=" + this.neededBytes + ", availableBytes=" + this.availableBytes + ")";
    }
}
