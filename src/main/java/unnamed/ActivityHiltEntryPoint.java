/*
 * Registers the named generated injector as an entry point of Hilt's activity component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "solvenia.com.view.BaseActivity_GeneratedInjector")
public class ActivityHiltEntryPoint {
}
