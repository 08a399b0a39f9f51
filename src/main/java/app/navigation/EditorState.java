/*
 * Holds the collector and a continuation passed to u6.c_2; invokeSuspend keeps the incoming result
 * and calls collector.emit(null, this) again.
 */
package app.navigation;

public final class EditorState extends u6.c_2 {
    public Object result;
    public int label;
    public final ValueMappingCollector collector;

    public EditorState(ValueMappingCollector collector, s6.d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit while keeping the lower bits of label.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
