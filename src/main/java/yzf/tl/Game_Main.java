/*
 * Runs the scene sequence of a ball-toss game and draws its sprites. The constructor loads sound
 * effects from assets, builds two 40-slot sprite-state arrays, places each on-screen element and
 * resets a large set of public static game variables that hold the shared state. Game_Loop is
 * called once per frame and advances a state machine kept in Game_Ctrl.Game_Loop. It runs an intro
 * animation and loads textures, then plays with the help of Game_Ctrl and the hoop and animation
 * helpers, then checks score thresholds between rounds, blinks the score and finally notifies the
 * listener. Disp_KT copies game_sp into game_sp_temp in a fixed reordered sequence, then writes
 * each entry's position, frame and flag into the shared Res.Sp list and draws it.
 */
package yzf.tl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.valtedor.camera.tl.p001;

import java.io.IOException;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import mb.vmg.Res;

public class Game_Main {
	/**
	 * Static so the static Play_Music can reach it; it is created in initSounds during
	 * construction and released in exitGame.
	 */
	private static SoundPool soundPool;
	/**
	 * Maps a position in MediaName to the sound ID that SoundPool.load returned for that file.
	 */
	private static HashMap<Integer, Integer> soundPoolMap;
	private Context resContext;

	public static final int SP_NUM = 40;
	/**
	 * Logical sprite state per slot: lib indexes Res.Sp, plus position, frame and flag. Being
	 * static, constructing a new Game_Main replaces every entry.
	 */
	public static Game_Sp[] game_sp = new Game_Sp[SP_NUM];
	/**
	 * Draw-ordered copy of game_sp, refilled on each Disp_KT call; its index is the order in which
	 * Res.Draw is called.
	 */
	public Game_Sp[] game_sp_temp = new Game_Sp[SP_NUM];
	public Game_Ctrl game_Ctrl;
	public Constant constant;

	public static int Sound_num=16;
	/**
	 * Play_Music numbers are positions in this array, not file numbers. For example, Play_Music(9,
	 * 1) plays "s17.wav" and index 10 plays "s18.wav".
	 */
	public String[] MediaName={
		"s0.wav",
		"s1.wav",
		"s2.wav",
		"s3.wav",
		"s4.wav",
		"s5.wav",
		"s6.wav",
		"s7.wav",
		"s8.wav",
		"s17.wav",
		"s18.wav",
		"s11.wav",
		"s12.wav",
		"s13.wav",
		"s14.wav",
		"s15.wav",	
	};
	public int musicVolume=100; 
	
	// 场景定义
	private static final int INIT = 1;
	private static final int READY = 2;
	private static final int RUN = 3;
	private static final int OVER = 4;
	private static final int START = 5;

	private static final int TO_FIRE = 6;	
	private static final int TO_NORMAL = 7;
	private static final int TO_BALL3 = 8;

	/* 全局参数 */
	public static long time_last,time_last_2,time_last_3,time_last_4,time_last_5,time_LQ_move;
	public static int menu_p,showmovetimer,lq_dir=0;
	public static int p1_p2;
	/**
	 * Level selects hoop motion in QK_MOVE: 1 is slow, 2 is fast, and any other value leaves the
	 * hoop still.
	 */
	public static int scene,Level=0,lq_num,lqk_dir=0,power,powerflag,move_powdir;
	public static int p1_man, p2_man,score_light=0,score_3,CUR_SCORE;		//0是robrt 1是terry
	public static int man_kt_x_ba,sys_time_count,tl_round,TL_Mode;		
	public static int TL_Wang_hit,P1_Score,P2_Score,P1_Score_All,P2_Score_All;

	public static int wave, re_a_key, a_key, key_address, demo_flag;
	public static int select_exit,pro_step,pro_time,gzmove,time_ok,dm_add_cmp,time_sum,exit_time;
	public static int count1,count2,count3,count_cmp,jishu,time_time,time_end_flag,exit_flag_1,exit_flag_2;
	public static int hand_cue_flag;
	public static final int ONE_SEC=22;
	public static int exit_flag,yidonglan,exit_ts,delay_time,up_add;
	public static Game_Ball ball;
	/**
	 * Receives StartActivity(1) once state 5 finishes.
	 */
	private startactivity listener;


