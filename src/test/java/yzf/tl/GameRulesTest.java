/*
 * Runs Game_Main and its Game_Ctrl without a screen, against the stub GL: how rounds change at
 * score marks, the timer's digits and sounds, how a score is shown, and what a finished touch
 * throws. The game's state is static, so each test first sets the fields it uses.
 */
package yzf.tl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.lang.reflect.Field;
import java.util.List;

import mb.vmg.Touch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import stub.GL;

/** The basketball game's rules: its rounds, timer, score, and what a touch throws. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	private final GL gl = new GL();
	private Game_Main game;
	private int started;

	@Before
	public void newGame() {
		Touch.key_output = 0;
		started = 0;
		// The callback records which screen the game asks to start; 0 means none yet.
		game = new Game_Main(RuntimeEnvironment.getApplication(), which -> started = which);
	}

	private String digits(int a, int b, int c) {
		return Game_Main.game_sp[a].frame + "" + Game_Main.game_sp[b].frame + Game_Main.game_sp[c].frame;
	}

	/** How many sounds the game has played. */
	private static int played() throws Exception {
		// Reads the private soundPool of Game_Main and the shadow's playedSounds list through
		// reflection.
		Field pool = Game_Main.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		Field sounds = ShadowSoundPool.class.getDeclaredField("playedSounds");
		sounds.setAccessible(true);
		return ((List<?>) sounds.get(shadowOf((SoundPool) pool.get(null)))).size();
	}

	/** Runs the round's clock out with every ball at rest: the round's check follows. */
	private void endRound() {
		Game_Main.time_ok = 1;
		// With one second left and the clock a second behind, the first loop counts down to 0 and
		// the second runs the round's check.
		Game_Main.time_last -= 1001;
		game.Game_Loop(gl.gl);
		game.Game_Loop(gl.gl);
	}

	@Test
	public void roundsGoOnAt40And80PointsWithLessTimeAndOtherwiseBlinkTheScoreAndEnd() {
		Game_Ctrl.Game_Loop = 4;
		// 39 falls short of the 40-point mark, so the round ends in state 9.
		Game_Main.P1_Score = 39;
		endRound();
		game.Game_Loop(gl.gl);
		assertEquals(9, Game_Ctrl.Game_Loop);

		newGame();
		Game_Ctrl.Game_Loop = 4;
		Game_Main.P1_Score = 40;
		endRound();
		assertEquals(6, Game_Ctrl.Game_Loop);
		game.Game_Loop(gl.gl);
		// After the pause in state 6 a new round starts with 120 seconds; at 80 points state 7
		// leads to one of 60.
		Game_Main.time_last -= 501;
		game.Game_Loop(gl.gl);
		assertEquals(4, Game_Ctrl.Game_Loop);
		assertEquals(120, Game_Main.time_ok);
		Game_Main.P1_Score = 80;
		endRound();
		assertEquals(7, Game_Ctrl.Game_Loop);
		game.Game_Loop(gl.gl);
		Game_Main.time_last -= 601;
		game.Game_Loop(gl.gl);
		assertEquals(60, Game_Main.time_ok);
		endRound();
		assertEquals(9, Game_Ctrl.Game_Loop);

		game.Game_Loop(gl.gl);
		// In state 9 the score's sprite 23 blinks, its flag alternating 0 and 1 every 601 ms for
		// eight changes; state 5 follows, and within 11 loops the game asks for screen 1.
		for (int i = 0; i < 8; i++) {
			assertEquals(i % 2, Game_Main.game_sp[23].flag);
			Game_Main.time_last -= 601;
			game.Game_Loop(gl.gl);
		}
		assertEquals(5, Game_Ctrl.Game_Loop);
		for (int i = 0; i < 11; i++)
			game.Game_Loop(gl.gl);
		assertEquals(1, started);
	}

	@Test
	public void timerShowsMinutesAndSecondsOnceASecondAndSoundsTheLastOnes() throws Exception {
		Game_Ctrl ctrl = game.game_Ctrl;
		Game_Main.time_ok = 65;
		Game_Main.time_last = System.currentTimeMillis();
		ctrl.TL_ShowTime();
		// Less than a second has passed, so nothing counts down yet.
		assertEquals(65, Game_Main.time_ok);
		int sounds = played();
		Game_Main.time_last -= 1001;
		ctrl.TL_ShowTime();
		// 65 ticks to 64 seconds, shown as 1, 0, 4, with no sound; 121 ticks to 120, shown as 200.
		assertEquals("104", digits(20, 21, 22));
		assertEquals(sounds, played());
		Game_Main.time_ok = 121;
		Game_Main.time_last -= 1001;
		ctrl.TL_ShowTime();
		assertEquals("200", digits(20, 21, 22));
		assertEquals(0, Game_Main.time_end_flag);
		Game_Main.time_ok = 5;
		Game_Main.time_last -= 1001;
		ctrl.TL_ShowTime();
		assertEquals("004", digits(20, 21, 22));
		// At 4 seconds left one sound plays; reaching 0 plays another and sets time_end_flag.
		assertEquals(sounds + 1, played());
		assertEquals(0, Game_Main.time_end_flag);
		Game_Main.time_ok = 1;
		Game_Main.time_last -= 1001;
		ctrl.TL_ShowTime();
		assertEquals("000", digits(20, 21, 22));
		assertEquals(sounds + 2, played());
		assertEquals(1, Game_Main.time_end_flag);
	}

	@Test
	public void scoreGoesToThePlayerAndShowsAsThreeDigits() {
		Game_Main.P1_Score = 125;
		Game_Main.CUR_SCORE = 2;
		game.game_Ctrl.SCORE_PRO();
		assertEquals("127", digits(23, 24, 25));
		// p1_p2 of 3 sends the 3 points to P2, and the digits then show P2's score.
		Game_Main.p1_p2 = 3;
		Game_Main.CUR_SCORE = 3;
		game.game_Ctrl.SCORE_PRO();
		assertEquals(3, Game_Main.P2_Score);
		assertEquals(127, Game_Main.P1_Score);
		assertEquals("003", digits(23, 24, 25));
	}

	@Test
	public void aShortTouchIsTakenAndIgnoredAndATallerOneThrowsWithItsPower() {
		Touch.key_output = 1;
		Touch.key_height = 5;
		game.game_Ctrl.Tl_init_pro();
		// A height of 5 still clears key_output but throws nothing.
		assertEquals(0, Touch.key_output);
		assertEquals(0, Game_Main.re_a_key);
		assertEquals(0, Game_Main.lq_num);
		Touch.key_output = 1;
		Touch.key_height = 27;
		game.game_Ctrl.Tl_init_pro();
		// Height 27 gives power frame 13, one ball in flight with motion 42, and key_height reset
		// for the next touch.
		assertEquals(13, Game_Main.game_sp[30].frame);
		assertEquals(1, Game_Main.lq_num);
		assertEquals(42, Game_Main.ball.LQ_yundong[1].yundong);
		assertEquals(1, Game_Main.re_a_key);
		assertEquals(0, Touch.key_height);
	}
}
