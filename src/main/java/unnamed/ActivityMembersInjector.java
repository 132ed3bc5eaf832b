package unnamed;

import solvenia.com.data.SettingsDataStore;
import solvenia.com.view.BaseActivity;

/** Sets BaseActivity's injected members (BaseActivity_MembersInjector of a Hilt build). */
public final class ActivityMembersInjector {
  public static void injectSettingsDataStore(BaseActivity instance, SettingsDataStore settingsDataStore) {
    instance.settingsDataStore = settingsDataStore;
  }
}
