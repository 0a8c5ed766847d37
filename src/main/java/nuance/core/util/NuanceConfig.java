/*
 * Wraps a native speech-recognition configuration. buildFromCommandLine hands the command-line
 * arguments to a NuanceConfigJniAG, then reads back the leftover arguments and the configuration
 * as a KVSet tree. It then sets up debug output, the prompt search path and a combined list of
 * grammar and context names. Reads go through that tree, and a name may carry a
 * package[i].pass[j]. or context[k]. prefix that getConfigInfoVector expands into one or more
 * ConfigInfo locations. Writes update each matching package/pass in the tree, then push the same
 * value through the native object; context parameters are read-only. Every checked accessor needs
 * a successful build and fails once close() has released the native object, which finalize also
 * does if it is still held.
 */
package nuance.core.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import nuance.core.io.RawTypedOutputStream;

import vcommerce.core.util.ConsoleDebugDriver;
import vcommerce.core.util.CoreStatus;
import vcommerce.core.util.Debug;
import vcommerce.core.util.KVSet;
import vcommerce.core.util.SpeechChannelException;

/**
 * Holds one configuration at a time; calling buildFromCommandLine again closes the previous native
 * object and replaces all parsed state.
 */
public class NuanceConfig {
    /**
     * KVSet tree taken from the "config" entry of the construction holder; it holds a "package"
     * vector whose entries each have a "pass" vector, and a "context" vector that getNumContexts
     * allows to be absent.
     */
    private KVSet m_config = null;
    /**
     * Set to whatever m_impl.getNative() returned for the latest successful build, and zero until
     * then; close() does not change it.
     */
    private long m_native_config = 0;
    /**
     * Native-side object; null before a build, after close() and after a failed build, which makes
     * checkValidity reject every checked call.
     */
    private NuanceConfigJniAG m_impl = null;

    /**
     * Private lock so that an explicit close() and the finalizer cannot both close the same native
     * object.
     */
    private Object m_close_sync = new byte[0];

    /**
     * Directories searched for prompts, in the order built by extractPromptPath; null before a
     * build.
     */
    private String[] m_prompt_path = null;

    // Parsed results from m_config.
    private Vector m_top_level_grammars = null;

    // this holds all the grammars and contexts, and only grammars and contexts
    private Vector m_grammar_handles;

    /**
     * Wrapper of the native Nuance config
     */
    public NuanceConfig() {
    }

    /**
     * Build a NuanceConfig object with command string args
     * @param args String[]
     * @throws NuanceConfigException
     */
    public NuanceConfig(String[] args) throws NuanceConfigException {

        // Runs the full build, so any failure surfaces from this constructor as
        // NuanceConfigException.
        buildFromCommandLine(args);
    }

    /**
     * Names one place in the config tree where a parameter lives: either a package/pass pair or a
     * context. m_pkg at 0 or above selects the package form; the context constructor leaves it at
     * -1.
     */
    private class ConfigInfo {
        private String m_name;
        private int m_pkg = -1;
        private int m_pass = -1;
        private int m_context = -1;
        private KVSet m_full_config;

        public ConfigInfo(String name, int pkg, int pass, KVSet full_config) {
            m_name = name;
            m_pkg = pkg;
            m_pass = pass;
            m_full_config = full_config;
        }

        public ConfigInfo(String name, int context, KVSet full_config) {
            m_name = name;
            m_context = context;
            m_full_config = full_config;
        }

        /**
         * Walks the stored tree on every call instead of caching the KVSet, so an index that no
         * longer exists throws from Vector.elementAt or the cast.
         */
        public KVSet getConfig() {
            if (m_pkg >= 0) {
                return (KVSet) ( ( (KVSet) m_full_config.getVector("package").elementAt(m_pkg)).
                                getVector("pass").elementAt(m_pass));
            }
            else {
                return (KVSet) m_full_config.getVector("context").elementAt(m_context);
            }
        }

        public int getContext() {
            return m_context;
        }

        /**
         * Rebuilds the prefixed name in the same syntax getConfigInfoVector parses; package 0,
         * pass 1 and name X give package[0].pass[1].X. Used in error and log messages.
         */
        public String getFullName() {
            if (m_pkg >= 0) {
                return "package[" + m_pkg + "].pass[" + m_pass + "]." + m_name;
            }
            else {
                return "context[" + m_context + "]." + m_name;
            }
        }

        /**
         * Readable form of the location, such as package 0 pass 1, used in the "not set in" log
         * message.
         */
        public String getLocation() {
            if (m_pkg >= 0) {
                return "package " + m_pkg + " pass " + m_pass;
            }
            else {
                return "context " + m_context;
            }
        }

        public String getName() {
            return m_name;
        }

        public int getPass() {
            return m_pass;
        }

        public int getPkg() {

            return m_pkg;
        }
    }

    /**
     * Splits a path list on File.pathSeparatorChar and appends each non-empty directory to store
     * in order. Null or empty input adds nothing. With ':' as separator, a::b: adds a and b: the
     * empty middle segment is skipped, and the trailing separator ends the loop by setting paths
     * to null.
     */
    private void appendPath(String paths, Vector store) {
        while (paths != null && paths.length() > 0) {
            int pos = paths.indexOf(File.pathSeparatorChar);
            if (pos < 0) {
                store.addElement(paths);
                break;
            }
            else {
                String dir = paths.substring(0, pos);
                if (dir != null && dir.length() > 0) {
                    store.addElement(dir);
                }
                if (pos < paths.length() - 1) {
                    paths = paths.substring(pos + 1);
                }
                else {
                    paths = null;
                }
            }
        }
    }

