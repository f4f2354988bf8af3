// Stand-in for the phone's GL thread and front camera around an activity under Robolectric.
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.IntBinaryOperator;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

/**
 * Stand-in for the phone's GL thread and front camera around an activity that Robolectric runs:
 * it starts the activity as Android does, calls the renderer that the activity handed to its
 * GLSurfaceView with the GL stand-in, delivers preview frames through the opened camera's
 * preview callback, and goes on with the activity that the app starts next.
 */
public class Phone {
	public final GL gl = new GL();
	public ActivityController<? extends Activity> controller;
	public Activity activity;
	public GLSurfaceView.Renderer renderer;

	/** One front-facing camera, number 0. */
	public static void frontCamera() {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(0, info);
	}

	/** The camera config file, where p000.GetCameraAt reads it. */
	public static void config(String text) throws IOException {
		File f = new File(Environment.getExternalStorageDirectory() + "/system/etc/config.txt");
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		out.write(text.getBytes("GBK"));
		out.close();
	}

	public Phone(Class<? extends Activity> cls) throws Exception {
		start(cls);
	}

	private void start(Class<? extends Activity> cls) throws Exception {
		controller = Robolectric.buildActivity(cls).create().start().resume().visible();
		activity = controller.get();
		Field f = GLSurfaceView.class.getDeclaredField("mRenderer");
		f.setAccessible(true);
		renderer = (GLSurfaceView.Renderer) f.get(find(activity.getWindow().getDecorView()));
		renderer.onSurfaceCreated(gl.gl, null);
		renderer.onSurfaceChanged(gl.gl, 1280, 720);
	}

	private static GLSurfaceView find(View v) {
		if (v instanceof GLSurfaceView)
			return (GLSurfaceView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			GLSurfaceView g = find(((ViewGroup) v).getChildAt(i));
			if (g != null)
				return g;
		}
		return null;
	}

	/** The camera that the activity opened, or null. */
	public Camera camera() throws Exception {
		Field f = activity.getClass().getDeclaredField("camera");
		f.setAccessible(true);
		return (Camera) f.get(null);
	}

	/**
	 * One frame: the preview frame, when given, through the camera's callback; the main looper;
	 * the renderer's onDrawFrame; the main looper again. An activity that the app started
	 * replaces this one, which is finished through its controller.
	 */
	@SuppressWarnings("unchecked")
	public void frame(byte[] preview) throws Exception {
		Camera camera = camera();
		if (preview != null && camera != null)
			shadowOf(camera).invokePreviewCallback(preview);
		shadowOf(Looper.getMainLooper()).idle();
		gl.drawn.clear();
		renderer.onDrawFrame(gl.gl);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null) {
			controller.pause().stop().destroy();
			start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()));
		}
	}

	/** An NV21 frame of w x h whose luma at x, y (from the top left) is grey(x, y). */
	public static byte[] nv21(int w, int h, IntBinaryOperator grey) {
		byte[] f = new byte[w * h * 3 / 2];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				f[y * w + x] = (byte) grey.applyAsInt(x, y);
		Arrays.fill(f, w * h, f.length, (byte) 128);
		return f;
	}
}
