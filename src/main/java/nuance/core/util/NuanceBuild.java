/*
 * Holds a fixed text describing the build host and toolchain, returned unchanged by
 * getEnvironment; Environment forwards it for diagnostic printing.
 */
package nuance.core.util;

/** Provides information about the Nuance Build Environment. */
 
public class NuanceBuild {

	private static final String m_env = "	java version 1.3.1_08\n	Java(TM) 2 Runtime Environment, Standard Edition (build 1.3.1_08-b03)\n	Java HotSpot(TM) Client VM (build 1.3.1_08-b03, mixed mode)\n	CYGWIN_NT-5.0 buildhost.example 1.5.7(0.109/3/2) 2004-01-30 19:32 i686 unknown unknown Cygwin\n	Built on Thu Mar 24 03:45:31 2005";
			
	public static final String getEnvironment() {
		return m_env;
	}
}
