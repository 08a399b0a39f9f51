/*
 * Composable content that draws a vertically scrolling column with a warning icon, plus a title
 * and message chosen by versionMismatch. On a mismatch it loads version info in a LaunchedEffect
 * and collects the downloader's progress flow. It then shows one action per UpdateState, followed
 * by a download-page button. Without a mismatch it shows RestoreScreen and, when backups is
 * non-empty, a restore prompt, an optional note and one card per snapshot, all sharing
 * selectionState. It always ends with a primary button, enabled only while selectionState holds
 * false, and a secondary button. Remembered values live in composer slots, so every
 * startReplaceGroup must be matched by endReplaceGroup in the same order on every path.
 */
package app.actions2;


import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.screen.DiagnosticActions;
import app.storage2.StorageSpace;
import app.timeclock.ui.ResetClockStateAction;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WarningKt;
import app.update.DownloadFailureException;
import app.update.Downloaded;
import app.update.Downloading;
import app.update.IdleProgress;
import app.update.SnapshotInfo;
import app.update.UpdateDownloader;
import app.update.UpdateError;
import app.update.UpdateState;
import app.update.VerificationFailed;
import app.util.DismissDialogUtils;

import Y.d6_2;
import Y.l4;
import Y.q4;
import Y.z2_2;

import com.ellevel.app.data.update.VersionInfo;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.ScrollState;

import z.H0_2;

/**
 * Every field is captured once and read on each composition; the callbacks are handed unchanged to
 * buttons, RestoreScreen and snapshot cards.
 */
public final class UpdateScreen implements Function2 {
   public final ScrollState scrollState;
   public final boolean versionMismatch;
   public final Function0 onContinue;
   public final List backups;
   public final String backupNote;
   public final Function0 onPrimaryClick;
   public final Function0 onSecondaryClick;
   public final Function1 onRestoreItem;
   /**
    * Holds a Boolean: the primary button is enabled only when it is false, and each snapshot card
    * receives the same state object.
    */
   public final MutableState selectionState;

