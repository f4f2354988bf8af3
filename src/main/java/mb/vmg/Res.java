package mb.vmg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * The sprites of a page and their textures, drawn with GL10 on a virtual screen of SCR_WIDTH x
 * SCR_HEIGHT whose y grows upward; a sprite's x, y is its bottom-left corner.
 * The page's table, assets/page<n>.txt, names one sprite a line in number order: its image, then
 * each frame's rect "x,y,w,h" in that image ("x,y,w,h*9" for 9 frames side by side, frame i at
 * x + i*|w|); a negative w or h draws the frame mirrored. A line "box left,top,right,bottom"
 * names the next box.
 */
public class Res {
	public static final int SCR_WIDTH = 1280;
	public static final int SCR_HEIGHT = 960;

	public static Res res = new Res();
	public static ArrayList<Sprite> Sp = new ArrayList<Sprite>();
	public static int page, scr_width, scr_height;

	private Context context;
	private ArrayList<String[]> tbl = new ArrayList<String[]>();
	private ArrayList<Rect> box = new ArrayList<Rect>();

	public static class Sprite {
		public double x, y, mx, my, ax, ay;
		/** flag bit 0 set: hidden; the other bits are the callers' */
		public int width, height, frame, flag, anim_size, nmi, speed;
		/** per frame {x, y, w, h}: its place in the image */
		public ArrayList<int[]> rect = new ArrayList<int[]>();
		public StringBuffer str;
		public int texture;
		String image;
		int image_w, image_h;

		public void SetVisible(boolean visible) {
			if (visible)
				flag &= ~1;
			else
				flag |= 1;
		}
	}

	public void Load(Context context) {
		this.context = context;
	}

	public void Get_Page_Tbl(int page) throws IOException {
		tbl.clear();
		box.clear();
		BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open(
				"page" + page + ".txt"), "UTF-8"));
		String line;
		while ((line = br.readLine()) != null) {
			String[] w = line.trim().split("\\s+");
			if (w[0].length() == 0)
				continue;
			if (w[0].equals("box")) {
				int[] v = Ints(w[1]);
				box.add(new Rect(v[0], v[1], v[2], v[3]));
			} else
				tbl.add(w);
		}
		br.close();
	}

	public void LoadSp(GL10 gl) throws IOException {
		Sp.clear();
		for (int i = 0; i < tbl.size(); i++)
			LoadSp(gl, i);
	}

	public void LoadSp(GL10 gl, int n) throws IOException {
		String[] w = tbl.get(n);
		Sprite sp = new Sprite();
		sp.image = w[0];
		for (int i = 1; i < w.length; i++) {
			String[] f = w[i].split("\\*");
			int[] r = Ints(f[0]);
			for (int k = 0, c = f.length > 1 ? Integer.parseInt(f[1]) : 1; k < c; k++)
				sp.rect.add(new int[] { r[0] + k * Math.abs(r[2]), r[1], r[2], r[3] });
		}
		sp.anim_size = sp.rect.size();
		sp.width = Math.abs(sp.rect.get(0)[2]) * 2;
		sp.height = Math.abs(sp.rect.get(0)[3]) * 2;
		int[] t = new int[1];
		gl.glGenTextures(1, t, 0);
		sp.texture = t[0];
		Texture(gl, sp);
		Sp.add(sp);
	}

	public void ReLoadSp(GL10 gl, int n) throws IOException {
		Texture(gl, Sp.get(n));
	}

	/** The sprite's image, with its str written over frame 0 where set, as its texture. */
	private void Texture(GL10 gl, Sprite sp) throws IOException {
		InputStream in = context.getAssets().open(sp.image);
		Bitmap bmp = BitmapFactory.decodeStream(in);
		in.close();
		if (sp.str != null) {
			int[] r = sp.rect.get(0);
			bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
			Paint paint = new Paint();
			paint.setColor(Color.BLACK);
			paint.setTextSize(Math.abs(r[3]) * 3 / 4f);
			new Canvas(bmp).drawText(sp.str.toString(), r[0], r[1] + Math.abs(r[3]) * 3 / 4f, paint);
		}
		sp.image_w = bmp.getWidth();
		sp.image_h = bmp.getHeight();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, sp.texture);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
		bmp.recycle();
	}

	public Rect GetBox(int n) throws IOException {
		return new Rect(box.get(n));
	}

	public void Draw(GL10 gl) {
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, SCR_WIDTH, 0, SCR_HEIGHT, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glColor4f(1, 1, 1, 1);
		for (int i = 0; i < Sp.size(); i++)
			Draw(gl, i);
	}

	public static void Draw(GL10 gl, int n) {
		Sprite sp = Sp.get(n);
		if ((sp.flag & 1) != 0)
			return;
		int[] r = sp.rect.get(sp.frame);
		float u0 = (float) r[0] / sp.image_w, u1 = (float) (r[0] + Math.abs(r[2])) / sp.image_w;
		float v0 = (float) r[1] / sp.image_h, v1 = (float) (r[1] + Math.abs(r[3])) / sp.image_h;
		if (r[2] < 0) {
			float u = u0;
			u0 = u1;
			u1 = u;
		}
		if (r[3] < 0) {
			float v = v0;
			v0 = v1;
			v1 = v;
		}
		float x0 = (float) sp.x, y0 = (float) sp.y, x1 = x0 + sp.width, y1 = y0 + sp.height;
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, sp.texture);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// image rows run downward, the screen's y upward: the bottom vertices take the frame's last row
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, Floats(x0, y0, x1, y0, x0, y1, x1, y1));
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Floats(u0, v1, u1, v1, u0, v0, u1, v0));
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	/** Outlines the hand's box, Touch.hr. */
	public void DisplayBox(GL10 gl) {
		Rect r = Touch.hr;
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glColor4f(1, 0, 0, 1);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0,
				Floats(r.left, r.bottom, r.right, r.bottom, r.right, r.top, r.left, r.top));
		gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, 4);
		gl.glColor4f(1, 1, 1, 1);
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}

	/** Whether the two rects overlap; either may have its top above or below its bottom. */
	public static boolean SpCrash(Rect a, Rect b) {
		return a.left < b.right && b.left < a.right
				&& Math.min(a.top, a.bottom) < Math.max(b.top, b.bottom)
				&& Math.min(b.top, b.bottom) < Math.max(a.top, a.bottom);
	}

	private static int[] Ints(String s) {
		String[] v = s.split(",");
		int[] r = new int[v.length];
		for (int i = 0; i < v.length; i++)
			r[i] = Integer.parseInt(v[i]);
		return r;
	}

	private static FloatBuffer Floats(float... v) {
		FloatBuffer fb = ByteBuffer.allocateDirect(v.length * 4).order(ByteOrder.nativeOrder())
				.asFloatBuffer();
		fb.put(v).position(0);
		return fb;
	}
}
