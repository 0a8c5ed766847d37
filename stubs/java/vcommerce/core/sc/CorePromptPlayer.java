/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): the prompt player of a speech channel,
 * with the public methods of its implementation in nuance.core.sc.NuanceSpeechChannel.
 */
package vcommerce.core.sc;

import vcommerce.core.util.AbortException;
import vcommerce.core.util.FatalException;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.SessionEndedException;

public interface CorePromptPlayer {
    public void appendPrompt(String prompt) throws SessionEndedException, FatalException, NonFatalException;

    public void appendPrompts(String[] prompts) throws SessionEndedException, FatalException, NonFatalException;

    public void appendSilence(double seconds) throws SessionEndedException, FatalException, NonFatalException;

    public void appendTTS(String text) throws SessionEndedException, FatalException, NonFatalException;

    public void appendTTSFromFile(String file_name) throws SessionEndedException, FatalException, NonFatalException;

    public void appendToPromptPath(String line);

    public void clearPromptPath();

    public void clearPrompts() throws SessionEndedException, FatalException, NonFatalException;

    public String[] getPromptPath();

    public String[] getPrompts() throws SessionEndedException, FatalException, NonFatalException;

    public boolean play(boolean killOnDTMF) throws SessionEndedException, FatalException, NonFatalException, AbortException;

    public void prependToPromptPath(String line);

    public void startPlay() throws SessionEndedException, FatalException, NonFatalException;
}
