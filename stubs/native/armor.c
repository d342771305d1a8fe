/* Stand-in for the native library "armor" that net.branera.armor.ArmorLib loads: it makes no key. Each of
   its methods throws an Exception, so the caller's own fallback runs. Built by the Maven build into
   target/native/libarmor.so, which the tests and the start command find on java.library.path. */
#include <jni.h>

static jstring refuse(JNIEnv *env) {
    jclass e = (*env)->FindClass(env, "java/lang/UnsupportedOperationException");
    (*env)->ThrowNew(env, e, "armor stand-in: no key here");
    return NULL;
}

JNIEXPORT jstring JNICALL Java_net_branera_armor_ArmorLib_key(JNIEnv *env, jclass c, jobject context) {
    return refuse(env);
}

JNIEXPORT jstring JNICALL Java_net_branera_armor_ArmorLib_appKey(JNIEnv *env, jclass c, jobject context) {
    return refuse(env);
}

JNIEXPORT jstring JNICALL Java_net_branera_armor_ArmorLib_appKeyWithKey(JNIEnv *env, jclass c, jobject context,
                                                                        jstring key) {
    return refuse(env);
}
