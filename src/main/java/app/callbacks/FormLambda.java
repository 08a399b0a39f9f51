/*
 * Implements n_2 with a two-argument invoke that draws one piece of UI content, chosen by the
 * classId fixed at construction, from a single shared state object. There are 29 numbered cases
 * plus a default. Each branch treats the first argument as an m_2 composer and the second as a
 * Number. It either draws its content or, when the low two bits of the Number equal 2 and the
 * composer's F() returns true, calls W() instead. Branches read state.getValue() as a Boolean or a
 * String. Some need a callback: they get it from Q(), build a new one from the state and a
 * per-branch code when Q() returns l_2.a (cases 3, 4 and 14 also when g(state) is true), and store
 * it with n0 between c0(key) and q(false).
 */
package app.callbacks;

import E6.a_2;
import E6.k_2;
import E6.n_2;
import Y.a0_2;
import Y.a4_2;
import Y.b2_2;
import Y.d6_2;
import Y.q4;
import Y.z2_2;
import app.timeclock.ui.ResetClockStateAction;
import app.timeclock.ui.TimeclockActionContents;
import app.timeclock.ui.TimeclockFormContents;
import app.timeclock.ui.TimeclockIconContents;
import app.navigation.overlay.OverlayRenderer;
import app.pricing.ui.PricingFormLambdas;
import app.actions.StoreListLambdas;
import app.actions2.TransferSettingItems;
import app.auth2.DialogLambdas;
import app.ui.ComposableLambdaSetTwo;
import app.ui.ResetStateAction;
import app.ui2.StateAction;
import b0.S0;
import b0.Y_2;
import b0.l_2;
import b0.m_2;
import b0.r_2;
import jobs.JobStringResources;
import localization.LocalizedField;
import n6.F_2;
import app.ui4.k0_2;
import app.ui4.l0_2;
import p0.o_2;
import z.H0_2;

/**
 * Composable content lambdas, picked by {@code classId}, that all read or update one state.
 */
public final class FormLambda implements n_2 {
   /**
    * Set once by the constructor and never reassigned. Values 0 to 28 pick a numbered case; any
    * other value, including negatives, falls to the default branch, which makes the same b2_2.a.a
    * call as case 1.
    */
   public final int classId;
   /**
    * The one state every branch reads. Its value is cast to Boolean or String depending on the
    * case, so a state holding the other type throws ClassCastException in the branches that expect
    * it.
    */
   public final Y_2 state;

   /**
    * Takes the state first and the branch number second, so the argument order is the reverse of
    * the field order. The pair stays fixed for the object's life.
    */
   public FormLambda(Y_2 mutableState, int i) {
      this.classId = i;
      this.state = mutableState;
   }