    /**
     * Build the config with command string args
     * @param unparsed_args String[]
     * @throws NuanceConfigException
     */
    public String[] buildFromCommandLine(String[] unparsed_args) throws
        NuanceConfigException {
        final String me = "NuanceConfig.buildFromCommandLine";

        // Null entries are dropped so the native constructor receives only strings.
        Vector args = new Vector(unparsed_args.length);
        for (int i = 0; i < unparsed_args.length; ++i) {
            if (unparsed_args[i] != null) {
                args.addElement(unparsed_args[i]);
            }
        }

        Vector real_args;
        try {
            KVSet config_holder = new KVSet();
            // Releases any earlier native object first; if the constructor below then throws,
            // m_impl stays null and checkValidity rejects later calls.
            close();
            m_impl = new NuanceConfigJniAG(this, args, config_holder);
            // The holder is read for the arguments left over after the native parse and for the
            // parsed configuration tree.
            real_args = config_holder.getVector("args");
            this.m_config = config_holder.getKVSet("config");
            // Clears the cached grammar list so getGrammarName and getNumGrammars rebuild it from
            // the new tree.
            m_top_level_grammars = null;

            m_native_config = m_impl.getNative();
        }
        catch (SpeechChannelException e) {
            // A SpeechChannelException keeps its own status; any other exception becomes
            // NOT_INITIALIZED with its message.
            throw new NuanceConfigException(me, e.getStatus(),
                                            e.getConciseMessage());
        }
        catch (Exception e) {
            throw new NuanceConfigException(me, CoreStatus.NOT_INITIALIZED,
                                            "can't initialize config: " +
                                            e.getMessage());
        }

        // Must come after the assignments above, because initDebug reads config.DebugLevel or
        // config.LoggingLevel through the checked accessors.
        initDebug();

        // extractPromptPath removes the prompt-path options and their values from real_args, so
        // the array returned at the end no longer holds them.
        m_prompt_path = extractPromptPath(real_args);
        if (m_prompt_path == null) {
            throw new NuanceConfigException(me, CoreStatus.INVALID_PROMPT_PATH,
                                            "failed to extract prompt path");
        }

        // Fills m_grammar_handles with grammar names first and context names after them. With 2
        // grammars and 1 context the vector has 3 slots, and slot 2 holds the name of context 0. A
        // package lacking grammar entries fails the whole build here through getGrammars.
        int num_grammars = getNumGrammars();
        int num_contexts = getNumContexts();
        m_grammar_handles = new Vector();
        m_grammar_handles.setSize(num_grammars + num_contexts);
        for (int i = 0; i < num_grammars; ++i) {
            m_grammar_handles.setElementAt(getGrammarName(i), i);
        }
        for (int i = 0; i < num_contexts; ++i) {
            m_grammar_handles.setElementAt(getContextName(i), i + num_grammars);
        }

        // Hands back the arguments the native parse and the prompt-path extraction did not
        // consume.
        String[] result = new String[real_args.size()];
        real_args.copyInto(result);
        return result;
    }

    /**
     * Guard for every accessor that reads m_config or calls m_impl. Both must be set, and close()
     * clears only m_impl, so a closed object fails here even though m_config is still present.
     */
    private void checkValidity() throws NuanceConfigException {
        final String me = "NuanceConfig.checkValidity";
        if (m_config == null || m_impl == null) {
            throw new NuanceConfigException("NuanceConfig.checkValidity",
                                            CoreStatus.NOT_INITIALIZED,
                                            "invalid NuanceConfig object");
        }
    }

    /**
     * Close NUANCE config
     */
    public void close() {
        // Idempotent: only the first call with a live native object closes it. Exceptions from the
        // native close are ignored, so the field is always cleared.
        synchronized (m_close_sync) {
            if (m_impl != null) {
                try {
                    m_impl.close();
                }
                catch (Exception e) {}
                m_impl = null;
            }
        }
    }

