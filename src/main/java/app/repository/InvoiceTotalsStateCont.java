/*
 * Resume state for ButtonColors.computeTotals: the service, three Strings, two object slots, an
 * ArrayList, an int and three doubles stay here across suspensions.
 */
package app.repository;

import java.util.ArrayList;

public final class InvoiceTotalsStateCont extends u6.c_2 {
    public ButtonColors L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public Object L$4;
    public Object L$5;
    public ArrayList L$6;
    public int I$0;
    public double D$0;
    public double D$1;
    public double D$2;
    public Object result;
    public int label;
    public final ButtonColors service;

    public InvoiceTotalsStateCont(ButtonColors buttonColors, u6.c_2 continuation) {
        super(continuation);
        this.service = buttonColors;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // On re-entry the int argument is 0 and the other three are null, so only this object
        // carries the running totals.
        this.label |= Integer.MIN_VALUE;
        return this.service.computeTotals(0, null, null, null, this);
    }
}
