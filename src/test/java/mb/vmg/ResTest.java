/*
 * Checks Res against the real page tables and images: the sprites p000 and p001 load, how Draw
 * places, sizes, hides and mirrors them through the stub GL's quads, that every frame rect picks
 * its own part of the image, and SpCrash.
 */
package mb.vmg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.valtedor.camera.tl.p000;
import com.valtedor.camera.tl.p001;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.Frames;
import stub.GL;
import stub.Phone;
import yzf.tl.Constant;
import yzf.tl.Game_Ctrl;

/** Res: the pages' sprites as the screens load them, and how a sprite is drawn. */
@RunWith(RobolectricTestRunner.class)
public class ResTest {
	private static List<Integer> frameCounts() {
		List<Integer> n = new ArrayList<Integer>();
		for (Res.Sprite sp : Res.Sp)
			n.add(sp.anim_size);
		return n;
	}

	@Test
	public void screensLoadTheirPages() throws Exception {
		Phone.frontCamera();
		Phone phone = new Phone(p000.class);
		// Page 0 holds sprites of 1, 16 and 9 frames; the first is 1280x960, twice its 640x480
		// frame rect.
		assertEquals("[1, 16, 9]", frameCounts().toString());
		assertEquals(1280 + "x" + 960, Res.Sp.get(0).width + "x" + Res.Sp.get(0).height);
		phone.controller.pause().stop().destroy();

		phone = new Phone(p001.class);
		// p001 starts with 11 sprites and holds Constant.SP_SUM once Game_Loop leaves 0.
		assertEquals(11, Res.Sp.size());
		phone.frame(Frames.empty());
		for (int i = 0; i < 10 && Game_Ctrl.Game_Loop == 0; i++)
			phone.frame(Frames.empty());
		assertEquals(Constant.SP_SUM, Res.Sp.size());
		assertEquals("[1, 1, 32, 3, 1, 1, 13, 4, 15, 18, 11, 1, 3, 1, 1, 1, 10, 10, 1, 1, 8, 4, 14, 1]",
				frameCounts().toString());
		phone.controller.pause().stop().destroy();
	}

	@Test
	public void spritesDrawInOrderWhereTheyStandUnlessHiddenAndMirroredWhereTheFrameSaysSo() throws Exception {
		GL gl = new GL();
		Res.res.Load(RuntimeEnvironment.getApplication());
		// Page 1 is loaded straight into Res with the application as context, without a screen.
		Res.res.Get_Page_Tbl(1);
		Res.res.LoadSp(gl.gl);
		for (Res.Sprite sp : Res.Sp)
			sp.SetVisible(false);
		Res.Sp.get(Constant.MAN_R).SetVisible(true);
		Res.Sprite ball = Res.Sp.get(Constant.BALL);
		ball.SetVisible(true);
		ball.x = 560;
		ball.y = 192;
		ball.frame = 5;
		Res.res.Draw(gl.gl);
		// The ball's 32x32 frame draws 64x64 at its x, y, before sprite 10, whose frame has a
		// negative width.
		assertEquals("[2 f5 [560,192 64x64], 10 f0 [0,0 180x180 mirrored]]", gl.drawn.toString());
		gl.drawn.clear();
		ball.SetVisible(false);
		// A hidden sprite is skipped even when drawn on its own.
		Res.Draw(gl.gl, Constant.BALL);
		assertEquals(0, gl.drawn.size());
	}

	@Test
	public void eachFrameDrawsFromItsOwnPlaceInItsOwnShade() throws Exception {
		Res.res.Load(RuntimeEnvironment.getApplication());
		for (int page = 0; page < 2; page++) {
			Res.res.Get_Page_Tbl(page);
			Res.res.LoadSp(new GL().gl);
			for (Res.Sprite sp : Res.Sp) {
				Bitmap bmp = BitmapFactory.decodeStream(
						RuntimeEnvironment.getApplication().getAssets().open(sp.image));
				Set<Integer> shades = new HashSet<Integer>();
				for (int i = 0; i < sp.anim_size; i++) {
					int[] r = sp.rect.get(i);
					// Frames lie side by side from x 0, as a "*n" count lays them out.
					assertEquals(i * Math.abs(r[2]), r[0]);
					shades.add(bmp.getPixel(r[0] + Math.abs(r[2]) / 2, r[1] + Math.abs(r[3]) / 2));
				}
				// A distinct centre shade for each frame shows no two frame rects point at the
				// same cell.
				assertEquals(sp.image, sp.anim_size, shades.size());
			}
		}
		// MAN_R's frame 3 starts at x 270 = 3 * 90, and its width of -90 draws it mirrored.
		assertEquals("[270, 0, -90, 90]", Arrays.toString(Res.Sp.get(Constant.MAN_R).rect.get(3)));
	}

	@Test
	public void spritesCrashWhereTheirRectsOverlapWhicheverWayUpTheyAre() {
		// Top 500 above bottom 404, as game y grows upward.
		Rect key = new Rect(888, 500, 1048, 404);
		assertTrue(Res.SpCrash(key, new Rect(1000, 450, 1100, 300)));
		assertTrue(Res.SpCrash(key, new Rect(1000, 300, 1100, 450)));
		// Wholly above the key (520..600 against 404..500); the next rect ends at x 880, left of
		// 888.
		assertFalse(Res.SpCrash(key, new Rect(1000, 600, 1100, 520)));
		assertFalse(Res.SpCrash(key, new Rect(700, 450, 880, 300)));
	}
}
