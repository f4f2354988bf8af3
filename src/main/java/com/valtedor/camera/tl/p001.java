/*
 * Runs a camera-driven gesture game screen. onCreate reads camera settings from a config file,
 * loads resources and stacks a translucent GL surface over a camera preview surface; onResume
 * opens the front camera and picks a preview size. Game paces a fixed 20 ms logic step and then
 * draws. Run steps a two-level state machine held in the static flow array, moving sprites from
 * Res.Sp and changing stage when Touch.key reports the matching gesture. The back key, onPause and
 * the end of the adjust stage all exit the game and finish the activity.
 */
package com.valtedor.camera.tl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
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
import mb.encryption.SimpleCrypto;
import mb.vmg.Res;
import mb.vmg.Touch;

import yzf.tl.Game_Ctrl;
import yzf.tl.Game_Main;

public class p001 extends Activity implements SurfaceHolder.Callback{
	
	public static int camera_num=0;
	/**
	 * Shared by the lifecycle methods and the static CameraStart. It is opened only in onResume
	 * and set back to null only in onPause.
	 */
	private static Camera camera = null;
	private Context context;
	private Game_Main game_Main;
	private boolean preview = false;
	static SurfaceView surfaceView;
	private GLSurfaceView mGLSurfaceView;

	
	
	boolean	thread_run;
	
