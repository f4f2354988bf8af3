/*
 * Drives p000 through stub.Phone: launch settings from Phone.config, the camera error without a
 * front camera, the key that turns while a hand covers the place under it, and the licence dialog
 * after its last turn. The key is read from sprite 2's frame among the stub GL's quads.
 */
package com.valtedor.camera.tl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.security.Permission;

import mb.vmg.Touch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.Frames;
import stub.GL;
import stub.Phone;
import yzf.tl.Game_Pt;

/** p000: the launch, the camera errors, the key game and the licence check behind it. */
@RunWith(RobolectricTestRunner.class)
public class KeyGameTest {
	private Phone phone;

	@After
	public void close() {
		if (!phone.activity.isDestroyed())
			phone.controller.pause().stop().destroy();
	}

	/** Starts p000 with a front camera and shows it the empty scene. */
	private void start() throws Exception {
		Phone.frontCamera();
		phone = new Phone(p000.class);
		phone.frame(Frames.empty());
	}

	/** A hand inside Game_Pt's r1 (x 888..1048, y 404..500), the place under the key. */
	private static byte[] overKey() {
		return Frames.hand(900, 420, 1040, 490);
	}

	private void frames(int n, byte[] preview) throws Exception {
		for (int i = 0; i < n; i++)
			phone.frame(preview);
	}

	/** The key's frame as drawn. */
	private int key() {
		// Returns the frame of the first recorded quad of sprite 2, or -1 when it was not drawn.
		for (GL.Quad q : phone.gl.drawn)
			if (q.sprite == 2)
				return q.frame;
		return -1;
	}

	private static String dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Title and message joined by a space, or null when no dialog has been shown.
		return d == null ? null : shadowOf(d).getTitle() + " " + shadowOf(d).getMessage();
	}

	@Test
	public void launchesFullScreenInLandscapeWithGlOverTheCameraAndTheConfiguredPreview() throws Exception {
		// Per the asserts, camera_resolution 1 selects a 320x240 preview; the next test's 2
		// selects 640x480.
		Phone.config("camera=0\ncamera_num=1\ncamera_data=2\ncamera_resolution=1\n");
		start();
		Activity a = phone.activity;
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
		assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// The camera's surface view is the first child and the GL view the second, so GL draws
		// over the preview.
		RelativeLayout layout = (RelativeLayout) a.findViewById(R.id.p000);
		assertSame(a.findViewById(R.id.surfaceView), layout.getChildAt(0));
		assertTrue(layout.getChildAt(1) instanceof GLSurfaceView);
		assertEquals(1, Touch.camera_num);
		assertEquals(2, Touch.camera_data);
		Camera.Size size = phone.camera().getParameters().getPreviewSize();
		assertEquals(320 + "x" + 240, size.width + "x" + size.height);
		assertEquals(320 + "x" + 240, Touch.CameraSize.width + "x" + Touch.CameraSize.height);
	}

	@Test
	public void configLinesWithoutKeysAndAnotherResolutionGive640x480() throws Exception {
		// Without keys the values go by line: the first is passed over and the next three give
		// camera_num, camera_data and resolution.
		Phone.config("first\n3\n4\n2\n");
		start();
		assertEquals(3, Touch.camera_num);
		assertEquals(4, Touch.camera_data);
		assertEquals(640 + "x" + 480, Touch.CameraSize.width + "x" + Touch.CameraSize.height);
	}

	@Test
	public void withoutFrontCameraShowsTheCameraError() throws Exception {
		// No Phone.frontCamera here, so the screen finds no front camera and the frame carries no
		// preview.
		phone = new Phone(p000.class);
		phone.frame(null);
		assertEquals("摄像头出错: 未配置前置摄像头", dialog());
	}

	@Test
	public void handOverTheKeyTurnsItAndEightStepsRunTheLicenceCheck() throws Exception {
		start();
		assertEquals(2, Touch.state);
		// Worked count: 8 frames over the key make one turn (frame 1), 20 empty ones step it back,
		// 64 make eight turns, and 11 more empty frames bring the dialog.
		frames(8, overKey());
		assertEquals(1, key());
		frames(20, Frames.empty());
		assertEquals(0, key());
		frames(64, overKey());
		assertEquals(8, key());
		assertNull(dialog());
		frames(11, Frames.empty());
		assertEquals("软件未注册: 请联系经销商进行购买。", dialog());
	}

	@Test
	public void missesNeitherResetTheHitsNorStepBackBeforeTwenty() throws Exception {
		start();
		frames(7, overKey());
		// This hand is on the far side from the key; the miss is not counted, yet the next hit is
		// still the eighth and turns the key.
		phone.frame(Frames.hand(100, 420, 240, 490));
		phone.frame(overKey());
		assertEquals(1, key());
		frames(19, Frames.empty());
		assertEquals(1, key());
		phone.frame(Frames.empty());
		assertEquals(0, key());
	}

	@Test
	public void licenceCheckRefusesHereAndItsButtonsEndTheApp() throws Exception {
		start();
		Game_Pt.game_flag = 2; // the key's last step
		frames(11, Frames.empty());
		assertEquals("软件未注册: 请联系经销商进行购买。", dialog());
		// The refusal keeps p000 in front and starts no other screen; either button exits with
		// status 0.
		assertTrue(phone.activity instanceof p000);
		assertNull(shadowOf(phone.activity).getNextStartedActivity());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(0, exitStatus(d, DialogInterface.BUTTON_POSITIVE));
		assertEquals(0, exitStatus(d, DialogInterface.BUTTON_NEGATIVE));
	}

	/** The status that the dialog's button passes to System.exit, which is stopped. */
	private static int exitStatus(AlertDialog d, int button) {
		int[] status = { -1 };
		// Allows every permission but turns System.exit into an exception, so its status is caught
		// and the test JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int s) {
				status[0] = s;
				throw new SecurityException("exit");
			}
		});
		try {
			d.getButton(button).performClick();
			// Runs whatever the click posted to the main looper before the status is read.
			shadowOf(Looper.getMainLooper()).idle();
		} catch (RuntimeException e) {
		} finally {
			// The exception from checkExit is dropped; the security manager is removed in any
			// case.
			System.setSecurityManager(null);
		}
		return status[0];
	}
}
