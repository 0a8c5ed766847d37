/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): the speaker verification control of a
 * speech channel,
 * with the public methods of its implementation in nuance.core.sc.NuanceSpeechChannel.
 */
package vcommerce.core.sc;

import vcommerce.core.util.DBDescriptor;
import vcommerce.core.util.FatalException;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.RecResult;
import vcommerce.core.util.SessionEndedException;

public interface CoreSpeakerVerificationControl {
    public void abortSVTraining() throws SessionEndedException, FatalException, NonFatalException;

    public void closeSVDatabase(int database_descriptor) throws SessionEndedException, FatalException, NonFatalException;

    public void copySVModel(int src_db, String src_rec, int dest_db, String dest_rec, boolean overwrite) throws SessionEndedException, FatalException, NonFatalException;

    public void deleteSVModel(int database_descriptor, String model_name) throws SessionEndedException, FatalException, NonFatalException;

    public DBDescriptor getPrimarySVDatabase();

    public void ignoreLastSVUtterance() throws SessionEndedException, FatalException, NonFatalException;

    public int openSVDatabase(DBDescriptor descriptor) throws SessionEndedException, FatalException, NonFatalException;

    public void pauseBufferingData() throws SessionEndedException, FatalException, NonFatalException;

    public void pauseVerification() throws SessionEndedException, FatalException, NonFatalException;

    public String querySVModelContents(int database_descriptor, String model_name) throws SessionEndedException, FatalException, NonFatalException;

    public boolean querySVModelExists(int database_descriptor, String model_name) throws SessionEndedException, FatalException, NonFatalException;

    public void removeLastBufferedUtterance() throws SessionEndedException, FatalException, NonFatalException;

    public void resumeBufferingData() throws SessionEndedException, FatalException, NonFatalException;

    public void resumeVerification() throws SessionEndedException, FatalException, NonFatalException;

    public void startBufferingData() throws SessionEndedException, FatalException, NonFatalException;

    public void startSVTraining(int database_descriptor, String model_name) throws SessionEndedException, FatalException, NonFatalException;

    public void startVerification(int database_descriptor, String model_name) throws SessionEndedException, FatalException, NonFatalException;

    public void stopBufferingData() throws SessionEndedException, FatalException, NonFatalException;

    public void stopSVTraining() throws SessionEndedException, FatalException, NonFatalException;

    public void stopVerification() throws SessionEndedException, FatalException, NonFatalException;

    public RecResult svTrainFromBufferedData() throws SessionEndedException, FatalException, NonFatalException;

    public RecResult verifyBufferedData() throws SessionEndedException, FatalException, NonFatalException;
}
