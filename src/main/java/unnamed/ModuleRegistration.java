/*
 * Empty class that exists only to carry Hilt metadata about the EntryPoint annotation.
 */
package unnamed;

import dagger.hilt.EntryPoint;
import dagger.hilt.internal.generatesrootinput.GeneratesRootInputPropagatedData;

@GeneratesRootInputPropagatedData(EntryPoint.class)
public class ModuleRegistration {}