	/**
	 * The order matters here: resContext must be set before initSounds opens assets, and each
	 * game_sp entry must be allocated before the slot setup below writes its fields.
	 */
	public Game_Main( Context context,startactivity listener)
	{
		this.listener = listener;
		resContext =context;
		//初始化背景音效 播放声效
		initSounds();	
		
		
		// Supplies the Res.Sp indices that are stored as lib in each slot below.
		constant = Constant.GetConstant();
		game_Ctrl = new Game_Ctrl(context);
		// Game_Loop is static on Game_Ctrl while Game_Run is per instance; state 0 starts the
		// intro sequence.
		Game_Ctrl.Game_Loop = 0;
		game_Ctrl.Game_Run = 0;



		for (int i = 0; i < SP_NUM; i++)
		{
			game_sp[i] = new Game_Sp();
			game_sp_temp[i] = new Game_Sp();
		}
		p1_p2= 1;    //1:player1 0:player2
		scene = 0;
		p1_man = 0;
		p2_man = 1;
		ball = new Game_Ball();
		ball.LQ_yundong[0].yundong = 0;
		ball.LQ_yundong[1].yundong = 255;
		ball.LQ_yundong[2].yundong = 255;
		ball.LQ_yundong[3].yundong = 255;
		P2_Score_All = 0;
		P1_Score_All = 0;
		P2_Score = 0;
		P1_Score = 0;
		tl_round = 0;
		lq_num = 0;
		count_cmp=0;
		TL_Wang_hit=0;
		wave=0;
		re_a_key=0;
		a_key=0;
		gzmove=0;
		pro_step=0;
		select_exit=0;
		key_address=0;
		demo_flag=0;
		pro_time=0;
		time_sum=0;
		hand_cue_flag=0;
		powerflag=0;
		power=0;
		move_powdir=0;
		lqk_dir=0;
		score_3=0;
		CUR_SCORE=0;
		time_ok=0;
		yidonglan=0;
		count3=0;
		count2=0;
		count1=0;
		jishu=45;
		time_end_flag=0;
		exit_flag=0;
		exit_time=0;
		delay_time=0;
		time_time=0;
		TL_Mode=0;
		Level=0;
		exit_ts=0;
		exit_flag_1=0;
		exit_flag_2=0;

		// Slot numbers are the fixed identities used everywhere else. For example, slots 4, 12 and
		// 13 form the hoop group: QK_MOVE shifts them together, and states 6 and 7 restore these x
		// values (544, 512, 544).
		game_sp[0].flag = 0;
		game_sp[0].lib = constant.BJ;
		game_sp[0].x = 0;
		game_sp[0].y = 0;
		
		game_sp[1].flag = 1;
		game_sp[1].lib = constant.BALL;
		// Slots 1 to 3 all use the BALL library entry.
		game_sp[1].x = 560;
		game_sp[1].y = 400;		
		
		game_sp[2].flag = 1;
		game_sp[2].lib = constant.BALL;
		game_sp[2].x = 560;
		game_sp[2].y = 192;
		
		game_sp[3].flag = 1;
		game_sp[3].lib = constant.BALL;
		game_sp[3].x = 560;
		game_sp[3].y = 192;
		
		game_sp[4].flag = 1;
		game_sp[4].lib = constant.FRAME_IN;	
		game_sp[4].x = 544;
		game_sp[4].y = 395;
	
		game_sp[5].flag = 0;
		game_sp[5].lib = constant.RAIL_A;
		game_sp[5].x = 340;
		game_sp[5].y = 90;
		
		game_sp[6].flag = 0;
		game_sp[6].lib = constant.RAIL_B;	
		game_sp[6].x = 117;
		game_sp[6].y = -68;
		
		game_sp[7].flag = 0;		
		game_sp[7].lib = constant.LEAD_ROBERT;
		game_sp[7].x = 416;
		game_sp[7].y = 0-20;
		
		game_sp[8].flag = 1;
		game_sp[8].lib = constant.LEAD_TERRY;
		game_sp[8].x = 370;
		game_sp[8].y = 548;

		game_sp[9].flag = 0;
		game_sp[9].lib = constant.MAN_L_A;
		game_sp[9].x = 0;
		game_sp[9].y = 0-20;
		
		game_sp[10].flag = 0;
		game_sp[10].lib = constant.MAN_L_B;
		game_sp[10].x = 0;
		game_sp[10].y = 0;		
		
		game_sp[11].flag = 0;
		game_sp[11].lib = constant.MAN_R;
		game_sp[11].x = 832;
		game_sp[11].y = 0;	
		
		game_sp[12].flag = 0;
		game_sp[12].lib = constant.BOARD;
		game_sp[12].x = 512;
		game_sp[12].y = 480;	
		
		game_sp[13].flag = 0;
		game_sp[13].lib = constant.FRAME_HIT;
		game_sp[13].x = 544;
		game_sp[13].y = 395;	
		
		game_sp[14].flag = 1;
		game_sp[14].lib = constant.MAN_HEAD;
		game_sp[14].x = 96;
		game_sp[14].y = 750;	
		
		game_sp[15].flag = 1;
		game_sp[15].lib = constant.MAN_NAME;
		game_sp[15].x = 80;
		game_sp[15].y = 700;		
		
		// Slots 16 and 17 only get a lib; their other fields keep what Game_Sp starts with.
		game_sp[16].lib = constant.MAN_HEAD;		
		game_sp[17].lib = constant.MAN_NAME;	
		
		game_sp[18].flag = 0;
		game_sp[18].lib = constant.TIME_SCORE_BOARD;
		game_sp[18].x = 416;
		game_sp[18].y = 670;	
			
		game_sp[19].flag = 0;
		game_sp[19].lib = constant.TIME;
		game_sp[19].x = 570;
		game_sp[19].y = 840;

		// Slots 19 to 22 are four TIME sprites in a row at y 840; only slot 20 starts on frame 3.
		game_sp[20].flag = 0;
		game_sp[20].lib = constant.TIME;
		game_sp[20].x = 604;
		game_sp[20].y = 840;
		game_sp[20].frame=3;
		
		game_sp[21].flag = 0;
		game_sp[21].lib = constant.TIME;
		game_sp[21].x = 646;
		game_sp[21].y = 840;
		
		game_sp[22].flag = 0;
		game_sp[22].lib = constant.TIME;
		game_sp[22].x = 678;
		game_sp[22].y = 840;			
		
		game_sp[23].flag = 0;
		// Three SCORE sprites spaced 50 apart; state 9 toggles their flags to blink them.
		game_sp[23].lib = constant.SCORE;
		game_sp[23].x = 562;
		game_sp[23].y = 718;	
		
		game_sp[24].flag = 0;
		game_sp[24].lib = constant.SCORE;
		game_sp[24].x = 612;
		game_sp[24].y = 718;	
		
		game_sp[25].flag = 0;
		game_sp[25].lib = constant.SCORE;
		game_sp[25].x = 662;
		game_sp[25].y = 718;	
		
		game_sp[26].flag = 1;
		game_sp[26].lib = constant.ROUND;
		game_sp[26].x = 320;
		game_sp[26].y = 400;
		
		game_sp[27].flag = 1;
		game_sp[27].lib = constant.ROUND_NUM;
		game_sp[27].x = 752;
		game_sp[27].y = 420;	
		
		game_sp[28].flag = 1;
		game_sp[28].lib = constant.READY_START;
		game_sp[28].x = 370;
		game_sp[28].y = 548;	
		
		game_sp[29].flag = 1;
		game_sp[29].lib = constant.SCORE_3;
		game_sp[29].x = 384;
		game_sp[29].y = 480;	
		
		game_sp[30].flag = 0;
		game_sp[30].lib = constant.POWER;
		game_sp[30].x = 966;
		game_sp[30].y = 190;
		
		// Slots 31 to 33 only get a flag; their lib keeps whatever Game_Sp starts with.
		game_sp[31].flag = 1;
		game_sp[32].flag = 1;
		game_sp[33].flag = 1;									
		
		game_sp[34].flag = 1;
		game_sp[34].lib = constant.Exit;
		game_sp[34].x = 1090;
		game_sp[34].y = 740;		
				
		// Slot 35 is not part of the Disp_KT copy; Disp_BJ draws its library sprite instead.
		game_sp[35].flag = 0;
		game_sp[35].lib = constant.Delay;
		game_sp[35].x = 0;
		game_sp[35].y = 0;		

	
	}
	
	
	
	
//初始化播放背景音效 播放声效
	@SuppressLint("UseSparseArrays")
	private void initSounds() {
	
		   // Up to 18 streams can play at once on the music stream.
		   soundPool = new SoundPool(18, AudioManager.STREAM_MUSIC, 100);
		   soundPoolMap= new HashMap<Integer, Integer>();  
		   
		   
		   // An IOException ends the loop, so files before the failing one stay loaded while later
		   // indices get no map entry.
		   try {
			   for(int i=0;i<Sound_num;i++)
			   {
				   // AssetFileDescriptor-based opening requires the asset to be stored
				   // uncompressed in the package.
				   AssetFileDescriptor fileDescriptor = resContext.getAssets().openFd(MediaName[i]);
				   // SoundPool.load returns the ID at once but decodes in the background, so a
				   // play issued before decoding finishes can be silent.
				   soundPoolMap.put(i, soundPool.load(fileDescriptor, 1));	
				   fileDescriptor.close();
				   
			   }
			   
			} catch (IOException e) {
			}
	}
//播放声效
	public static void Play_Music(int nom,int loopset)  
	{	
		  // The loop argument is loopset minus one. Loopset 1 gives 0, so the sound plays once;
		  // loopset 0 gives -1, so it repeats until stopped, as Play_Music(5, 0) does when play
		  // starts. Both channel volumes are at full level.
		  soundPool.play(  
		  soundPoolMap.get(nom),// 播放的音乐id  
		  1,
		  1,  
		  1,// 优先级，0为最低  
		  loopset-1,// 循环次数，0无不循环，-1无永远循环  
		  1f// 回放速度，0.5-2.0之间。1为正常速度  
		  );
		

	}
	/**
	 * Called once per frame. Most states count calls in delay_time or time_time rather than
	 * reading the clock, so their timing follows the frame rate, while states 6, 7 and 9 wait on
	 * wall-clock milliseconds. Every path ends with DisAble_All.
	 */
	public void Game_Loop(GL10 gl) {
		switch (Game_Ctrl.Game_Loop) {
		
		case 0:
					
			// delay_time counts ticks within state 0. Actions fire on ticks 1 to 5, and tick 5
			// resets it so states 1 and 2 count from zero.
			delay_time++;
			// On tick 1 the intro sound (index 9) plays once and slot 8 gets flag 0.
			if (delay_time==1) {
				Play_Music(9,1);
				game_sp[8].flag = 0;
				
			}
			if (delay_time==2) {
				// Ticks 2 to 4 step slot 8 through frames 1, 2 and 3.
				try{
				game_sp[8].frame=1;
				}catch(Exception e) {
					
				}
				
			}
			if (delay_time==3) {
				try{
					game_sp[8].frame=2;
				}catch(Exception e) {
					
				}				
			}		
			if (delay_time==4) {
				try{
					game_sp[8].frame=3;
				}catch(Exception e) {
					
				}				
			}
			
			if (delay_time==5) {
				try{
					// Loads Res sprites 11 to 23 with the current GL context. An exception skips
					// the remaining loads, but the state still advances below because the
					// transition sits outside the try.
					Res.res.LoadSp(gl, 11);
					Res.res.LoadSp(gl, 12);
					Res.res.LoadSp(gl, 13);
					Res.res.LoadSp(gl, 14);
					Res.res.LoadSp(gl, 15);
					Res.res.LoadSp(gl, 16);
					Res.res.LoadSp(gl, 17);
					Res.res.LoadSp(gl, 18);
					Res.res.LoadSp(gl, 19);
					Res.res.LoadSp(gl, 20);
					Res.res.LoadSp(gl, 21);
					Res.res.LoadSp(gl, 22);
					Res.res.LoadSp(gl, 23);
					p001.time_offset2=0;
				} catch(Exception e) {
					
				}
					// This prepares state 2, which steps slot 28 from frame 4 upward; slot 35 gets
					// flag 1.
					game_sp[35].flag=1;
					delay_time=0;
					game_sp[28].flag = 0;
					game_sp[28].frame=4;
					
					Game_Ctrl.Game_Loop = 1;
					game_sp[8].flag = 1;
			}
			break;				

			
			
		// Waits 3 ticks, then plays index 10 once and moves on.
		case 1:
			delay_time++;
			if (delay_time==3) {
				delay_time=0;
				Game_Ctrl.Game_Loop = 2;
				Play_Music(10,1);
			}
			break;			
							
		// Every 15 ticks slot 28 advances one frame. From frame 4 it takes three steps to reach 7
		// and a fourth interval to notice it, so 60 ticks pass before state 3.
		case 2:		
			
			delay_time++;

			if (delay_time==15) {
				delay_time=0;
				
				if (game_sp[28].frame==7) {
					Game_Ctrl.Game_Loop=3;	
					game_sp[28].flag = 1;
				} else {
					game_sp[28].frame++;
				}
				
			}
				
			break;
			
		// Every 5 ticks slot 7 advances a frame. Once it is on frame 2, the looping sound starts,
		// the round-1 values are set and all timers restart before play begins.
		case 3:
			
			delay_time++;
			
			if (delay_time>=5) {
				delay_time=0;
				
				if (game_sp[7].frame==2) {
					
					Play_Music(5,0);
					// The round value set on entry to play: 180 here, 120 from state 6 and 60 from
					// state 7.
					time_ok=180;
					sys_time_count=21;	
					lq_dir=0;
					time_time=0;
					time_end_flag=0;
					dm_add_cmp=0;
					up_add=0;
					
					gzmove=0;
					Game_Ctrl.Game_Loop=4;	
					time_last = System.currentTimeMillis();	
					time_last_2 = System.currentTimeMillis();
					time_last_3 = System.currentTimeMillis();
					time_last_4 = System.currentTimeMillis();
					time_last_5 = System.currentTimeMillis();
					time_LQ_move = System.currentTimeMillis();
				} else {
					game_sp[7].frame++;
				}
				
			}
			
			
			break;				
			
		// Nothing in play runs while exit_flag is nonzero. time_time is incremented before the
		// Game_Ctrl calls and the helpers, so all of them see the same new value on a given frame.
		case 4:		//游戏流程
			if (exit_flag==0) {
				if(Level>0){
					QK_MOVE();		//球口移动
				}
				
				time_time++;
				game_Ctrl.TL_ShowTime();
				game_Ctrl.Play_Game();
				QK_PRO();
				SCORE_3_PRO();
				GZMOVE_PRO();
			}

			break;					
			
			
		case 5:	//游戏结束
    		// This is a post-increment, so the old value is compared. Entering from state 9 with
    		// time_time 0, the branch fires on the 11th call. State 100 falls to default, so
    		// StartActivity(1) happens only once.
    		if (time_time++ >= 10) {
    			Game_Ctrl.Game_Loop = 100;
    			listener.StartActivity(1);
    		}
    		                      
    	break;

		// Both ifs run in the same call: a qualifying score sets time_time to 1, the second if
		// then waits until more than 500 ms have passed, and play restarts with the round-2
		// values. A score under 40 goes to the blink-and-end state 9.
		case 6:	//分数达标则进入下一轮
			if (time_time==0) {
				if (P1_Score>=40) {
					time_time=1;
	    			time_last = System.currentTimeMillis();		
	    			
	    			//球口位置复位
	    			game_sp[4].x=544;
	    			game_sp[12].x=512;
	    			game_sp[13].x=544;	    			
				} else {
					Game_Ctrl.Game_Loop=9;
				}
			}
			
			if (time_time==1) {
				if (System.currentTimeMillis() - time_last > 500) {
					delay_time=0;
					time_ok=120;
					time_end_flag=0;
					sys_time_count=21;	
					lq_dir=0;
					time_time=0;
					dm_add_cmp=0;
					up_add=0;
					
					gzmove=0;
					Game_Ctrl.Game_Loop=4;	
					time_last = System.currentTimeMillis();	
					time_last_2 = System.currentTimeMillis();
					time_last_3 = System.currentTimeMillis();
					time_last_4 = System.currentTimeMillis();
					time_last_5 = System.currentTimeMillis();
					time_LQ_move = System.currentTimeMillis();					
				}
			}
    		                      
    	break;			
		
		// Same flow as state 6 with a threshold of 80, a 600 ms wait and the round-3 value of 60.
		case 7:	//分数达标则进入下一轮
			if (time_time==0) {
				if (P1_Score>=80) {
					time_time=1;
	    			time_last = System.currentTimeMillis();	
	    			
	    			//球口位置复位
	    			game_sp[4].x=544;
	    			game_sp[12].x=512;
	    			game_sp[13].x=544;	    			
				} else {
					Game_Ctrl.Game_Loop=9;
				}
			}
			
			if (time_time==1) {
				if (System.currentTimeMillis() - time_last > 600) {
					delay_time=0;
					time_ok=60;	
					time_end_flag=0;
					sys_time_count=21;	
					lq_dir=0;
					time_time=0;
					dm_add_cmp=0;
					up_add=0;
					
					gzmove=0;
					Game_Ctrl.Game_Loop=4;	
					time_last = System.currentTimeMillis();	
					time_last_2 = System.currentTimeMillis();
					time_last_3 = System.currentTimeMillis();
					time_last_4 = System.currentTimeMillis();
					time_last_5 = System.currentTimeMillis();
					time_LQ_move = System.currentTimeMillis();					
				}
			}
    		                      
    	break;
		
		case 9: //比分闪烁后结束
			// The first call only arms the timer. After that, every 600 ms the three score slots
			// flip their flag with XOR 1 (0↔1). After 8 flips, about 4.8 s, the flags are back
			// where they began and state 5 starts with time_time reset.
			if (time_time==0) {
				score_light=0;				
				time_time=1;
    			time_last = System.currentTimeMillis();				
			} else {
				if (System.currentTimeMillis() - time_last > 600) {
					time_last = System.currentTimeMillis();	
					score_light++;
					game_sp[23].flag=game_sp[23].flag^1;
					game_sp[24].flag=game_sp[24].flag^1;
					game_sp[25].flag=game_sp[25].flag^1;
					if (score_light>=8) {
		        		Game_Ctrl.Game_Loop = 5;	
		        		time_time=0;
					}
					
				}
			}
			
	    	break;	
				
			default:
	    	break;
		}
		
	    // Runs after every state, including the default, so the Res sprites carry flag 1 until a
	    // display method writes their flag again just before drawing.
	    DisAble_All();
	}

