package app.actions2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.pricing.ui.SyncHelpers;
import app.repository.CommonUtils;
import app.screen.DiagnosticActions;
import app.storage2.StorageSpace;
import app.timeclock.ui.ResetClockStateAction;
import app.ui4.JobSurfaceBrush;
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

import b0.S0;
import b0.Y_2;
import b0.m0_2;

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

import t.w0_2;

import z.H0_2;

/**
 * Body of the screen shown after an update problem. With versionMismatch set it offers the update
 * download flow and a download page button. Otherwise it shows the continue/restore content and,
 * when backups exist, one card per snapshot. Both modes end with the primary and secondary
 * buttons.
 */
public final class UpdateScreen implements Function2 {
   public final w0_2 scrollState;
   public final boolean versionMismatch;
   public final Function0 onContinue;
   public final List backups;
   public final String backupNote;
   public final Function0 onPrimaryClick;
   public final Function0 onSecondaryClick;
   public final Function1 onRestoreItem;
   public final Y_2 selectionState;

   public UpdateScreen(w0_2 scrollState, boolean versionMismatch, Function0 onContinue, List backups, String backupNote, Function0 onPrimaryClick, Function0 onSecondaryClick, Function1 onRestoreItem, Y_2 selectionState) {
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
      b0.m_2 composer = (b0.m_2) composerArg;
      // Only the low two bits of the changed flags are checked. The early return needs the value 2
      // and F() returning true, and it emits nothing.
      int changed = ((Number) changedArg).intValue() & 3;
      Unit unit = Unit.INSTANCE;
      // Skip recomposition when the inputs are unchanged
      if (changed == 2) {
         b0.r_2 skipComposer = (b0.r_2) composer;
         if (skipComposer.F()) {
            skipComposer.W();
            return unit;
         }
      }
      p0.r_2 scrollModifier = t.n_2.q(H0_2.c, scrollState, true);
      float largeSpacing = 24;
      p0.r_2 paddedModifier = z.e_2.B(scrollModifier, largeSpacing);
      p0.h horizontalAlignment = p0.c_2.t;
      z.w_2 measurePolicy = z.v_2.a(z.k_2.c, horizontalAlignment, composer, 48);
      b0.r_2 composerImpl = (b0.r_2) composer;
      int keyHash = Long.hashCode(composerImpl.T);
      m0_2 localMap = composerImpl.m();
      p0.r_2 materializedModifier = p0.a_2.c(composer, paddedModifier);
      P0.e_2 nodeFactory = P0.f_2.b;
      // Emit the column layout node
      composerImpl.g0();
      if (composerImpl.S) {
         composerImpl.l(nodeFactory);
      } else {
         composerImpl.q0();
      }
      b0.s_2.z(P0.f_2.f, composer, measurePolicy);
      b0.s_2.z(P0.f_2.e, composer, localMap);
      b0.s_2.p(composer, keyHash, P0.f_2.g);
      b0.s_2.v(composer, P0.f_2.h);
      b0.s_2.z(P0.f_2.d, composer, materializedModifier);
      p0.o_2 modifier = p0.o_2.a;
      z.e_2.h(composer, H0_2.f(modifier, 48));
      z2_2.b(JobSurfaceBrush.icon(), null, H0_2.n(modifier, 64), q4.A(composer).w, composer, 432, 0);
      z.e_2.h(composer, H0_2.f(modifier, largeSpacing));
      boolean mismatch = this.versionMismatch;
      // versionMismatch picks the title and body text here, and the same flag also decides which
      // of the two layout branches below runs.
      String title = mismatch ? "App version mismatch" : "Something went wrong";
      a1.N_2 titleStyle = q4.C(composer).f;
      d6_2.b(title, null, 0L, 0L, null, e1.k_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
      float smallSpacing = 8;
      z.e_2.h(composer, H0_2.f(modifier, smallSpacing));
      String message = mismatch
            ? "Your data was saved with a newer version of Framehouse than the one currently installed. This can happen if the app was rolled back by a system update. Your data is safe \u2014 update the app to the latest version to continue."
            : "There was a problem after the last update. Your data may not have migrated correctly.";
      a1.N_2 bodyStyle = q4.C(composer).j;
      d6_2.b(message, H0_2.d(modifier, 1.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131068);
      composerImpl.c0(1846155407);
      b0.e_2 empty = b0.l_2.a;
      if (mismatch) {
         z.e_2.h(composer, H0_2.f(modifier, largeSpacing));
         // The coroutine scope and the version-info state are created only when the stored slot
         // holds the empty marker, and the stored objects are reused after that.
         Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
         Object rememberedScope = composerImpl.Q();
         if (rememberedScope == empty) {
            rememberedScope = b0.K_2.j(composer);
            composerImpl.n0(rememberedScope);
         }
         CoroutineScope scope = (CoroutineScope) rememberedScope;
         composerImpl.c0(1846210965);
         Object rememberedInfo = composerImpl.Q();
         if (rememberedInfo == empty) {
            rememberedInfo = b0.s_2.r(null);
            composerImpl.n0(rememberedInfo);
         }
         Y_2 versionInfoState = (Y_2) rememberedInfo;
         composerImpl.q(false);
         composerImpl.c0(1846213770);
         boolean contextChanged = composerImpl.i(context);
         Object rememberedLoader = composerImpl.Q();
         // The loader is rebuilt only when context reports a change. versionInfoState is created
         // separately, so it is kept across that rebuild.
         if (contextChanged || rememberedLoader == empty) {
            rememberedLoader = new VersionLoadCoroutine(context, versionInfoState, null);
            composerImpl.n0(rememberedLoader);
         }
         Function2 loader = (Function2) rememberedLoader;
         composerImpl.q(false);
         b0.K_2.e(loader, composer, unit);
         Y_2 downloadState = b0.s_2.g(UpdateDownloader.downloadState, composer);
         composerImpl.c0(1846225064);
         Object rememberedDialog = composerImpl.Q();
         if (rememberedDialog == empty) {
            rememberedDialog = b0.s_2.r(Boolean.FALSE);
            composerImpl.n0(rememberedDialog);
         }
         Y_2 showDialog = (Y_2) rememberedDialog;
         // showDialog starts false, and the dismiss dialog is drawn only while it reads true. The
         // same state is handed to the PermissionWatcher built for the Downloaded state.
         if ((Boolean) SyncHelpers.endGroupAndRead(composerImpl, false, 1846226799, showDialog)) {
            composerImpl.c0(1846229415);
            Object rememberedDismiss = composerImpl.Q();
            if (rememberedDismiss == empty) {
               rememberedDismiss = new ResetClockStateAction(showDialog, 11);
               composerImpl.n0(rememberedDismiss);
            }
            Function0 onDismiss = (Function0) rememberedDismiss;
            composerImpl.q(false);
            DismissDialogUtils.showDismissDialog(onDismiss, composer, 6);
         }
         composerImpl.q(false);
         VersionInfo value = (VersionInfo) versionInfoState.getValue();
         // Null version info falls through to the "Couldn't reach the update server" text. The
         // download page button below is shown in either case.
         if (value != null) {
            composerImpl.c0(1398802317);
            // This is plain concatenation with no rounding. Name "1.4.0" and size 12 give "v1.4.0
            // (12 MB)", and any other size prints as its own string form.
            String versionText = "v" + value.getLatestVersionName() + " (" + value.getDownloadSizeMb() + " MB)";
            a1.N_2 versionStyle = q4.C(composer).k;
            d6_2.b(versionText, null, q4.A(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, versionStyle, composer, 0, 0,
                  131066);
            UpdateState state = (UpdateState) Y.w_2.g(modifier, 12, composer, downloadState);
            // The download state is matched against every known subtype. A subtype none of the
            // branches handle throws NoWhenBranchMatchedException rather than drawing nothing.
            if (state instanceof IdleProgress) {
               composerImpl.c0(1399102769);
               composerImpl.c0(1846249983);
               boolean inputsChanged = composerImpl.i(scope) | composerImpl.i(context) | composerImpl.i(value);
               Object rememberedClick = composerImpl.Q();
               if (inputsChanged || rememberedClick == empty) {
                  // Idle, VerificationFailed and UpdateError each build a DownloadLauncher with
                  // the same inputs and a different variant (0, 1, 2). The handler is rebuilt only
                  // when scope, context or value reports a change, or the slot is empty.
                  rememberedClick = new DownloadLauncher(scope, context, value, 0);
                  composerImpl.n0(rememberedClick);
               }
               Function0 onClick = (Function0) rememberedClick;
               composerImpl.q(false);
               q4.b(onClick, H0_2.d(modifier, 1.0F), false, null, null, null, null, null, ComposeDefaults.downloadButtonContent, composer, 805306416, 508);
               composerImpl.q(false);
            } else if (state instanceof Downloading) {
               composerImpl.c0(1399524896);
               Downloading downloading = (Downloading) state;
               double downloadedMb = downloading.downloadedMb;
               Integer percent = downloading.percent;
               // A null percent takes the branch that passes no progress supplier. A non-null
               // percent is wrapped in a PercentValue, which is rebuilt only when the percent
               // changes.
               if (percent != null) {
                  composerImpl.c0(1399598118);
                  composerImpl.c0(1846265716);
                  boolean percentChanged = composerImpl.g(percent);
                  Object rememberedProgress = composerImpl.Q();
                  if (percentChanged || rememberedProgress == empty) {
                     rememberedProgress = new PercentValue(0, percent);
                     composerImpl.n0(rememberedProgress);
                  }
                  Function0 progress = (Function0) rememberedProgress;
                  composerImpl.q(false);
                  l4.b(progress, H0_2.d(modifier, 1.0F), 0L, 0L, 0, 0.0F, null, composer, 48);
                  composerImpl.q(false);
               } else {
                  composerImpl.c0(1399752033);
                  l4.c(H0_2.d(modifier, 1.0F), 0L, 0L, 0, 0.0F, composer, 6);
                  composerImpl.q(false);
               }
               z.e_2.h(composer, H0_2.f(modifier, smallSpacing));
               Number totalMb = downloading.totalMb;
               String progressText;
               // With a total, 3.456 MB of 10 gives "Downloading… 3.5 / 10.0 MB", and without one
               // the text is "Downloading… 3.5 MB". String.format uses the default locale, so the
               // decimal separator can be a comma.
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
               d6_2.b(progressText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, q4.C(composer).l, composer, 0, 0,
                     131070);
               composerImpl.q(false);
            } else if (state instanceof Downloaded) {
               composerImpl.c0(1400414193);
               composerImpl.c0(1846292298);
               // The PermissionWatcher is rebuilt when context or the Downloaded state reports a
               // change, so the click always sees the current Downloaded state.
               boolean inputsChanged = composerImpl.i(context) | composerImpl.g(state);
               Object rememberedClick = composerImpl.Q();
               if (inputsChanged || rememberedClick == empty) {
                  rememberedClick = new PermissionWatcher(context, (Downloaded) state, showDialog, 0);
                  composerImpl.n0(rememberedClick);
               }
               Function0 onClick = (Function0) rememberedClick;
               composerImpl.q(false);
               q4.b(onClick, H0_2.d(modifier, 1.0F), false, null, null, null, null, null, ComposeDefaults.downloadedButtonContent, composer, 805306416, 508);
               composerImpl.q(false);
            } else if (state instanceof VerificationFailed) {
               composerImpl.c0(1401024242);
               d6_2.b("Download verification failed. Please try again.", null, q4.A(composer).w, 0L, null, null, null,
                     0L, null, null, 0L, 0, false, 0, 0, q4.C(composer).k, composer, 6, 0, 131066);
               CommonUtils.spaceThenStartGroup(modifier, smallSpacing, composer, composerImpl, 1846322956);
               boolean inputsChanged = composerImpl.i(scope) | composerImpl.i(context) | composerImpl.i(value);
               Object rememberedClick = composerImpl.Q();
               if (inputsChanged || rememberedClick == empty) {
                  rememberedClick = new DownloadLauncher(scope, context, value, 1);
                  composerImpl.n0(rememberedClick);
               }
               Function0 onClick = (Function0) rememberedClick;
               composerImpl.q(false);
               q4.b(onClick, H0_2.d(modifier, 1.0F), false, null, null, null, null, null, ComposeDefaults.verificationRetryButtonContent, composer, 805306416, 508);
               composerImpl.q(false);
            } else if (state instanceof DownloadFailureException) {
               composerImpl.c0(1401820415);
               DownloadFailureException storageState = (DownloadFailureException) state;
               // Both the required and the available byte counts go through
               // StorageSpace.formatBytes before being joined into one sentence.
               d6_2.b(Y.w_2.l("Not enough storage to download the update. You need about ", StorageSpace.formatBytes(storageState.requiredBytes),
                     " free and have ", StorageSpace.formatBytes(storageState.availableBytes), "."), null, q4.A(composer).w, 0L, null, null, null, 0L, null,
                     null, 0L, 0, false, 0, 0, q4.C(composer).k, composer, 0, 0, 131066);
               CommonUtils.spaceThenStartGroup(modifier, smallSpacing, composer, composerImpl, 1846354835);
               boolean storageContextChanged = composerImpl.i(context);
               Object rememberedClick = composerImpl.Q();
               if (storageContextChanged || rememberedClick == empty) {
                  rememberedClick = new DiagnosticActions(context, 3);
                  composerImpl.n0(rememberedClick);
               }
               Function0 onClick = (Function0) rememberedClick;
               composerImpl.q(false);
               q4.b(onClick, H0_2.d(modifier, 1.0F), false, null, null, null, null, null, ComposeDefaults.storageButtonContent, composer, 805306416, 508);
               composerImpl.q(false);
            } else {
               if (!(state instanceof UpdateError)) {
                  composerImpl.c0(1846248588);
                  composerImpl.q(false);
                  throw new NoWhenBranchMatchedException();
               }
               composerImpl.c0(1402802681);
               d6_2.b("Download failed. Check your connection and try again.", null, q4.A(composer).w, 0L, null, null,
                     null, 0L, null, null, 0L, 0, false, 0, 0, q4.C(composer).k, composer, 6, 0, 131066);
               CommonUtils.spaceThenStartGroup(modifier, smallSpacing, composer, composerImpl, 1846380511);
               boolean inputsChanged = composerImpl.i(scope) | composerImpl.i(context) | composerImpl.i(value);
               Object rememberedClick = composerImpl.Q();
               if (inputsChanged || rememberedClick == empty) {
                  rememberedClick = new DownloadLauncher(scope, context, value, 2);
                  composerImpl.n0(rememberedClick);
               }
               Function0 onClick = (Function0) rememberedClick;
               composerImpl.q(false);
               q4.b(onClick, H0_2.d(modifier, 1.0F), false, null, null, null, null, null, ComposeDefaults.failureRetryButtonContent, composer, 805306416, 508);
               composerImpl.q(false);
            }
            composerImpl.q(false);
         } else {
            composerImpl.c0(1403510287);
            a1.N_2 unreachableStyle = q4.C(composer).k;
            d6_2.b("Couldn't reach the update server. Open the download page below to get the latest version.",
                  null, q4.A(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, unreachableStyle, composer, 6, 0,
                  131066);
            composerImpl.q(false);
         }
         // This button follows both the loaded-info path and the unreachable-server path. A
         // mismatch therefore always offers the download page, even when version info is still
         // null.
         CommonUtils.spaceThenStartGroup(modifier, smallSpacing, composer, composerImpl, 1846406848);
         boolean pageContextChanged = composerImpl.i(context);
         Object rememberedPageClick = composerImpl.Q();
         if (pageContextChanged || rememberedPageClick == empty) {
            rememberedPageClick = new DiagnosticActions(context, 4);
            composerImpl.n0(rememberedPageClick);
         }
         Function0 onOpenPage = (Function0) rememberedPageClick;
         composerImpl.q(false);
         q4.v(onOpenPage, H0_2.d(modifier, 1.0F), false, null, null, null, ComposeDefaults.downloadPageButtonContent, composer, 805306416, 508);
      }
      composerImpl.q(false);
      composerImpl.c0(1846449054);
      // Without a mismatch the restore content is shown instead, and onContinue is passed straight
      // through.
      if (!mismatch) {
         z.e_2.h(composer, H0_2.f(modifier, largeSpacing));
         RestoreScreen.Content(this.onContinue, composer, 0);
      }
      composerImpl.q(false);
      composerImpl.c0(1846458025);
      Y_2 selection = selectionState;
      List backupList;
      S0 selectionRead;
      // The restore prompt, the optional note and the backup cards appear only without a mismatch
      // and with at least one backup. An empty list skips the whole block.
      if (!mismatch && !(backupList = this.backups).isEmpty()) {
         z.e_2.h(composer, H0_2.f(modifier, largeSpacing));
         a1.N_2 promptStyle = q4.C(composer).k;
         p0.r_2 promptModifier = H0_2.d(modifier, 1.0F);
         Iterable iterable = backupList;
         d6_2.b("Would you like to restore your data from before the update?", promptModifier, 0L, 0L, null, null, null, 0L,
               null, null, 0L, 0, false, 0, 0, promptStyle, composer, 54, 0, 131068);
         composerImpl.c0(1846474781);
         String note = backupNote;
         // A null backupNote omits both the note text and its spacer. The note is still handed to
         // every BackupCardContent, even when it is null.
         if (note != null) {
            z.e_2.h(composer, H0_2.f(modifier, 12));
            a1.N_2 noteStyle = q4.C(composer).k;
            long noteColor = q4.A(composer).w;
            d6_2.b(note, H0_2.d(modifier, 1.0F), noteColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, noteStyle, composer, 48, 0,
                  131064);
         }
         composerImpl.q(false);
         z.e_2.h(composer, H0_2.f(modifier, 16));
         for (SnapshotInfo snapshot : (Iterable<SnapshotInfo>) iterable) {
            long sizeBytes = snapshot.sizeBytes;
            long createdAt = snapshot.createdAt;
            // This converts bytes to binary megabytes, so 5,242,880 / 1,048,576 = 5.0.
            double sizeMb = sizeBytes / 1.048576E06;
            composerImpl.c0(-1327145002);
            // The date text is recomputed only when createdAt reports a change. Each recompute
            // makes its own SimpleDateFormat, so no formatter instance is shared. The formatter
            // uses the default locale and the default time zone.
            boolean timeChanged = composerImpl.f(createdAt);
            Object rememberedDate = composerImpl.Q();
            if (timeChanged || rememberedDate == empty) {
               rememberedDate = new SimpleDateFormat("MMM d, yyyy 'at' h:mm a", Locale.getDefault()).format(new Date(createdAt));
               composerImpl.n0(rememberedDate);
            }
            String dateText = (String) rememberedDate;
            composerImpl.q(false);
            q4.q(z.e_2.D(H0_2.d(modifier, 1.0F), 0.0F, 4, 1), null, null, null, null,
                  j0.i_2.c(624038732, new BackupCardContent(onRestoreItem, snapshot, note, dateText, sizeMb, selection), composer), composer, 196614);
         }
         selectionRead = selection;
      } else {
         selectionRead = selection;
      }
      composerImpl.q(false);
      p0.r_2 primaryModifier = CommonUtils.spaceThenFillWidth(modifier, 32, composer, modifier, 1.0F);
      // Both branches above read the same selectionState, and the primary button is enabled only
      // while it holds false. The value is unboxed with no null check, so it must be a non-null
      // Boolean.
      boolean primaryEnabled = !(Boolean) selectionRead.getValue();
      j0.d_2 primaryContent = ComposeDefaults.primaryButtonContent;
      q4.o(onPrimaryClick, primaryModifier, primaryEnabled, null, null, null, null, primaryContent, composer, 805306416, 504);
      p0.r_2 secondaryModifier = CommonUtils.spaceThenFillWidth(modifier, smallSpacing, composer, modifier, 1.0F);
      j0.d_2 secondaryContent = ComposeDefaults.secondaryButtonContent;
      q4.v(onSecondaryClick, secondaryModifier, false, null, null, null, secondaryContent, composer, 805306416, 508);
      composerImpl.q(true);
      return unit;
   }
}
