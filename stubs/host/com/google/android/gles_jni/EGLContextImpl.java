// Host stand-in for the device's EGL context (Robolectric has no native GL): it builds no GLImpl.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Android's EGLContextImpl compares contexts by their handle in equals and hashCode, whereas this
 * stub keeps Object identity.
 */
public class EGLContextImpl extends EGLContext {

	long mEGLContext;

	public EGLContextImpl(long context) {
		mEGLContext = context;
	}

	@Override
	public GL getGL() {
		return null;
	}
}
