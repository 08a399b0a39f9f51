/*
 * Keeps a coroutine scope, an androidx.lifecycle.N_2 value and an s5_2 view model in final fields,
 * and adds no methods.
 */
package app.jobs.ui;

import Y.s5_2;

import kotlinx.coroutines.CoroutineScope;

public final class JobViewModelHolder implements androidx.lifecycle.E_2 {
   public final CoroutineScope scope;
   public final androidx.lifecycle.N_2 owner;
   public final s5_2 viewModel;

   public JobViewModelHolder(CoroutineScope scope, androidx.lifecycle.N_2 owner, s5_2 viewModel) {
      this.scope = scope;
      this.owner = owner;
      this.viewModel = viewModel;
   }
}
