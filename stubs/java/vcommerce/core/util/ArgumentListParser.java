/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): a command-line
 * argument list from which options and their arguments are taken out.
 */
package vcommerce.core.util;

import java.util.Vector;

public class ArgumentListParser {
    private final Vector<String> m_args = new Vector<String>();

    public ArgumentListParser(String[] args) {
        for (String a : args) m_args.addElement(a);
    }

    public boolean isOptionSpecified(String option) {
        return m_args.indexOf(option) >= 0;
    }

    /** Removes the first occurrence of the option and the argument after it, and returns that. */
    public String grabOptionAndArgument(String option) {
        int i = m_args.indexOf(option);
        if (i < 0 || i + 1 >= m_args.size())
            throw new IllegalArgumentException("option " + option + " needs an argument");
        m_args.removeElementAt(i);
        return m_args.remove(i);
    }
}