    /**
     * Builds the prompt search path in priority order. First come every -promptpath or
     * -prompt_path value, or the PROMPTPATH environment variable if no option was given. Then the
     * working directory, then a fixed prompts directory under NUANCE_DATA, or under NUANCE/data if
     * NUANCE_DATA is unset. Matched options are removed from args in place.
     */
    private String[] extractPromptPath(Vector args) throws NuanceConfigException {
        final String me = "NuanceConfig.extractPromptPath";
        String path = null;
        Vector res = new Vector();
        boolean seen_pp = false;
        for (int i = 0; i < args.size(); ++i) {
            // Every occurrence counts, so two options add both path lists in argument order. With
            // ':' as separator, -x -promptpath a:b -y has the option and its value removed,
            // appends a and b, and leaves -x -y.
            if (args.elementAt(i).equals("-promptpath") ||
                args.elementAt(i).equals("-prompt_path")) {
                // After the option is removed, its value sits at index i. If nothing is there, the
                // option was last and the call fails with INVALID_PROMPT_PATH.
                args.removeElementAt(i);
                if (i > args.size() - 1) {
                    throw new NuanceConfigException(me,
                            CoreStatus.INVALID_PROMPT_PATH,
                            "need to specify a path");
                }
                appendPath( (String) args.elementAt(i), res);
                args.removeElementAt(i);
                seen_pp = true;
                // The next argument now sits at i; step back so the loop's ++i reaches it.
                --i;
            }
        }

        // The environment variable is consulted only when no option supplied a path; the working
        // directory and the default are always added after it.
        if (! seen_pp) {
            path = Environment.getVar("PROMPTPATH");
            appendPath(path, res);
        }

        // Falls back to "." when the user.dir property is absent.
        path = System.getProperty("user.dir", ".");
        appendPath(path, res);

        // add default prompt path
        String nuance_data = Environment.getVar("NUANCE_DATA");
        // NUANCE_DATA takes precedence and NUANCE is consulted only when it is unset; if both are
        // unset, no default directory is added.
        if (nuance_data != null) {
            appendPath(nuance_data + "/lang/English.America/prompts/gary", res);
        }
        else {
            String nuance_dir = Environment.getVar("NUANCE");
            if (nuance_dir != null) {
                appendPath(nuance_dir +
                           "/data/lang/English.America/prompts/gary", res);
            }
        }

        String[] result = new String[res.size()];
        res.copyInto(result);
        return result;
    }

    /**
     * Destructor
     */
    protected void finalize() {
        // Logs and closes only when close() was never called; the lock inside close() keeps this
        // from closing the native object a second time.
        if (m_impl != null) {
            Debug.information("NuanceConfig.finalize",
                              "NuanceConfig.close() has not been called");
            close();
        }
    }

    /**
     * Get all the Nuance grammars and contexts
     * @return Vector
     */
    public synchronized Vector getAllGrammars() {
        // Returns the field itself rather than a copy, so changes the caller makes are seen by
        // later calls; null before the first build.
        return m_grammar_handles;
    }


    /**
     * Get a boolen NUANCE config parameter
     * @param param_name String
     * @throws NuanceConfigException
     * @return boolean
     */
    public boolean getBoolParameter(String param_name) throws
        NuanceConfigException {
        final String me = "NuanceConfig.getBoolParameter";
        // The stored object must already be a Boolean; an Integer 1 or a String "true" is rejected
        // with VALUE_MUST_BE_BOOL. Lookup, prefix expansion and the consistency check are those of
        // getParameter(String).
        Object value = getParameter(param_name);
        if (value instanceof Boolean) {
            return ( (Boolean) value).booleanValue();
        }
        throw new NuanceConfigException("NuanceConfig.getBoolParameter",
                                        CoreStatus.VALUE_MUST_BE_BOOL,
                                        param_name + " is not a boolean");
    }

    /**
     * Get a boolen NUANCE config parameter
     * @param param_name String
     * @param pkg int
     * @param pass int
     * @throws NuanceConfigException
     * @return boolean
     */
    public boolean getBoolParameter(String param_name, int pkg, int pass) throws
        NuanceConfigException {
        final String me = "NuanceConfig.getBoolParameter";
        // Looks in exactly one package and pass, using the name as a raw key, so no prefix is
        // parsed here.
        Object value = getParameter(param_name, pkg, pass);
        if (value instanceof Boolean) {
            return ( (Boolean) value).booleanValue();
        }
        throw new NuanceConfigException("NuanceConfig.getBoolParameter",
                                        CoreStatus.VALUE_MUST_BE_BOOL,
                                        param_name + " is not a boolean");
    }

    /**
     * Get a boolen NUANCE config parameter in the given context
     * @param param_name String
     * @param context int
     * @throws NuanceConfigException
     * @return boolean
     */
    public boolean getBoolParameterInContext(String param_name, int context) throws
        NuanceConfigException {
        final String me = "NuanceConfig.getBoolParameterInContext";
        // Reads from one context; a missing value fails in getParameterInContext before the type
        // check.
        Object value = getParameterInContext(param_name, context);
        if (value instanceof Boolean) {
            return ( (Boolean) value).booleanValue();
        }
        throw new NuanceConfigException("NuanceConfig.getBoolParameterInContext",
                                        CoreStatus.VALUE_MUST_BE_BOOL,
                                        param_name + " is not a boolean");
    }

    /**
     * Picks one component's level out of a comma-separated component=LEVEL list. For SC,
     * "SC=INFO,XY=WARN" gives INFO and "XY=WARN,SC=ERROR" gives ERROR. A list without the
     * component, such as "XY=WARN,AB=ALL", gives an empty string. A plain value without commas,
     * such as ALL, is returned unchanged.
     */
    private String getComponentLevel(String logging_level, String component) {
        int comp_len = component.length();
        if (logging_level.startsWith(component + "=")) {
            logging_level = logging_level.substring(comp_len + 1);
        }
        else {
            // Matching ",SC=" rather than "SC=" keeps a component whose name merely ends in SC
            // from matching.
            int pos = logging_level.indexOf("," + component + "=");
            if (pos >= 0) {
                // Skips the comma, the component name and the "=", hence pos plus the name length
                // plus 2.
                logging_level = logging_level.substring(pos + comp_len + 2);
            }
        }
        // Cuts the result at the next comma. If that first piece still holds "=", the component
        // was not found and the piece belongs to another component.
        int ci = logging_level.indexOf(",");
        if (ci >= 0) {
            logging_level = logging_level.substring(0, ci);
            ci = logging_level.indexOf("=");
            if (ci >= 0) { // other components in the list
                return "";
            }
        }

        return logging_level;
    }

