package unnamed;

/**
 * Empty class. Only the annotation carries meaning.
 */
@InstallTarget(InterfaceEntryPoint.class)
public class ModuleRegistration {}
