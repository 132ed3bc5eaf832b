/*
 * Dagger factory that builds a SettingsDataStore from an application Context. get asks the Context
 * provider on each call and passes the result to the static provideSettingsDataStore. That method
 * delegates to DataStoreModule and rejects a null result.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import android.content.Context;

import solvenia.com.data.SettingsDataStore;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SettingsDataStoreFactory implements Factory<SettingsDataStore> {
  public final Provider<Context> contextProvider;

  public SettingsDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsDataStore get() {
    return provideSettingsDataStore(contextProvider.get());
  }

  public static SettingsDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new SettingsDataStoreFactory(contextProvider);
  }

  public static SettingsDataStore provideSettingsDataStore(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideSettingsDataStore(context));
  }
}