    /**
     * Expands a parameter name into the locations it refers to. Leading package[i]., pass[j]. and
     * context[k]. segments are consumed; any other segment ends parsing, and the rest, dots
     * included, is the key. "config.DebugLevel" keeps its whole name and expands to every pass of
     * every package. "package[1].X" gives every pass of package 1, and "context[2].Grammar" gives
     * one context location.
     */
    private Vector getConfigInfoVector(String param_name) throws
        NuanceConfigException {
        String name = param_name;
        int p = -1;
        int ps = -1;
        int context = -1;
        while (name.length() > 0) {
            int dot = name.indexOf('.');
            if (dot < 0) {
                break;
            }
            String s = name.substring(0, dot);
            int lbracket = s.indexOf('[');
            int rbracket = s.indexOf(']');
            if (lbracket < 0 || rbracket < 0) {
                break;
            }
            String keyword = s.substring(0, lbracket);
            // A non-numeric index makes Integer.parseInt throw NumberFormatException, which this
            // method does not convert.
            int value = Integer.parseInt(s.substring(lbracket + 1, rbracket));
            if (keyword.equals("package")) {
                p = value;
                name = name.substring(dot + 1);
            }
            else if (keyword.equals("pass")) {
                ps = value;
                name = name.substring(dot + 1);
                // Nothing after a pass segment is parsed as a prefix, so pass must come last in
                // the prefix.
                break;
            }
            else if (keyword.equals("context")) {
                context = value;
                name = name.substring(dot + 1);
            }
            else {
                break;
            }
        }
        Vector v = new Vector();
        // A context index wins over any package or pass given in the same name.
        if (context >= 0) {
            v.addElement(new ConfigInfo(name, context, m_config));
            return v;
        }
        if (p < 0) {
            // getNumPackages reports 0 for a lone package without pass[0].package; raising the
            // count to 1 still searches that package's passes.
            int pCount = getNumPackages();
            if (pCount == 0) {
                pCount++;
            }
            for (int pi = 0; pi < pCount; pi++) {
                // A pass index given without a package applies to each package that has that pass;
                // for a package with fewer passes, all its passes are used instead. Pass 2 with
                // packages of 3 and 2 passes yields pass 2 of the first and passes 0 and 1 of the
                // second.
                if (ps < 0 || ps >= getNumPasses(pi)) {
                    for (int psi = 0; psi < getNumPasses(pi); psi++) {
                        v.addElement(new ConfigInfo(name, pi, psi, m_config));
                    }
                }
                else {
                    v.addElement(new ConfigInfo(name, pi, ps, m_config));
                }
            }
            return v;
        }
        // A package without a pass selects all passes of that package; getNumPasses throws if the
        // package index is out of range.
        if (ps < 0) {
            for (int psi = 0; psi < getNumPasses(p); psi++) {
                v.addElement(new ConfigInfo(name, p, psi, m_config));
            }
            return v;
        }
        v.addElement(new ConfigInfo(name, p, ps, m_config));
        return v;
    }

    /**
     * Get a context grammar
     * @param index int
     * @throws NuanceConfigException
     * @return String
     */
    public String getContextGrammar(int index) throws NuanceConfigException {
        final String me = "NuanceConfig.getContextGrammar";
        checkValidity();
        KVSet context = null;
        try {
            Vector contexts = m_config.getVector("context");
            context = (KVSet) contexts.elementAt(index);
            // Any failure is reported as ARGUMENT_OUT_OF_RANGE: no context vector, an index out of
            // range, or an entry that is not a KVSet.
            return context.getString("Grammar");
        }
        catch (Exception e) {}
        throw new NuanceConfigException("NuanceConfig.getContextGrammar",
                                        CoreStatus.ARGUMENT_OUT_OF_RANGE,
                                        "context " + index +
                                        " not found in config");
    }

    /**
     * Get the index of a given context in the Nuance config
     * @param context String
     * @throws NuanceConfigException
     * @return int
     */
    public int getContextIndex(String context) throws NuanceConfigException {
        final String me = "NuanceConfig.getContextIndex";
        // Linear search on each context's Name; with duplicate names the lowest index wins. An
        // exception while reading, including a null argument when contexts exist, becomes ERROR,
        // and no match becomes UNKNOWN_CONTEXT.
        checkValidity();
        try {
            Vector contexts = m_config.getVector("context");
            for (int ci = 0; ci < contexts.size(); ++ci) {
                KVSet c = (KVSet) contexts.elementAt(ci);
                if (context.equals(c.getString("Name"))) {
                    return ci;
                }
            }
        }
        catch (Exception e) {
            throw new NuanceConfigException("NuanceConfig.getContextIndex",
                                            CoreStatus.ERROR,
                                            "context " + context +
                                            " not found in config because " +
                                            e.getClass() + " " +
                                            e.getMessage());
        }
        throw new NuanceConfigException("NuanceConfig.getContextIndex",
                                        CoreStatus.UNKNOWN_CONTEXT,
                                        "context " + context +
                                        " not found in config");
    }

