/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): the dynamic grammar control of a speech channel,
 * with the public methods of its implementation in nuance.core.sc.NuanceSpeechChannel.
 */
package vcommerce.core.sc;

import vcommerce.core.util.AbortException;
import vcommerce.core.util.DBDescriptor;
import vcommerce.core.util.FatalException;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.RecResult;
import vcommerce.core.util.SessionEndedException;
import vcommerce.core.util.TextPhrase;
import vcommerce.core.util.TextPhraseList;
import vcommerce.core.util.VoicePhrase;

public interface CoreDynamicGrammarControl {
    public void addPhraseListToDynamicGrammar(int database_descriptor, String grammar_name, TextPhraseList phrases, String context_name) throws SessionEndedException, FatalException, NonFatalException;

    public void addPhraseToDynamicGrammar(int database_descriptor, String grammar_name, TextPhrase phrase, String context_name) throws SessionEndedException, FatalException, NonFatalException;

    public void closeDynamicGrammarDatabase(int database_descriptor) throws SessionEndedException, FatalException, NonFatalException;

    public void copyDynamicGrammar(int src_db, String src_rec, int dest_db, String dest_rec, boolean overwrite) throws SessionEndedException, FatalException, NonFatalException;

    public void deleteDynamicGrammar(int database_descriptor, String grammar_name) throws SessionEndedException, FatalException, NonFatalException;

    public void enrollAbortPhrase() throws SessionEndedException, FatalException, NonFatalException;

    public void enrollCommitPhrase(VoicePhrase result) throws SessionEndedException, FatalException, NonFatalException;

    public void enrollNewPhrase(int database_descriptor, String grammar_name, String context_name) throws SessionEndedException, FatalException, NonFatalException;

    public DBDescriptor getPrimaryDynamicGrammarDatabase();

    public void insertDynamicGrammar(int database_descriptor, String grammar_name, String context_name) throws SessionEndedException, FatalException, NonFatalException;

    public void insertPersistentDynamicGrammar(int database_descriptor, String grammar_name, String context_name) throws SessionEndedException, FatalException, NonFatalException;

    public void modifyEnrolledPhrase(int database_descriptor, String grammar_name, String phrase, VoicePhrase result) throws SessionEndedException, FatalException, NonFatalException;

    public void newDynamicGrammar(int database_descriptor, String grammar_name, String grammar_text, String phrases, boolean overwrite) throws SessionEndedException, FatalException, NonFatalException;

    public void newDynamicGrammar(int database_descriptor, String grammar_name, TextPhraseList phrase_list, String context_name, boolean overwrite) throws SessionEndedException, FatalException, NonFatalException;

    public void newDynamicGrammar(int database_descriptor, String grammar_name, boolean overwrite) throws SessionEndedException, FatalException, NonFatalException;

    public int openDynamicGrammarDatabase(DBDescriptor descriptor) throws SessionEndedException, FatalException, NonFatalException;

    public RecResult playAndEnrollUtterance() throws SessionEndedException, FatalException, NonFatalException, AbortException;

    public String queryDynamicGrammarContents(int database_descriptor, String grammar_name, String context_name) throws SessionEndedException, FatalException, NonFatalException;

    public boolean queryDynamicGrammarExists(int database_descriptor, String grammar_name) throws SessionEndedException, FatalException, NonFatalException;

    public void removePhraseFromDynamicGrammar(int database_descriptor, String grammar_name, String phrase, String context_name) throws SessionEndedException, FatalException, NonFatalException;
}
