/*
 * Resume state for InvoiceRepo.applyDeposits: the repo, three Strings, an InvoiceEntity and a
 * double stay here while the call is suspended.
 */
package app.repository;

import app.invoice.InvoiceRepo;

import room.finance.InvoiceEntity;

public final class InvoiceStateCont extends u6.c_2 {
    public InvoiceRepo L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public InvoiceEntity L$4;
    public double D$0;
    public Object result;
    public int label;
    public final InvoiceRepo service;

    public InvoiceStateCont(InvoiceRepo invoiceRepo, u6.c_2 continuation) {
        super(continuation);
        this.service = invoiceRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label, and all three real arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.service.applyDeposits(null, null, null, this);
    }
}
