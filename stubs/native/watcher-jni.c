/*
 * JNI shim of the stand-in for the process watcher (native library "watcher-jni"), a server that
 * these machines lack. Each native method of nuance.core.watcher.WatchableImpl is handed, with
 * its arguments, to the static method of the same name in the Java stand-in stubs.watcher.Watcher.
 */
#include <jni.h>

static jclass watcher(JNIEnv *env, const char *name, const char *sig, jmethodID *m)
{
    jclass c = (*env)->FindClass(env, "stubs/watcher/Watcher");
    *m = c == NULL ? NULL : (*env)->GetStaticMethodID(env, c, name, sig);
    return *m == NULL ? NULL : c;
}

#define NATIVE(type, name) JNIEXPORT type JNICALL Java_nuance_core_watcher_WatchableImpl__1jni_1##name

NATIVE(jobject, newWatchableWrapper)(JNIEnv *env, jobject self, jobject watchable, jstring name,
                                     jobjectArray args, jobjectArray names)
{
    jmethodID m;
    jclass c = watcher(env, "newWatchableWrapper",
                       "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/String;[Ljava/lang/String;)Ljava/lang/Object;", &m);
    return c == NULL ? NULL : (*env)->CallStaticObjectMethod(env, c, m, watchable, name, args, names);
}

NATIVE(void, cleanupWatchableWrapper)(JNIEnv *env, jobject self, jlong handle)
{
    jmethodID m;
    jclass c = watcher(env, "deleteWatchableWrapper", "(J)V", &m);
    if (c != NULL) (*env)->CallStaticVoidMethod(env, c, m, handle);
}

NATIVE(void, deleteWatchableWrapper)(JNIEnv *env, jobject self, jlong handle)
{
    jmethodID m;
    jclass c = watcher(env, "deleteWatchableWrapper", "(J)V", &m);
    if (c != NULL) (*env)->CallStaticVoidMethod(env, c, m, handle);
}

static jboolean addParam(JNIEnv *env, jobject param, jlong handle, jstring name, jboolean indexed)
{
    jmethodID m;
    jclass c = watcher(env, "addParam", "(Lnuance/core/watcher/WatcherParameter;JLjava/lang/String;Z)Z", &m);
    return c == NULL ? JNI_FALSE : (*env)->CallStaticBooleanMethod(env, c, m, param, handle, name, indexed);
}

NATIVE(jboolean, AddIntParam)(JNIEnv *env, jobject self, jobject param, jlong handle, jstring name, jboolean indexed)
{
    return addParam(env, param, handle, name, indexed);
}

NATIVE(jboolean, AddStringParam)(JNIEnv *env, jobject self, jobject param, jlong handle, jstring name, jboolean indexed)
{
    return addParam(env, param, handle, name, indexed);
}

NATIVE(void, SendCLAPIAlarm)(JNIEnv *env, jobject self, jlong handle, jint severity, jstring category, jstring message)
{
    jmethodID m;
    jclass c = watcher(env, "sendAlarm", "(JILjava/lang/String;Ljava/lang/String;)V", &m);
    if (c != NULL) (*env)->CallStaticVoidMethod(env, c, m, handle, severity, category, message);
}

NATIVE(jint, GetVpid)(JNIEnv *env, jobject self, jlong handle)
{
    jmethodID m;
    jclass c = watcher(env, "getVpid", "(J)I", &m);
    return c == NULL ? -1 : (*env)->CallStaticIntMethod(env, c, m, handle);
}

NATIVE(void, Ready)(JNIEnv *env, jobject self, jlong handle)
{
    jmethodID m;
    jclass c = watcher(env, "ready", "(J)V", &m);
    if (c != NULL) (*env)->CallStaticVoidMethod(env, c, m, handle);
}