	private void Init() {

	}



	public void Run() {

		switch (game_Ctrl.Game_Run) {
		

		case 3:			
			Run();			
			break;
			

			
		default:
			break;
		}
	}

	

	/* 全部Sp无效 */
	private void DisAble_All() {
		// Covers every Res.Sp entry, including ones that no game_sp slot refers to.
		for (int i = 0; i < Res.Sp.size(); i++) {
			Res.Sp.get(i).flag = 1;
		}
	}


	/* 全部显示 */
	public void Disp_All(GL10 gl) {

		Disp_KT(gl);
	}

	/**
	 * The slot 35 library sprite is drawn with flag forced to 0, using the x, y and frame it
	 * already holds rather than values from game_sp[35]. Slot 8 is then drawn with its full state
	 * copied in.
	 */
	public void Disp_BJ(GL10 gl) {
		int sp_num;
		Res.Sprite sp;
		sp_num = game_sp[35].lib;
		sp = Res.Sp.get(sp_num);
		SetWH(sp);
		sp.flag=0;
		Res.Draw ( gl, sp_num );
		
		sp_num = game_sp[8].lib;
		sp = Res.Sp.get(sp_num);
		sp.x = game_sp[8].x;
		sp.y = game_sp[8].y;
		sp.frame = game_sp[8].frame;
		SetWH(sp);
		sp.flag = game_sp[8].flag;		
		Res.Draw ( gl, sp_num );		
	}
	/* 显示texture */
	public void Disp_KT(GL10 gl) {
		
		int sp_num;
		Res.Sprite sp;
		// The copy order below sets draw order. Slot 0 comes first, then slots 12 to 25, then the
		// balls (1 to 3), 30, 4, 5 to 11, 26 to 29 and 31 to 34. Slot 35 is skipped, and temp
		// entries 35 to 39 keep their constructor state.
		game_sp_temp[0].flag=game_sp[0].flag;
		game_sp_temp[0].lib=game_sp[0].lib;
		game_sp_temp[0].x=game_sp[0].x;
		game_sp_temp[0].y=game_sp[0].y;
		game_sp_temp[0].frame=game_sp[0].frame;

		game_sp_temp[1].flag=game_sp[12].flag;
		game_sp_temp[1].lib=game_sp[12].lib;
		game_sp_temp[1].x=game_sp[12].x;
		game_sp_temp[1].y=game_sp[12].y;
		game_sp_temp[1].frame=game_sp[12].frame;
		
		game_sp_temp[2].flag=game_sp[13].flag;
		game_sp_temp[2].lib=game_sp[13].lib;
		game_sp_temp[2].x=game_sp[13].x;
		game_sp_temp[2].y=game_sp[13].y;
		game_sp_temp[2].frame=game_sp[13].frame;

		game_sp_temp[3].flag=game_sp[14].flag;
		game_sp_temp[3].lib=game_sp[14].lib;
		game_sp_temp[3].x=game_sp[14].x;
		game_sp_temp[3].y=game_sp[14].y;
		game_sp_temp[3].frame=game_sp[14].frame;
			
		game_sp_temp[4].flag=game_sp[15].flag;
		game_sp_temp[4].lib=game_sp[15].lib;
		game_sp_temp[4].x=game_sp[15].x;
		game_sp_temp[4].y=game_sp[15].y;
		game_sp_temp[4].frame=game_sp[15].frame;

		game_sp_temp[5].flag=game_sp[16].flag;
		game_sp_temp[5].lib=game_sp[16].lib;
		game_sp_temp[5].x=game_sp[16].x;
		game_sp_temp[5].y=game_sp[16].y;
		game_sp_temp[5].frame=game_sp[16].frame;
		
		
		game_sp_temp[6].flag=game_sp[17].flag;
		game_sp_temp[6].lib=game_sp[17].lib;
		game_sp_temp[6].x=game_sp[17].x;
		game_sp_temp[6].y=game_sp[17].y;
		game_sp_temp[6].frame=game_sp[17].frame;

		
		game_sp_temp[7].flag=game_sp[18].flag;
		game_sp_temp[7].lib=game_sp[18].lib;
		game_sp_temp[7].x=game_sp[18].x;
		game_sp_temp[7].y=game_sp[18].y;
		game_sp_temp[7].frame=game_sp[18].frame;
		
		game_sp_temp[8].flag=game_sp[19].flag;
		game_sp_temp[8].lib=game_sp[19].lib;
		game_sp_temp[8].x=game_sp[19].x;
		game_sp_temp[8].y=game_sp[19].y;
		game_sp_temp[8].frame=game_sp[19].frame;
		
		game_sp_temp[9].flag=game_sp[20].flag;
		game_sp_temp[9].lib=game_sp[20].lib;
		game_sp_temp[9].x=game_sp[20].x;
		game_sp_temp[9].y=game_sp[20].y;
		game_sp_temp[9].frame=game_sp[20].frame;
		
		game_sp_temp[10].flag=game_sp[21].flag;
		game_sp_temp[10].lib=game_sp[21].lib;
		game_sp_temp[10].x=game_sp[21].x;
		game_sp_temp[10].y=game_sp[21].y;
		game_sp_temp[10].frame=game_sp[21].frame;

		
		game_sp_temp[11].flag=game_sp[22].flag;
		game_sp_temp[11].lib=game_sp[22].lib;
		game_sp_temp[11].x=game_sp[22].x;
		game_sp_temp[11].y=game_sp[22].y;
		game_sp_temp[11].frame=game_sp[22].frame;
		
		game_sp_temp[12].flag=game_sp[23].flag;
		game_sp_temp[12].lib=game_sp[23].lib;
		game_sp_temp[12].x=game_sp[23].x;
		game_sp_temp[12].y=game_sp[23].y;
		game_sp_temp[12].frame=game_sp[23].frame;
		
		game_sp_temp[13].flag=game_sp[24].flag;
		game_sp_temp[13].lib=game_sp[24].lib;
		game_sp_temp[13].x=game_sp[24].x;
		game_sp_temp[13].y=game_sp[24].y;
		game_sp_temp[13].frame=game_sp[24].frame;

		game_sp_temp[14].flag=game_sp[25].flag;
		game_sp_temp[14].lib=game_sp[25].lib;
		game_sp_temp[14].x=game_sp[25].x;
		game_sp_temp[14].y=game_sp[25].y;
		game_sp_temp[14].frame=game_sp[25].frame;

		game_sp_temp[15].flag=game_sp[1].flag;
		game_sp_temp[15].lib=game_sp[1].lib;
		game_sp_temp[15].x=game_sp[1].x;
		game_sp_temp[15].y=game_sp[1].y;
		game_sp_temp[15].frame=game_sp[1].frame;
		
		game_sp_temp[16].flag=game_sp[2].flag;
		game_sp_temp[16].lib=game_sp[2].lib;
		game_sp_temp[16].x=game_sp[2].x;
		game_sp_temp[16].y=game_sp[2].y;
		game_sp_temp[16].frame=game_sp[2].frame;

		game_sp_temp[17].flag=game_sp[3].flag;
		game_sp_temp[17].lib=game_sp[3].lib;
		game_sp_temp[17].x=game_sp[3].x;
		game_sp_temp[17].y=game_sp[3].y;
		game_sp_temp[17].frame=game_sp[3].frame;
	
		game_sp_temp[18].flag=game_sp[30].flag;
		game_sp_temp[18].lib=game_sp[30].lib;
		game_sp_temp[18].x=game_sp[30].x;
		game_sp_temp[18].y=game_sp[30].y;
		game_sp_temp[18].frame=game_sp[30].frame;
		
		game_sp_temp[19].flag=game_sp[4].flag;
		game_sp_temp[19].lib=game_sp[4].lib;
		game_sp_temp[19].x=game_sp[4].x;
		game_sp_temp[19].y=game_sp[4].y;
		game_sp_temp[19].frame=game_sp[4].frame;
		
		game_sp_temp[20].flag=game_sp[5].flag;
		game_sp_temp[20].lib=game_sp[5].lib;
		game_sp_temp[20].x=game_sp[5].x;
		game_sp_temp[20].y=game_sp[5].y;
		game_sp_temp[20].frame=game_sp[5].frame;
		
		game_sp_temp[21].flag=game_sp[6].flag;
		game_sp_temp[21].lib=game_sp[6].lib;
		game_sp_temp[21].x=game_sp[6].x;
		game_sp_temp[21].y=game_sp[6].y;
		game_sp_temp[21].frame=game_sp[6].frame;
		
		game_sp_temp[22].flag=game_sp[7].flag;
		game_sp_temp[22].lib=game_sp[7].lib;
		game_sp_temp[22].x=game_sp[7].x;
		game_sp_temp[22].y=game_sp[7].y;
		game_sp_temp[22].frame=game_sp[7].frame;

		game_sp_temp[23].flag=game_sp[8].flag;
		game_sp_temp[23].lib=game_sp[8].lib;
		game_sp_temp[23].x=game_sp[8].x;
		game_sp_temp[23].y=game_sp[8].y;
		game_sp_temp[23].frame=game_sp[8].frame;	
		
		game_sp_temp[24].flag=game_sp[9].flag;
		game_sp_temp[24].lib=game_sp[9].lib;
		game_sp_temp[24].x=game_sp[9].x;
		game_sp_temp[24].y=game_sp[9].y;
		game_sp_temp[24].frame=game_sp[9].frame;			

		game_sp_temp[25].flag=game_sp[10].flag;
		game_sp_temp[25].lib=game_sp[10].lib;
		game_sp_temp[25].x=game_sp[10].x;
		game_sp_temp[25].y=game_sp[10].y;
		game_sp_temp[25].frame=game_sp[10].frame;			

		game_sp_temp[26].flag=game_sp[11].flag;
		game_sp_temp[26].lib=game_sp[11].lib;
		game_sp_temp[26].x=game_sp[11].x;
		game_sp_temp[26].y=game_sp[11].y;
		game_sp_temp[26].frame=game_sp[11].frame;		

		game_sp_temp[27].flag=game_sp[26].flag;
		game_sp_temp[27].lib=game_sp[26].lib;
		game_sp_temp[27].x=game_sp[26].x;
		game_sp_temp[27].y=game_sp[26].y;
		game_sp_temp[27].frame=game_sp[26].frame;	
		
		game_sp_temp[28].flag=game_sp[27].flag;
		game_sp_temp[28].lib=game_sp[27].lib;
		game_sp_temp[28].x=game_sp[27].x;
		game_sp_temp[28].y=game_sp[27].y;
		game_sp_temp[28].frame=game_sp[27].frame;
		
		game_sp_temp[29].flag=game_sp[28].flag;
		game_sp_temp[29].lib=game_sp[28].lib;
		game_sp_temp[29].x=game_sp[28].x;
		game_sp_temp[29].y=game_sp[28].y;
		game_sp_temp[29].frame=game_sp[28].frame;	
		
		game_sp_temp[30].flag=game_sp[29].flag;
		game_sp_temp[30].lib=game_sp[29].lib;
		game_sp_temp[30].x=game_sp[29].x;
		game_sp_temp[30].y=game_sp[29].y;
		game_sp_temp[30].frame=game_sp[29].frame;	

		
		game_sp_temp[31].flag=game_sp[31].flag;
		game_sp_temp[31].lib=game_sp[31].lib;
		game_sp_temp[31].x=game_sp[31].x;
		game_sp_temp[31].y=game_sp[31].y;
		game_sp_temp[31].frame=game_sp[31].frame;
		
		game_sp_temp[32].flag=game_sp[32].flag;
		game_sp_temp[32].lib=game_sp[32].lib;
		game_sp_temp[32].x=game_sp[32].x;
		game_sp_temp[32].y=game_sp[32].y;
		game_sp_temp[32].frame=game_sp[32].frame;
		
		
		game_sp_temp[33].flag=game_sp[33].flag;
		game_sp_temp[33].lib=game_sp[33].lib;
		game_sp_temp[33].x=game_sp[33].x;
		game_sp_temp[33].y=game_sp[33].y;
		game_sp_temp[33].frame=game_sp[33].frame;

		game_sp_temp[34].flag=game_sp[34].flag;
		game_sp_temp[34].lib=game_sp[34].lib;
		game_sp_temp[34].x=game_sp[34].x;
		game_sp_temp[34].y=game_sp[34].y;
		game_sp_temp[34].frame=game_sp[34].frame;	
		

		// 按绘制顺序绘制全部精灵
		for (int i = 0; i < SP_NUM; i++) 
		{		
			sp_num = game_sp_temp[i].lib;
			// Skips slots whose lib lies past the end of Res.Sp, so a slot whose library sprite
			// has not been added yet is not drawn.
			if (sp_num >= Res.Sp.size())
				continue;
			sp = Res.Sp.get(sp_num);

			sp.x = game_sp_temp[i].x;
			sp.y = game_sp_temp[i].y;
			sp.frame = game_sp_temp[i].frame;
			// The frame must be set first because SetWH measures the rect of the current frame.
			SetWH(sp);
			sp.flag = game_sp_temp[i].flag;
			Res.Draw ( gl, sp_num );

		}
	


	}

