// Host stand-in for the device's EGL (Robolectric has no native EGL): getEGL() answers a proxy
// whose boolean calls succeed, whose eglChooseConfig finds one config, and whose other calls
// return null. It sits on the test class path ahead of android-all.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, (proxy, method, args) -> {
				// Only the count is set; real EGL also fills the configs array.
				if (method.getName().equals("eglChooseConfig") && args[4] instanceof int[]) {
					((int[]) args[4])[0] = 1;
				}
				return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
