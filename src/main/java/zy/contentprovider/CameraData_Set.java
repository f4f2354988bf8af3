package zy.contentprovider;

import android.content.Context;
import android.graphics.Rect;

import mb.vmg.Touch;

/** What the front camera sees of the hand, for the games to ask. */
public class CameraData_Set {
	public CameraData_Set(Context context) {
	}

	/** How many hand pixels of the latest frame lie in r, in game coordinates (y up). */
	public int CheckIntersection(Rect r) {
		boolean[] hand = Touch.hand;
		if (hand == null)
			return 0;
		int top = Math.max(r.top, r.bottom), bottom = Math.min(r.top, r.bottom);
		int n = 0;
		for (int y = 0, i = 0; y < Touch.height; y++) {
			int gy = Touch.GameY(y);
			for (int x = 0; x < Touch.width; x++, i++)
				if (hand[i] && gy >= bottom && gy < top) {
					int gx = Touch.GameX(x);
					if (gx >= r.left && gx < r.right)
						n++;
				}
		}
		return n;
	}
}