    /**
     * Get a context name in the config
     * @param index int
     * @throws NuanceConfigException
     * @return String
     */
    public String getContextName(int index) throws NuanceConfigException {
        final String me = "NuanceConfig.getContextName";
        // Same lookup as getContextGrammar but for the Name entry; buildFromCommandLine uses it to
        // fill the context part of m_grammar_handles.
        checkValidity();
        KVSet context = null;
        try {
            Vector contexts = m_config.getVector("context");
            context = (KVSet) contexts.elementAt(index);
            return context.getString("Name");
        }
        catch (Exception e) {}
        throw new NuanceConfigException("NuanceConfig.getContextName",
                                        CoreStatus.ARGUMENT_OUT_OF_RANGE,
                                        "context " + index +
                                        " not found in config");
    }

    /**
     * Get the NUANCE float config parameter
     * @param param_name String
     * @throws NuanceConfigException
     * @return float
     */
    public float getFloatParameter(String param_name) throws
        NuanceConfigException {
        final String me = "NuanceConfig.getFloatParameter";
        // Only a Float passes; an Integer value such as 3 is not widened and fails with
        // VALUE_MUST_BE_FLOAT.
        Object value = getParameter(param_name);
        if (value instanceof Float) {
            return ( (Float) value).floatValue();
        }
        throw new NuanceConfigException("NuanceConfig.getFloatParameter",
                                        CoreStatus.VALUE_MUST_BE_FLOAT,
                                        param_name + " is not a float");
    }

    /**
     * Get the NUANCE float config parameter
     * @param param_name String
     * @param pkg int
     * @param pass int
     * @throws NuanceConfigException
     * @return float
     */
    public float getFloatParameter(String param_name, int pkg, int pass) throws
        NuanceConfigException {
        final String me = "NuanceConfig.getFloatParameter";
        Object value = getParameter(param_name, pkg, pass);
        if (value instanceof Float) {
            return ( (Float) value).floatValue();
        }
        throw new NuanceConfigException("NuanceConfig.getFloatParameter",
                                        CoreStatus.VALUE_MUST_BE_FLOAT,
                                        param_name + " is not a float");
    }

    /**
     * Get a float NUANCE config parameter in the given context
     * @param param_name String
     * @param context int
     * @throws NuanceConfigException
     * @return float
     */
    public float getFloatParameterInContext(String param_name, int context) throws
        NuanceConfigException {
        final String me = "NuanceConfig.getFloatParameterInContext";
        Object value = getParameterInContext(param_name, context);
        if (value instanceof Float) {
            return ( (Float) value).floatValue();
        }
        throw new NuanceConfigException("NuanceConfig.getFloatParameterInContext",
                                        CoreStatus.VALUE_MUST_BE_FLOAT,
                                        param_name + " is not a float");
    }

    /**
     * Get a config grammar name at the given index
     * @param index int
     * @throws NuanceConfigException
     * @return String
     */
    public String getGrammarName(int index) throws NuanceConfigException {
        final String me = "NuanceConfig.getGrammarName";
        checkValidity();
        // Fills the grammar list on first use; a new build resets it to null, so it is recomputed
        // for that config.
        if (m_top_level_grammars == null) {
            m_top_level_grammars = getGrammars();
        }
        try {
            return (String) m_top_level_grammars.elementAt(index);
        }
        catch (Exception e) {
            // An index outside the cached list maps to ARGUMENT_OUT_OF_RANGE.
            throw new NuanceConfigException("NuanceConfig.getGrammarName",
                                            CoreStatus.ARGUMENT_OUT_OF_RANGE,
                                            "grammar " + index +
                                            " is not found in config");
        }
    }

    /**
     * Get all the config grammars
     * @throws NuanceConfigException
     * @return Vector
     */
    private Vector getGrammars() throws NuanceConfigException {
        // Collects grammar names per package, from its first pass only. package[i].pass[0].package
        // must hold NumGrammars as a decimal string and entries GrammarName0 up to
        // GrammarName(n-1); NumGrammars "2" reads GrammarName0 and GrammarName1. When
        // getNumPackages returns 0 the list is empty, and any missing entry or bad number fails
        // the whole list with ERROR.
        final String me = "NuanceConfig.getGrammars";
        Vector result = new Vector();
        try {
            for (int pi = 0; pi < getNumPackages(); pi++) {
                String path = "package[" + pi + "].pass[0].package";
                KVSet pkg = m_config.getKVSet(path);
                int num = Integer.parseInt(pkg.getString("NumGrammars"));
                for (int i = 0; i < num; i++) {
                    result.addElement(pkg.getString("GrammarName" + i));
                }
            }
        }
        catch (Exception e) {
            throw new NuanceConfigException(me, CoreStatus.ERROR,
                                            "cannot get grammar names because " +
                                            e.getClass() + " " +
                                            e.getMessage());
        }
        return result;
    }

    /**
     * Get the config integer parameter
     * @param param_name String
     * @throws NuanceConfigException
     * @return int
     */
    public int getIntParameter(String param_name) throws NuanceConfigException {
        final String me = "NuanceConfig.getIntParameter";
        // Only an Integer passes; a Boolean or Float value fails with VALUE_MUST_BE_INT.
        Object value = getParameter(param_name);
        if (value instanceof Integer) {
            return ( (Integer) value).intValue();
        }
        throw new NuanceConfigException("NuanceConfig.getIntParameter",
                                        CoreStatus.VALUE_MUST_BE_INT,
                                        param_name + " is not an interger");
    }

