/*
 * JNI shim of the stand-in for the speech engine (native library "speechchannel"), which these
 * machines lack. Each native method of NuanceSpeechChannelJniAG, NuanceConfigJniAG and
 * EnvironmentJniAG is handed, with an op name that tells the classes apart ("sc.", "config.",
 * "env."), to the Java stand-in stubs.speechchannel.Engine.call(op, self, in, handle).
 */
#include <jni.h>

static jbyteArray call(JNIEnv *env, const char *op, jobject self, jbyteArray in, jlong handle)
{
    jclass engine = (*env)->FindClass(env, "stubs/speechchannel/Engine");
    if (engine == NULL) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, engine, "call",
                                            "(Ljava/lang/String;Ljava/lang/Object;[BJ)[B");
    if (m == NULL) return NULL;
    jstring name = (*env)->NewStringUTF(env, op);
    if (name == NULL) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, engine, m, name, self, in, handle);
}

/* byte[] _jni_NAME(byte[] in, long handle) */
#define WITH_HANDLE(cls, prefix, name) \
    JNIEXPORT jbyteArray JNICALL Java_nuance_core_##cls##__1jni_1##name( \
        JNIEnv *env, jobject self, jbyteArray in, jlong handle) \
    { return call(env, prefix #name, self, in, handle); }

/* byte[] _jni_NAME(byte[] in), static or not */
#define NO_HANDLE(cls, prefix, name) \
    JNIEXPORT jbyteArray JNICALL Java_nuance_core_##cls##__1jni_1##name( \
        JNIEnv *env, jobject self, jbyteArray in) \
    { return call(env, prefix #name, self, in, 0); }

#define SC(name) WITH_HANDLE(sc_NuanceSpeechChannelJniAG, "sc.", name)
#define CONFIG(name) WITH_HANDLE(util_NuanceConfigJniAG, "config.", name)

NO_HANDLE(util_EnvironmentJniAG, "env.", getEnv)

NO_HANDLE(util_NuanceConfigJniAG, "config.", init)
CONFIG(close)
CONFIG(setIntParameter)
CONFIG(setFloatParameter)
CONFIG(setStringParameter)

NO_HANDLE(sc_NuanceSpeechChannelJniAG, "sc.", init)
SC(abort)
SC(abortEnrollment)
SC(abortSVTraining)
SC(addPhraseListToDynamicGrammar)
SC(addPhraseToDynamicGrammar)
SC(answerCall)
SC(appendPrompt)
SC(appendPromptPath)
SC(appendPrompts)
SC(clearPromptPath)
SC(clearPrompts)
SC(close)
SC(closeDatabase)
SC(conferenceCall)
SC(copyRecord)
SC(deleteRecord)
SC(enrollUtterance)
SC(fireEvent)
SC(getFloatParameter)
SC(getIntParameter)
SC(getParameterType)
SC(getParameters)
SC(getPromptPath)
SC(getPrompts)
SC(getSessionID)
SC(getStringParameter)
SC(hangup)
SC(ignoreLastUtterance)
SC(insertDynamicGrammar)
SC(interpret)
SC(loadSubscriberProfile)
SC(modifyEnrolledPhrase)
SC(newDynamicGrammar2)
SC(newDynamicGrammar3)
SC(newDynamicGrammar)
SC(openDatabase)
SC(pauseBufferingData)
SC(pauseVerification)
SC(placeCall)
SC(play)
SC(prependPromptPath)
SC(queryDynamicGrammarContents)
SC(queryRecordContents)
SC(queryRecordExists)
SC(queryTelephonySupport)
SC(recognizeFile)
SC(recognizeHotWord)
SC(recognizeUtterance)
SC(recordUtterance)
SC(removeLastBufferedUtterance)
SC(removePhraseFromDynamicGrammar)
SC(resetAudioChannel)
SC(resumeBufferingData)
SC(resumeVerification)
SC(sVTrainFromBufferedData)
SC(saveSubscriberProfile)
SC(setFloatParameter)
SC(setIntParameter)
SC(setParameters)
SC(setStringParameter)
SC(startBufferingData)
SC(startEnrollment)
SC(startRecording)
SC(startSVTraining)
SC(startVerification)
SC(stopBufferingData)
SC(stopEnrollment)
SC(stopRecording)
SC(stopSVTraining)
SC(stopVerification)
SC(transferCall)
SC(verifyBufferedData)
SC(waitForCall)
