package nuance.core.util;

import java.util.Hashtable;
import java.util.Properties;

import vcommerce.core.util.ArgumentListParser;
import vcommerce.core.util.CoreStatus;
import vcommerce.core.util.Debug;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.SpeechChannelException;

/**
 * Provides routines for dealing with the execution
 * environment. This class offers an OS independent
 * means for getting environment variables
 * and for loading shared libraries.
 *
 *
 * @see nuance.core.util.Environment#getVar
 */
 
public class Environment {

	/**
	 * Names of libraries already loaded; an entry is added only after a load succeeds, so a name
	 * that failed is tried again on the next call.
	 */
	private static Hashtable m_libraries = new Hashtable();
	private static Properties m_properties = System.getProperties();

	public static String getBuildEnvironment() {
		return NuanceBuild.getEnvironment();
	}
	
	public static String getJavaCompiler() {
		return m_properties.getProperty("java.compiler","unknown");
	}

	public static String getJavaVendor() {
		return m_properties.getProperty("java.vendor","unknown");
	}

	public static String getJavaVersion() {
		return m_properties.getProperty("java.version","unknown");
	}

	public static String getOSArch() {
		return m_properties.getProperty("os.arch","unknown");
	}

	public static String getOSName() {
		return m_properties.getProperty("os.name","unknown");
	}

	public static String getOSVersion() {
		return m_properties.getProperty("os.version","unknown");
	}

	/**
	 * Each line starts with a tab, matching the layout of the build environment text.
	 */
	public static String getRuntimeEnvironment() {
		StringBuffer sb = new StringBuffer();

		sb.append("	Java version ");
		sb.append(getJavaVersion());
		sb.append("\n	Java vendor ");
		sb.append(getJavaVendor());
		sb.append("\n	OS version ");
		sb.append(getOSName());
		sb.append(" ");
		sb.append(getOSArch());
		sb.append(" ");
		sb.append(getOSVersion());

		return sb.toString();
	}

	/**
	 * Returns the environment variable named by name.
	 * If the variable is not set, null is returned.
	 *
	 * This method works by making the
	 * C getenv native method call.
	 *
	 * @param name	the name of the variable
	 */
	 
	public static String getVar(String name) {
		String method = "Environment.getVar";

		try {
			return EnvironmentJniAG.getEnv(name);
		} catch(SpeechChannelException sce) {
			if(CoreStatus.ENVIRONMENT_VARIABLE_NOT_SET == sce.getStatus()) {
				return null;
			} else {
				// Any other failure is logged and also yields null, so callers cannot tell it
				// apart from an unset variable.
				Debug.exception(method,sce);
			}
		}
		return null;
	}

	/**
	 * Loads the named shared library once per process;
	 * later calls with the same name do nothing.
	 *
	 * @param name the name of the library
	 */

	public static synchronized void loadLibrary(String name) throws NonFatalException {
		// Synchronized here because loadLibraryInternal checks and updates the table without a
		// lock of its own.
		loadLibraryInternal(name,false);
	}
	
	/**
	 * With use_native_loader false the Java runtime loader is used; otherwise the native loader is tried
	 * first, falling back to the runtime loader when it reports a status other than OK.
	 */
	private static void loadLibraryInternal(String name,boolean use_native_loader) throws NonFatalException {
		String method = "Environment.loadLibrary";
		if(null == m_libraries.get(name)) {
			Debug.information(method, "loading " + name + " library");
			if(false == use_native_loader) {
				try {
					Runtime.getRuntime().loadLibrary(name);
				}catch(Throwable t) {
					throw new NonFatalException(method,CoreStatus.CANNOT_LOAD_LIBRARY,"failed to load " + name + ": " + t.getMessage());
				}
			} else {
				CoreStatus status = CoreStatus.fromInt(_jni_loadLibrary(name));
				if(CoreStatus.OK != status) {
					loadLibraryInternal(name,false);	// this will probably throw NonFatalException
				}
			}
			m_libraries.put(name,"loaded");
		}
	}

	/**
	 * Prints the runtime and build environment, then handles every -var and -load option in turn;
	 * a library that fails to load is reported and the remaining options still run.
	 */
	public static void main(String[] args) {
		String method = "main";

		try {
			ArgumentListParser alp = new ArgumentListParser(args);

			Debug.println("Runtime environment:");
			Debug.println(getRuntimeEnvironment());
			Debug.println("Build environment:");
			Debug.println(getBuildEnvironment());
			
			while(alp.isOptionSpecified("-var")) {
				String var = alp.grabOptionAndArgument("-var");
				String val = getVar(var);

				Debug.println("Get environment variable " + var);

				if(null == val) {
					Debug.println(var + ": not set");
				} else {
					Debug.println(var + " = " + val);
				}
			}

			while(alp.isOptionSpecified("-load")) {
				String lib = alp.grabOptionAndArgument("-load");

				Debug.println("Load shared library " + lib);

				try {
					loadLibrary(lib);
					Debug.println(lib + " loaded");
				} catch(Throwable t) {
					Debug.println(lib + ": can't load because " + t.getMessage());
				}
			}
		} catch(Throwable t) {
			Debug.exception(method,t);
		}
	}

	private static native int _jni_loadLibrary(String libName);
}