    /**
     * Get the config integer parameter
     * @param param_name String
     * @param pkg int
     * @param pass int
     * @throws NuanceConfigException
     * @return int
     */
    public int getIntParameter(String param_name, int pkg, int pass) throws
        NuanceConfigException {
        final String me = "NuanceConfig.getIntParameter";
        Object value = getParameter(param_name, pkg, pass);
        if (value instanceof Integer) {
            return ( (Integer) value).intValue();
        }
        throw new NuanceConfigException("NuanceConfig.getIntParameter",
                                        CoreStatus.VALUE_MUST_BE_INT,
                                        param_name + " is not an interger");
    }

    /**
     * Get NUANCE integer config parameter in the given context
     * @param param_name String
     * @param context int
     * @throws NuanceConfigException
     * @return int
     */
    public int getIntParameterInContext(String param_name, int context) throws
        NuanceConfigException {
        final String me = "NuanceConfig.getIntParameterInContext";
        Object value = getParameterInContext(param_name, context);
        if (value instanceof Integer) {
            return ( (Integer) value).intValue();
        }
        throw new NuanceConfigException("NuanceConfig.getIntParameterInContext",
                                        CoreStatus.VALUE_MUST_BE_INT,
                                        param_name + " is not an interger");
    }

    /**
     * Get Internal NUANCE config as a KVSet
     * @return KVSet
     */
    public KVSet getInternalConfigAsKVSet() {
        // Returns the live tree rather than a copy; it stays available after close().
        return m_config;
    }

    /**
     * Get the pointer to the native config
     * @return long
     */
    public long getNativeConfig() {
        // Zero until a build succeeds; no validity check is made here.
        return m_native_config;
    }

    /**
     * Get the number of contexts
     * @throws NuanceConfigException
     * @return int
     */
    public int getNumContexts() throws NuanceConfigException {
        final String me = "NuanceConfig.getNumContexts";
        checkValidity();
        try {
            // An IllegalArgumentException from the lookup is taken to mean the config has no
            // context vector, so the count is 0; any other failure becomes ERROR.
            return m_config.getVector("context").size();
        }
        catch (IllegalArgumentException e) {
            // no contexts are OK.
            return 0;
        }
        catch (Exception e) {
            throw new NuanceConfigException(me, CoreStatus.ERROR,
                                            "get contexts in config failed because " +
                                            e.getClass() + " " + e.getMessage());
        }

    }

    /**
     * Get the number of config grammars
     * @throws NuanceConfigException
     * @return int
     */
    public int getNumGrammars() throws NuanceConfigException {
        checkValidity();
        if (m_top_level_grammars == null) {
            m_top_level_grammars = getGrammars();
        }
        return m_top_level_grammars.size();
    }

    /**
     * Get the number of packages; a single package without a pass[0].package is counted as none
     * @throws NuanceConfigException
     * @return int
     */
    public int getNumPackages() throws NuanceConfigException {
        checkValidity();
        // A single package whose pass[0] has no nested package entry counts as 0. This makes
        // getGrammars return no names, while getConfigInfoVector still searches that package.
        int num_packages = m_config.getVector("package").size();
        if (num_packages == 1 &&
            !m_config.keyExists("package[0].pass[0].package")) {
            return 0;
        }
        return num_packages;
    }

    /**
     * Get the number of passes in the given package
     * @param package_index int
     * @throws NuanceConfigException
     * @return int
     */
    public int getNumPasses(int package_index) throws NuanceConfigException {
        checkValidity();

        // No range check: an index outside the package vector throws from Vector.elementAt rather
        // than as a NuanceConfigException.
        KVSet pkg = (KVSet) m_config.getVector("package").
            elementAt(package_index);
        return pkg.getVector("pass").size();
    }

    /**
     * Get a NUANCE config parameter
     * @param param_name String
     * @throws NuanceConfigException
     * @return Object
     */
    public Object getParameter(String param_name) throws NuanceConfigException {
        final String me = "NuanceConfig.getParameter";
        checkValidity();
        boolean found = false;
        Object param = null;

        // Reads the value from every location the name expands to. Locations where the key is
        // missing are logged and skipped, and each value found must equal the first by equals(),
        // else VALUE_NOT_ALLOWABLE. If no location has it, the call fails with UNKNOWN_PARAMETER.
        // X set to 5 in two passes and missing in a third returns 5.
        Vector v = getConfigInfoVector(param_name);
        for (int i = 0; i < v.size(); ++i) {
            ConfigInfo p = (ConfigInfo) v.elementAt(i);
            Object t;
            try {
                t = p.getConfig().getObject(p.getName());
            }
            catch (Exception e) {
                Debug.information("NuanceConfig.getParameter",
                                  "parameter " + p.getFullName() +
                                  " is not set in " + p.getLocation());
                continue;
            }
            if (found && !t.equals(param)) {
                throw new NuanceConfigException("NuanceConfig.getParameter",
                                                CoreStatus.VALUE_NOT_ALLOWABLE,
                                                p.getFullName() +
                                                " inconsistent value " + t +
                                                ", previous value is " +
                                                param);
            }
            found = true;
            param = t;
        }
        if (! found) {
            throw new NuanceConfigException("NuanceConfig.getParameter",
                                            CoreStatus.UNKNOWN_PARAMETER,
                                            "parameter " +
                                            param_name + " is not found");
        }
        return param;
    }

