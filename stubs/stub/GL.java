// Stand-in for the GL renderer: a GL10 that records what would be drawn.
package stub;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import mb.vmg.Res;

/**
 * Stand-in for the GL renderer: a GL10 that draws nothing. It hands out texture names and
 * records each glDrawArrays: the bound texture's Res sprite with its frame at that moment, the
 * rectangle of the vertices, and whether the texture runs mirrored across it.
 */
public class GL implements InvocationHandler {
	public static class Quad {
		/** the sprite's number in Res.Sp, -1 for none (the hand's box) */
		public int sprite = -1, frame;
		public float x, y, w, h;
		/** the texture runs right to left across the quad */
		public boolean mirrored;

		public String toString() {
			return sprite + " f" + frame + " [" + Math.round(x) + "," + Math.round(y) + " " + Math.round(w) + "x"
					+ Math.round(h) + (mirrored ? " mirrored]" : "]");
		}
	}

	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);
	public final List<Quad> drawn = new ArrayList<Quad>();
	private int names, bound;
	private boolean textured;
	private FloatBuffer vertices, texture;

	public Object invoke(Object proxy, Method m, Object[] a) {
		switch (m.getName()) {
		case "glGenTextures":
			for (int i = 0; i < (Integer) a[0]; i++)
				((int[]) a[1])[(Integer) a[2] + i] = ++names;
			break;
		case "glBindTexture":
			bound = (Integer) a[1];
			break;
		case "glEnable":
		case "glDisable":
			if ((Integer) a[0] == GL10.GL_TEXTURE_2D)
				textured = m.getName().equals("glEnable");
			break;
		case "glVertexPointer":
			vertices = (FloatBuffer) a[3];
			break;
		case "glTexCoordPointer":
			texture = (FloatBuffer) a[3];
			break;
		case "glDrawArrays":
			drawn.add(quad((Integer) a[2]));
			break;
		}
		return m.getReturnType() == int.class ? 0 : null;
	}

	private Quad quad(int count) {
		Quad q = new Quad();
		for (int i = 0; textured && i < Res.Sp.size(); i++)
			if (Res.Sp.get(i).texture == bound) {
				q.sprite = i;
				q.frame = Res.Sp.get(i).frame;
			}
		float x0 = Float.MAX_VALUE, y0 = x0, x1 = -x0, y1 = -x0, s0 = 0, s1 = 0;
		for (int i = 0; i < count; i++) {
			float x = vertices.get(2 * i), y = vertices.get(2 * i + 1);
			if (x < x0 && textured)
				s0 = texture.get(2 * i);
			if (x > x1 && textured)
				s1 = texture.get(2 * i);
			x0 = Math.min(x0, x);
			x1 = Math.max(x1, x);
			y0 = Math.min(y0, y);
			y1 = Math.max(y1, y);
		}
		q.x = x0;
		q.y = y0;
		q.w = x1 - x0;
		q.h = y1 - y0;
		q.mirrored = s1 < s0;
		return q;
	}
}