	/**
	 * Scales about the sprite's centre. With num 50 and width 200, x moves right by 200*50/100/2 =
	 * 50 and width becomes 100. Integer division truncates, and a negative num leaves the sprite
	 * unchanged.
	 */
	private void SP_Zoom(Res.Sprite sp, int num) // 图片缩放，100为原图，num为缩放量
	{
		if (num >= 0) {
			sp.x += sp.width * (100 - num) / 100 / 2;
			sp.y += sp.height * (100 - num) / 100 / 2;
			sp.width = sp.width * num / 100;
			sp.height = sp.height * num / 100;
		}
	}

	/**
	 * Releases every loaded sound. soundPool is static, so this affects all instances.
	 */
	public void exitGame()
	{
		soundPool.release();	
	}	
	
	
	
	
	
    
    //球口移动
    public void QK_MOVE() {
    	// Level 1 moves the hoop group 3 px at most every 40 ms. Starting at 544, it moves right
    	// while x ≤ 570, so it peaks at 571, then moves left while x ≥ 510, bottoming at 508. Each
    	// direction change uses up one tick without moving.
    	if (Level==1) {
    		if (System.currentTimeMillis() - time_LQ_move > 40) {
    			time_LQ_move = System.currentTimeMillis();
    			if (lq_dir==0) {
    				if (game_sp[4].x<=570) {
    					game_sp[4].x = game_sp[4].x+3;
    					// Slots 12 and 13 shift by the same step, so their offsets from slot 4
    					// (-32 and 0) never change.
    					game_sp[12].x = game_sp[12].x+3;
    					game_sp[13].x = game_sp[13].x+3;
    				} else {
    					lq_dir=1;
    				}
    			} else {
    				if (game_sp[4].x>=510) {
    					game_sp[4].x = game_sp[4].x-3;
    					game_sp[12].x = game_sp[12].x-3;
    					game_sp[13].x = game_sp[13].x-3;
    				} else {
    					lq_dir=0;
    				}
    			}
    		}
			
    	} else {
    		// Level 2 uses 5 px steps at most every 20 ms. From 544 it peaks at 634 and bottoms at
    		// 449.
    		if (Level==2) {
        		if (System.currentTimeMillis() - time_LQ_move > 20) {
        			time_LQ_move = System.currentTimeMillis();
        			if (lq_dir==0) {
        				if (game_sp[4].x<=630) {
        					game_sp[4].x = game_sp[4].x+5;
        					game_sp[12].x = game_sp[12].x+5;
        					game_sp[13].x = game_sp[13].x+5;
        				} else {
        					lq_dir=1;
        				}
        			} else {
        				if (game_sp[4].x>=450) {
        					game_sp[4].x = game_sp[4].x-5;
        					game_sp[12].x = game_sp[12].x-5;
        					game_sp[13].x = game_sp[13].x-5;
        				} else {
        					lq_dir=0;
        				}
        			}
        		}
    		}
    	}
		
    }
    
    
    //球口击中动画
    public void QK_PRO() {
		// Hit value 1 steps slot 4 one frame on each even time_time, up to frame 2, then restores
		// the idle frames and flags and clears the hit. Value 2 cycles slot 13 through frames 0 to
		// 2 until something else changes it. Value 3 freezes both slots. Any other value forces
		// the idle state on every call.
		if (TL_Wang_hit==1) {	//自身框闪烁
			
			if ((time_time&1)==0) {
				if (game_sp[4].frame==2) {
					TL_Wang_hit=0;
					game_sp[4].frame=0;
					game_sp[4].flag=1;
					game_sp[13].frame=0;
					game_sp[13].flag=0;
				} else {
					game_sp[4].frame++;
				}
			}
		} else {
			if (TL_Wang_hit==2) {	//对方口闪烁
				
				if ((time_time&1)==0) {
					if (game_sp[13].frame==2) {
						game_sp[13].frame=0;
					} else {
						game_sp[13].frame++;
					}
				}
				
			} else {
				if (TL_Wang_hit==3) {	//保持当前状态
					
				} else {
	    			game_sp[4].frame=0;
	    			game_sp[4].flag=1;
	    			game_sp[13].frame=0;
	    			game_sp[13].flag=0;
				}
			}
		}    	
    }
	