    /**
     * Get the config parameter
     * @param param_name String
     * @param package_index int
     * @param pass_index int
     * @throws NuanceConfigException
     * @return Object
     */
    public Object getParameter(String param_name, int package_index,
                               int pass_index) throws NuanceConfigException {
        final String me = "NuanceConfig.getParameter";
        checkValidity();
        try {
            // Unlike getParameter(String), the name is used as a raw key in exactly one package
            // and pass. Any failure, including an index out of range, becomes ERROR.
            Vector pkgs = m_config.getVector("package");
            KVSet pkg = (KVSet) pkgs.elementAt(package_index);
            Vector passes = pkg.getVector("pass");
            KVSet pass = (KVSet) passes.elementAt(pass_index);
            return pass.getObject(param_name);
        }
        catch (Exception e) {
            throw new NuanceConfigException("NuanceConfig.getParameter",
                                            CoreStatus.ERROR, param_name + ": " +
                                            e.getMessage());
        }
    }

    /**
     * Get a config parameter in the given context
     * @param param_name String
     * @param context int
     * @throws NuanceConfigException
     * @return Object
     */
    public Object getParameterInContext(String param_name, int context) throws
        NuanceConfigException {
        final String me = "NuanceConfig.getParameterInContext";
        checkValidity();
        Object result = null;
        try {
            // Any failure, from a missing context vector to an absent key, is reported as
            // PARAMETER_NOT_SET.
            Vector contexts = m_config.getVector("context");
            KVSet c = (KVSet) contexts.elementAt(context);
            result = c.getObject(param_name);
        }
        catch (Exception e) {
            throw new NuanceConfigException(me,
                                            CoreStatus.PARAMETER_NOT_SET,
                                            "parameter " + param_name +
                                            " is not set in " + "context " +
                                            context);
        }
        return result;
    }

    /**
     * Get the prompt path
     * @return String[]
     */
    public String[] getPromptPath() {
        // Directories in search order as built by extractPromptPath; the array itself is returned.
        return m_prompt_path;
    }

    /**
     * Get the config string parameter
     * @param param_name String
     * @throws NuanceConfigException
     * @return String
     */
    public String getStringParameter(String param_name) throws
        NuanceConfigException {
        final String me = "NuanceConfig.getStringParameter";
        // Only a String value passes; numbers and booleans are not converted to text.
        Object value = getParameter(param_name);
        if (value instanceof String) {
            return (String) value;
        }
        throw new NuanceConfigException("NuanceConfig.getStringParameter",
                                        CoreStatus.VALUE_MUST_BE_STRING,
                                        param_name + " is not a String");
    }

    /**
     * Get the config string parameter
     * @param param_name String
     * @param pkg int
     * @param pass int
     * @throws NuanceConfigException
     * @return String
     */
    public String getStringParameter(String param_name, int pkg, int pass) throws
        NuanceConfigException {
        final String me = "NuanceConfig.getStringParameter";
        Object value = getParameter(param_name, pkg, pass);
        if (value instanceof String) {
            return (String) value;
        }
        throw new NuanceConfigException("NuanceConfig.getStringParameter",
                                        CoreStatus.VALUE_MUST_BE_STRING,
                                        param_name + " is not a String");
    }

    /**
     * Get a string config parameter in the given context
     * @param param_name String
     * @param context int
     * @throws NuanceConfigException
     * @return String
     */
    public String getStringParameterInContext(String param_name, int context) throws
        NuanceConfigException {
        final String me = "NuanceConfig.getStringParameterInContext";
        Object value = getParameterInContext(param_name, context);
        if (value instanceof String) {
            return (String) value;
        }
        throw new NuanceConfigException(
            "NuanceConfig.getStringParameterInContext",
            CoreStatus.VALUE_MUST_BE_STRING,
            param_name + " is not a String");
    }

    /**
     * Chooses the console debug level. config.DebugLevel is used if it reads as one consistent
     * integer. Otherwise the SC entry of config.LoggingLevel maps ERROR to 1, WARN or STATUS to 2,
     * ALL, DETAILED_INFO or INFO to 6, and anything else to 2. If neither can be read the level
     * stays 2. Because DebugLevel has no prefix it is checked in every pass, so differing values
     * fall through to LoggingLevel.
     */
    private void initDebug() {
        final String me = "NuanceConfig.initDebug";
        int module_debug_level = 2;

        try {
            module_debug_level = getIntParameter("config.DebugLevel");
        }
        catch (NuanceConfigException e1) {
            String logging_level;
            try {
                logging_level = getStringParameter("config.LoggingLevel");
                String slc_logging_level = getComponentLevel(logging_level, "SC");
                if (slc_logging_level.equals("ERROR")) {
                    module_debug_level = 1;
                }
                else if (slc_logging_level.equals("WARN") ||
                         slc_logging_level.equals("STATUS")) {
                    module_debug_level = 2;
                }
                else if (slc_logging_level.equals("ALL") ||
                         slc_logging_level.equals("DETAILED_INFO") ||
                         slc_logging_level.equals("INFO")) {
                    module_debug_level = 6;
                }
                else {
                    // default level
                    module_debug_level = 2;
                }
            }
            catch (NuanceConfigException e) {}
        }
        // Runs on every build with the level just chosen.
        Debug.init(new ConsoleDebugDriver(module_debug_level));
    }

