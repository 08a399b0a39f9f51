/*
 * Builds two static ComposableLambda instances, one wrapping ButtonContent.OPEN_GUIDE and one
 * wrapping GO_TO_SCREEN, each created with false and a fixed int key.
 */
package app.help;

import app.persistent.ComposableLambda;

public abstract class FlagHolder {
   public static final ComposableLambda inviteFlag;
   public static final ComposableLambda resetFlag;

   static {
      ButtonContent openGuide = ButtonContent.OPEN_GUIDE;
      resetFlag = new ComposableLambda(openGuide, false, -775246736);
      ButtonContent goToScreen = ButtonContent.GO_TO_SCREEN;
      inviteFlag = new ComposableLambda(goToScreen, false, -1147522082);
   }
}
