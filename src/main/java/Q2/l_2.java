/*
 * Continuation frame for m_2.a: on resume it saves the result in j, sets the top bit of the label
 * l, and calls m_2.a again with this frame; e, h and i are declared here but not written by this
 * class.
 */
package Q2;

// Holds the suspended state of m_2.a between resumptions.
public final class l_2 extends u6.c_2 {
    public m_2 e;
    public P2.f_2 h;
    public Object i;
    public Object j;
    public int l;
    public final m_2 k;

    public l_2(m_2 owner, u6.c_2 completion) {
        super(completion);
        this.k = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.j = result;
        this.l |= Integer.MIN_VALUE;
        return this.k.a(this);
    }
}