    /**
     * Pushes one value to the native config for one package and pass. A Boolean becomes an int, 1
     * for true and 0 for false, while Integer and Float keep their types. Any other value goes
     * through the String branch. A SpeechChannelException keeps its status and gains the full
     * parameter name.
     */
    private void nativeSetParameter(String config_param_name, Object value,
                                    int pkg, int pass, String full_name) throws
        NuanceConfigException {
        final String me = "NuanceConfig.nativeSetParameter";
        try {
            if (value instanceof Boolean) {
                boolean bool_value = ( (Boolean) value).booleanValue();
                m_impl.setIntParameter(config_param_name, bool_value ? 1 : 0,
                                       pkg, pass);
            }
            else if (value instanceof Integer) {
                m_impl.setIntParameter(config_param_name, ( (Integer) value).intValue(),
                                       pkg, pass);
            }
            else if (value instanceof Float) {
                m_impl.setFloatParameter(config_param_name, ( (Float) value).floatValue(),
                                         pkg, pass);
            }
            else {
                m_impl.setStringParameter(config_param_name, (String) value,
                                          pkg, pass);
            }
        }
        catch (SpeechChannelException e) {
            throw new NuanceConfigException(me, e.getStatus(),
                                            full_name +
                                            ": jni call failed with " +
                                            e.getConciseMessage());

        }
    }


    /**
     * Set a boolen NUANCE config parameter
     * @param param_name String
     * @param value boolean
     * @throws NuanceConfigException
     */
    public void setBoolParameter(String param_name, boolean value) throws
        NuanceConfigException {
        // Boxes the primitive so the tree stores a Boolean, the type getBoolParameter requires on
        // read.
        setParameter(param_name, new Boolean(value));
    }

    /**
     * Set a float NUANCE config parameter
     * @param param_name String
     * @param value float
     * @throws NuanceConfigException
     */
    public void setFloatParameter(String param_name, float value) throws
        NuanceConfigException {
        setParameter(param_name, new Float(value));
    }

    /**
     * Set an integer NUANCE config parameter
     * @param param_name String
     * @param value int
     * @throws NuanceConfigException
     */
    public void setIntParameter(String param_name, int value) throws
        NuanceConfigException {
        setParameter(param_name, new Integer(value));
    }

    /**
     * Set a NUANCE config parameter
     * @param param_name String
     * @param value Object
     * @throws NuanceConfigException
     */
    public void setParameter(String param_name, Object value) throws
        NuanceConfigException {
        final String me = "NuanceConfig.setParameter";
        checkValidity();
        boolean found = false;
        // Writes the value to every package/pass location the name expands to, first into the
        // KVSet and then through nativeSetParameter. A name that expands to a context is refused
        // with PARAM_READ_ONLY. Locations are handled one at a time, so a failure stops the loop
        // with earlier locations already changed in both places.
        Vector v = getConfigInfoVector(param_name);
        for (int i = 0; i < v.size(); ++i) {
            ConfigInfo p = (ConfigInfo) v.elementAt(i);
            if (p.getContext() >= 0) {
                throw new NuanceConfigException("NuanceConfig.setParameter",
                                                CoreStatus.PARAM_READ_ONLY,
                                                p.getFullName() +
                                                " can not be set in runtime");
            }
            try {
                // Unlike getParameter, a location whose setObject throws fails the whole call
                // instead of being skipped.
                p.getConfig().setObject(p.getName(), value);
            }
            catch (Exception e) {
                throw new NuanceConfigException("NuanceConfig.setParameter",
                                                CoreStatus.ERROR,
                                                p.getFullName() + ": " +
                                                e.getMessage());
            }
            found = true;
            nativeSetParameter(p.getName(), value,
                               p.getPkg(), p.getPass(),
                               p.getFullName());
        }
        // Reached when the name expanded to no locations at all.
        if (! found) {
            throw new NuanceConfigException("NuanceConfig.setParameter",
                                            CoreStatus.UNKNOWN_PARAMETER,
                                            "parameter " +
                                            param_name + " is not found");
        }
    }

    /**
     * Set a string NUANCE config parameter
     * @param param_name String
     * @param value String
     * @throws NuanceConfigException
     */
    public void setStringParameter(String param_name, String value) throws
        NuanceConfigException {
        setParameter(param_name, value);
    }

    /**
     * Get the content of the config
     * @return String
     */
    public String toString() {
        // Still prints the tree after close(), since close() clears only m_impl.
        if (m_config != null) {
            return m_config.toString();
        }
        return "invalid NuanceConfig";
    }

    // Serializes the config KVSet into a typed byte stream.
    private byte[] writeKVSet(KVSet config) throws NuanceConfigException {
        final String me = "NuanceConfig.writeKVSet";
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            KVSetStreamer.writeKVSet(config, new RawTypedOutputStream(os));
            // KVSetStreamer writes through RawTypedOutputStream into the in-memory buffer, whose
            // full contents are returned.
            return os.toByteArray();
        }
        catch (IOException e) {
            // An IOException is wrapped as CANNOT_WRITE_STREAM, keeping its message.
            String status_message = "writeKVSet IOException: " + e.getMessage();
            throw new NuanceConfigException("NuanceConfig.writeKVSet",
                                            CoreStatus.CANNOT_WRITE_STREAM,
                                            status_message);
        }
    }
}
