/*
 * Hilt module that builds the app's SettingsDataStore from the application context.
 */
package unnamed

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import solvenia.com.data.SettingsDataStore

/** Provides the one SettingsDataStore of the app. */
@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {
    /**
     * Scoped to the singleton component, so every injection, such as the one into BaseActivity,
     * gets the same instance.
     */
    @Provides
    @Singleton
    fun provideSettingsDataStore(@ApplicationContext context: Context): SettingsDataStore = SettingsDataStore(context)
}
