package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/** Helper class for listening to {@link IBinder#linkToDeath}. */
public abstract class BinderDeathListener implements IBinder.DeathRecipient {

  public final IBinder binder;

  public BinderDeathListener(IBinder binder) throws RemoteException {
    this.binder = binder;
    // Throws RemoteException if the binder has already died, so construction fails in that case.
    binder.linkToDeath(this, 0);
  }

  @Override
  public final void binderDied() {
    // Unlinks first so the binder drops its reference to this listener. onBinderDied then runs
    // through BinderUtils.post rather than directly here.
    binder.unlinkToDeath(this, 0);
    BinderUtils.post(this::onBinderDied);
  }

  /**
   * Called after the binder has died and the listener was unlinked.
   */
  public abstract void onBinderDied();
}
