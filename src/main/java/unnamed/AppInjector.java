package unnamed;

import solvenia.com.App;

/** What the singleton component offers to inject App (the App_GeneratedInjector of a Hilt build). */
public interface AppInjector {
  void injectApp(App app);
}
