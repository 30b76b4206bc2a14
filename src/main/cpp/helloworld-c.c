/* The app's native library: the back end's credentials and URLs.
 * BACKEND_URL comes from the build (the pom property backend.url). */
#include <jni.h>

#define APP_STRING(name, value) \
    JNIEXPORT jstring JNICALL Java_com_mivavo_hijabmontagephotoframe_YunnikahApplication_##name(JNIEnv *env, jobject self) \
    { return (*env)->NewStringUTF(env, value); }

APP_STRING(strApiKey, "hm-7f3a9c2e51d84b06")
APP_STRING(strGDevName, "Mivavo")
APP_STRING(strLogin, "mivavo")
APP_STRING(strUrlFeedback, BACKEND_URL "/feedback")
APP_STRING(strUrlPromote, BACKEND_URL "/promote")
APP_STRING(strUrlPromoteList, BACKEND_URL "/promote_list")