   /**
    * obj must be an m_2 and obj2 a Number, or the casts at the top of each branch throw
    * ClassCastException. Every path ends by returning F_2.a, so the caller gets no result from the
    * drawing itself.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      // Switches on the final classId, so a given object takes the same branch on every call.
      switch (classId) {
         case 0: {
            m_2 composer = (m_2)obj;
            // Only the low two bits of obj2 matter. With obj2 = 6, 6 & 3 = 2, so content is drawn
            // only if F() returns false; otherwise W() runs. With obj2 = 7 or 4, the mask gives 3
            // or 0, so content is drawn without calling F(). Every branch opens with this same
            // test.
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               Y_2 state = this.state;
               // The icon comes from OverlayRenderer.readPinned(state), while the text comes from
               // the state's own Boolean, so the two are picked separately. A true value gives
               // "Show the full step" and false gives "Collapse this step", whichever icon
               // readPinned chose.
               z2_2.b(
                  OverlayRenderer.readPinned(state) ? k0_2.a() : l0_2.b(),
                  ((Boolean)state.getValue()).booleanValue() ? "Show the full step" : "Collapse this step",
                  null,
                  0L,
                  composer,
                  0,
                  12
               );
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 1: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               // Passes the state's Boolean straight to b2_2.a.a. Cases 2, 9, 10, 11, 16, 17, 18,
               // 22, 27, 28 and the default repeat this exact call as separate copies, so editing
               // one branch leaves the others unchanged.
               b2_2.a.a((Boolean)this.state.getValue(), null, composer, 0);
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 2: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               b2_2.a.a((Boolean)this.state.getValue(), null, composer, 0);
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 3: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               r_2 composerImpl = (r_2)composer;
               // The callback is taken from Q() and rebuilt when g(state) is true or when Q()
               // returns l_2.a. The new object is stored with n0 before q(false), which pairs with
               // this c0 call.
               composerImpl.c0(-1919652925);
               Y_2 state = this.state;
               boolean hasChanged = composerImpl.g(state);
               Object remembered = composerImpl.Q();
               if (hasChanged || remembered == l_2.a) {
                  // This StateSetter is the class in this file's own package, since none is
                  // imported. Case 14 names app.ui.StateSetter explicitly, which is a different
                  // class.
                  remembered = new StateSetter(state, 21);
                  composerImpl.n0(remembered);
               }

               // composerImpl1 is only a second reference to the same composer object.
               r_2 composerImpl1 = composerImpl;
               composerImpl1.q(false);
               // The stored callback is cast to a_2 and handed to q4.v together with
               // PricingFormLambdas.confirmContent. If the object Q() returned is not an a_2, the
               // cast throws.
               q4.v(
                  (a_2)remembered, null, false, null, null, null, PricingFormLambdas.confirmContent, composerImpl1, 805306368, 510
               );
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 4: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               r_2 composerImpl = (r_2)composer;
               // This branch builds two separate callbacks from the same state:
               // ValueSetterFunction code 16 for LocalizedField.register and code 17 for the text
               // field's change handler. Each has its own c0 key and its own closing q(false), and
               // both are rebuilt when g(state) is true.
               composerImpl.c0(-1919672482);
               Y_2 state = this.state;
               boolean hasChanged = composerImpl.g(state);
               Object remembered = composerImpl.Q();
               if (hasChanged || remembered == l_2.a) {
                  remembered = new ValueSetterFunction(state, 16);
                  composerImpl.n0(remembered);
               }

               k_2 registerCallback = (k_2)remembered;
               r_2 composerImpl1 = composerImpl;
               composerImpl1.q(false);
               // The key string registered here is the same one used for the modifier tag two
               // lines below. Changing one without the other leaves the registration and the
               // tagged field using different keys.
               LocalizedField.register("guide.pricing.form.newCategoryName", registerCallback, composerImpl1, 6);
               // The text is read after registration and cast to String, so this case needs a
               // String-valued state. A state holding a Boolean throws here.
               String value = (String)state.getValue();
               p0.r_2 modifier = JobStringResources.withTag(o_2.a, "guide.pricing.form.newCategoryName");
               composerImpl.c0(-1919667906);
               boolean valueChanged = composerImpl.g(state);
               Object rememberedChange = composerImpl.Q();
               if (valueChanged || rememberedChange == l_2.a) {
                  rememberedChange = new ValueSetterFunction(state, 17);
                  composerImpl.n0(rememberedChange);
               }

               k_2 onValueChange = (k_2)rememberedChange;
               composerImpl.q(false);
               // a4_2.b gets the current text, the change handler built with code 17 and the
               // tagged modifier. PricingFormLambdas.categoryNameContent goes in the seventh slot.
               // The argument before the two zeros is true here, where case 14 passes false with
               // 4.
               a4_2.b(
                  value,
                  onValueChange,
                  modifier,
                  false,
                  false,
                  null,
                  PricingFormLambdas.categoryNameContent,
                  null,
                  null,
                  null,
                  null,
                  null,
                  false,
                  null,
                  null,
                  null,
                  true,
                  0,
                  0,
                  null,
                  null,
                  null,
                  composerImpl,
                  1572864,
                  12582912,
                  8257464
               );
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 5: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               r_2 composerImpl = (r_2)composer;
               // Unlike case 3, there is no g(state) check: a new StateSetter with code 26 is
               // built only when Q() returns l_2.a. It is then handed to q4.v with
               // StoreListLambdas.actionButtonContent.
               composerImpl.c0(883588530);
               Object remembered = composerImpl.Q();
               if (remembered == l_2.a) {
                  remembered = new StateSetter(this.state, 26);
                  composerImpl.n0(remembered);
               }

               r_2 composerImpl1 = composerImpl;
               composerImpl1.q(false);
               q4.v(
                  (a_2)remembered, null, false, null, null, null, StoreListLambdas.actionButtonContent, composerImpl1, 805306374, 510
               );
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 6: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               r_2 composerImpl = (r_2)composer;
               composerImpl.c0(826506819);
               Object remembered = composerImpl.Q();
               if (remembered == l_2.a) {
                  // Cases 6, 7 and 8 share this shape and differ only in the c0 key, the
                  // ResetStateAction code (9, 10 or 14) and the content passed to q4.v. Each
                  // callback is built only when Q() returns l_2.a.
                  remembered = new ResetStateAction(this.state, 9);
                  composerImpl.n0(remembered);
               }

               r_2 composerImpl1 = composerImpl;
               composerImpl1.q(false);
               q4.v(
                  (a_2)remembered, null, false, null, null, null, ComposableLambdaSetTwo.firstButtonContent, composerImpl1, 805306374, 510
               );
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 7: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               r_2 composerImpl = (r_2)composer;
               composerImpl.c0(826487845);
               Object remembered = composerImpl.Q();
               if (remembered == l_2.a) {
                  remembered = new ResetStateAction(this.state, 10);
                  composerImpl.n0(remembered);
               }

               r_2 composerImpl1 = composerImpl;
               composerImpl1.q(false);
               q4.v(
                  (a_2)remembered, null, false, null, null, null, ComposableLambdaSetTwo.secondButtonContent, composerImpl1, 805306374, 510
               );
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 8: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               r_2 composerImpl = (r_2)composer;
               // Same shape as cases 6 and 7, but with TimeclockActionContents.buttonContent and
               // ResetStateAction code 14.
               composerImpl.c0(-1113362791);
               Object remembered = composerImpl.Q();
               if (remembered == l_2.a) {
                  remembered = new ResetStateAction(this.state, 14);
                  composerImpl.n0(remembered);
               }

               r_2 composerImpl1 = composerImpl;
               composerImpl1.q(false);
               q4.v(
                  (a_2)remembered, null, false, null, null, null, TimeclockActionContents.buttonContent, composerImpl1, 805306374, 510
               );
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 9: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               b2_2.a.a((Boolean)this.state.getValue(), null, composer, 0);
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 10: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               b2_2.a.a((Boolean)this.state.getValue(), null, composer, 0);
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 11: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               b2_2.a.a((Boolean)this.state.getValue(), null, composer, 0);
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 12: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               r_2 composerImpl = (r_2)composer;
               composerImpl.c0(-365323746);
               Object remembered = composerImpl.Q();
               if (remembered == l_2.a) {
                  // Cases 12 and 13 differ only in the c0 key, the ResetStateAction code (27 or
                  // 28) and whether the first or second TimeclockFormContents button content is
                  // used.
                  remembered = new ResetStateAction(this.state, 27);
                  composerImpl.n0(remembered);
               }

               r_2 composerImpl1 = composerImpl;
               composerImpl1.q(false);
               q4.v(
                  (a_2)remembered, null, false, null, null, null, TimeclockFormContents.firstButtonContent, composerImpl1, 805306374, 510
               );
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 13: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               r_2 composerImpl = (r_2)composer;
               composerImpl.c0(-365302948);
               Object remembered = composerImpl.Q();
               if (remembered == l_2.a) {
                  remembered = new ResetStateAction(this.state, 28);
                  composerImpl.n0(remembered);
               }

               r_2 composerImpl1 = composerImpl;
               composerImpl1.q(false);
               q4.v(
                  (a_2)remembered, null, false, null, null, null, TimeclockFormContents.secondButtonContent, composerImpl1, 805306374, 510
               );
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 14: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               Y_2 state = this.state;
               // The text is read before the callback lookup and must be a String. Only one
               // callback is built here, rebuilt when g(state) is true or Q() returns l_2.a. There
               // is no LocalizedField registration or tag, unlike case 4.
               String value = (String)state.getValue();
               r_2 composerImpl = (r_2)composer;
               composerImpl.c0(-1640080550);
               boolean hasChanged = composerImpl.g(state);
               Object remembered = composerImpl.Q();
               if (hasChanged || remembered == l_2.a) {
                  // Uses the fully qualified app.ui.StateSetter, with code 20, rather than the
                  // same-package StateSetter used in cases 3 and 5.
                  remembered = new app.ui.StateSetter(state, 20);
                  composerImpl.n0(remembered);
               }

               k_2 onValueChange = (k_2)remembered;
               r_2 composerImpl1 = composerImpl;
               composerImpl1.q(false);
               // The modifier comes from H0_2.d(o_2.a, 1.0F), and
               // TimeclockFormContents.labelContent fills the seventh slot. Trailing flags differ
               // from case 4's call: false and 4 here, true and 0 there.
               a4_2.b(
                  value,
                  onValueChange,
                  H0_2.d(o_2.a, 1.0F),
                  false,
                  false,
                  null,
                  TimeclockFormContents.labelContent,
                  null,
                  null,
                  null,
                  null,
                  null,
                  false,
                  null,
                  null,
                  null,
                  false,
                  4,
                  0,
                  null,
                  null,
                  null,
                  composerImpl1,
                  1573248,
                  100663296,
                  8126392
               );
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 15: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               Y_2 state = this.state;
               // The icon button is drawn only for a non-empty string. With "" nothing is drawn,
               // no c0 or q call runs and no callback is created. With "a" (length 1) the button
               // appears.
               if (((String)state.getValue()).length() > 0) {
                  r_2 composerImpl = (r_2)composer;
                  composerImpl.c0(993002260);
                  Object remembered = composerImpl.Q();
                  if (remembered == l_2.a) {
                     remembered = new ResetClockStateAction(state, 6);
                     composerImpl.n0(remembered);
                  }

                  r_2 composerImpl1 = composerImpl;
                  composerImpl1.q(false);
                  // Uses q4.k rather than q4.v, with TimeclockIconContents.iconContent and a
                  // ResetClockStateAction built with code 6 when Q() returns l_2.a.
                  q4.k((a_2)remembered, null, false, null, null, TimeclockIconContents.iconContent, composerImpl1, 1572870, 62);
               }
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 16: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               b2_2.a.a((Boolean)this.state.getValue(), null, composer, 0);
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 17: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               b2_2.a.a((Boolean)this.state.getValue(), null, composer, 0);
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 18: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               b2_2.a.a((Boolean)this.state.getValue(), null, composer, 0);
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 19: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               r_2 composerImpl = (r_2)composer;
               composerImpl.c0(-808470930);
               Object remembered = composerImpl.Q();
               if (remembered == l_2.a) {
                  // Cases 19 and 20 differ only in the c0 key, the ResetClockStateAction code (15
                  // or 16) and the TransferSettingItems entry (timeoutItem or compressItem).
                  remembered = new ResetClockStateAction(this.state, 15);
                  composerImpl.n0(remembered);
               }

               r_2 composerImpl1 = composerImpl;
               composerImpl1.q(false);
               q4.v(
                  (a_2)remembered, null, false, null, null, null, TransferSettingItems.timeoutItem, composerImpl1, 805306374, 510
               );
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 20: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               r_2 composerImpl = (r_2)composer;
               composerImpl.c0(-808421546);
               Object remembered = composerImpl.Q();
               if (remembered == l_2.a) {
                  remembered = new ResetClockStateAction(this.state, 16);
                  composerImpl.n0(remembered);
               }

               r_2 composerImpl1 = composerImpl;
               composerImpl1.q(false);
               q4.v(
                  (a_2)remembered, null, false, null, null, null, TransferSettingItems.compressItem, composerImpl1, 805306374, 510
               );
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 21: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               // "Name is required" is drawn through d6_2.b only while the state holds true. The
               // Boolean is unboxed for the if, so a null value throws NullPointerException here.
               if ((Boolean)this.state.getValue()) {
                  d6_2.b("Name is required", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               }
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 22: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               b2_2.a.a((Boolean)this.state.getValue(), null, composer, 0);
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 23: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               // Passes the Boolean to a0_2.a instead of b2_2.a.a, with 48 and 60 as the trailing
               // integers.
               a0_2.a((Boolean)this.state.getValue(), null, null, false, null, composer, 48, 60);
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 24: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               r_2 composerImpl = (r_2)composer;
               composerImpl.c0(-998183814);
               Object remembered = composerImpl.Q();
               if (remembered == l_2.a) {
                  // A StateAction with code 20 is built only when Q() returns l_2.a and is paired
                  // with DialogLambdas.emailStepLambda in q4.v.
                  remembered = new StateAction(this.state, 20);
                  composerImpl.n0(remembered);
               }

               r_2 composerImpl1 = composerImpl;
               composerImpl1.q(false);
               q4.v(
                  (a_2)remembered, null, false, null, null, null, DialogLambdas.emailStepLambda, composerImpl1, 805306374, 510
               );
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 25: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               // One d6_2.b call whose text depends on the state: true gives "Check your email"
               // and false gives "Reset password". Unlike case 21, something is drawn either way.
               d6_2.b(((Boolean)this.state.getValue()).booleanValue() ? "Check your email" : "Reset password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 26: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               // The field is held here as S0, which compiles only because Y_2 is assignable to
               // S0.
               S0 state = this.state;
               // The hint shows only for a non-empty string shorter than 6 characters. Length 0
               // shows nothing, length 3 shows "At least 6 characters", and length 6 or more shows
               // nothing. getValue() is called once for each bound check.
               if (((String)state.getValue()).length() > 0 && ((String)state.getValue()).length() < 6) {
                  d6_2.b("At least 6 characters", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               }
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 27: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               b2_2.a.a((Boolean)this.state.getValue(), null, composer, 0);
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         case 28: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               b2_2.a.a((Boolean)this.state.getValue(), null, composer, 0);
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
         // Reached for any classId outside 0 to 28. It draws the same b2_2.a.a content as case 1,
         // so a wrong id fails silently rather than throwing.
         default: {
            m_2 composer = (m_2)obj;
            if ((((Number)obj2).intValue() & 3) != 2 || !((r_2)composer).F()) {
               b2_2.a.a((Boolean)this.state.getValue(), null, composer, 0);
            } else {
               ((r_2)composer).W();
            }

            return F_2.a;
         }
      }
   }
}
