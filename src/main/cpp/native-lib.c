/* native-lib for the page viewers: hands over a placeholder string, not a key. */
#include <jni.h>

static jstring placeholder(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "placeholder-text-not-a-key");
}

JNIEXPORT jstring JNICALL
Java_com_veldalia_punjabicalender_FullImage_stringFromJNI(JNIEnv *env, jobject thiz) {
    return placeholder(env);
}

JNIEXPORT jstring JNICALL
Java_com_veldalia_punjabicalender_FullScreen_stringFromJNI(JNIEnv *env, jobject thiz) {
    return placeholder(env);
}
