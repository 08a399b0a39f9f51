/*
 * Returns one preset value chosen by an integer kind. invoke maps each kind from 0 to 28 to one of
 * a few calls, and any other kind falls through to the default.
 */
package app.jobs.ui;

import b0.S0;

public final class ConstantValueProvider implements E6.a_2 {
   public final int kind;

   public ConstantValueProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      Object value;
      // The kinds form groups. Kinds 0, 20 and 21 pass null to b0.s_2.r, and 5, 17, 24 and the
      // default pass Boolean.FALSE. Kind 22 passes Boolean.TRUE and 14 passes "CREW". Kinds 1 and
      // 15 return n6.F_2.a. Kinds 2, 6 to 10, 16, 26 and 27 call Y.w_2.i. Every remaining kind
      // passes an empty string to b0.s_2.r.
      switch (this.kind) {
         case 0:
            value = b0.s_2.r(null);
            break;
         case 1:
            value = n6.F_2.a;
            break;
         case 2:
            value = Y.w_2.i("toString(...)");
            break;
         case 3:
            value = b0.s_2.r("");
            break;
         case 4:
            value = b0.s_2.r("");
            break;
         case 5:
            value = b0.s_2.r(Boolean.FALSE);
            break;
         case 6:
            value = Y.w_2.i("toString(...)");
            break;
         case 7:
            value = Y.w_2.i("toString(...)");
            break;
         case 8:
            value = Y.w_2.i("toString(...)");
            break;
         case 9:
            value = Y.w_2.i("toString(...)");
            break;
         case 10:
            value = Y.w_2.i("toString(...)");
            break;
         case 11:
            value = b0.s_2.r("");
            break;
         case 12:
            value = b0.s_2.r("");
            break;
         case 13:
            value = b0.s_2.r("");
            break;
         case 14:
            value = b0.s_2.r("CREW");
            break;
         case 15:
            value = n6.F_2.a;
            break;
         case 16:
            value = Y.w_2.i("toString(...)");
            break;
         case 17:
            value = b0.s_2.r(Boolean.FALSE);
            break;
         case 18:
            value = b0.s_2.r("");
            break;
         case 19:
            value = b0.s_2.r("");
            break;
         case 20:
            value = b0.s_2.r(null);
            break;
         case 21:
            value = b0.s_2.r(null);
            break;
         case 22:
            value = b0.s_2.r(Boolean.TRUE);
            break;
         case 23:
            value = b0.s_2.r("");
            break;
         case 24:
            value = b0.s_2.r(Boolean.FALSE);
            break;
         case 25:
            value = b0.s_2.r("");
            break;
         case 26:
            value = Y.w_2.i("toString(...)");
            break;
         case 27:
            value = Y.w_2.i("toString(...)");
            break;
         case 28:
            value = b0.s_2.r("");
            break;
         // A kind outside 0 to 28, such as -1 or 29, gets the same call as kind 5.
         default:
            value = b0.s_2.r(Boolean.FALSE);
      }

      // Nothing is cached, so every invoke makes its chosen call again.
      return value;
   }

   /**
    * This constructor fixes kind at 1, so invoke returns n6.F_2.a.
    */
   public ConstantValueProvider(String constantValue, S0 state) {
      this.kind = 1;
   }
}
