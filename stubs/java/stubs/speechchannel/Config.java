/*
 * Stand-in for the speech engine's configuration (part of the engine stand-in, see Engine): built
 * from the arguments of NuanceConfigJniAG's init. "-package DIR" (may repeat) reads DIR/package.txt;
 * "name=value" sets a parameter of every package's pass 0; every other argument is handed back.
 */
package stubs.speechchannel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import nuance.core.util.NuanceStatus;

import stubs.speechchannel.Engine.Failure;

import vcommerce.core.util.KVSet;

final class Config {
    private static final Map<Long, Config> s_configs = new ConcurrentHashMap<Long, Config>();

    /** {package: [{pass: [pass0]}, ...], context: [{Name, Grammar, parameters}, ...]} */
    final KVSet m_config = new KVSet();
    /** grammar name to its phrases, in the order of the package files */
    final Map<String, List<Phrase>> m_grammars = new LinkedHashMap<String, List<Phrase>>();

    static KVSet call(String op, KVSet args, long handle) throws Failure {
        if (op.equals("init")) return init(args.getVector("args"));
        Config config = get(handle);
        switch (op) {
        case "close":
            s_configs.remove(handle);
            return null;
        case "setIntParameter":
        case "setFloatParameter":
        case "setStringParameter":
            config.set(args.getInt("pkg"), args.getInt("pass"), args.getString("param"), args.getObject("val"));
            return null;
        default:
            throw new Failure(NuanceStatus.NUANCE_NOT_IMPLEMENTED, "config." + op);
        }
    }

    static Config get(long handle) throws Failure {
        Config config = s_configs.get(handle);
        if (config == null) throw new Failure(NuanceStatus.NUANCE_NOT_INITIALIZED, "no config " + handle);
        return config;
    }

    private static KVSet init(Vector args) throws Failure {
        Vector<String> rest = new Vector<String>();
        List<String> packages = new ArrayList<String>();
        List<String[]> params = new ArrayList<String[]>();
        for (int i = 0; i < args.size(); i++) {
            String a = (String) args.elementAt(i);
            if (a.equals("-package") && i + 1 < args.size()) {
                packages.add((String) args.elementAt(++i));
            } else if (a.indexOf('=') > 0 && !a.startsWith("-")) {
                params.add(new String[] {a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1)});
            } else {
                rest.addElement(a);
            }
        }

        Config config = new Config();
        Vector<KVSet> pkgs = new Vector<KVSet>();
        Vector<KVSet> contexts = new Vector<KVSet>();
        if (packages.isEmpty()) pkgs.addElement(pkg(params, null));
        for (String dir : packages) {
            KVSet info = config.readPackage(new File(dir, "package.txt"), contexts);
            pkgs.addElement(pkg(params, info));
        }
        config.m_config.setVector("package", pkgs);
        config.m_config.setVector("context", contexts);

        long handle = Engine.newHandle();
        s_configs.put(handle, config);
        KVSet info = new KVSet();
        info.setVector("args", rest);
        info.setKVSet("config", config.m_config);
        KVSet reply = new KVSet();
        reply.setKVSet("info", info);
        reply.setString("handle", String.valueOf(handle));
        return reply;
    }

    /** {pass: [pass0]}, pass0 holding the parameters and, for a package, its grammar names */
    private static KVSet pkg(List<String[]> params, KVSet packageInfo) {
        KVSet pass0 = new KVSet();
        for (String[] p : params) pass0.setObject(p[0], typed(p[1]));
        if (packageInfo != null) pass0.setKVSet("package", packageInfo);
        Vector<KVSet> passes = new Vector<KVSet>();
        passes.addElement(pass0);
        KVSet pkg = new KVSet();
        pkg.setVector("pass", passes);
        return pkg;
    }

    /** An Integer, a Float, a Boolean for true or false in any case, else the text itself. */
    static Object typed(String value) {
        if (value.matches("-?\\d+")) return Integer.valueOf(value);
        if (value.matches("-?\\d*\\.\\d+")) return Float.valueOf(value);
        if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) return Boolean.valueOf(value);
        return value;
    }

    /**
     * Reads a package.txt: "# comment", phrase lines ".GRAMMAR words ... {slot=value ...}" and
     * context lines "context NAME .GRAMMAR name=value ...". Gives {NumGrammars, GrammarName0, ...}.
     */
    private KVSet readPackage(File file, Vector<KVSet> contexts) throws Failure {
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath());
        } catch (IOException e) {
            throw new Failure(NuanceStatus.NUANCE_NO_PACKAGE, file.getPath());
        }
        List<String> names = new ArrayList<String>();
        for (String line : lines) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) continue;
            if (words[0].equals("context") && words.length >= 3) {
                KVSet context = new KVSet();
                context.setString("Name", words[1]);
                context.setString("Grammar", words[2]);
                for (int i = 3; i < words.length; i++) {
                    int eq = words[i].indexOf('=');
                    if (eq > 0) context.setObject(words[i].substring(0, eq), typed(words[i].substring(eq + 1)));
                }
                contexts.addElement(context);
            } else if (words[0].startsWith(".")) {
                if (!m_grammars.containsKey(words[0])) names.add(words[0]);
                m_grammars.computeIfAbsent(words[0], g -> new ArrayList<Phrase>())
                    .add(Phrase.parse(line.trim().substring(words[0].length())));
            }
        }
        KVSet info = new KVSet();
        info.setString("NumGrammars", String.valueOf(names.size()));
        for (int i = 0; i < names.size(); i++) info.setString("GrammarName" + i, names.get(i));
        return info;
    }

    private synchronized void set(int pkg, int pass, String name, Object value) throws Failure {
        Vector pkgs = m_config.getVector("package");
        if (pkg < 0 || pkg >= pkgs.size()) throw new Failure(NuanceStatus.NUANCE_ARGUMENT_OUT_OF_RANGE, "package " + pkg);
        Vector passes = ((KVSet) pkgs.elementAt(pkg)).getVector("pass");
        if (pass < 0 || pass >= passes.size()) throw new Failure(NuanceStatus.NUANCE_ARGUMENT_OUT_OF_RANGE, "pass " + pass);
        ((KVSet) passes.elementAt(pass)).setObject(name, value);
    }

    /** The parameters of package 0's pass 0, under their dotted names. */
    synchronized Map<String, Object> pass0Parameters() {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        KVSet pass0 = m_config.getKVSet("package[0].pass[0]");
        for (String key : pass0.getKeysArray()) {
            if (!key.equals("package")) flatten(key, pass0.getObject(key), params);
        }
        return params;
    }

    private static void flatten(String name, Object value, Map<String, Object> into) {
        if (value instanceof KVSet) {
            KVSet kvs = (KVSet) value;
            for (String key : kvs.getKeysArray()) flatten(name + "." + key, kvs.getObject(key), into);
        } else if (value instanceof Boolean) {
            into.put(name, ((Boolean) value).booleanValue() ? 1 : 0);
        } else {
            into.put(name, value);
        }
    }

    /** The context named so, or null. */
    synchronized KVSet context(String name) {
        for (Object c : m_config.getVector("context")) {
            if (((KVSet) c).getString("Name").equals(name)) return (KVSet) c;
        }
        return null;
    }
}
