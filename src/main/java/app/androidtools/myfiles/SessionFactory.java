/*
 * Builds a new Session on each create call. It combines a context, a user and settings taken from
 * the suppliers with the scheduler held by SchedulerHolder.
 */
package app.androidtools.myfiles;

import android.content.Context;

public final class SessionFactory implements Provider2 {
  public final Supplier contextProvider;
  public final Supplier userProvider;
  public final Supplier settingsProvider;

  public SessionFactory(
      Supplier contextProvider,
      Supplier userProvider,
      Supplier settingsProvider,
      Supplier systemClockProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object create() {
    // contextProvider must be a ContextSupplier, settingsProvider a SettingsSupplier, and
    // userProvider must yield a User; otherwise these casts throw ClassCastException.
    Context context = ((ContextSupplier) contextProvider).getContext();
    User user = (User) userProvider.get();
    Settings settings = ((SettingsSupplier) settingsProvider).getSettings();
    Scheduler2 systemClock = SchedulerHolder.getScheduler();
    return new Session(context, user, settings, systemClock);
  }
}
