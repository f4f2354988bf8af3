// Stand-in for Android starting the app: the start command, under Robolectric.
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import dalvik.system.CloseGuard;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import javax.imageio.ImageIO;

import mb.vmg.Touch;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app under Robolectric, Android's host here, with Phone playing the GL
 * thread and the front camera, and prints what the screen shows. Arguments, in any order:
 * p000 or p001 (the activity to start, p000 by default); frames=DIR (the camera sees the PNG
 * images of DIR, sorted by name, one a frame, the last repeating); count=N frames (1000);
 * every=N (print the screen every N frames, 50); ms=N (the frame's time, 20); config=FILE
 * (the camera config file); nocamera (no front camera).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		System.setProperty("start", String.join(" ", args));
		Result r = JUnitCore.runClasses(Start.class);
		for (Failure f : r.getFailures())
			System.out.println(f.getTrace());
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	private final HashMap<File, BufferedImage> images = new HashMap<File, BufferedImage>();

	@Test
	public void run() throws Exception {
		String name = "p000";
		File[] frames = new File[0];
		int count = 1000, every = 50, ms = 20;
		boolean camera = true;
		for (String a : System.getProperty("start", "").trim().split("\\s+")) {
			String v = a.substring(a.indexOf('=') + 1);
			if (a.startsWith("frames=")) {
				frames = new File(v).listFiles((d, n) -> n.endsWith(".png"));
				Arrays.sort(frames);
			} else if (a.startsWith("count="))
				count = Integer.parseInt(v);
			else if (a.startsWith("every="))
				every = Integer.parseInt(v);
			else if (a.startsWith("ms="))
				ms = Integer.parseInt(v);
			else if (a.startsWith("config="))
				Phone.config(new String(Files.readAllBytes(new File(v).toPath()), "GBK"));
			else if (a.equals("nocamera"))
				camera = false;
			else if (a.length() > 0)
				name = a;
		}
		if (camera)
			Phone.frontCamera();
		CloseGuard.setEnabled(false); // as on a phone: no reports of unclosed files

		@SuppressWarnings("unchecked")
		Phone phone = new Phone((Class<? extends Activity>) Class.forName("com.valtedor.camera.tl." + name));
		System.out.println("activity " + name);
		Dialog shown = null;
		for (int i = 1; i <= count; i++) {
			Activity before = phone.activity;
			byte[] preview = null;
			if (frames.length > 0 && Touch.CameraSize != null)
				preview = preview(frames[Math.min(i, frames.length) - 1], Touch.CameraSize.width,
						Touch.CameraSize.height);
			phone.frame(preview);
			if (phone.activity != before)
				System.out.println("frame " + i + ": activity " + phone.activity.getClass().getSimpleName());
			Dialog d = ShadowDialog.getLatestDialog();
			if (d != shown && d instanceof AlertDialog && d.isShowing()) {
				shown = d;
				System.out.println("frame " + i + ": dialog " + shadowOf((AlertDialog) d).getTitle() + " "
						+ shadowOf((AlertDialog) d).getMessage());
			}
			if (i % every == 0 || i == count)
				System.out.println("frame " + i + ": " + phone.gl.drawn);
			if (phone.activity.isFinishing()) {
				System.out.println("frame " + i + ": the app ended");
				break;
			}
			Thread.sleep(ms);
		}
	}

	/** The image scaled to w x h, its grey level as luma. */
	private byte[] preview(File file, int w, int h) throws Exception {
		BufferedImage im = images.get(file);
		if (im == null)
			images.put(file, im = ImageIO.read(file));
		BufferedImage i = im;
		return Phone.nv21(w, h, (x, y) -> {
			int c = i.getRGB(x * i.getWidth() / w, y * i.getHeight() / h);
			return (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
		});
	}
}
