package app.timeclock.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class ScreenComposables {
   public static final ComposableLambda primaryComposable;
   public static final ComposableLambda secondaryComposable;
   public static final ComposableLambda tertiaryComposable;

   static {
      CardContent content = CardContent.primaryContent;
      primaryComposable = ComposableLambdaKt.composableLambdaInstance(-1543010305, false, content);
      content = CardContent.secondaryContent;
      secondaryComposable = ComposableLambdaKt.composableLambdaInstance(731432590, false, content);
      content = CardContent.tertiaryContent;
      tertiaryComposable = ComposableLambdaKt.composableLambdaInstance(-386718324, false, content);
   }
}
