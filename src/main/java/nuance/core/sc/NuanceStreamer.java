/*
 * Converts speech-channel Event objects to and from KVSet streams, where the integer under "etype"
 * selects the event kind, and reads interpretation and status arrays out of such streams.
 * readEvent branches on that code and builds an Event from the keys that kind uses; writeEvent
 * does the reverse by testing the event's class and stamps id and status as 0. Read errors are
 * wrapped by readStreamFailure into a NonFatalException with CANNOT_READ_STREAM and the whole
 * stream text. writeDBDescriptor moves the provider out of a descriptor, and writeTextPhraseList
 * copies a phrase list into a plain Vector.
 */
package nuance.core.sc;

import java.util.Vector;

import vcommerce.core.sc.CallConnectedEvent;
import vcommerce.core.sc.CustomEvent;
import vcommerce.core.sc.DTMFEvent;
import vcommerce.core.sc.EndOfSpeechEvent;
import vcommerce.core.sc.Event;
import vcommerce.core.sc.HungupEvent;
import vcommerce.core.sc.PartialResultEvent;
import vcommerce.core.sc.PlaybackStartedEvent;
import vcommerce.core.sc.PlaybackStoppedEvent;
import vcommerce.core.sc.StartOfSpeechEvent;
import vcommerce.core.sc.TerminationEvent;
import vcommerce.core.util.CoreStatus;
import vcommerce.core.util.DBDescriptor;
import vcommerce.core.util.Interpretation;
import vcommerce.core.util.KVSet;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.RecResult;
import vcommerce.core.util.TextPhrase;
import vcommerce.core.util.TextPhraseList;

class NuanceStreamer {
    /**
     * The stream is a single event; any missing key or wrong value type raised by the KVSet
     * getters is caught below and reported with the offending stream.
     */
    public static Event readEvent(KVSet stream) throws NonFatalException {
        String method = "NuanceStreamer.readEvent";

        try {
            String site, type;
            KVSet kv;
            Event ev = null;
            int etype = stream.getInt(EVENT_TYPE_KEY);
            switch (etype) {
            case EventType.PLAYBACK_STARTED:
                ev = new PlaybackStartedEvent();
                break;
            case EventType.PLAYBACK_STOPPED:
                // Reason and tones sit under a nested "result" set, the same layout writeEvent
                // builds and the same key names PlayResult uses.
                ev = new PlaybackStoppedEvent(stream.getKVSet("result").getString("reason"), stream.getKVSet("result").getString("detectedTones"));
                break;
            case EventType.START_OF_SPEECH:
                ev = new StartOfSpeechEvent(stream.getFloat("safeOffset"), stream.getFloat("actualOffset"));
                break;
            case EventType.END_OF_SPEECH:
                ev = new EndOfSpeechEvent(stream.getFloat("safeOffset"), stream.getFloat("actualOffset"));
                break;
            case EventType.PARTIAL_RESULT:
                RecResult rr = new RecResult();
                // The nested result is copied into a fresh RecResult rather than wrapped, so the
                // event does not hold the stream's own set.
                rr.copy(stream.getKVSet("result"));
                ev = new PartialResultEvent(rr);
                break;
            case EventType.CALL_CONNECTED:
                ev = new CallConnectedEvent();
                break;
            case EventType.CALL_ENDED:
                ev = new HungupEvent(stream.getString("side"), stream.getString("reason"));
                break;
            case EventType.DTMF:
                ev = new DTMFEvent(stream.getString("tones"));
                break;
            case EventType.CUSTOM:
                site = stream.getString("site");
                kv = stream.getKVSet("info");
                // Site "nuance" is reserved: only info type "term" yields a TerminationEvent, and
                // any other type leaves ev null, so the method returns null instead of throwing;
                // every other site becomes a CustomEvent carrying the info set as is.
                if (site.equals("nuance")) {
                    type = kv.getString("type");
                    if (type.equals("term")) { 
                        ev = new TerminationEvent(kv.getString("reason"));
                    }
                } else {
                    ev = new CustomEvent(site, kv);
                }
                break;
            default:
                throw new NonFatalException(method, CoreStatus.UNKNOWN_EVENT, "cannot handle event: " + stream);
            }
            return ev;
        }catch (Exception e) {
            readStreamFailure(method, e, stream);
            return null;
        }
    }
    
    /**
     * Each element of the "interps" vector must be a KVSet; a failed cast or a missing key ends in
     * readStreamFailure, and an empty vector gives a zero-length array.
     */
    public static Interpretation[] readInterpArray(KVSet stream) throws NonFatalException {
        String method = "NuanceStreamer.readInterpArray";
        try {
            Vector voi = stream.getVector("interps");

            Interpretation [] arr = new Interpretation[voi.size()];
            for (int i = 0; i < voi.size(); i++) {
                arr[i] = new Interpretation((KVSet)voi.elementAt(i));
            }
            return arr;
        } catch (Exception e) {
            readStreamFailure(method, e, stream);
            return null;
        }
    }
    
