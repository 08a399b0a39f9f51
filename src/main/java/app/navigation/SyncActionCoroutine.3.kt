// SyncActionCoroutine's cases 6, 11, 12, 26 and 27, moved out of SyncActionCoroutine.kt (its imports, the dispatch
// lines and the case bodies): app/actions2/ActionLambda.2.kt and app/auth2/DeepLinkLauncher.kt construct them, which
// stay out of the build.
import handlers.MainStateUpdate
import app.repository.OptionGroupCoordinator
import app.callbacks.ContextTask
            /**
             * Each listed case number runs its own suspend body; arg, payload, holder and owner
             * are untyped here, and each body casts them to whatever that case needs, so a wrong
             * type fails with ClassCastException.
             */
            6 -> runCase6()
            11 -> runCase11()
            12 -> runCase12()
            26 -> runCase26()
            27 -> runCase27()
    private suspend fun runCase6() {
        val isRestoring = arg as MutableState<Boolean>
        val errorMessage = payload as MutableState<String?>
        // The flag goes up and the old message is cleared before any work starts, so a retry does
        // not keep showing the previous failure while it runs.
        isRestoring.value = true
        errorMessage.value = null
        try {
            try {
                // The IO step must return without throwing before the owner callback is invoked.
                withContext(Dispatchers.IO, ContextTask(holder as Context, null, 4))
                (owner as () -> Unit).invoke()
            } catch (error: Throwable) {
                // A throw from either the IO step or the owner callback lands here; a null message
                // falls back to the fixed text.
                errorMessage.value = error.message ?: "The previous data could not be put back."
            }
        } finally {
            // The finally drops the flag on success and on failure alike.
            isRestoring.value = false
        }
    }
    /**
     * The remote sign-out comes first; if it throws, the stored session and both states stay as
     * they were.
     */
    private suspend fun runCase11() {
        (owner as AuthRepository).client.auth.signOut()
        SessionStore.clear(arg as Context)
        (payload as MutableState<Any?>).value = null
        (holder as MutableState<Boolean>).value = false
    }
    private suspend fun runCase12() {
        val tenantId = arg as String
        // The tenant is saved before the callback sees it, and the holder flag drops last.
        SessionStore.save(owner as Context, tenantId)
        (payload as (String) -> Unit).invoke(tenantId)
        (holder as MutableState<Boolean>).value = false
    }
    private suspend fun runCase26() {
        // A null selection skips the update, but the main-thread step below runs either way.
        val selectedValue = arg as String?
        if (selectedValue != null) {
            (owner as OptionGroupCoordinator).update(payload as String, selectedValue)
        }
        withContext(Dispatchers.Main, MainStateUpdate(holder as b0.Y_2<Any?>, null, 2))
    }
    private suspend fun runCase27() {
        // Removal uses arg with the member's id; the holder callback runs only after it returns.
        val member = payload as CrewMemberEntity
        (owner as LicensingRepository).removeCrewMember(arg as String, member.id)
        (holder as () -> Unit).invoke()
    }
