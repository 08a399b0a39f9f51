/*
 * Composes the update screen for one VersionInfo. It shows a title and description picked by
 * isUpdateRequired, a version label, the qualifying release notes, and then one block picked by
 * the UpdateState held in uiState, each block with its own button action. Those actions are reused
 * across passes unless one of their keys changes. They receive the same backupPath, backupChecked,
 * notice and dialog holders this screen reads. After the state block, a pending SetupNeeded
 * dialog, a notice with a no-backup action and, for optional updates, the onUpdateClick button are
 * added independently of uiState.
 */
package app.auth2;

import D5.M_2;

import E6.Function0;
import E6.Function2;

import Y.A0_2;
import Y.M6_2;
import Y.N6_2;
import Y.d6_2;
import Y.l4;
import Y.q4;
import Y.z0_2;

import a1.N_2;

import android.content.Context;

import app.actions2.DownloadLauncher;
import app.actions2.InstallLauncher;
import app.actions2.PercentValue;
import app.backup.SetupNeeded;
import app.callbacks.SectionsContent;
import app.navigation.ActionRunner;
import app.screen.ContextActions;
import app.storage2.StorageSpace;
import app.update.Downloaded;
import app.update.Downloading;
import app.update.IdleProgress;
import app.update.InsufficientStorage;
import app.update.UpdateError;
import app.update.UpdateState;
import app.update.VerificationFailed;
import app.util.SetupScreenUtils;

import b0.Composer;
import b0.ComposerImpl;
import b0.S0;
import b0.T0_2;
import b0.Y_2;
import b0.m0_2;

import com.ellevel.app.data.update.ReleaseNote;
import com.ellevel.app.data.update.VersionInfo;

import app.repository.e0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import z.H0_2;

/**
 * Fields are final and read on every call, while the Y_2 holders are re-read through getValue each
 * time.
 */
public final class UpdateScreenContent implements Function2 {
  public final boolean isUpdateRequired;
  public final VersionInfo versionInfo;
  public final CoroutineScope scope;
  public final Context context;
  public final Function0 onUpdateClick;
  public final S0 uiState;
  public final Y_2 backupPath;
  public final Y_2 backupChecked;
  public final Y_2 notice;
  public final Y_2 dialog;
  public final Y_2 retryState;

