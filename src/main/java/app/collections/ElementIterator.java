/*
 * Walks the elements of the V held in source.j by position, reading each through g and checking
 * the bound against f on every call, so a size change between calls is seen at once. remove does
 * not shift elements: it marks the current slot with the s_2.c marker in the container's array.
 */
package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import o.V;
import o.s_2;

public final class ElementIterator implements F6.a_2, Iterator {
   public final M5.a_2 source;
   public int index;
   public boolean canRemove;

   @Override
   public boolean hasNext() {
      // Because index starts at -1, the first check is 0 < f(). With three elements, three next
      // calls leave index at 2, and then 3 < 3 ends the walk.
      return this.index + 1 < ((V)this.source.j).f();
   }

   @Override
   public Object next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         this.canRemove = true;
         return ((V)this.source.j).g(++this.index);
      }
   }

   @Override
   public void remove() {
      // canRemove is set only by next, so calling remove first, or twice in a row, throws here.
      if (!this.canRemove) {
         throw new IllegalStateException("You must call next() before you can remove an element");
      } else {
         V container = (V)this.source.j;
         ((Y1.v_2)container.g(this.index)).i = null;
         int targetIndex = this.index;
         Object[] elementData = container.i;
         Object element = elementData[targetIndex];
         Object deleted = s_2.c;
         // Mark the slot as deleted and let the container compact it later
         if (element != deleted) {
            elementData[targetIndex] = deleted;
            container.e = true;
         }
         // Stepping back one means the next call to next asks for this same position again.
         // Clearing canRemove makes a second remove without next throw.
         targetIndex--;
         this.index = targetIndex;
         this.canRemove = false;
      }
   }

   public ElementIterator(M5.a_2 source) {
      this.source = source;
      this.index = -1;
   }
}