    //3板动画
    public void SCORE_3_PRO() {
		// Advances slot 29 one frame whenever the low three bits of time_time are zero, so every 8
		// play frames. After frame 3 it resets the frame, sets the flag to 1 and clears score_3.
		if (score_3 ==1) {
			
			if ((time_time&7)==0) {
				if (game_sp[29].frame==3) {
					score_3=0;
					game_sp[29].frame=0;
					game_sp[29].flag=1;
				} else {
					game_sp[29].frame++;
				}
			}
			
		}  	
    }
    
    //挂载动画处里
    public void GZMOVE_PRO() {
		// gzmove 0 is the idle loop. Slots 9 and 10 step every 8 ticks and are reset at the next
		// call once they reach frame 8. Slot 11 steps every 16 ticks and is reset once it reaches
		// frame 2.
		if (gzmove==0) {	// 默认状态
			
			if (game_sp[9].frame>=8) {
				game_sp[9].frame=0;
				game_sp[10].frame=0;				
			}
			if (game_sp[11].frame>=2) {
				game_sp[11].frame=0;
			}				
				
			if ((time_time&7)==0) {
				game_sp[9].frame++;
				game_sp[10].frame++;
			}
				
			
			if ((time_time&15)==0) {
				game_sp[11].frame++;
			}
			
		} else {
			// gzmove 1 holds one fixed pose. gzmove 2 steps all three slots every 16 ticks from
			// that pose until slot 9 reaches frame 14, which is 4 steps or up to 64 ticks, then
			// returns to idle with frames at 0.
			if (gzmove==1) {
				game_sp[9].frame=10;
				game_sp[10].frame=6;				
				game_sp[11].frame=4;				
			} else {
				if (gzmove==2) {
					if (game_sp[9].frame==14) {
						gzmove=0;
						game_sp[9].frame=0;			
						game_sp[10].frame=0;			
						game_sp[11].frame=0;		
					}
					if ((time_time&15)==0) {
						game_sp[9].frame++;
						game_sp[10].frame++;
						game_sp[11].frame++;								
					}	
				}
			}				
		}
    }
    