    /**
     * Takes the vector itself, not a stream; elements must be Integer status codes, and a failure
     * is reported with only the exception message.
     */
    public static CoreStatus[] readStatusArray(Vector voi) throws NonFatalException {
        String method = "NuanceStreamer.readStatusArray";
        try {
            CoreStatus [] arr = new CoreStatus[voi.size()];
            for (int i = 0; i < voi.size(); i++) {
                arr[i] = CoreStatus.fromInt(((Integer)voi.elementAt(i)).intValue());
            }
            return arr;
        } catch (Exception e) {
            throw new NonFatalException(method, CoreStatus.CANNOT_READ_STREAM,
                "cannot read status array: " + e.getMessage());
        }
    }
    
    /**
     * Always throws, so the "return null" after each call only satisfies the compiler.
     */
    private static void readStreamFailure(String method, Exception e, KVSet stream) throws NonFatalException {
            throw new NonFatalException(method, CoreStatus.CANNOT_READ_STREAM, 
                "cannot parse stream because " + e.getMessage() + ", stream is: " + stream);
    }
    
    /**
     * Example: a descriptor {provider=p, host=h} becomes {provider=p, desc={host=h}}; the copy
     * keeps the caller's descriptor unchanged when provider is removed.
     */
    public static KVSet writeDBDescriptor(DBDescriptor desc) {
        KVSet stream = new KVSet();
        stream.setString("provider", desc.getString("provider"));
        KVSet kv = new KVSet();
        kv.copy(desc);
        kv.remove("provider"); // don't need it here
        stream.setKVSet("desc", kv);
        return stream;
    }
    
    /**
     * Only the six kinds tested here are written; any other event class reaches the final
     * exception with UNKNOWN_EVENT.
     */
    public static KVSet writeEvent(Event e) throws NonFatalException {
        String method = "NuanceStreamer.writeEvent";
        KVSet stream = new KVSet();
        if (e instanceof PlaybackStartedEvent) {
            stream.setInt(EVENT_TYPE_KEY, EventType.PLAYBACK_STARTED);
        } else if (e instanceof PlaybackStoppedEvent) {
            PlaybackStoppedEvent pse = (PlaybackStoppedEvent)e;
            KVSet kv = new KVSet();
            kv.setString("reason", pse.getReason());
            kv.setString("detectedTones", pse.getDetectedTones());

            stream.setInt(EVENT_TYPE_KEY, EventType.PLAYBACK_STOPPED);
            stream.setKVSet("result", kv);
        } else if (e instanceof CallConnectedEvent) {
            stream.setInt(EVENT_TYPE_KEY, EventType.CALL_CONNECTED);
        } else if (e instanceof HungupEvent) {
            HungupEvent hue = (HungupEvent)e;
            stream.setInt(EVENT_TYPE_KEY, EventType.CALL_ENDED);
            stream.setString("reason", hue.getReason());
            stream.setString("side", hue.getSide());
        } else if (e instanceof DTMFEvent) {
            DTMFEvent dte = (DTMFEvent)e;
            stream.setInt(EVENT_TYPE_KEY, EventType.DTMF);
            stream.setString("tones", dte.getTones());
        } else if (e instanceof CustomEvent) {
            CustomEvent ce = (CustomEvent)e;
            stream.setInt(EVENT_TYPE_KEY, EventType.CUSTOM);
            stream.setString("site", ce.getSite());
            stream.setKVSet("info", ce.getKV());
        } else {
            throw new NonFatalException(method, CoreStatus.UNKNOWN_EVENT, "cannot handle event: " + e.toString());
        }
        // Id and status are always written as 0, whatever the event held.
        stream.setInt(EVENT_ID_KEY, 0);
        stream.setInt(EVENT_STATUS_KEY, 0);
        return stream;
    }
    
    /**
     * Each list element must be a TextPhrase or the cast throws ClassCastException to the caller;
     * the result is a new Vector, so later changes to it don't touch the list.
     */
    public static Vector writeTextPhraseList(TextPhraseList tlist) {
        Vector v = tlist.getVector("list");
        Vector voi = new Vector(v.size());
        for (int i = 0; i < v.size(); i++) {
            voi.addElement((TextPhrase)v.elementAt(i));
        }
        return voi;
    }
    
    /**
     * Shared by readEvent and writeEvent so both sides agree on the event header keys.
     */
    private static final String EVENT_TYPE_KEY   = "etype";
    private static final String EVENT_STATUS_KEY = "status";
    private static final String EVENT_ID_KEY     = "id";
}
