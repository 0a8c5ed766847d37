/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): the subscriber profile control of a speech channel,
 * with the public methods of its implementation in nuance.core.sc.NuanceSpeechChannel.
 */
package vcommerce.core.sc;

import vcommerce.core.util.DBDescriptor;
import vcommerce.core.util.FatalException;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.SessionEndedException;
import vcommerce.core.util.SubscriberProfile;

public interface CoreSubscriberControl {
    public void closeSubscriberDatabase(int database_descriptor) throws SessionEndedException, FatalException, NonFatalException;

    public void deleteSubscriberProfile(int database_descriptor, String model_name) throws SessionEndedException, FatalException, NonFatalException;

    public DBDescriptor getPrimarySubscriberDatabase();

    public SubscriberProfile loadSubscriberProfile(int database_descriptor, String user_id) throws SessionEndedException, FatalException, NonFatalException;

    public int openSubscriberDatabase(DBDescriptor descriptor) throws SessionEndedException, FatalException, NonFatalException;

    public boolean querySubscriberProfileExists(int database_descriptor, String user_id) throws SessionEndedException, FatalException, NonFatalException;

    public void saveSubscriberProfile(int database_descriptor, String user_id, SubscriberProfile subscriber_profile) throws SessionEndedException, FatalException, NonFatalException;
}
