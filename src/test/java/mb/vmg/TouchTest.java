package mb.vmg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.Frames;
import zy.contentprovider.CameraData_Set;

/** Touch and CameraData_Set: the hand, seen against the empty scene, in game coordinates. */
@RunWith(RobolectricTestRunner.class)
public class TouchTest {
	private static final int W = 64, H = 48;
	private static final Rect KEY = new Rect(888, 500, 1048, 404);

	/** A hand from game y 100 up, h high, right of the middle. */
	private static void hand(int h) {
		Touch.touch.decodeYUV420SP(Frames.hand(W, H, 700, 100, 900, 100 + h), W, H);
	}

	private static void empty() {
		Touch.touch.decodeYUV420SP(Frames.hand(W, H, 0, 0, 0, 0), W, H);
	}

	@Before
	public void emptyScene() {
		Touch.state = 1;
		Touch.key_output = 0;
		empty();
	}

	@Test
	public void theFirstFrameIsTheEmptySceneAndStartsTheGame() {
		assertEquals(2, Touch.state);
		empty();
		assertFalse(Touch.HandFlag);
		assertEquals(0, Touch.key_output);
	}

	@Test
	public void theHandIsMirroredIntoGameCoordinates() {
		CameraData_Set camera = new CameraData_Set(null);
		Touch.touch.decodeYUV420SP(Frames.hand(W, H, 900, 420, 1040, 480), W, H);
		assertTrue(Touch.HandFlag);
		assertEquals(new Rect(900, 480, 1040, 420), Touch.hr);
		assertTrue(camera.CheckIntersection(KEY) > 0);
		// where the key is in the camera's own picture, the preview shows it on the other side
		Touch.touch.decodeYUV420SP(Frames.hand(W, H, 1280 - 1040, 420, 1280 - 900, 480), W, H);
		assertTrue(Touch.HandFlag);
		assertEquals(0, camera.CheckIntersection(KEY));
	}

	@Test
	public void aTouchKeepsItsTallestHeightCappedAt27AndIsOutputWhenTheHandLeaves() {
		hand(400);
		hand(700);
		hand(200);
		assertEquals(700 * 28 / 960, Touch.key_height);
		assertEquals(0, Touch.key_output);
		empty();
		assertEquals(1, Touch.key_output);
		assertEquals(700 * 28 / 960, Touch.key_height);
		Touch.key_output = 0;
		Touch.touch.decodeYUV420SP(Frames.hand(W, H, 700, 0, 900, 960), W, H); // 28 28ths
		assertEquals(27, Touch.key_height);
	}
}
