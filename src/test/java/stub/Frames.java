package stub;

import mb.vmg.Touch;

/** Preview frames for the tests: the empty scene, and a hand as the mirrored preview shows it. */
public class Frames {
	public static byte[] empty() {
		return hand(0, 0, 0, 0);
	}

	/** A frame of the camera's preview size, bright over game x l..r, y b..t. */
	public static byte[] hand(int l, int b, int r, int t) {
		return hand(Touch.CameraSize.width, Touch.CameraSize.height, l, b, r, t);
	}

	/** A w x h frame bright where the mirrored preview shows game x l..r, y b..t (1280 x 960, y up). */
	public static byte[] hand(int w, int h, int l, int b, int r, int t) {
		int x0 = (1280 - r) * w / 1280, x1 = (1280 - l) * w / 1280;
		int y0 = (960 - t) * h / 960, y1 = (960 - b) * h / 960;
		return Phone.nv21(w, h, (x, y) -> x >= x0 && x < x1 && y >= y0 && y < y1 ? 235 : 16);
	}
}
