/*
 * Subclass of v_2 that adds no state; equals and hashCode defer to v_2.
 */
package Y1;

public final class a_2 extends v_2 {

    @Override
    public final boolean equals(Object instance) {
        if (this == instance) return true;
        // Also requires the other object to be an a_2, not just any v_2.
        if (instance == null || !(instance instanceof a_2)) return false;
        if (!super.equals(instance)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplying by 961 keeps equal objects hashing equal, since both use the superclass
        // hash.
        return super.hashCode() * 31 * 31;
    }

    public a_2(L_2 source) {
        super(source);
    }
}
