/*
 * Stand-in for the native game engine libmerkava, which is not rebuilt here. Each JNI function of
 * com.rentevo.nexus2.Natives writes its name and arguments on one line to stderr and does nothing
 * else: no game logic, no rendering, no callbacks into Java.
 */
#include <jni.h>
#include <stdio.h>

#define LOG(...) (fprintf(stderr, "merkava: " __VA_ARGS__), fputc('\n', stderr), fflush(stderr))
#define FN(name) JNICALL Java_com_rentevo_nexus2_Natives_##name

JNIEXPORT void FN(InitializeJNIGlobalRef)(JNIEnv *env, jclass cls) { LOG("InitializeJNIGlobalRef()"); }
JNIEXPORT void FN(NativeDestroyClet)(JNIEnv *env, jclass cls) { LOG("NativeDestroyClet()"); }
JNIEXPORT void FN(NativeSurfaceCreated)(JNIEnv *env, jclass cls) { LOG("NativeSurfaceCreated()"); }
JNIEXPORT void FN(NativeResize)(JNIEnv *env, jclass cls, jint width, jint height) { LOG("NativeResize(%d, %d)", width, height); }
JNIEXPORT void FN(NativeRender)(JNIEnv *env, jclass cls) { LOG("NativeRender()"); }
JNIEXPORT void FN(NativeTouchEvent)(JNIEnv *env, jclass cls, jint type, jint code, jint param) { LOG("NativeTouchEvent(%d, %d, %d)", type, code, param); }

#define SHOW(name) JNIEXPORT void FN(name)(JNIEnv *env, jclass cls, jboolean isShow) { LOG(#name "(%s)", isShow ? "true" : "false"); }
SHOW(SetShowDirectionButton)
SHOW(SetShowCancelButton)
SHOW(SetShowGameMenuButton)
SHOW(SetShowMapButton)
SHOW(SetShowSelectButton)
SHOW(SetShowSlotSwapButton)
