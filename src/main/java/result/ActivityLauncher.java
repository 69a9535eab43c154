/*
 * Pairs a result callback with the contract that describes the launch, storing both as given for
 * later use.
 */
package result;

import contracts.ResultContract;

import handlers.ResultHandler;

public final class ActivityLauncher {
   public final ResultCallback callback;
   public final ResultContract contract;

   public ActivityLauncher(ResultHandler callback, ResultContract contract) {
      this.callback = callback;
      this.contract = contract;
   }
}
