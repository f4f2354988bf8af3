/*
 * Runs a camera-driven gesture tutorial. The front camera's preview shows on a SurfaceView beneath
 * a translucent, top-ordered GLSurfaceView, and each preview frame goes to Touch for decoding.
 * Each GL frame, Game advances Game_Pt, draws Res sprites, and Run steps a state machine held in
 * flow[0] (phase) and flow[1] (step) through adjust, left, right, open and close hand animations.
 * onCreate reads camera settings from a config file before onResume opens the camera and applies
 * them. Moving on to p001 is gated by a registration and trial check against a NotePad provider
 * keyed by an encrypted device UUID.
 */
package com.valtedor.camera.tl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.UUID;

import javax.microedition.khronos.opengles.GL10;

import mb.NotePad.NotePad;
import mb.NotePad.NotePadProvider;
import mb.encryption.SimpleCrypto;
import mb.vmg.Res;
import mb.vmg.Touch;

import yzf.tl.Game_Pt;

/**
 * Registers itself as the preview surface's callback, so the camera display is attached when the
 * surface appears and stopped when it goes away.
 */
public class p000 extends Activity implements SurfaceHolder.Callback {
	private Game_Pt game_Pt;
	private Context context;
	/**
	 * Static so the static CameraStart can reach it; onPause releases it and sets it to null,
	 * which lets onResume open it again.
	 */
	private static Camera camera;
	private GLSurfaceView mGLSurfaceView;
	static SurfaceView surfaceView;

	private boolean preview = false;
	private static double time_offset, time_now;
	public static int camera_num;
	private boolean Checkflag = true;

	private static int Def_New_Reg = 1;

	/**
	 * Evaluated once at class load; because Def_New_Reg is 1 the first authority is chosen, and
	 * later changes to Def_New_Reg would not alter it.
	 */
	public static final String Def_New_Reg_AUTHORITY = Def_New_Reg == 1 ? "com.mb.wx.provider.NotePad"
			: "com.google.provider.NotePad";

	/**
	 * Tutorial state shared by the static step methods: flow[0] is the phase (0 adjust, 1 left, 2
	 * right, 3 open, 4 close) and flow[1] the step within it; only these two entries are read.
	 */
	static byte[] flow = new byte[256];

	static boolean pause = false;
	/**
	 * BORDER_R is where a hand sprite starts and BORDER_L the mirrored point past which its slide
	 * stops, in Res sprite coordinates.
	 */
	static int BORDER_L = 100;
	static int BORDER_R = 280;
	static int BORDER_M = 18;
	static int Current_Time1 = 0;
	static int time_offset1 = 0;
	static int Time_per1 = 20;
	static int Time_Bak1 = 20;
	boolean thread_run;

