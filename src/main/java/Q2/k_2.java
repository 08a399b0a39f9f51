/*
 * Continuation frame for m_2.b: on resume it stores the result in e, sets the top bit of the label
 * i, and calls m_2.b again with a null first argument and this frame.
 */
package Q2;

// Holds the suspended state of m_2.b between resumptions.
public final class k_2 extends u6.c_2 {
    public Object e;
    public int i;
    public final m_2 h;

    public k_2(m_2 owner, u6.c_2 completion) {
        super(completion);
        this.h = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.e = result;
        this.i |= Integer.MIN_VALUE;
        return this.h.b(null, this);
    }
}
