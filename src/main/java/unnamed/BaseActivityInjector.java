package unnamed;

import solvenia.com.view.BaseActivity;

/** What the activity component offers to inject BaseActivity (the BaseActivity_GeneratedInjector of a Hilt build). */
public interface BaseActivityInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
