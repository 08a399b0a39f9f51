/*
 * Keeps a RoomDao and a String while DemoDataSeeder.seedRooms is suspended and re-enters that
 * static method with this frame.
 */
package app.help;

import room.rooms.RoomDao;

public final class RoomContinuation extends coroutines.internal.ContinuationBase {
   public RoomDao L$0;
   public String L$1;
   public int label;
   public Object result;

   public RoomContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only bit 31 of label is set.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedRooms(null, this);
   }
}