	/**
	 * flow[0] is the stage (0 adjust, 1 left, 2 right, 3 open, 4 close) and flow[1] is the step
	 * inside it; only these two bytes are read. The array is static, so onCreate zeroes it.
	 */
	static byte[] flow = new byte[256];
	static boolean	pause = false;
	/**
	 * The left, right and open moves run from ±BORDER_R (280) until they pass ∓BORDER_L (100). The
	 * close move runs the other way.
	 */
	static int BORDER_L = 100;
	static int BORDER_R = 230 + 50;
	static int BORDER_M = 18;
	
	
	static int Current_Time2 = 0;
	public static int time_offset2 = 0;
	static int Time_per2 = 20;// 定义每次循环所用的时间,hz=50
	static int Time_Bak2 = 20;// 时间补偿机制
	private static double time_offset = 0, time_now = 0;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.p000);

		// These timing statics outlive the activity, so they are reset here. With Current_Time2
		// and time_offset2 both 0, the first Game call takes the resync branch.
		Current_Time2 = 0;
		time_offset2 = 0;
		Time_per2 = 20;// 定义每次循环所用的时间,hz=50
		Time_Bak2 = 20;// 时间补偿机制

		
		Arrays.fill(flow, (byte) 0);
		Res.res.Load(this);
		context = this;
		game_Main = new Game_Main(context,new Game_Main.startactivity()
		{
			@Override
			public void StartActivity(int index) {
				
				// Same exit path as the back key: stop the game, finish, zero Touch.state and open
				// p000.
				game_Main.exitGame();
				p001.this.finish();
				Touch.state = 0;
				Intent intent = new Intent();
				intent.setClass(p001.this, p000.class);
				p001.this.startActivity(intent);
			}
			
		});

		RelativeLayout ll = (RelativeLayout)findViewById(R.id.p000);
		mGLSurfaceView = new GLSurfaceView(this);
		mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0); // RGBA8888 with a 16-bit depth buffer
		mGLSurfaceView.setRenderer(new GameRenderer(this));
		// The translucent GL surface is placed on top, so the game graphics overlay the camera
		// preview shown in surfaceView.
		mGLSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		ll.addView(mGLSurfaceView);
		mGLSurfaceView.setZOrderOnTop(true);
		
		surfaceView = (SurfaceView)this.findViewById(R.id.surfaceView);
		surfaceView.getHolder().addCallback(this);
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		
        try {
            // Runs before onResume, so Touch.camera_resolution is set before the preview size is
            // chosen. If the file cannot be opened, the IOException is printed and the earlier
            // static values stay.
            GetCameraAt();
        } catch (IOException e) {
            e.printStackTrace();
        }
		

	}

	
	public void Game(GL10 gl){
		int times=1;//主循环次数
		int i;
		// Current_Time2 is reset to 0 at the end of every call, so this test fails only while
		// time_offset2 is also 0.
		if (time_offset2 != Current_Time2) {
			// Busy-waits until the elapsed time plus the carried remainder reaches Time_per2. The
			// int cast truncates the clock, but the int subtraction still gives the correct gap.
			Current_Time2 = (int) System.currentTimeMillis();
			while ((Current_Time2 - time_offset2 + Time_Bak2) < Time_per2) {
				Current_Time2 = (int) System.currentTimeMillis();
			}
			// Counts the steps owed and the remainder to carry. Example: 47 ms elapsed with
			// Time_Bak2 at 5 gives 52, so times is 2 and Time_Bak2 becomes 12.
			times = (Current_Time2 + Time_Bak2 - time_offset2)
					/ Time_per2;
			Time_Bak2 = (Current_Time2 + Time_Bak2 - time_offset2)
					% Time_per2;// 时间补偿
			time_offset2 = Current_Time2;
			Current_Time2 = 0;
		} else {

			// Resync: no carry, one step this call, and the next call measures from now.
			Current_Time2 = (int) System.currentTimeMillis();
			Time_Bak2 = 0;
			time_offset2 = Current_Time2;
			Current_Time2 = 0;
		}
		// Catch-up is capped at three logic steps per call, however long the stall.
		if(times>3)
			times=3;
		for (i = 0; i < times; i++){
			Log.d("times = ","" + times);
			game_Main.Game_Loop(gl);
		}
		Draw(gl);
		if (Game_Ctrl.Game_Loop >= 2)
			game_Main.Disp_All(gl);
		else
			game_Main.Disp_BJ(gl);
	}
	
	
	
	@Override
	protected void onPause() {

		super.onPause();
		mGLSurfaceView.onPause();

		// Releases the camera completely. Because onResume reopens a camera only when this field
		// is null, clearing it matters.
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		
		game_Main.exitGame();
		this.finish();
	}

	@Override
	protected void onRestart() {

		super.onRestart();
	}

	@Override
	protected void onResume() {

		super.onResume();
		mGLSurfaceView.onResume();
		// Takes the first front-facing camera. If there is none, or opening throws, it returns
		// with camera still null.
		if (camera == null)
		{		
			try {
				Camera.CameraInfo camInf= new Camera.CameraInfo();  
                int numCameras=Camera.getNumberOfCameras();   
                for(int i=0;i<numCameras;i++) {  
                    Camera.getCameraInfo(i, camInf);   
                    if(camInf.facing==Camera.CameraInfo.CAMERA_FACING_FRONT){       
                        camera = Camera.open(i);           
                        break;
                    }  
                }
                if(camera==null)
                	return;
            } 
			catch (Exception e) {
				return;
			}
			
			try {  
	            Camera.Parameters parameters = camera.getParameters();  
	            // A value of 1 requests 320x240, 0 keeps the default, and any other value requests
	            // 640x480. A failed setParameters is swallowed.
	            if(Touch.camera_resolution==1)
	            	parameters.setPreviewSize(320, 240);
	            else if(Touch.camera_resolution==0);
	            else
	            	parameters.setPreviewSize(640, 480);
	            camera.setParameters(parameters);  
	        } catch (Exception ex) {  
	        } 
			// Reads back the size actually in effect; the preview callback decodes every frame
			// with it.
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
	 * Needs the camera opened by onResume, because it uses the static field directly. Frames are
	 * decoded only while Touch.state is nonzero.
	 */
	public static void CameraStart()
	{
		camera.startPreview();
		
		camera.setPreviewCallback(new Camera.PreviewCallback() {

			public void onPreviewFrame(byte[] data, Camera camera) {
				if(Touch.state!=0)
					Touch.touch.decodeYUV420SP(data, Touch.CameraSize.width, Touch.CameraSize.height);  		
			}
		});	
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	  if(camera != null){
	    try {
	      camera.setPreviewDisplay(holder);
	    } catch (IOException e) {
	      e.printStackTrace();
	    }
	  }
	}


	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	  if(camera != null){
	    // Stops the preview and its callback but keeps the camera open; onPause releases it.
	    camera.setPreviewCallback(null);
	    camera.stopPreview();
	  }
	}
	@Override
	protected void onDestroy() {
		thread_run = false;
		Log.d("mb","p000退出");
		
		game_Main.exitGame();
		
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK )
		{	
			game_Main.exitGame();
			this.finish();
			
			// Zeroing Touch.state also makes the preview callback skip frames.
			Touch.state = 0;
			Intent intent = new Intent();
			intent.setClass(p001.this, p000.class);
			p001.this.startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}
	
    public  void Draw(GL10 gl) {
		// GL_MODULATE multiplies the texture's colour and alpha by the current colour.
		gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
				GL10.GL_MODULATE);

		gl.glClear(GL10.GL_DEPTH_BUFFER_BIT | GL10.GL_COLOR_BUFFER_BIT);
		Res.res.Draw(gl);
		if (Touch.sign)
			Res.res.DisplayBox(gl);
	}
	
	
	class TrackThread implements Runnable{
		@Override
		public void run() {
			while(thread_run)
			{
			}
		}
	}

	
	/**
	 * Runs one step per call. In stages 1 to 4 the gesture check comes after the step, so a
	 * detected gesture switches the stage before the next call.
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
		}

	}
	
		

	/**
	 * Shows sprite 0 and sprite 6 and hides sprites 1 and 2. It stores GetBox(1) in sprite 6's mx,
	 * ax, my and ay as the left, right, top and bottom of the hit box that Adjust1 tests.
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
		Rect rect = null;
		try {
			rect = Res.res.GetBox(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Res.Sp.get(6).mx = rect.left;
		Res.Sp.get(6).ax = rect.right;
		Res.Sp.get(6).my = rect.top;
		Res.Sp.get(6).ay = rect.bottom;
		// nmi counts down and is reloaded from speed, so sprite 6 animates once every 16 calls.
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
	 * A hand rectangle overlapping sprite 6's box sets flag bit 2. On each 16th call the frame
	 * moves forward if the bit is set, or back toward 0 if not, and the bit is then cleared, so
	 * the hand must stay on the box. With anim_size 4, three flagged ticks reach frame 3 and a
	 * fourth leaves the screen.
	 */
	public void Adjust1(GL10 gl) {
		Res.Sprite sp = Res.Sp.get(6);
		if(Touch.HandFlag)
		{
			Rect r = new Rect();
			r.left = (int) sp.mx;
			r.right = (int) sp.ax;
			r.top = (int) sp.my;
			r.bottom = (int) sp.ay;
			if (Res.SpCrash(r, Touch.hr)) {
				sp.flag |= 2;
			}
		}

		if (sp.nmi != 0) {
			sp.nmi--;
		} else {
			sp.nmi = sp.speed;
			if ((sp.flag & 2) != 0) {
				if (sp.frame < sp.anim_size - 1)
					sp.frame++;
				else {
					// At the last frame with the bit set, flow goes to stage 1, step 0, and this
					// activity ends with a slide transition.
					flow[0]++;
					flow[1] = 0;
					//跳到下个游戏
					game_Main.exitGame();
					this.finish();
					this.overridePendingTransition(
							android.R.anim.slide_in_left, 
							android.R.anim.slide_out_right);
				}
				sp.flag ^= 2;
			} else {
				if (sp.frame != 0)
					sp.frame--;
			}
		}
	}

	/**
	 * Stage 1, step 0: hides sprites 0, 2 and 6, parks sprite 1 at BORDER_R with my cleared, and
	 * sets sprite 4's frame to the stage number.
	 */
	public static void HandLeftMove0() {
		Res.Sprite sp;
		sp = Res.Sp.get(0);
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
		Res.Sprite sp;

		sp = Res.Sp.get(1);
		sp.x = BORDER_R;
		// mx serves here as a 40-call delay that HandLeftMove2 counts down before mx becomes a
		// velocity.
		sp.mx = 40;
		sp.SetVisible(true);
		flow[1]++;
	}

	public static void HandLeftMove2() {

		Res.Sprite sp = Res.Sp.get(1);

		if (sp.mx != 0)
			sp.mx--;
		if (sp.mx == 0) {
			// Starts moving left at 2 per call, accelerating by 0.3 per call.
			sp.mx = -2;
			sp.ax = -0.3;
			flow[1]++;
		}
	}

	public static void HandLeftMove3() {

		Res.Sprite sp = Res.Sp.get(1);

		// Position uses the velocity before it is updated, so x goes 280, 278, 275.7 and onward.
		sp.x += sp.mx;
		sp.mx += sp.ax;
		// Once past -BORDER_L it clamps, hides the sprite and reuses mx as a 20-call pause; step 4
		// then loops back to step 1. Every call that is still moving sets my to 1, which
		// IsHandLeftMoveOver requires.
		if (sp.x < -BORDER_L) {
			sp.x = -BORDER_L;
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
	 * A KEY_LEFT bit moves to stage 2, but only after sprite 1 has moved (my nonzero).
	 */
	public static void IsHandLeftMoveOver() {
		Res.Sprite sp = Res.Sp.get(1);
		if (sp.my != 0) {

			if ((Touch.key & Touch.KEY_LEFT) != 0)
			{
				flow[0] = 2;
				flow[1] = 0;
				sp = Res.Sp.get(4);
				sp.frame = flow[0];
			}
		}
	}

	/**
	 * Mirrors the left stage using sprite 2. It starts at -BORDER_R and moves right at +2 with
	 * +0.3 acceleration until it passes BORDER_L; KEY_RIGHT then moves to stage 3.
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
		Res.Sprite sp;

		sp = Res.Sp.get(2);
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

			if ((Touch.key & Touch.KEY_RIGHT) != 0)
			{
				flow[0] = 3;
				flow[1] = 0;
				sp = Res.Sp.get(4);
				sp.frame = flow[0];
			}
		}
	}

	/**
	 * Moves sprites 1 and 2 together. Only sprite 1 holds the velocity and timers; sprite 2 moves
	 * by the negated amount, so the two stay mirrored about x = 0.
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
		Res.Sprite sp;

		sp = Res.Sp.get(1);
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
		Res.Sprite spl, spr;

		spl = Res.Sp.get(1);
		spr = Res.Sp.get(2);

		spl.x += spl.mx;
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
	 * Reverses the open move. Both sprites start at ±BORDER_L with frame 0 and spread outward
	 * until sprite 1 passes BORDER_R.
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
		Res.Sprite sp;

		sp = Res.Sp.get(1);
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
		Res.Sprite spl, spr;

		spl = Res.Sp.get(1);
		spr = Res.Sp.get(2);

		spl.x += spl.mx;
		spr.x -= spl.mx;
		spl.mx += spl.ax;
		if (spl.x > BORDER_R) {
			spl.x = BORDER_R;
			spr.x = -BORDER_R;
			spl.mx = 20;
			flow[1]++;
			// Unlike the other stages, my is set only when a move finishes, so KEY_CLOSE is
			// accepted only after the first full close.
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

	public static void IsHandCloseMoveOver() {
		Res.Sprite sp = Res.Sp.get(1);
		if (sp.my != 0) {

			if ((Touch.key & Touch.KEY_CLOSE) != 0) {
				// Returns to stage 0, so Adjust0 runs again.
				flow[0] = 0;
				flow[1] = 0;
				sp = Res.Sp.get(4);
				sp.frame = flow[0];
			}
		}
	}

	
	public String getUUID(Context context) {
		final TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = ""
				+ android.provider.Settings.Secure.getString(
						context.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
		// The high half is androidId's hash. The low half ORs tmDevice's hash shifted up 32 bits
		// with tmSerial's hash. A null ID becomes the text "null" through concatenation, so it
		// still hashes.
		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		String deviceId = deviceUuid.toString();
		return deviceUuid.toString();
	}
	
	/**
	 * Returns true when NotePad holds a note whose title equals the encrypted device UUID, and
	 * false when the query finds no rows.
	 */
	private boolean CheckNote() throws Exception{
		String[] projection = new String[] {
		    "_id",
		    "title",
		    "note",
		    "created",
		    "modified"
		};
		
		// Make the query.
		String UUID=SimpleCrypto.encrypt("mb",getUUID(this)); 
		Cursor	cursor = managedQuery(
		    NotePad.Notes.CONTENT_URI,  // The URI for the content provider
		    projection,                 // The columns to return for each row
		    "title=?",                  // Selection criteria
		    new String[]{UUID},           // Selection arguments
		    null                        // The sort order for the returned rows
		);

		if(cursor.moveToFirst())
		{
		    return true;
		}
		return false;
	}
	
	 /**
	  * Reads four GBK-encoded key=value lines from /system/etc/config.txt, or from the same path
	  * under external storage if that file is absent. It discards the first value, then parses
	  * camera_num, camera_data and camera_resolution into Touch. The value is the text after the
	  * first '='; a line without '=' is parsed whole. A missing line makes readLine return null.
	  */
	 void GetCameraAt() throws IOException
	    {
	        FileInputStream  file;
	        File fl=new File("/system/etc/config.txt");
	        if(fl.exists())
	            file = new FileInputStream("/system/etc/config.txt");
	        else
	        {
	            file = new FileInputStream(Environment.getExternalStorageDirectory()+"/system/etc/config.txt");
	        }
	        InputStreamReader        inReader = new InputStreamReader(file, "GBK");
	        BufferedReader       bufReader = new BufferedReader(inReader);
	        try {
	            String strLine = "";
	            strLine = bufReader.readLine();
	            strLine=strLine.substring(strLine.indexOf("=")+1);
	            strLine = bufReader.readLine();
	            Touch.camera_num=Integer.parseInt(strLine.substring(strLine.indexOf("=")+1) );	 
	            strLine = bufReader.readLine();
	            Touch.camera_data=Integer.parseInt(strLine.substring(strLine.indexOf("=")+1) );	  
	            strLine = bufReader.readLine();
	            Touch.camera_resolution=Integer.parseInt(strLine.substring(strLine.indexOf("=")+1) );	 
	        } finally {
	            // Closing the BufferedReader also closes the reader and the FileInputStream
	            // beneath it.
	            bufReader.close();
	        }
	    }
}