	/**
	 * Performs the same width and height computation as SetWH.
	 */
	private void SetWH_2(Res.Sprite sp) {
		int xx2 = sp.rect.get(sp.frame)[2];
		int yy2 = sp.rect.get(sp.frame)[3];

		if (xx2 < 0)
			xx2 = -xx2;
		if (yy2 < 0)
			yy2 = -yy2;

		sp.height = yy2 * 2;
		sp.width = xx2 * 2;
	}	
	
	/**
	 * Width and height are twice the absolute value of entries 2 and 3 of the current frame's
	 * rect. For example, -40 and 25 give a width of 80 and a height of 50. sp.frame must be a
	 * valid index into sp.rect.
	 */
	private void SetWH(Res.Sprite sp)
	{
		int xx2 = sp.rect.get(sp.frame)[2];
		int yy2 = sp.rect.get(sp.frame)[3];

		if (xx2 < 0)
			xx2 = -xx2;
		if (yy2 < 0)
			yy2 = -yy2;

		sp.height = yy2 * 2;
		sp.width = xx2 * 2;
	}

	/**
	 * Implemented by the owner to react to the end of the game; state 5 calls it with 1.
	 */
	public interface startactivity {		
		void StartActivity(int which);
	}

	/**
	 * These bodies are supplied through JNI, so a native library that registers them must be
	 * loaded before any of them is called.
	 */
	private static native void nativeInit(String fls, String asset_dir);

	private static native int nativeGetSound();

	private static native int nativeGetSoundVolume();

	private static native int nativeGetMusicVolume();

	private static native String nativeGetMusic();

	private static native int nativeGetMusicNum();

	private static native int nativePauseMusic();

	private static native void nativeResize(int w, int h);

	private static native void nativeDone();

	private static native void nativeRender();
	
	
}