	/**
	 * Built during construction on the main thread, so the dialogs below are created on that
	 * thread whichever path sends the message.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			AlertDialog.Builder localBuilder;
			// Message codes: 0 no front camera found, 1 opening the camera threw, 2 setting
			// parameters threw, 3 registration check failed; every button and cancel ends the game
			// and the process.
			switch (msg.what) {
			case 0:
				localBuilder = new AlertDialog.Builder(p000.this);
				localBuilder
						.setTitle("摄像头出错:")
						.setMessage("未配置前置摄像头")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface paramDialogInterface,
											int paramInt) {
										game_Pt.exitGame();
										System.exit(0);
									}
								})
						.setOnCancelListener(
								new DialogInterface.OnCancelListener() {
									public void onCancel(
											DialogInterface paramDialogInterface) {
										game_Pt.exitGame();
										System.exit(0);
									}
								}).show();
				break;
			case 1:
				localBuilder = new AlertDialog.Builder(p000.this);
				localBuilder
						.setTitle("摄像头出错:")
						.setMessage("运行摄像头出错!!!")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface paramDialogInterface,
											int paramInt) {
										game_Pt.exitGame();
										System.exit(0);
									}
								})
						.setOnCancelListener(
								new DialogInterface.OnCancelListener() {
									public void onCancel(
											DialogInterface paramDialogInterface) {
										game_Pt.exitGame();
										System.exit(0);
									}
								}).show();
				break;
			case 2:
				localBuilder = new AlertDialog.Builder(p000.this);
				localBuilder
						.setTitle("摄像头出错:")
						.setMessage("摄像头分辨率设置失败,请更改\"相机设置\"!!!")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface paramDialogInterface,
											int paramInt) {
										game_Pt.exitGame();
										System.exit(0);
									}
								})
						.setOnCancelListener(
								new DialogInterface.OnCancelListener() {
									public void onCancel(
											DialogInterface paramDialogInterface) {
										game_Pt.exitGame();
										System.exit(0);
									}
								}).show();
				break;
			case 3:
				// Checkflag stops repeated registration failures from stacking dialogs; onCreate
				// sets it back to true.
				if (Checkflag) {
					localBuilder = new AlertDialog.Builder(p000.this);
					localBuilder
							.setTitle("软件未注册:")
							.setMessage("请联系经销商进行购买。")
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface paramDialogInterface,
												int paramInt) {
											game_Pt.exitGame();
											System.exit(0);
											Uri uri = Uri
													.parse("http://video.vendor.example");
											Intent intent = new Intent(
													Intent.ACTION_VIEW, uri);
											startActivity(intent);
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface paramDialogInterface,
												int paramInt) {
											game_Pt.exitGame();
											System.exit(0);
										}
									})
							.setOnCancelListener(
									new DialogInterface.OnCancelListener() {
										public void onCancel(
												DialogInterface paramDialogInterface) {
											game_Pt.exitGame();
											System.exit(0);
										}
									}).show();
					Checkflag = false;
				}
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 定义全屏参数
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.p000);
		// These statics outlive an activity instance within the process, so each creation resets
		// them and zeroes flow, making Run start at Adjust0.
		Current_Time1 = 0;
		time_offset1 = 0;
		Time_per1 = 20;
		Time_Bak1 = 20;
		Checkflag = true;
		Arrays.fill(flow, (byte) 0);
		Res.res.Load(p000.this);
		time_offset = System.currentTimeMillis();
		context = this;
		// Game_Pt uses this callback to decide whether to continue to p001. Get_Cursour must run
		// first because CheckNote reads the cursor it stores in NotePadProvider.cur; a false
		// result or any exception shows message 3.
		game_Pt = new Game_Pt(context, new Game_Pt.startactivity() {
			public void StartActivity(int mode) {
				try {
					Get_Cursour();
					if (CheckNote()) {
						game_Pt.exitGame();
						p000.this.finish();
						// With Touch.state at 0 the preview callback stops decoding frames.
						Touch.state = 0;
						Intent intent = new Intent();
						intent.setClass(p000.this, p001.class);
						startActivity(intent);
					} else {
						mHandler.sendEmptyMessage(3);
					}
				} catch (Exception e) {
					mHandler.sendEmptyMessage(3);
				}
			}
		});
		RelativeLayout relativelayout = (RelativeLayout) findViewById(R.id.p000);
		mGLSurfaceView = new GLSurfaceView(this);
		// RGBA at 8 bits each with a 16-bit depth buffer; the alpha channel, translucent format
		// and setZOrderOnTop let the GL layer draw over the camera preview.
		mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		mGLSurfaceView.setRenderer(new KeyRenderer(this));
		mGLSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		relativelayout.addView(mGLSurfaceView);
		mGLSurfaceView.setZOrderOnTop(true);

		surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
		surfaceView.getHolder().addCallback(this);
		// Push-buffer type is what older Android versions require for a camera preview surface;
		// newer versions ignore it.
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// Reads camera settings now so Touch.camera_resolution is set before onResume applies it;
		// a missing config file surfaces as an IOException and is only logged.
		try {
			GetCameraAt();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Order matters: Game_Pt updates first, Draw clears the buffers and draws sprites, then
	 * Game_Pt draws on top.
	 */
	public void Game(GL10 gl) {
		game_Pt.Game_Loop(gl);
		Draw(gl);
		game_Pt.Disp_All(gl);
	}

