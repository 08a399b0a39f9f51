/*
 * Resume frame for TimeClockRepo.seedDefaultCategories. It keeps the method's saved values,
 * including a TimeClockCategoryEntity and an Iterator, and resumes by calling the method with
 * itself.
 */
package app.repository;

import app.coroutines.Continuation;
import java.util.Iterator;
import room.timeclock.TimeClockCategoryEntity;

public final class CategoryImportContinuation extends Continuation {
    public int label;
    public Object result;
    public String arg1;
    public String arg2;
    public TimeClockCategoryEntity entity;
    public Iterator iterator;
    public TimeClockRepo lastOwner;
    public final TimeClockRepo owner;

    public CategoryImportContinuation(TimeClockRepo argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Only the frame carries state here, so the first argument is passed as null.
        return owner.seedDefaultCategories(null, this);
    }
}
