/*
 * Drives p001 through stub.Phone, feeding frames from stub.Frames and reading the quads the stub
 * GL records. Touch, p001 and Game_Main keep their state in statics, so each test sets what it
 * relies on, then checks the round state Game_Loop, drawn sprite frames, the score and the screen
 * that comes next.
 */
package com.valtedor.camera.tl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import mb.vmg.Touch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stub.Frames;
import stub.GL;
import stub.Phone;
import yzf.tl.Game_Ctrl;
import yzf.tl.Game_Main;

/** p001, started directly: the intro, the round, a throw, the timer, and the way back to p000. */
@RunWith(RobolectricTestRunner.class)
public class BasketballTest {
	private Phone phone;

	@After
	public void close() {
		if (!phone.activity.isDestroyed())
			phone.controller.pause().stop().destroy();
	}

	private void start() throws Exception {
		// The front camera is set up before the screen is built, and key_output is cleared because
		// Touch's statics outlive a test; the first frame is the empty scene the hand is later
		// compared with.
		Phone.frontCamera();
		Touch.key_output = 0;
		phone = new Phone(p001.class);
		phone.frame(Frames.empty());
	}

	/** One frame, with the game's clocks moved back so that it takes its three steps now. */
	private void step(byte[] preview) throws Exception {
		if (p001.time_offset2 != 0) // 0: the next frame only sets the clock
			p001.time_offset2 -= 60;
		Game_Main.time_last_2 -= 21;
		Game_Main.time_last_3 -= 50;
		phone.frame(preview);
	}

	/** The frames of the quads drawn of a sprite, in drawing order. */
	private List<Integer> drawn(int sprite) {
		List<Integer> frames = new ArrayList<Integer>();
		for (GL.Quad q : phone.gl.drawn)
			if (q.sprite == sprite)
				frames.add(q.frame);
		return frames;
	}

	@Test
	public void introReachesTheRoundWhereATouchThrowsAndScoresAndTheTimerCounts() throws Exception {
		start();
		// At most 100 frames to reach the round, state 4, so a stuck intro fails the assert
		// instead of looping for ever.
		for (int i = 0; i < 100 && Game_Ctrl.Game_Loop != 4; i++)
			step(Frames.empty());
		assertEquals(4, Game_Ctrl.Game_Loop);
		// Just over a second back makes the next step count the timer down once.
		Game_Main.time_last -= 1001;
		step(Frames.empty());
		assertEquals("[0, 2, 5, 9]", drawn(16).toString()); // 2:59
		step(Frames.hand(600, 200, 700, 700)); // 500 of 960 high: key_height 14
		// The empty frame ends the touch, so Touch sets key_output to 1 with key_height 14; the
		// power sprite then shows 7, as height 27 gives 13 in GameRulesTest.
		step(Frames.empty());
		assertEquals(7, Game_Main.game_sp[30].frame);
		for (int i = 0; i < 200 && Game_Main.P1_Score == 0; i++)
			step(Frames.empty());
		assertEquals(3, Game_Main.P1_Score); // power 7's motion scores 3
		assertEquals("[0, 0, 3]", drawn(17).toString());
	}

	@Test
	public void catchUpStepsAreCappedAtThree() throws Exception {
		start();
		// A full second back makes many steps due at once, yet the "times = " log shows only three
		// run.
		p001.time_offset2 -= 1000;
		ShadowLog.clear();
		phone.frame(Frames.empty());
		assertEquals(3, ShadowLog.getLogsForTag("times = ").size());
		assertEquals("3", ShadowLog.getLogsForTag("times = ").get(0).msg);
	}

	@Test
	public void backKeyReturnsToP000AndPausingAScreenReleasesItsCameraAndFinishesIt() throws Exception {
		start();
		phone.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(p000.class.getName(), shadowOf(phone.activity).getNextStartedActivity().getComponent()
				.getClassName());
		// Leaving resets Touch.state to 0; a p000 built afterwards must release its camera and
		// finish when paused.
		assertEquals(0, Touch.state);
		phone.controller.pause().stop().destroy();
		phone = new Phone(p000.class);
		Camera camera = phone.camera();
		phone.controller.pause();
		assertTrue(shadowOf(camera).isReleased());
		assertTrue(phone.activity.isFinishing());
	}

	@Test
	public void theGameEndReturnsToP000() throws Exception {
		start();
		// Forces the end state with the timer run out; up to ten steps are allowed for the switch
		// of screens.
		Game_Ctrl.Game_Loop = 5;
		Game_Main.time_time = 0;
		for (int i = 0; i < 10 && phone.activity instanceof p001; i++)
			step(Frames.empty());
		assertTrue(phone.activity instanceof p000);
	}
}
