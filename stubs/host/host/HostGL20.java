// Host stand-in for the device's OpenGL ES 2.0 (Robolectric turns GLES20's natives into no-ops):
// shaders compile and programs link, queries answer 0, and nothing is drawn.
package host;

import java.nio.IntBuffer;

import com.badlogic.gdx.backends.android.AndroidGL20;

public class HostGL20 extends AndroidGL20 {

	@Override
	public void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(params.position(), pname == GL_COMPILE_STATUS ? GL_TRUE : 0);
	}

	@Override
	public void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GL_LINK_STATUS ? GL_TRUE : 0);
	}

	@Override
	public String glGetString(int name) {
		// GL_VENDOR and GL_EXTENSIONS answer empty here, not the driver's strings.
		return name == GL_VERSION ? "OpenGL ES 2.0" : "";
	}
}
