/*
 * Holds two Compose-observable boolean flags, both starting false, plus a reset routine that
 * closes and resets the app database and drops the cached email outbox and email settings
 * repository instances.
 */
package app.help;

import app.repository.EmailOutboxRepository;

import room.AppDatabase;
import room.email.EmailSettingsRepository;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class DatabaseFlags {
   public static final MutableState inviteFlagValue;
   public static final MutableState resetFlagValue;

   static {
      Boolean initialValue = false;
      // Because of structuralEqualityPolicy, writing a value equal to the current one (false over
      // false) does not notify readers.
      resetFlagValue = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
      inviteFlagValue = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
   }

   public static final boolean isInviteEnabled() {
      // Reading through getValue inside a composition subscribes that composition to later changes
      // of the flag.
      return (Boolean)inviteFlagValue.getValue();
   }

   public static final boolean isSampleData() {
      // Gives the same answer as isResetEnabled, since both read resetFlagValue.
      return isResetEnabled();
   }

   public static final boolean isResetEnabled() {
      return (Boolean)resetFlagValue.getValue();
   }

   public static final void resetAllDatabases() {
      AppDatabase.Companion.closeAndReset();
      // The write happens while holding the companion's monitor, so it is ordered with any other
      // code synchronized on that object.
      synchronized (EmailOutboxRepository.Companion) {
         EmailOutboxRepository.instance = null;
      }
      EmailSettingsRepository.Companion.resetInstance();
   }
}
