package com.rentevo.nexus2;

/**
 * The Java side of the native engine, the library "merkava" that NexusGLActivity loads.
 */
public class Natives {
	public static native void InitializeJNIGlobalRef();

	public static native void NativeDestroyClet();

	/** The GL surface was (re)created; the engine builds its GL resources in it. */
	public static native void NativeSurfaceCreated();

	public static native void NativeResize(int width, int height);

	/** Runs one frame of the game and draws it. */
	public static native void NativeRender();

	/** A touch or key event: type 2 press, 3 release, with the game's key code. */
	public static native void NativeTouchEvent(int type, int code, int param);

	public static native void SetShowDirectionButton(boolean isShow);

	public static native void SetShowCancelButton(boolean isShow);

	public static native void SetShowGameMenuButton(boolean isShow);

	public static native void SetShowMapButton(boolean isShow);

	public static native void SetShowSelectButton(boolean isShow);

	public static native void SetShowSlotSwapButton(boolean isShow);
}
