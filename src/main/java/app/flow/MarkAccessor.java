/*
 * A generic accessor that reads an item's revision marks and id, and returns an item that carries
 * the given marks.
 */
package app.flow;

public interface MarkAccessor<T> {
   RevisionMarks marksOf(T item);

   String idOf(T item);

   T withMarks(T item, RevisionMarks marks);
}
