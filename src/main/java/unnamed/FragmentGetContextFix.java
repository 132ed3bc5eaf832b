/*
 * Reads an optional boolean flag from a qualified Set<Boolean> multibinding in the activity
 * component. The module declares the set with Multibinds, so the set exists even when nothing
 * contributes to it. The entry point exposes the set. isFragmentGetContextFixDisabled fetches it
 * from a Context, rejects more than one element and returns true when the set is empty.
 */
package unnamed;

import android.content.Context;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.Set;

import dagger.Module;
import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.Preconditions;
import dagger.multibindings.Multibinds;
import javax.inject.Qualifier;

public final class FragmentGetContextFix {

  /** Returns the bound flag value, or true if no value is bound. */
  public static boolean isFragmentGetContextFixDisabled(Context context) {
    Set<Boolean> flagValues =
        EntryPoints.get(context, FragmentGetContextFixEntryPoint.class).getDisableFragmentGetContextFix();
    // If two contributions are bound, for example true and false, this check fails rather than one
    // of them being picked.
    Preconditions.checkArgument(
        flagValues.size() <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    // An empty set means no value is bound, so the fix counts as disabled.
    return flagValues.isEmpty() ? true : flagValues.iterator().next();
  }

  @EntryPoint
  @InstallIn(ActivityComponent.class)
  public interface FragmentGetContextFixEntryPoint {
    @DisableFragmentGetContextFix
    Set<Boolean> getDisableFragmentGetContextFix();
  }

  @Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
  @Qualifier
  public @interface DisableFragmentGetContextFix {}

  @Module
  @InstallIn(ActivityComponent.class)
  public abstract static class FragmentGetContextFixModule {
    @Multibinds
    @DisableFragmentGetContextFix
    public abstract Set<Boolean> disableFragmentGetContextFix();
  }
}