  /**
   * Arguments are stored positionally: z becomes isUpdateRequired, function0 becomes
   * onUpdateClick, and mutableState through mutableState6 become uiState, backupPath,
   * backupChecked, notice, dialog and retryState, so callers must pass the holders in exactly this
   * order.
   */
  public UpdateScreenContent(boolean z, VersionInfo versionInfo, CoroutineScope coroutineScope, Context context, Function0 function0, Y_2 mutableState, Y_2 mutableState2, Y_2 mutableState3, Y_2 mutableState4, Y_2 mutableState5, Y_2 mutableState6) {
    this.isUpdateRequired = z;
    this.versionInfo = versionInfo;
    this.scope = coroutineScope;
    this.context = context;
    this.onUpdateClick = function0;
    this.uiState = mutableState;
    this.backupPath = mutableState2;
    this.backupChecked = mutableState3;
    this.notice = mutableState4;
    this.dialog = mutableState5;
    this.retryState = mutableState6;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ComposerImpl skipping;
    // When the low two bits of the Integer argument equal 2 and F() on the composer returns true,
    // only W() runs and the whole body is skipped; any other flag value, or F() returning false,
    // runs the full body.
    if ((((Number) obj2).intValue() & 3) == 2 && (skipping = (ComposerImpl) composer).F()) {
      skipping.W();
    } else {
      z.I_2 fillMaxSize = H0_2.c;
      // largeSpace goes to z.e_2.B for the outer modifier and again to H0_2.f just before uiState
      // is read, so changing it affects both places.
      float largeSpace = 24;
      p0.r_2 modifier = z.e_2.B(fillMaxSize, largeSpace);
      z.w_2 measurePolicy = z.v_2.a(z.k_2.e, p0.c_2.t, composer, 54);
      ComposerImpl composerImpl = (ComposerImpl) composer;
      int compoundKeyHash = Long.hashCode(composerImpl.T);
      m0_2 localMap = composerImpl.m();
      p0.r_2 materializedModifier = p0.a_2.c(composer, modifier);
      P0.g_2.a.getClass();
      P0.e_2 nodeFactory = P0.f_2.b;
      // Everything from g0 to the q(true) at the end of this branch runs as one sequence; S picks
      // l(nodeFactory) or q0(), and new content belongs before that final q(true).
      composerImpl.g0();
      if (composerImpl.S) {
        composerImpl.l(nodeFactory);
      } else {
        composerImpl.q0();
      }
      b0.s_2.z(P0.f_2.f, composer, measurePolicy);
      b0.s_2.z(P0.f_2.e, composer, localMap);
      b0.s_2.p(composer, compoundKeyHash, P0.f_2.g);
      b0.s_2.v(composer, P0.f_2.h);
      b0.s_2.z(P0.f_2.d, composer, materializedModifier);
      // required is read once and drives three choices: the title, the description and, at the
      // end, whether the onUpdateClick button is added.
      boolean required = isUpdateRequired;
      String title = required ? "Update Required" : "Update Available";
      T0_2 typographyLocal = N6_2.a;
      d6_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((M6_2) composerImpl.k(typographyLocal)).e, composer, 0,
          0, 131070);
      float mediumSpace = 16;
      p0.o_2 companion = p0.o_2.a;
      z.e_2.h(composer, H0_2.f(companion, mediumSpace));
      String description = required ? "This version of Acme Planner is no longer supported. Please update to continue."
          : "A new version of Acme Planner is available.";
      N_2 descriptionStyle = ((M6_2) composerImpl.k(typographyLocal)).j;
      T0_2 colorsLocal = A0_2.a;
      d6_2.b(description, null, ((z0_2) composerImpl.k(colorsLocal)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0,
          0, 131066);
      float smallSpace = 8;
      z.e_2.h(composer, H0_2.f(companion, smallSpace));
      VersionInfo info = versionInfo;
      // For a version name of 2.4 and a size whose string form is 18, the label is "v2.4 (18 MB)";
      // neither value is formatted or rounded here.
      String versionLabel = "v" + info.getLatestVersionName() + " (" + info.getDownloadSizeMb() + " MB)";
      N_2 versionStyle = ((M6_2) composerImpl.k(typographyLocal)).k;
      d6_2.b(versionLabel, null, ((z0_2) composerImpl.k(colorsLocal)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, versionStyle, composer, 0,
          0, 131066);
      Iterable releases = info.getReleases();
      ArrayList list = new ArrayList<>();
      // only releases above version code 6 are listed
      for (Object release : releases) {
        if (((ReleaseNote) release).getVersionCode() > 6) {
          list.add(release);
        }
      }
      // For releases with codes 5, 8 and 7, the filter keeps 8 and 7, and k0 receives them with
      // ReleaseVersionComparator, which ranks 8 before 7; the resulting list feeds
      // SectionsContent.
      List newerReleases = o6.o_2.k0(list, new ReleaseVersionComparator());
      // Each c0 call and each e0_2.A call in this method is matched by one later q(false) on the
      // same path, including the exit before the throw; keep that balance when adding or moving
      // branches.
      composerImpl.c0(-1648731778);
      // An empty list adds nothing between c0 and q(false), but both calls still run.
      if (!newerReleases.isEmpty()) {
        q4.d(e0_2.p(companion, 12, composer, companion, 1.0F), null, q4.w(((z0_2) composerImpl.k(A0_2.a)).r, composer), null, null,
            j0.i_2.c(1559510382, new SectionsContent(1, newerReleases), composer), composer, 196614, 26);
      }
      composerImpl.q(false);
      z.e_2.h(composer, H0_2.f(companion, largeSpace));
      // uiState selects exactly one branch; a state of any type other than the six checked below
      // ends in a throw rather than an empty area.
      UpdateState state = (UpdateState) this.uiState.getValue();
      boolean idle = state instanceof IdleProgress;
      // empty is compared with the value Q() returns in each block below: a match, or any changed
      // key, builds a new action and stores it with n0; otherwise the stored action is reused.
      b0.e_2 empty = b0.l_2.a;
      CoroutineScope scope = this.scope;
      Context context = this.context;
      Y_2 backupPath = this.backupPath;
      Y_2 backupChecked = this.backupChecked;
      Y_2 notice = this.notice;
      Y_2 dialog = this.dialog;
      if (idle) {
        composerImpl.c0(429960936);
        // While idle, a non-empty backupPath or a true backupChecked replaces the start button
        // with backup progress; backupPath must hold a non-null String and backupChecked a
        // non-null Boolean, since both are dereferenced.
        if (((String) backupPath.getValue()).length() > 0 || (Boolean) backupChecked.getValue()) {
          composerImpl.c0(430460501);
          l4.c(H0_2.d(companion, 1.0F), 0L, 0L, 0, 0.0F, composer, 6);
          String progressText = (String) Y.w_2.g(companion, smallSpace, composer, backupPath);
          // An empty string from Y.w_2.g falls back to the getting-ready text.
          String backupStatus = progressText.length() == 0 ? "Getting ready to back up\u2026" : progressText;
          T0_2 statusTypographyLocal = N6_2.a;
          d6_2.b(backupStatus, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((M6_2) composerImpl.k(statusTypographyLocal)).l,
              composer, 0, 0, 131070);
          z.e_2.h(composer, H0_2.f(companion, 4));
          N_2 hintStyle = ((M6_2) composerImpl.k(statusTypographyLocal)).l;
          d6_2.b("Backing up before the update. Do not close the app.", null, ((z0_2) composerImpl.k(A0_2.a)).s, 0L,
              null, null, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131066);
          composerImpl.q(false);
        } else {
          composerImpl.c0(431409566);
          composerImpl.c0(-1648649511);
          // The non-short-circuit | makes all three i calls run on every pass even after one
          // reports a change; a change in scope, context or info rebuilds the action.
          boolean changed = composerImpl.i(scope) | composerImpl.i(context) | composerImpl.i(info);
          Object remembered = composerImpl.Q();
          if (changed || remembered == empty) {
            // UpdateCheckAction receives the same backupChecked, notice, dialog and backupPath
            // holder objects this method reads, not snapshots of their values.
            remembered = new UpdateCheckAction(scope, backupChecked, context, info, notice, dialog, backupPath);
            composerImpl.n0(remembered);
          }
          Function0 onClick = (Function0) remembered;
          composerImpl.q(false);
          q4.b(onClick, H0_2.d(companion, 1.0F), false, null, null, null, null, null, ComposableSingletons2.idleButtonContent, composer, 805306416, 508);
          composerImpl.q(false);
        }
        composerImpl.q(false);
      } else if (state instanceof Downloading) {
        composerImpl.c0(431811853);
        Downloading downloading = (Downloading) state;
        double downloadedMb = downloading.downloadedMb;
        Integer percent = downloading.percent;
        // A known percent is wrapped in PercentValue, rebuilt only when g(percent) reports a
        // change, and passed to l4.b; a null percent calls l4.c with no progress value.
        if (percent != null) {
          composerImpl.c0(432127433);
          composerImpl.c0(-1648625713);
          boolean changed = composerImpl.g(percent);
          Object remembered = composerImpl.Q();
          if (changed || remembered == empty) {
            remembered = new PercentValue(2, percent);
            composerImpl.n0(remembered);
          }
          Function0 progress = (Function0) remembered;
          composerImpl.q(false);
          l4.b(progress, H0_2.d(companion, 1.0F), 0L, 0L, 0, 0.0F, null, composer, 48);
          composerImpl.q(false);
        } else {
          composerImpl.c0(432344278);
          l4.c(H0_2.d(companion, 1.0F), 0L, 0L, 0, 0.0F, composer, 6);
          composerImpl.q(false);
        }
        z.e_2.h(composer, H0_2.f(companion, smallSpace));
        Number totalMb = downloading.totalMb;
        String downloadStatus;
        // With downloadedMb 12.34 and totalMb 50, the text is "Downloading… 12.3 / 50.0 MB", and
        // without a total it is "Downloading… 12.3 MB"; String.format uses the default locale, so
        // the decimal separator can be a comma.
        if (totalMb != null) {
          Object[] args = new Object[2];
          double total = totalMb.doubleValue();
          args[0] = downloadedMb;
          args[1] = total;
          downloadStatus = String.format("Downloading\u2026 %.1f / %.1f MB", Arrays.copyOf(args, 2));
        } else {
          downloadStatus = String.format("Downloading\u2026 %.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(downloadedMb)}, 1));
        }
        d6_2.b(downloadStatus, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((M6_2) composerImpl.k(N6_2.a)).l,
            composer, 0, 0, 131070);
        composerImpl.q(false);
      } else if (state instanceof Downloaded) {
        composerImpl.c0(432931790);
        composerImpl.c0(-1648600631);
        // The keys are context and the Downloaded state itself, so a new Downloaded value builds a
        // new InstallLauncher; this is the only place retryState is used.
        boolean changed = composerImpl.i(context) | composerImpl.g(state);
        Object remembered = composerImpl.Q();
        if (changed || remembered == empty) {
          remembered = new InstallLauncher(context, (Downloaded) state, retryState, 2);
          composerImpl.n0(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composerImpl.q(false);
        q4.b(onClick, H0_2.d(companion, 1.0F), false, null, null, null, null, null, ComposableSingletons2.installButtonContent, composer, 805306416, 508);
        composerImpl.q(false);
      } else if (state instanceof VerificationFailed) {
        composerImpl.c0(433517194);
        d6_2.b("Download verification failed. Please try again.", null, ((z0_2) composerImpl.k(A0_2.a)).w, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, ((M6_2) composerImpl.k(N6_2.a)).k, composer, 6, 0, 131066);
        e0_2.A(companion, smallSpace, composer, composerImpl, -1648572256);
        boolean changed = composerImpl.i(scope) | composerImpl.i(context) | composerImpl.i(info);
        Object remembered = composerImpl.Q();
        if (changed || remembered == empty) {
          // A change in scope, context or info rebuilds the DownloadLauncher, which is built with
          // 3 here.
          remembered = new DownloadLauncher(scope, context, info, 3);
          composerImpl.n0(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composerImpl.q(false);
        q4.b(onClick, H0_2.d(companion, 1.0F), false, null, null, null, null, null, ComposableSingletons2.verificationRetryButtonContent, composer, 805306416, 508);
        composerImpl.q(false);
      } else if (state instanceof InsufficientStorage) {
        composerImpl.c0(434478628);
        InsufficientStorage storage = (InsufficientStorage) state;
        // storage.required and storage.available each pass through StorageSpace.formatSize, and
        // the two results go to Y.w_2.l between the fixed message fragments.
        d6_2.b(Y.w_2.l("Not enough storage to download the update. You need about ", StorageSpace.formatSize(storage.required),
            " free and have ", StorageSpace.formatSize(storage.available), "."), null, ((z0_2) composerImpl.k(A0_2.a)).w, 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, ((M6_2) composerImpl.k(N6_2.a)).k, composer, 0, 0, 131066);
        e0_2.A(companion, smallSpace, composer, composerImpl, -1648527234);
        boolean contextChanged = composerImpl.i(context);
        Object remembered = composerImpl.Q();
        // Only context is a key here, so ContextActions is not rebuilt when the storage figures
        // change.
        if (contextChanged || remembered == empty) {
          remembered = new ContextActions(context, 7);
          composerImpl.n0(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composerImpl.q(false);
        q4.b(onClick, H0_2.d(companion, 1.0F), false, null, null, null, null, null, ComposableSingletons2.storageButtonContent, composer, 805306416, 508);
        composerImpl.q(false);
      } else {
        // Any other state type runs a c0 and q(false) pair and then throws M_2.
        if (!(state instanceof UpdateError)) {
          // no other update state exists
          composerImpl.c0(-1648696543);
          composerImpl.q(false);
          throw new M_2();
        }
        composerImpl.c0(435642864);
        d6_2.b("Download failed. Check your connection and try again.", null, ((z0_2) composerImpl.k(A0_2.a)).w, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((M6_2) composerImpl.k(N6_2.a)).k, composer, 6, 0,
            131066);
        e0_2.A(companion, smallSpace, composer, composerImpl, -1648503500);
        boolean changed = composerImpl.i(scope) | composerImpl.i(context) | composerImpl.i(info);
        Object remembered = composerImpl.Q();
        if (changed || remembered == empty) {
          // The keys are the same as in the verification branch, but DownloadLauncher is built
          // with 4 instead of 3 and paired with downloadRetryButtonContent.
          remembered = new DownloadLauncher(scope, context, info, 4);
          composerImpl.n0(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composerImpl.q(false);
        q4.b(onClick, H0_2.d(companion, 1.0F), false, null, null, null, null, null, ComposableSingletons2.downloadRetryButtonContent, composer, 805306416, 508);
        composerImpl.q(false);
      }
      // dialog is read after the state block for every handled state, so a non-null SetupNeeded
      // adds SetupNeededDialog whatever uiState holds; null adds nothing.
      SetupNeeded pendingDialog = (SetupNeeded) dialog.getValue();
      composerImpl.c0(-1648487955);
      if (pendingDialog != null) {
        e0_2.A(companion, mediumSpace, composer, composerImpl, 525500192);
        boolean changed = composerImpl.i(scope) | composerImpl.i(context) | composerImpl.i(info);
        Object remembered = composerImpl.Q();
        if (changed || remembered == empty) {
          // This UpdateCheckAction constructor takes dialog first and gets the same holders and
          // the same three keys as the idle button's action.
          remembered = new UpdateCheckAction(dialog, scope, backupChecked, context, info, notice, backupPath);
          composerImpl.n0(remembered);
        }
        Function0 onConfirm = (Function0) remembered;
        composerImpl.q(false);
        SetupScreenUtils.SetupNeededDialog(pendingDialog, onConfirm, composer, 0);
      }
      composerImpl.q(false);
      String noticeText = (String) notice.getValue();
      composerImpl.c0(-1648473310);
      // A non-null notice adds its text, the no-backup warning and an ActionRunner action passed
      // to q4.v, independent of uiState and of the dialog above; null adds nothing.
      if (noticeText != null) {
        z.e_2.h(composer, H0_2.f(companion, mediumSpace));
        T0_2 noticeColorsLocal = A0_2.a;
        long errorColor = ((z0_2) composerImpl.k(noticeColorsLocal)).w;
        T0_2 noticeTypographyLocal = N6_2.a;
        d6_2.b(noticeText, null, errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((M6_2) composerImpl.k(noticeTypographyLocal)).k,
            composer, 0, 0, 131066);
        z.e_2.h(composer, H0_2.f(companion, smallSpace));
        N_2 warningStyle = ((M6_2) composerImpl.k(noticeTypographyLocal)).l;
        d6_2.b("Installing without a backup means a problem during the update would leave nothing to restore from.",
            null, ((z0_2) composerImpl.k(noticeColorsLocal)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, warningStyle, composer, 6,
            0, 131066);
        e0_2.A(companion, smallSpace, composer, composerImpl, 525538940);
        boolean changed = composerImpl.i(scope) | composerImpl.i(context) | composerImpl.i(info);
        Object remembered = composerImpl.Q();
        if (changed || remembered == empty) {
          // ActionRunner gets the notice holder itself along with scope, context and info, and is
          // built with 8.
          ActionRunner action = new ActionRunner(scope, notice, context, info, 8);
          composerImpl.n0(action);
          remembered = action;
        }
        Function0 onClick = (Function0) remembered;
        composerImpl.q(false);
        q4.v(onClick, null, false, null, null, null, ComposableSingletons2.noBackupButtonContent, composer, 805306368, 510);
      }
      composerImpl.q(false);
      composerImpl.c0(-1648433957);
      // Only an optional update adds this action, and onUpdateClick is passed as given rather than
      // through a remembered block.
      if (!required) {
        z.e_2.h(composer, H0_2.f(companion, 12));
        j0.d_2 secondaryContent = ComposableSingletons2.secondaryButtonContent;
        q4.v(this.onUpdateClick, null, false, null, null, null, secondaryContent, composer, 805306368, 510);
      }
      composerImpl.q(false);
      composerImpl.q(true);
    }
    return n6.Unit.a;
  }

}