	@Override
	protected void onPause() {
		// Pausing is terminal: the camera is released and nulled, the game ended and the activity
		// finished.
		super.onPause();
		mGLSurfaceView.onPause();
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		game_Pt.exitGame();
		finish();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLSurfaceView.onResume();
		// The null check keeps an already open camera from being opened twice; the first
		// front-facing camera in index order is taken.
		if (camera == null) {
			try {
				int numberOfCameras = Camera.getNumberOfCameras();
				Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
				// 遍历所有摄像头
				for (int i = 0; i < numberOfCameras; i++) {
					Camera.getCameraInfo(i, cameraInfo);
					// 前置
					if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
						camera = Camera.open(i);
						break;
					}
				}
				if (camera == null) {
					mHandler.sendEmptyMessage(0);
					return;
				}
			} catch (Exception except) {
				mHandler.sendEmptyMessage(1);
				return;
			}
			try {
				Camera.Parameters p = camera.getParameters();
				// camera_resolution 1 selects 320x240, 0 keeps the device default, and any other
				// value selects 640x480; e.g. a config value of 2 gives 640x480.
				if (Touch.camera_resolution == 1)
					p.setPreviewSize(320, 240);
				else if (Touch.camera_resolution == 0)
					;
				else
					p.setPreviewSize(640, 480);
				camera.setParameters(p);
			} catch (Exception e) {
				mHandler.sendEmptyMessage(2);
			}
			// Read back after setParameters, so it holds the size actually in effect even if
			// setting failed; the preview callback decodes frames with this width and height.
			Touch.CameraSize = camera.getParameters().getPreviewSize();

		}

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Starts the preview, then installs a callback that passes each frame to
	 * Touch.touch.decodeYUV420SP with the size in Touch.CameraSize, skipping frames while
	 * Touch.state is 0; does nothing if no camera is open.
	 */
	public static void CameraStart() {
		if (camera != null) {
			camera.startPreview();
			camera.setPreviewCallback(new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera camera) {
					if (Touch.state != 0)
						Touch.touch.decodeYUV420SP(data, Touch.CameraSize.width,
								Touch.CameraSize.height);
				}
			});
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// If the camera is not open yet, the holder is not attached here.
		if (camera != null) {
			try {
				camera.setPreviewDisplay(holder);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			// The callback is removed before stopping so no further frames reach Touch; the camera
			// stays open until onPause releases it.
			camera.setPreviewCallback(null);
			camera.stopPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	protected void onDestroy() {
		thread_run = false;

		Log.d("mb", "p000退出");
		game_Pt.exitGame();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back ends the game and the whole process instead of returning to an earlier activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			game_Pt.exitGame();
			System.exit(0);
		}
		return super.onKeyDown(keyCode, event);
	}

	class TrackThread implements Runnable {
		public void run() {
			while (thread_run) {
			}
		}
	}

	/**
	 * GL_MODULATE multiplies texture colours by the current colour; colour and depth are cleared
	 * every frame, and the box overlay appears only while Touch.sign is set.
	 */
	public void Draw(GL10 gl) {
		gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		Res.res.Draw(gl);
		if (Touch.sign)
			Res.res.DisplayBox(gl);
	}

	/**
	 * Dispatches one tick: the step chosen by flow[1] runs, then for phases 1 to 4 the matching
	 * IsXOver check may jump to the next phase. Steps 0 and 1 set up, 2 counts down, 3 animates,
	 * and 4 waits then loops back to step 1, so each gesture animation repeats until its key is
	 * seen.
	 */
	public void Run(GL10 gl) {
		switch (flow[0]) {
		case 0:
			switch (flow[1]) {
			case 0:
				Adjust0(gl);
				break;
			case 1:
				Adjust1(gl);
				break;
			default:
			}
			break;
		case 1:
			switch (flow[1]) {
			case 0:
				HandLeftMove0();
				break;
			case 1:
				HandLeftMove1();
				break;
			case 2:
				HandLeftMove2();
				break;
			case 3:
				HandLeftMove3();
				break;
			case 4:
				HandLeftMove4();
				break;
			}
			IsHandLeftMoveOver();
			break;
		case 2:
			switch (flow[1]) {
			case 0:
				HandRightMove0();
				break;
			case 1:
				HandRightMove1();
				break;
			case 2:
				HandRightMove2();
				break;
			case 3:
				HandRightMove3();
				break;
			case 4:
				HandRightMove4();
				break;
			}
			IsHandRightMoveOver();
			break;
		case 3:
			switch (flow[1]) {
			case 0:
				HandOpenMove0();
				break;
			case 1:
				HandOpenMove1();
				break;
			case 2:
				HandOpenMove2();
				break;
			case 3:
				HandOpenMove3();
				break;
			case 4:
				HandOpenMove4();
				break;
			}
			IsHandOpenMoveOver();
			break;
		case 4:
			switch (flow[1]) {
			case 0:
				HandCloseMove0();
				break;
			case 1:
				HandCloseMove1();
				break;
			case 2:
				HandCloseMove2();
				break;
			case 3:
				HandCloseMove3();
				break;
			case 4:
				HandCloseMove4();
				break;
			}
			IsHandCloseMoveOver();
			break;
		default:
		}
	}

	/**
	 * One-shot setup for phase 0: shows sprite 0 and hides hand sprites 1 and 2. It places sprite
	 * 6, copies box 1's edges into its mx, ax, my and ay as a hit rectangle, then advances to
	 * Adjust1 before reloading sprite 7's text.
	 */
	public static void Adjust0(GL10 gl) {
		Res.Sp.get(0).SetVisible(true);
		Res.Sp.get(1).SetVisible(false);
		Res.Sp.get(2).SetVisible(false);
		Res.Sp.get(0).frame = 0;
		Res.Sp.get(0).my = 0;
		Res.Sp.get(0).y = -Res.SCR_HEIGHT / 3;
		Res.Sp.get(6).x = -Res.SCR_WIDTH * 5 / 32;
		Res.Sp.get(6).y = Res.SCR_HEIGHT * 21 / 32;
		Res.Sp.get(6).frame = 0;
		Res.Sp.get(6).SetVisible(true);
		Rect r = null;
		try {
			r = Res.res.GetBox(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Res.Sp.get(6).mx = r.left;
		Res.Sp.get(6).ax = r.right;
		Res.Sp.get(6).my = r.top;
		Res.Sp.get(6).ay = r.bottom;
		// nmi is the frame countdown and speed its reload value.
		Res.Sp.get(6).nmi = Res.Sp.get(6).speed = 15;
		flow[1]++;
		Res.Sp.get(7).str = new StringBuffer("123");
		try {
			Res.res.ReLoadSp(gl, 7);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * With speed 15 the frame changes once every 16 calls, as nmi counts 15 down to 0 and reloads.
	 * If Touch.hr overlaps sprite 6's box, bit 2 of flag is set and the frame advances; otherwise
	 * it steps back toward 0. Bit 2 is cleared after each step, so the hand must overlap again for
	 * the next advance.
	 */
	public void Adjust1(GL10 gl) {
		Res.Sprite sp = Res.Sp.get(6);
		if (Touch.HandFlag) {
			Rect r = new Rect();
			r.left = (int) sp.mx;
			r.right = (int) sp.ax;
			r.top = (int) sp.my;
			r.bottom = (int) sp.ay;
			if (Res.SpCrash(r, Touch.hr))
				sp.flag |= 2;
		}
		if (sp.nmi != 0)
			sp.nmi--;
		else {
			sp.nmi = sp.speed;
			if ((sp.flag & 2) != 0) {
				if (sp.frame < sp.anim_size - 1)
					sp.frame++;
				else {
					// Reaching the last frame moves to phase 1 and ends the game and the process.
					flow[0]++;
					flow[1] = 0;
					game_Pt.exitGame();
					System.exit(0);
					overridePendingTransition(android.R.anim.slide_in_left,
							android.R.anim.slide_out_right);
				}
				sp.flag ^= 2;
			} else if (sp.frame != 0)
				sp.frame--;
		}
	}

	/**
	 * Resets for the left swipe: hides sprites 0, 2 and 6, puts sprite 1 at BORDER_R on frame 1,
	 * clears its my flag, and shows the phase number on sprite 4.
	 */
	public static void HandLeftMove0() {
		Res.Sprite sp = Res.Sp.get(0);
		sp.SetVisible(false);
		sp = Res.Sp.get(1);
		sp.x = BORDER_R;
		sp.frame = 1;
		sp.my = 0;
		sp = Res.Sp.get(2);
		sp.SetVisible(false);
		sp = Res.Sp.get(4);
		sp.frame = flow[0];
		sp = Res.Sp.get(6);
		sp.SetVisible(false);
		flow[1]++;
	}

	public static void HandLeftMove1() {
		Res.Sprite sp = Res.Sp.get(1);
		sp.x = BORDER_R;
		sp.mx = 40;
		sp.SetVisible(true);
		flow[1]++;
	}

	/**
	 * mx serves as a countdown here (40 from the previous step) before it is reused as velocity.
	 */
	public static void HandLeftMove2() {
		Res.Sprite sp = Res.Sp.get(1);
		if (sp.mx != 0)
			sp.mx--;
		if (sp.mx == 0) {
			sp.mx = -2;
			sp.ax = -0.3;
			flow[1]++;
		}
	}

	/**
	 * Moves sprite 1 left with growing speed: from x 280, mx -2, ax -0.3, x goes 278, 275.7, 273.1
	 * and on until it passes -100. The first moving frame sets my to 1, which arms
	 * IsHandLeftMoveOver; only step 0 clears it.
	 */
	public static void HandLeftMove3() {
		Res.Sprite sp = Res.Sp.get(1);
		sp.x += sp.mx;
		sp.mx += sp.ax;
		if (sp.x < -BORDER_L) {
			sp.x = -BORDER_L;
			// Sets a 20-tick pause before HandLeftMove4 restarts the slide at step 1.
			sp.mx = 20;
			flow[1]++;
			sp.SetVisible(false);
		} else
			sp.my = 1;
	}

	public static void HandLeftMove4() {
		Res.Sprite sp = Res.Sp.get(1);
		if (sp.mx != 0)
			sp.mx--;
		if (sp.mx == 0)
			flow[1] = 1;
	}

	/**
	 * Leaves the left phase only once the slide has started (my nonzero) and Touch.key has the
	 * KEY_LEFT bit; phase 2 then begins at step 0 and sprite 4 shows frame 2.
	 */
	public static void IsHandLeftMoveOver() {
		Res.Sprite sp = Res.Sp.get(1);
		if (sp.my != 0) {
			if ((Touch.key & Touch.KEY_LEFT) != 0) {
				flow[0] = 2;
				flow[1] = 0;
				sp = Res.Sp.get(4);
				sp.frame = flow[0];
			}
		}
	}

	/**
	 * Mirror of the left swipe: sprite 2 starts at -BORDER_R and accelerates right (mx 2, ax 0.3)
	 * until x exceeds BORDER_L.
	 */
	public static void HandRightMove0() {
		Res.Sprite sp = Res.Sp.get(2);
		sp.x = -BORDER_R;
		sp.frame = 1;
		sp.my = 0;
		sp.SetVisible(true);
		sp = Res.Sp.get(1);
		sp.SetVisible(false);
		flow[1]++;
	}

	public static void HandRightMove1() {
		Res.Sprite sp = Res.Sp.get(2);
		sp.x = -BORDER_R;
		sp.mx = 40;
		sp.SetVisible(true);
		flow[1]++;
	}

	public static void HandRightMove2() {
		Res.Sprite sp = Res.Sp.get(2);
		if (sp.mx != 0)
			sp.mx--;
		if (sp.mx == 0) {
			sp.mx = 2;
			sp.ax = 0.3;
			flow[1]++;
		}
	}

	public static void HandRightMove3() {
		Res.Sprite sp = Res.Sp.get(2);
		sp.x += sp.mx;
		sp.mx += sp.ax;
		if (sp.x > BORDER_L) {
			sp.x = BORDER_L;
			sp.mx = 20;
			flow[1]++;
			sp.SetVisible(false);
		} else
			sp.my = 1;
	}

	public static void HandRightMove4() {
		Res.Sprite sp = Res.Sp.get(2);
		if (sp.mx != 0)
			sp.mx--;
		if (sp.mx == 0)
			flow[1] = 1;
	}

	public static void IsHandRightMoveOver() {
		Res.Sprite sp = Res.Sp.get(2);
		if (sp.my != 0) {
			if ((Touch.key & Touch.KEY_RIGHT) != 0) {
				flow[0] = 3;
				flow[1] = 0;
				sp = Res.Sp.get(4);
				sp.frame = flow[0];
			}
		}
	}

	/**
	 * Open drives both hand sprites, but only sprite 1 holds the countdown and velocity; sprite 2
	 * follows by the negated amount.
	 */
	public static void HandOpenMove0() {
		Res.Sprite sp = Res.Sp.get(2);
		sp.x = -BORDER_R;
		sp.frame = 1;
		sp.mx = 40;
		sp.my = 0;
		sp = Res.Sp.get(1);
		sp.SetVisible(true);
		sp.x = BORDER_R;
		sp.frame = 1;
		sp.mx = 40;
		sp.my = 0;
		flow[1]++;
	}

	public static void HandOpenMove1() {
		Res.Sprite sp = Res.Sp.get(1);
		sp.x = BORDER_R;
		sp.mx = 40;
		sp.SetVisible(true);
		sp = Res.Sp.get(2);
		sp.x = -BORDER_R;
		sp.SetVisible(true);
		flow[1]++;
	}

	public static void HandOpenMove2() {
		Res.Sprite sp = Res.Sp.get(1);
		if (sp.mx != 0)
			sp.mx--;
		if (sp.mx == 0) {
			sp.mx = -2;
			sp.ax = -0.3;
			flow[1]++;
		}
	}

	public static void HandOpenMove3() {
		Res.Sprite spl = Res.Sp.get(1);
		Res.Sprite spr = Res.Sp.get(2);
		spl.x += spl.mx;
		// spr moves by the opposite of spl's velocity, keeping the two mirrored about x 0.
		spr.x -= spl.mx;
		spl.mx += spl.ax;
		if (spl.x < -BORDER_L) {
			spl.x = -BORDER_L;
			spr.x = BORDER_L;
			spl.mx = 20;
			flow[1]++;
			spl.SetVisible(false);
			spr.SetVisible(false);
		} else
			spl.my = 1;
	}

	public static void HandOpenMove4() {
		Res.Sprite sp = Res.Sp.get(1);
		if (sp.mx != 0)
			sp.mx--;
		if (sp.mx == 0)
			flow[1] = 1;
	}

	public static void IsHandOpenMoveOver() {
		Res.Sprite sp = Res.Sp.get(1);
		if (sp.my != 0) {
			if ((Touch.key & Touch.KEY_OPEN) != 0) {
				flow[0] = 4;
				flow[1] = 0;
				sp = Res.Sp.get(4);
				sp.frame = flow[0];
			}
		}
	}

	/**
	 * Close reverses open: both sprites start at the inner positions ±BORDER_L on frame 0 and
	 * travel outward with positive velocity.
	 */
	public static void HandCloseMove0() {
		Res.Sprite sp = Res.Sp.get(2);
		sp.x = BORDER_L;
		sp.frame = 0;
		sp.mx = 40;
		sp.my = 0;
		sp = Res.Sp.get(1);
		sp.x = -BORDER_L;
		sp.frame = 0;
		sp.mx = 40;
		sp.my = 0;
		flow[1]++;
	}

	public static void HandCloseMove1() {
		Res.Sprite sp = Res.Sp.get(1);
		sp.x = -BORDER_L;
		sp.frame = 0;
		sp.mx = 40;
		sp.SetVisible(true);
		sp = Res.Sp.get(2);
		sp.x = BORDER_L;
		sp.frame = 0;
		sp.SetVisible(true);
		flow[1]++;
	}

	public static void HandCloseMove2() {
		Res.Sprite sp = Res.Sp.get(1);
		if (sp.mx != 0)
			sp.mx--;
		if (sp.mx == 0) {
			sp.mx = 2;
			sp.ax = 0.3;
			flow[1]++;
		}
	}

	public static void HandCloseMove3() {
		Res.Sprite spl = Res.Sp.get(1);
		Res.Sprite spr = Res.Sp.get(2);
		spl.x += spl.mx;
		spr.x -= spl.mx;
		spl.mx += spl.ax;
		// Unlike the other phases, my is set only when the slide finishes, so IsHandCloseMoveOver
		// cannot fire until one full close animation has played.
		if (spl.x > BORDER_R) {
			spl.x = BORDER_R;
			spr.x = -BORDER_R;
			spl.mx = 20;
			flow[1]++;
			spl.my = 1;
			spl.SetVisible(false);
			spr.SetVisible(false);
		}
	}

	public static void HandCloseMove4() {
		Res.Sprite sp = Res.Sp.get(1);
		if (sp.mx != 0)
			sp.mx--;
		if (sp.mx == 0)
			flow[1] = 1;
	}

	/**
	 * KEY_CLOSE wraps the tutorial back to phase 0, so Adjust0 runs again.
	 */
	public static void IsHandCloseMoveOver() {
		Res.Sprite sp = Res.Sp.get(1);
		if (sp.my != 0) {
			if ((Touch.key & Touch.KEY_CLOSE) != 0) {
				flow[0] = 0;
				flow[1] = 0;
				sp = Res.Sp.get(4);
				sp.frame = flow[0];
			}
		}
	}

	/**
	 * Builds a device-specific ID from the hash codes of the device ID, SIM serial and Android ID;
	 * string concatenation turns a null from any source into the text "null", so hashing does not
	 * throw. The Android ID hash forms the high 64 bits; the device hash shifted up 32 bits, OR'd
	 * with the serial hash, forms the low 64.
	 */
	public String getUUID(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String tmDevice, tmSerial, androidId;
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = ""
				+ android.provider.Settings.Secure.getString(
						context.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		deviceUuid.toString();
		return deviceUuid.toString();
	}

	/**
	 * True only when the row found by Get_Cursour exists, the trial has not expired, and the
	 * decoded permissions text is absent, lacks the first keyword, or contains both keywords. Any
	 * exception, such as an unset cursor, yields false.
	 */
	private boolean CheckNote() {
		boolean ret = false;
		try {
			if (NotePadProvider.cur.moveToFirst()) {
				if (!Istryto()) {
					if (permissions == null)
						ret = true;
					else if (permissions.contains("类别")) {
						if (permissions.contains("视频"))
							ret = true;
					} else
						ret = true;
				}
			}
		} catch (Exception e) {
		}
		return ret;
	}

	String permissions = null;

	// 试用期已过时返回true, 并删除注册记录
	boolean Istryto() {
		// Every path except the expired branch sets false, so only an expired trial returns true.
		boolean ret = true;
		String[] PROJECTION = new String[] { "title", "note", "created",
				"modified" };
		Cursor cur;
		try {
			// Finds the permissions record by its fixed title; its note column holds the encrypted
			// permissions text and its modified column a millisecond timestamp parsed as a long.
			cur = this.managedQuery(NotePad.Notes.CONTENT_URI, PROJECTION,
					"title=?", new String[] { "权限" }, null);
			if (cur.moveToFirst()) {
				String test_encrypt = cur.getString(cur
						.getColumnIndex("note"));
				if (test_encrypt != null) {
					try {
						permissions = SimpleCrypto.decrypt("CRYPTO_SEED_PLACEHOLDER", test_encrypt);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (permissions.contains("试用")) {
						int h = 0;
						// The trial length is the number between index 2 and the unit marker, in
						// hours; the day form is multiplied by 24, so 3 there gives 72.
						if (permissions.contains("天"))
							h = Integer.parseInt(permissions.substring(2,
									permissions.indexOf("天"))) * 24;
						else if (permissions.contains("小时"))
							h = Integer.parseInt(permissions.substring(2,
									permissions.indexOf("小时")));
						// Whole hours since the record was modified; e.g. 100 against h 72 fails
						// th < h and counts as expired, as does a negative value from a clock set
						// back.
						long th = (System.currentTimeMillis() - Long
								.parseLong(cur.getString(cur
										.getColumnIndex("modified"))))
								/ (3600 * 1000);
						if (th < h && th >= 0) {
							ret = false;
						} else {
							try {
								test_encrypt = SimpleCrypto.encrypt("CRYPTO_SEED_PLACEHOLDER",
										getUUID(this));
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Deletes rows titled with the encrypted UUID, the same key
							// Get_Cursour queries, so an expired trial removes this device's
							// registration row.
							this.getContentResolver().delete(
									NotePad.Notes.CONTENT_URI,
									"title=?",
									new String[] { test_encrypt });
						}
					} else
						ret = false;
				} else
					ret = false;
			} else
				ret = false;
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}

	/**
	 * Stores in NotePadProvider.cur the rows whose title equals the encrypted device UUID; if
	 * encryption throws, the empty string is queried.
	 */
	void Get_Cursour() {
		String[] PROJECTION = new String[] { "title", "note" };
		String test_encrypt = "";
		String uuid = getUUID(this);
		try {
			test_encrypt = SimpleCrypto.encrypt("CRYPTO_SEED_PLACEHOLDER", uuid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// managedQuery lets the activity manage the cursor's lifecycle.
		NotePadProvider.cur = this.managedQuery(NotePad.Notes.CONTENT_URI,
				PROJECTION, "title=?", new String[] { test_encrypt }, null);
	}

	/**
	 * Prefers the config file under /system/etc, falls back to the same relative path on external
	 * storage, and reads it as GBK text.
	 */
	void GetCameraAt() throws IOException {
		File f = new File("/system/etc/config.txt");
		FileInputStream file;
		if (f.exists())
			file = new FileInputStream("/system/etc/config.txt");
		else
			file = new FileInputStream(Environment.getExternalStorageDirectory()
					+ "/system/etc/config.txt");
		BufferedReader br = new BufferedReader(new InputStreamReader(file,
				"GBK"));
		try {
			String str;
			// 第一行的值不使用
			str = br.readLine();
			str.substring(str.indexOf("=") + 1);
			// Lines are read by position, and only the text after the first '=' is parsed; e.g.
			// "resolution=1" gives 1.
			str = br.readLine();
			Touch.camera_num = Integer.parseInt(str.substring(str
					.indexOf("=") + 1));
			str = br.readLine();
			Touch.camera_data = Integer.parseInt(str.substring(str
					.indexOf("=") + 1));
			str = br.readLine();
			Touch.camera_resolution = Integer.parseInt(str.substring(str
					.indexOf("=") + 1));
		} finally {
			// Closing the reader also closes the underlying FileInputStream.
			br.close();
		}
	}
}
