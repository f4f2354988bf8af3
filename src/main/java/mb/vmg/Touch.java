package mb.vmg;

import android.graphics.Rect;
import android.hardware.Camera;

import java.util.Arrays;

/**
 * The hand in front of the front camera. Each preview frame's luma is compared with the empty
 * scene's (the first frame after the sprites are loaded); the pixels that differ are the hand.
 * Game coordinates are Res's virtual screen, the frame scaled onto it and mirrored left to right
 * as the front camera's preview shows it.
 */
public class Touch {
	public static final int KEY_LEFT = 1, KEY_RIGHT = 2, KEY_OPEN = 4, KEY_CLOSE = 8;
	/** how far a pixel's luma must stray from the empty scene's to be the hand */
	static final int THRESHOLD = 40;

	/** 0: no game screen, 1: sprites loaded, 2: the empty scene is kept and the game runs */
	public static int state;
	public static Touch touch = new Touch();
	public static Camera.Size CameraSize;
	public static int camera_num, camera_data, camera_resolution;
	public static boolean sign;
	public static int key;
	/** the hand is seen in the latest frame, inside hr */
	public static boolean HandFlag;
	public static Rect hr = new Rect();
	/** a finished touch: 1, with its tallest box in 28ths of the screen's height */
	public static int key_output, key_height;
	/** the latest frame's hand pixels, row by row from the camera's top left, and its size */
	public static boolean[] hand;
	public static int width, height;

	private byte[] scene;
	private boolean touching;

	public void decodeYUV420SP(byte[] data, int width, int height) {
		int n = width * height;
		Touch.width = width;
		Touch.height = height;
		if (state == 1) {
			scene = Arrays.copyOf(data, n);
			hand = new boolean[n];
			touching = false;
			state = 2;
			return;
		}
		boolean[] map = new boolean[n];
		int l = width, r = -1, t = height, b = -1;
		for (int y = 0, i = 0; y < height; y++)
			for (int x = 0; x < width; x++, i++)
				if (Math.abs((data[i] & 0xff) - (scene[i] & 0xff)) > THRESHOLD) {
					map[i] = true;
					l = Math.min(l, x);
					r = Math.max(r, x);
					t = Math.min(t, y);
					b = Math.max(b, y);
				}
		hand = map;
		HandFlag = r >= 0;
		if (HandFlag) {
			hr = new Rect(GameX(r), GameY(t) + Res.SCR_HEIGHT / height, GameX(l) + Res.SCR_WIDTH / width,
					GameY(b));
			if (!touching) {
				touching = true;
				key_height = 0;
			}
			key_height = Math.max(key_height, Math.min(27, (hr.top - hr.bottom) * 28 / Res.SCR_HEIGHT));
		} else if (touching) {
			touching = false;
			key_output = 1;
		}
	}

	/** The game x of the left edge of camera column px, mirrored. */
	public static int GameX(int px) {
		return (width - 1 - px) * Res.SCR_WIDTH / width;
	}

	/** The game y of the bottom edge of camera row py (rows run downward, y upward). */
	public static int GameY(int py) {
		return (height - 1 - py) * Res.SCR_HEIGHT / height;
	}
}
