/*
 * Registers the named fragment component builder with Hilt's component-definition aggregation.
 */
package unnamed;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

@DefineComponentClasses(builder = "dagger.hilt.android.internal.builders.FragmentComponentBuilder")
public class FragmentComponentBuilderDefinition {
}