   public UpdateScreen(ScrollState scrollState, boolean versionMismatch, Function0 onContinue, List backups, String backupNote, Function0 onPrimaryClick, Function0 onSecondaryClick, Function1 onRestoreItem, MutableState selectionState) {
      this.scrollState = scrollState;
      this.versionMismatch = versionMismatch;
      this.onContinue = onContinue;
      this.backups = backups;
      this.backupNote = backupNote;
      this.onPrimaryClick = onPrimaryClick;
      this.onSecondaryClick = onSecondaryClick;
      this.onRestoreItem = onRestoreItem;
      this.selectionState = selectionState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Only the low two bits of the change mask are kept; the value 2 together with a skipping
      // composer lets the whole body be skipped.
      int changed = ((Number) changedArg).intValue() & 3;
      Unit unit = Unit.INSTANCE;
      // Skip recomposition when the inputs are unchanged
      if (changed == 2) {
         Composer skipComposer = (Composer) composer;
         if (skipComposer.getSkipping()) {
            skipComposer.skipToGroupEnd();
            return unit;
         }
      }
      Modifier scrollModifier = t.n_2.q(H0_2.c, scrollState, true);
      // The same 24 units serve as the outer padding and as the gap between the main sections.
      float largeSpacing = 24;
      Modifier paddedModifier = z.e_2.B(scrollModifier, largeSpacing);
      Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
      // Children are stacked from the top and centered horizontally.
      MeasurePolicy measurePolicy = z.v_2.a(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
      Composer composerImpl = (Composer) composer;
      // The key hash and composition locals are read before the node is emitted, so the values
      // written onto it belong to this call site.
      int keyHash = composerImpl.getCompoundKeyHash();
      CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
      Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
      Function0 nodeFactory = P0.f_2.b;
      // Emit the column layout node
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
         composerImpl.createNode(nodeFactory);
      } else {
         composerImpl.useNode();
      }
      // These calls hand the node its measure policy, composition locals, key hash and
      // materialized modifier.
      b0.s_2.z(P0.f_2.f, composer, measurePolicy);
      b0.s_2.z(P0.f_2.e, composer, localMap);
      b0.s_2.p(composer, keyHash, P0.f_2.g);
      b0.s_2.v(composer, P0.f_2.h);
      b0.s_2.z(P0.f_2.d, composer, materializedModifier);
      Modifier.Companion modifier = Modifier.Companion;
      z.e_2.h(composer, H0_2.f(modifier, 48));
      z2_2.b(WarningKt.getWarning(Icons.Filled.INSTANCE), null, H0_2.n(modifier, 64), Y.z0_2.w(q4.A(composer)), composer, 432, 0);
      z.e_2.h(composer, H0_2.f(modifier, largeSpacing));
      boolean mismatch = this.versionMismatch;
      // The title and message both depend on this one flag, so no mixed wording can appear.
      String title = mismatch ? "App version mismatch" : "Something went wrong";
      TextStyle titleStyle = q4.C(composer).getHeadlineSmall();
      d6_2.b(title, null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
      float smallSpacing = 8;
      z.e_2.h(composer, H0_2.f(modifier, smallSpacing));
      String message = mismatch
            ? "Your data was saved with a newer version of Framehouse than the one currently installed. This can happen if the app was rolled back by a system update. Your data is safe \u2014 update the app to the latest version to continue."
            : "There was a problem after the last update. Your data may not have migrated correctly.";
      TextStyle bodyStyle = q4.C(composer).getBodyLarge();
      d6_2.b(message, H0_2.d(modifier, 1.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131068);
      // This group wraps the whole mismatch block, so flipping the flag drops all of its
      // remembered slots together.
      composerImpl.startReplaceGroup(1846155407);
      // Each rememberedValue is compared against this sentinel to tell a first composition from a
      // later one.
      Object empty = Composer.Companion.getEmpty();
      if (mismatch) {
         z.e_2.h(composer, H0_2.f(modifier, largeSpacing));
         Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         Object rememberedScope = composerImpl.rememberedValue();
         // The scope is created once and kept. Because it comes from
         // createCompositionCoroutineScope, it is cancelled when this content leaves composition,
         // and so are downloads launched in it.
         if (rememberedScope == empty) {
            rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composerImpl.updateRememberedValue(rememberedScope);
         }
         CoroutineScope scope = (CoroutineScope) rememberedScope;
         composerImpl.startReplaceGroup(1846210965);
         Object rememberedInfo = composerImpl.rememberedValue();
         if (rememberedInfo == empty) {
            // Starts as null. Until the loader stores a VersionInfo, the branch further down shows
            // the unreachable-server message, including while the load is still running.
            rememberedInfo = b0.s_2.r(null);
            composerImpl.updateRememberedValue(rememberedInfo);
         }
         MutableState versionInfoState = (MutableState) rememberedInfo;
         composerImpl.endReplaceGroup();
         composerImpl.startReplaceGroup(1846213770);
         boolean contextChanged = composerImpl.changedInstance(context);
         Object rememberedLoader = composerImpl.rememberedValue();
         // The loader is rebuilt when the Context instance changes. The effect below is keyed on
         // Unit, though, so it runs once per entry into composition and does not relaunch for a
         // rebuilt loader.
         if (contextChanged || rememberedLoader == empty) {
            rememberedLoader = new VersionLoadCoroutine(context, versionInfoState);
            composerImpl.updateRememberedValue(rememberedLoader);
         }
         Function2 loader = (Function2) rememberedLoader;
         composerImpl.endReplaceGroup();
         EffectsKt.LaunchedEffect(unit, loader, composer, 0);
         // The progress flow is collected with an initial value of null; each emission triggers
         // recomposition of this content.
         State downloadState = SnapshotStateKt.collectAsState(UpdateDownloader.INSTANCE.getProgressFlow(), null, composer, 0, 1);
         composerImpl.startReplaceGroup(1846225064);
         Object rememberedDialog = composerImpl.rememberedValue();
         if (rememberedDialog == empty) {
            // Starts false. This holder is passed to PermissionWatcher in the Downloaded branch
            // and to the dismiss callback below.
            rememberedDialog = b0.s_2.r(Boolean.FALSE);
            composerImpl.updateRememberedValue(rememberedDialog);
         }
         MutableState showDialog = (MutableState) rememberedDialog;
         composerImpl.endReplaceGroup();
         composerImpl.startReplaceGroup(1846226799);
         // While the flag is true the dismiss dialog is drawn. Its callback is remembered only
         // once because showDialog is the same remembered object on every pass.
         if ((Boolean) showDialog.getValue()) {
            composerImpl.startReplaceGroup(1846229415);
            Object rememberedDismiss = composerImpl.rememberedValue();
            if (rememberedDismiss == empty) {
               rememberedDismiss = new ResetClockStateAction(showDialog, 11);
               composerImpl.updateRememberedValue(rememberedDismiss);
            }
            Function0 onDismiss = (Function0) rememberedDismiss;
            composerImpl.endReplaceGroup();
            DismissDialogUtils.showDismissDialog(onDismiss, composer, 6);
         }
         composerImpl.endReplaceGroup();
         VersionInfo value = (VersionInfo) versionInfoState.getValue();
         if (value != null) {
            composerImpl.startReplaceGroup(1398802317);
            // Built by plain concatenation, so the size shows in its default string form with no
            // rounding.
            String versionText = "v" + value.getLatestVersionName() + " (" + value.getDownloadSizeMb() + " MB)";
            TextStyle versionStyle = q4.C(composer).getBodyMedium();
            d6_2.b(versionText, null, Y.z0_2.s(q4.A(composer)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, versionStyle, composer, 0, 0,
                  131066);
            UpdateState state = (UpdateState) Y.w_2.g(modifier, 12, composer, downloadState);
            // Each UpdateState subtype opens its own replace group, so moving between states
            // discards the previous branch's remembered click handler.
            if (state instanceof IdleProgress) {
               composerImpl.startReplaceGroup(1399102769);
               composerImpl.startReplaceGroup(1846249983);
               // The handler is rebuilt whenever the scope, context or version info instance
               // changes, so a click always uses the current values.
               boolean inputsChanged = composerImpl.changedInstance(scope) | composerImpl.changedInstance(context) | composerImpl.changedInstance(value);
               Object rememberedClick = composerImpl.rememberedValue();
               if (inputsChanged || rememberedClick == empty) {
                  rememberedClick = new DownloadLauncher(scope, context, value, 0);
                  composerImpl.updateRememberedValue(rememberedClick);
               }
               Function0 onClick = (Function0) rememberedClick;
               composerImpl.endReplaceGroup();
               q4.b(onClick, H0_2.d(modifier, 1.0F), false, null, null, null, null, null, ComposeDefaults.downloadButtonContent, composer, 805306416, 508);
               composerImpl.endReplaceGroup();
            } else if (state instanceof Downloading) {
               composerImpl.startReplaceGroup(1399524896);
               Downloading downloading = (Downloading) state;
               double downloadedMb = downloading.downloadedMb;
               Integer percent = downloading.percent;
               // With a known percent, a progress lambda built from PercentValue is passed.
               // Without one, the other call is made with no progress value.
               if (percent != null) {
                  composerImpl.startReplaceGroup(1399598118);
                  composerImpl.startReplaceGroup(1846265716);
                  // changed compares by equality, so the PercentValue is rebuilt only when the
                  // percentage itself differs.
                  boolean percentChanged = composerImpl.changed(percent);
                  Object rememberedProgress = composerImpl.rememberedValue();
                  if (percentChanged || rememberedProgress == empty) {
                     rememberedProgress = new PercentValue(0, percent);
                     composerImpl.updateRememberedValue(rememberedProgress);
                  }
                  Function0 progress = (Function0) rememberedProgress;
                  composerImpl.endReplaceGroup();
                  l4.b(progress, H0_2.d(modifier, 1.0F), 0L, 0L, 0, 0.0F, null, composer, 48);
                  composerImpl.endReplaceGroup();
               } else {
                  composerImpl.startReplaceGroup(1399752033);
                  l4.c(H0_2.d(modifier, 1.0F), 0L, 0L, 0, 0.0F, composer, 6);
                  composerImpl.endReplaceGroup();
               }
               z.e_2.h(composer, H0_2.f(modifier, smallSpacing));
               Number totalMb = downloading.totalMb;
               String progressText;
               // For example, downloaded 3.25 and total 12.0 give "Downloading… 3.3 / 12.0 MB".
               // Without a total, the same 3.25 gives "Downloading… 3.3 MB". Formatting uses the
               // default locale, so the decimal separator can vary.
               if (totalMb != null) {
                  Object[] formatArgs = new Object[2];
                  double total = totalMb.doubleValue();
                  formatArgs[0] = downloadedMb;
                  formatArgs[1] = total;
                  progressText = String.format("Downloading\u2026 %.1f / %.1f MB", Arrays.copyOf(formatArgs, 2));
               } else {
                  progressText = String.format("Downloading\u2026 %.1f MB",
                        Arrays.copyOf(new Object[]{Double.valueOf(downloadedMb)}, 1));
               }
               d6_2.b(progressText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, q4.C(composer).getBodySmall(), composer, 0, 0,
                     131070);
               composerImpl.endReplaceGroup();
            } else if (state instanceof Downloaded) {
               composerImpl.startReplaceGroup(1400414193);
               composerImpl.startReplaceGroup(1846292298);
               // The install handler is keyed on the Downloaded value by equality and on the
               // Context, and it shares showDialog so the dialog above can appear.
               boolean inputsChanged = composerImpl.changedInstance(context) | composerImpl.changed(state);
               Object rememberedClick = composerImpl.rememberedValue();
               if (inputsChanged || rememberedClick == empty) {
                  rememberedClick = new PermissionWatcher(context, (Downloaded) state, showDialog, 0);
                  composerImpl.updateRememberedValue(rememberedClick);
               }
               Function0 onClick = (Function0) rememberedClick;
               composerImpl.endReplaceGroup();
               q4.b(onClick, H0_2.d(modifier, 1.0F), false, null, null, null, null, null, ComposeDefaults.downloadedButtonContent, composer, 805306416, 508);
               composerImpl.endReplaceGroup();
            } else if (state instanceof VerificationFailed) {
               composerImpl.startReplaceGroup(1401024242);
               d6_2.b("Download verification failed. Please try again.", null, Y.z0_2.w(q4.A(composer)), 0L, null, null, null,
                     0L, null, null, 0L, 0, false, 0, 0, q4.C(composer).getBodyMedium(), composer, 6, 0, 131066);
               z.e_2.h(composer, H0_2.f(modifier, smallSpacing));
               composerImpl.startReplaceGroup(1846322956);
               boolean inputsChanged = composerImpl.changedInstance(scope) | composerImpl.changedInstance(context) | composerImpl.changedInstance(value);
               Object rememberedClick = composerImpl.rememberedValue();
               if (inputsChanged || rememberedClick == empty) {
                  rememberedClick = new DownloadLauncher(scope, context, value, 1);
                  composerImpl.updateRememberedValue(rememberedClick);
               }
               Function0 onClick = (Function0) rememberedClick;
               composerImpl.endReplaceGroup();
               q4.b(onClick, H0_2.d(modifier, 1.0F), false, null, null, null, null, null, ComposeDefaults.verificationRetryButtonContent, composer, 805306416, 508);
               composerImpl.endReplaceGroup();
            } else if (state instanceof DownloadFailureException) {
               composerImpl.startReplaceGroup(1401820415);
               DownloadFailureException storageState = (DownloadFailureException) state;
               // Both byte counts go through StorageSpace.formatBytes, so required and available
               // space appear in the same units.
               d6_2.b("Not enough storage to download the update. You need about " + StorageSpace.formatBytes(storageState.requiredBytes)
                     + " free and have " + StorageSpace.formatBytes(storageState.availableBytes) + ".", null, Y.z0_2.w(q4.A(composer)), 0L, null, null, null, 0L, null,
                     null, 0L, 0, false, 0, 0, q4.C(composer).getBodyMedium(), composer, 0, 0, 131066);
               z.e_2.h(composer, H0_2.f(modifier, smallSpacing));
               composerImpl.startReplaceGroup(1846354835);
               boolean storageContextChanged = composerImpl.changedInstance(context);
               Object rememberedClick = composerImpl.rememberedValue();
               if (storageContextChanged || rememberedClick == empty) {
                  rememberedClick = new DiagnosticActions(context, 3);
                  composerImpl.updateRememberedValue(rememberedClick);
               }
               Function0 onClick = (Function0) rememberedClick;
               composerImpl.endReplaceGroup();
               q4.b(onClick, H0_2.d(modifier, 1.0F), false, null, null, null, null, null, ComposeDefaults.storageButtonContent, composer, 805306416, 508);
               composerImpl.endReplaceGroup();
            } else {
               // Any state outside the listed types opens and closes an empty group, keeping the
               // group structure balanced, and then throws NoWhenBranchMatchedException.
               if (!(state instanceof UpdateError)) {
                  composerImpl.startReplaceGroup(1846248588);
                  composerImpl.endReplaceGroup();
                  throw new NoWhenBranchMatchedException();
               }
               composerImpl.startReplaceGroup(1402802681);
               d6_2.b("Download failed. Check your connection and try again.", null, Y.z0_2.w(q4.A(composer)), 0L, null, null,
                     null, 0L, null, null, 0L, 0, false, 0, 0, q4.C(composer).getBodyMedium(), composer, 6, 0, 131066);
               z.e_2.h(composer, H0_2.f(modifier, smallSpacing));
               composerImpl.startReplaceGroup(1846380511);
               boolean inputsChanged = composerImpl.changedInstance(scope) | composerImpl.changedInstance(context) | composerImpl.changedInstance(value);
               Object rememberedClick = composerImpl.rememberedValue();
               if (inputsChanged || rememberedClick == empty) {
                  rememberedClick = new DownloadLauncher(scope, context, value, 2);
                  composerImpl.updateRememberedValue(rememberedClick);
               }
               Function0 onClick = (Function0) rememberedClick;
               composerImpl.endReplaceGroup();
               q4.b(onClick, H0_2.d(modifier, 1.0F), false, null, null, null, null, null, ComposeDefaults.failureRetryButtonContent, composer, 805306416, 508);
               composerImpl.endReplaceGroup();
            }
            composerImpl.endReplaceGroup();
         } else {
            // This message shows whenever no version info is present, whether the load failed or
            // has not finished.
            composerImpl.startReplaceGroup(1403510287);
            TextStyle unreachableStyle = q4.C(composer).getBodyMedium();
            d6_2.b("Couldn't reach the update server. Open the download page below to get the latest version.",
                  null, Y.z0_2.s(q4.A(composer)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, unreachableStyle, composer, 6, 0,
                  131066);
            composerImpl.endReplaceGroup();
         }
         // The download-page button follows in every mismatch case, whether or not version info
         // was loaded.
         z.e_2.h(composer, H0_2.f(modifier, smallSpacing));
         composerImpl.startReplaceGroup(1846406848);
         boolean pageContextChanged = composerImpl.changedInstance(context);
         Object rememberedPageClick = composerImpl.rememberedValue();
         if (pageContextChanged || rememberedPageClick == empty) {
            rememberedPageClick = new DiagnosticActions(context, 4);
            composerImpl.updateRememberedValue(rememberedPageClick);
         }
         Function0 onOpenPage = (Function0) rememberedPageClick;
         composerImpl.endReplaceGroup();
         q4.v(onOpenPage, H0_2.d(modifier, 1.0F), false, null, null, null, null, null, ComposeDefaults.downloadPageButtonContent, composer, 805306416, 508);
      }
      composerImpl.endReplaceGroup();
      composerImpl.startReplaceGroup(1846449054);
      // RestoreScreen appears only when there is no version mismatch.
      if (!mismatch) {
         z.e_2.h(composer, H0_2.f(modifier, largeSpacing));
         RestoreScreenKt.RestoreScreen(this.onContinue, composer, 0);
      }
      composerImpl.endReplaceGroup();
      composerImpl.startReplaceGroup(1846458025);
      MutableState selection = selectionState;
      List backupList;
      State selectionRead;
      // The prompt and cards need both no mismatch and at least one backup. Both branches read the
      // same selectionState afterwards.
      if (!mismatch && !(backupList = this.backups).isEmpty()) {
         z.e_2.h(composer, H0_2.f(modifier, largeSpacing));
         TextStyle promptStyle = q4.C(composer).getBodyMedium();
         Modifier promptModifier = H0_2.d(modifier, 1.0F);
         Iterable iterable = backupList;
         d6_2.b("Would you like to restore your data from before the update?", promptModifier, 0L, 0L, null, null, null, 0L,
               null, null, 0L, 0, false, 0, 0, promptStyle, composer, 54, 0, 131068);
         composerImpl.startReplaceGroup(1846474781);
         String note = backupNote;
         // A null note hides this block, but the same value, null or not, is still passed into
         // each card.
         if (note != null) {
            z.e_2.h(composer, H0_2.f(modifier, 12));
            TextStyle noteStyle = q4.C(composer).getBodyMedium();
            long noteColor = Y.z0_2.w(q4.A(composer));
            d6_2.b(note, H0_2.d(modifier, 1.0F), noteColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, noteStyle, composer, 48, 0,
                  131064);
         }
         composerImpl.endReplaceGroup();
         z.e_2.h(composer, H0_2.f(modifier, 16));
         for (SnapshotInfo snapshot : (Iterable<SnapshotInfo>) iterable) {
            long sizeBytes = snapshot.getSizeBytes();
            long createdAt = snapshot.getTakenAtMillis();
            // Divides by 1024 × 1024 to get mebibytes; for example, 5,242,880 bytes gives 5.0.
            double sizeMb = sizeBytes / 1.048576E06;
            composerImpl.startReplaceGroup(-1327145002);
            boolean timeChanged = composerImpl.changed(createdAt);
            Object rememberedDate = composerImpl.rememberedValue();
            // The formatted text is cached and recomputed only when the snapshot's timestamp
            // changes. It shows month abbreviation, day, year, the literal word "at" and a 12-hour
            // time with an AM/PM marker, in the default locale.
            if (timeChanged || rememberedDate == empty) {
               rememberedDate = new SimpleDateFormat("MMM d, yyyy 'at' h:mm a", Locale.getDefault()).format(new Date(createdAt));
               composerImpl.updateRememberedValue(rememberedDate);
            }
            String dateText = (String) rememberedDate;
            composerImpl.endReplaceGroup();
            // Each card's content is built from SnapshotCardContent, which receives the restore
            // callback, the snapshot, the note, the date text, the size in MB and the shared
            // selection state.
            q4.g(z.e_2.D(H0_2.d(modifier, 1.0F), 0.0F, 4, 1), null, null, null,
                  j0.i_2.c(624038732, new SnapshotCardContent(onRestoreItem, snapshot, note, dateText, sizeMb, selection), composer), composer, 196614, 14);
         }
         selectionRead = selection;
      } else {
         selectionRead = selection;
      }
      composerImpl.endReplaceGroup();
      z.e_2.h(composer, H0_2.f(modifier, 32));
      Modifier primaryModifier = H0_2.d(modifier, 1.0F);
      // Unboxes the held value, so the holder must contain a non-null Boolean; true disables the
      // primary button.
      boolean primaryEnabled = !(Boolean) selectionRead.getValue();
      ComposableLambda primaryContent = ComposeDefaults.primaryButtonContent;
      q4.o(onPrimaryClick, primaryModifier, primaryEnabled, null, null, null, null, null, primaryContent, composer, 805306416, 504);
      z.e_2.h(composer, H0_2.f(modifier, smallSpacing));
      Modifier secondaryModifier = H0_2.d(modifier, 1.0F);
      ComposableLambda secondaryContent = ComposeDefaults.secondaryButtonContent;
      // Unlike the primary button, whose third argument comes from the selection state, this call
      // passes a constant false.
      q4.v(onSecondaryClick, secondaryModifier, false, null, null, null, null, null, secondaryContent, composer, 805306416, 508);
      // Closes the node opened by startReusableNode; the two calls must stay paired, or later
      // siblings would be emitted into the wrong parent.
      composerImpl.endNode();
      return unit;
   }
}
