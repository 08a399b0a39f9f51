package app.flow;

/**
 * Reads and replaces revision marks and ids on items of any type.
 */
public interface MarkAccessor {
   RevisionMarks marksOf(Object item);

   String idOf(Object item);

   Object withMarks(Object item, RevisionMarks marks);
}
