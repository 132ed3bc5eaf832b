package unnamed;

import solvenia.com.App;
import solvenia.com.viewmodel.DataViewModel;

/** Sets App's injected members (App_MembersInjector of a Hilt build). */
public final class AppMembersInjector {
  public static void injectDataViewModel(App instance, DataViewModel dataViewModel) {
    instance.setDataViewModel(dataViewModel);
  }
}
