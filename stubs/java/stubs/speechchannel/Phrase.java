/*
 * A phrase of a grammar in the engine stand-in (see Engine): the words a caller says and the
 * "slot=value" text of its interpretation.
 */
package stubs.speechchannel;

import vcommerce.core.util.KVSet;

final class Phrase {
    final String m_text;
    final String m_nl;

    Phrase(String text, String nl) {
        m_text = normalize(text);
        m_nl = nl.trim();
    }

    /** "words ... {slot=value ...}", the braces optional: a word with "=" is a slot. */
    static Phrase parse(String line) {
        StringBuilder words = new StringBuilder();
        StringBuilder slots = new StringBuilder();
        for (String w : line.replace('{', ' ').replace('}', ' ').trim().split("\\s+")) {
            (w.indexOf('=') > 0 ? slots : words).append(w).append(' ');
        }
        return new Phrase(words.toString(), slots.toString());
    }

    /** Lower case, single spaces. */
    static String normalize(String text) {
        return String.join(" ", text.trim().toLowerCase().split("\\s+"));
    }

    boolean matches(String said) {
        return m_text.equals(normalize(said));
    }

    /** The interpretation: slot to value. */
    KVSet slots() {
        KVSet slots = new KVSet("");
        for (String pair : m_nl.split("\\s+")) {
            int eq = pair.indexOf('=');
            if (eq > 0) slots.setString(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return slots;
    }
}
