/*
 * Runs the per-frame logic of a game in which a touch launches a ball. A touch with enough height
 * arms one of three ball slots, and a short sprite-7 frame sequence then launches it. A motion
 * step, run when more than 20 ms have passed, moves each active slot through a chain of phases
 * until the slot is marked free with yundong 255. The motion data come from TL_init, which resets
 * a slot, and from TL_BallAll and TL_Zuoyou, which are both indexed by the slot's yundong. The
 * instance field tl_cs carries the slot number into the motion helpers, and Parameter_Pass stores
 * each step's result in game_sp[slot], from which Play_Game reads it back on the next step.
 * Scores, the countdown and level changes are written straight into Game_Main's static fields.
 */
package yzf.tl;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

import mb.vmg.Touch;

import zy.contentprovider.CameraData_Set;

/**
 * Game_Ctrl keeps little state of its own: most of what it reads and writes is Game_Main statics,
 * ball slots and sprites. No method here takes a lock, and CountdownTask's run, if scheduled on a
 * Timer, writes the same Game_Main fields from the timer's thread.
 */
public class Game_Ctrl{	
	private static final String TAG = "YZF_TL_20121215";
	public static int tl_y0=0;
	public static int tl_y1=0;
	public static int tl_ls;
	/**
	 * LQK_LEFT and LQK_RIGHT form an inclusive x window for sprite 4 that the Rand_YunDong_Pro_*
	 * methods test. For example, x 544 is inside 520..568 and 569 is outside. Both are static and
	 * not final, so a change made anywhere applies to every instance.
	 */
	public static int LQK_LEFT=520;
	public static int LQK_RIGHT=568;
	/**
	 * Static, so it is shared by every Game_Ctrl. The constructor sets it to 0, and TL_ShowTime
	 * sets it to Level+5 or to 9 when a level ends.
	 */
	public static int Game_Loop=0;//游戏状态切换
	public int Game_Run=0;
	public int rand_yd=0;
	public static int SCR_H=960;
	public int yzh_tl_time=0;
	public int yzh_tl_time_2=0;
	public int HandY_up0=0;
	public int HandY_up1=0;
	public int RAND_NUM=0;
	public int dm_add_cmp=0;
	public int up_add=0;
	public int clear_flag=0;
	public int clear_time=0;
	/**
	 * java.util.Timer starts its own non-daemon worker thread when it is constructed, so each
	 * Game_Ctrl owns such a thread from the start.
	 */
	public Timer timer=new Timer();
	/**
	 * Lower sy bound read by TL_ball_xiazuo, which case 7 sets to 240 when its paodao phase
	 * begins. It is an instance field rather than a slot field, so all three slots share one
	 * value.
	 */
	public int b_am;
	/**
	 * Slot index, 1 to 3, of the ball being stepped, which Play_Game sets before each switch.
	 * Ball_all, Parameter_Pass, TL_ZuoYou_A, TL_ShangXia, TL_paodao and TL_ball_xiazuo read it
	 * instead of taking a parameter, so any other caller must set tl_cs first.
	 */
	public int tl_cs;
	//球的初始参数, 顺序同 Tl_init_pro 中的赋值
	public static final int TL_init[]={									
		42/*yundong*/,1/*life*/,1/*TL_kaishi*/,1/*index_tl*/,				
		0/*ball_mark*/,0/*ball_peng*/,0/*ball_paodao*/,0/*ball_paodao1*/,			
		0/*ball_paodao2*/,0/*ball_paodao3*/,0/*ball_tou_index*/,			
		0/*ball_sx*/,0/*ball_zy*/,0/*ball_count*/,0/*Wave*/,0/*ZenLiang*/,	
		0/*TL_CSCount*/,0/*TL_toulanmark*/,0/*TL_Player1_index*/,0/*x_step*/,							
		0/*ShowMoveTimer*/,0/*speed1*/,0/*sx_am*/,0,
		1/*jiafen*/,1/*biaoti_kaishi*/,1/*biaoti_count*/,640/*ball_x*/,
		167/*ball_y*/,0/*ball_z*/,-90/*ball_u*/,14/*ball_a*/,
		0/*biaozhun*/,0/*mark_am*/,0/*peng_am*/,0/*paodao_am*/,
		0/*paodao1_am*/,0/*paodao2_am*/,0/*u_am*/,0/*a_am*/,0/*linshi*/,
	};
	public int RAND_MOD_NUM=0;
	public int count=0;
	/**
	 * height and width are scratch values for Ball_all's projection. Each call overwrites them
	 * with ball_y-480 and ball_x-640 for the slot in tl_cs, so they hold only the last projected
	 * slot's offsets.
	 */
	public int height=0;
	public int width=0;
	//每种运动3段, 每段15个参数:
	//z变化,sy阈值,画头上限,画头间隔,标记,碰拍,抛,抛1,抛2,U,A,sx,zy,计数,备用
	public static final int TL_BallAll []={
		1,525,9,2,0,0,1,0,0,35,1,0,0,0,2,
		1,-100,22,6,0,0,0,0,0,4,1,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,109,10,4,0,0,1,0,0,-8,4,0,0,0,2,
		1,179,17,2,0,0,0,1,0,6,1,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,525,9,2,0,0,1,0,0,-40,10,0,0,0,2,
		1,-100,22,2,0,0,0,0,0,4,1,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,525,9,2,0,0,1,0,0,-80,20,0,0,0,2,
		1,-80,17,2,0,0,0,0,1,35,4,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,490,9,2,0,0,1,0,0,-100,20,0,0,0,2,
		0,-80,22,5,0,0,0,0,1,35,2,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,500,10,2,0,1,0,0,0,-80,20,0,0,0,2,
		1,378,18,11,0,0,0,1,0,-5,1,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,500,10,2,0,1,0,0,0,40,-10,0,0,0,2,
		0,368,22,11,0,0,0,1,0,-4,1,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,500,10,2,0,0,1,0,0,-40,10,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,490,10,2,0,0,1,0,0,-80,20,0,0,0,2,
		1,-100,22,2,0,0,0,1,0,-40,10,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,500,10,2,0,0,1,0,0,80,20,0,0,0,2,
		1,-180,10,2,0,0,0,0,0,3,2,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,173,10,4,0,0,1,0,0,-4,7,0,0,0,2,
		1,179,17,5,0,0,0,1,0,-10,5,0,0,0,2,
		1,352,20,2,0,0,0,0,1,4,5,0,0,0,0,

		1,115,10,4,0,0,1,0,0,-4,7,0,0,0,2,
		0,179,17,5,0,0,0,1,0,5,1,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,130,10,4,0,0,1,0,0,12,1,0,0,0,2,
		0,197,17,5,0,0,0,0,1,3,1,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,128,10,4,0,0,1,0,0,13,1,0,0,0,2,
		0,197,17,5,0,0,0,0,1,3,1,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		0,250,10,2,0,0,1,0,0,40,10,0,0,0,2,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,500,10,2,0,0,1,0,0,-60,30,0,0,0,2,
		1,-180,17,1,0,0,0,1,0,-40,10,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,500,10,2,0,0,1,0,0,-60,30,0,0,0,2,
		1,-180,17,1,0,0,0,1,0,-40,10,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,121,10,4,0,0,1,0,0,-5,6,0,0,0,2,
		1,179,17,2,0,0,0,1,0,5,4,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,121,10,4,0,0,1,0,0,-6,4,0,0,0,2,
		1,179,17,2,0,0,0,1,0,5,4,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,121,10,4,0,0,1,0,0,-4,10,0,0,0,2,
		1,179,22,2,0,0,0,1,0,5,4,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,121,10,4,0,0,1,0,0,-4,10,0,0,0,2,
		1,179,22,2,0,0,0,1,0,5,4,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,490,10,2,0,0,1,0,0,-140,30,0,0,0,2,
		1,-180,17,1,0,0,0,1,0,20,8,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,126,10,4,0,0,1,0,0,-10,3,0,0,0,2,
		1,179,17,1,0,0,0,1,0,5,4,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,540,10,2,0,0,1,0,0,-100,25,0,0,0,2,
		1,-180,22,1,0,0,0,1,0,20,9,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,490,10,2,0,0,1,0,0,-100,25,0,0,0,2,
		1,240,22,1,0,0,0,1,0,40,10,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,500,10,2,0,0,1,0,0,-10,30,0,0,0,2,
		1,240,22,1,0,0,0,1,0,40,10,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,109,10,4,0,0,1,0,0,-15,6,0,0,0,2,
		1,179,22,1,0,0,0,1,0,16,1,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,120,10,4,0,0,1,0,0,-4,5,0,0,0,2,
		1,179,17,1,0,0,0,0,1,6,2,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,120,9,4,0,0,1,0,0,-25,5,0,0,0,2,
		1,179,17,1,0,0,0,0,1,6,2,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,121,10,4,0,1,0,0,0,-8,1,0,0,0,2,
		1,194,18,2,0,0,0,1,0,-5,1,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,120,10,4,0,0,1,0,0,-25,7,0,0,0,2,
		1,125,17,1,0,0,0,1,0,-10,5,0,0,0,2,
		1,179,20,2,0,0,0,0,1,6,5,0,0,0,0,

		1,176,10,4,0,1,0,0,0,14,-1,0,0,0,2,
		1,216,17,1,0,0,0,1,0,-2,6,0,0,0,0,
		1,382,17,1,0,0,0,0,1,4,-1,0,0,0,2,

		1,128,10,4,0,1,0,0,0,5,-1,0,0,0,2,
		1,156,17,1,0,0,0,1,0,-2,6,0,0,0,0,
		1,198,17,1,0,0,0,0,1,4,-1,0,0,0,2,

		1,128,10,4,0,0,1,0,0,-20,7,0,0,0,2,
		0,185,22,2,0,0,0,0,1,4,2,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,121,10,4,0,1,0,0,0,-8,1,0,0,0,2,
		1,194,18,1,0,0,0,1,0,-5,1,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,156,10,4,0,0,1,0,0,-15,6,0,0,0,2,
		1,352,17,1,0,0,0,0,1,9,2,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,176,10,4,0,1,0,0,0,11,-1,0,0,0,2,
		0,368,22,1,0,0,0,0,1,-5,1,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,110,9,4,0,0,1,0,0,-5,4,0,0,0,2,
		1,185,22,2,0,0,0,0,1,6,2,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,490,9,2,0,0,1,0,0,-120,50,0,0,0,2,
		1,250,22,2,0,0,0,0,1,40,10,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,490,9,2,0,0,1,0,0,-120,50,0,0,0,2,
		1,250,17,2,0,0,0,0,1,40,10,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,173,9,4,0,0,1,0,0,-2,4,0,0,0,2,
		1,352,17,1,0,0,0,0,1,11,2,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,510,10,2,0,0,1,0,0,100,25,0,0,0,2,
		1,240,17,1,0,0,0,0,1,80,20,0,0,0,1,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,500,10,2,0,0,1,0,0,100,25,0,0,0,2,
		0,240,17,1,0,0,0,0,1,80,20,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,102,22,2,0,1,0,0,0,10,1,0,0,0,2,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		1,175,10,4,0,0,1,0,0,11,2,0,0,0,2,
		1,352,22,8,0,0,0,0,1,5,4,0,0,0,0,
		1,490,10,4,0,0,0,0,1,3,2,0,0,0,1,

		0,240,10,2,0,0,1,0,0,100,25,0,0,0,2,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		0,352,10,4,0,0,1,0,0,10,1,0,0,0,2,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

		0,352,10,4,0,0,1,0,0,10,1,0,0,0,2,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
	};
	//每种运动11个参数:
	//起点,终点,1改sx/0改sy,往返次数,标记,碰拍,抛,抛1,抛2,U,A
	public static final int TL_Zuoyou[]={
		480,580,1,1,0,0,0,1,0,0,28,
		181,198,0,2,0,1,0,0,0,0,15,
		520,590,1,1,0,0,0,0,1,-50,28,
		450,520,0,3,0,1,0,0,0,0,28,
		100,200,0,2,0,1,0,0,0,0,20,
		0,0,0,0,0,0,0,0,0,0,28,
		520,600,1,2,0,0,1,0,0,0,28,
		0,0,0,0,0,0,0,0,0,0,0,
		200,300,0,3,0,0,0,0,1,0,30,
		410,480,0,3,0,0,0,1,0,0,30,
		296,353,0,2,0,1,0,0,0,0,15,
		181,198,0,4,0,0,0,0,1,0,15,
		107,128,1,3,0,0,0,1,0,0,15,
		181,220,1,3,0,0,0,1,0,0,2,
		120,220,0,2,0,0,0,1,0,0,30,
		0,0,0,0,0,0,0,0,0,0,0,
		0,0,0,0,0,0,0,0,0,0,0,
		181,198,0,2,0,0,0,0,1,0,15,
		181,198,0,2,0,0,0,0,1,0,15,
		181,198,0,1,0,0,0,0,1,0,15,
		181,198,0,1,0,0,0,0,1,0,15,
		120,220,0,1,0,0,0,0,1,0,30,
		181,198,0,2,0,0,0,0,1,0,15,
		120,220,0,2,0,0,0,0,1,0,30,
		120,220,0,2,0,0,0,0,1,0,30,
		120,220,0,2,0,0,0,0,1,0,30,
		181,198,0,2,0,1,0,0,0,0,15,
		181,198,0,3,0,1,0,0,0,0,15,
		181,198,0,3,0,1,0,0,0,0,15,
		0,0,0,0,0,0,0,0,0,0,0,
		181,198,0,2,0,1,0,0,0,0,15,
		296,337,1,3,0,0,1,0,0,30,4,
		148,169,1,2,0,0,1,0,0,30,4,
		181,198,0,2,0,1,0,0,0,0,15,
		0,0,0,0,0,0,0,0,0,0,0,
		296,353,0,3,0,1,0,0,0,0,15,
		296,337,1,2,0,0,1,0,0,0,5,
		181,198,0,2,0,1,0,0,0,0,15,
		120,220,0,2,0,1,0,0,0,0,30,
		120,220,0,3,0,1,0,0,0,0,30,
		296,353,0,3,0,1,0,0,0,0,15,
		680,780,1,3,0,0,0,1,0,70,40,
		330,420,1,3,0,0,0,1,0,70,40,
		283,336,1,3,0,2,0,1,0,0,15,
		160,208,0,1,0,0,0,1,0,0,2,
		120,220,0,2,0,0,0,1,0,0,30,
		296,353,0,2,0,0,0,1,0,0,15,
		296,353,0,2,0,0,0,1,0,0,15,
	};
	public static final int TL_xinyundong[]={2,42,7,6,7,8,14,9,16,8,16,24,25,31,35,6,39,15,41,42,2,41,6,14};
	public static final int TL_baba[]={7,25,25,25,25,7,25,25,25,25,25,44,25,25,25,25};
	public static final int TL_mama[]={3,4,8,8,8,39};
	public static final int TL_xinyundong_NO_HIT[]={45,45,45,45,4,4,4,4,4,4,4,23,23,23,45,45};
	public static final int TL_xinyundong_HIT[]={45,45,45,45,4,4,7,7,7,35,35,35,23,23,45,45};
	public static final int TL_xinyundong_HIGH[]={23,35,23,35,23,35,23,35,23,35};
	public static final int TL_xinyundong_LOW[]={25,4,25,4,25,4,25,4,25,4};
	/**
	 * TL_YunDong_SL indexes this table by game_sp[30].frame, so its 14 entries cover frames 0 to
	 * 13. Each value is a yundong number, which picks a block of TL_BallAll, a row of TL_Zuoyou
	 * and a case in Play_Game. For frame 5, for example, the table gives 4 first, and
	 * Rand_YunDong_Pro_46 then replaces that choice.
	 */
	public static final int TL_xinyundong_0[]={45,45,45,8,4,4,6,7,9,6,24,42,23,23};
	/**
	 * These tables serve frames 4 to 6 through Rand_YunDong_Pro_46(8), whose draw of 0..8 matches
	 * their 9 entries. At level 0 the plain table is used. Above level 0, a sprite 4 inside the
	 * LQK window gets motion 25 directly, and a sprite outside it uses the _move table.
	 */
	public static final int TL_xinyundong_46[]={2,3,4,6,6,8,9,15,16};
	public static final int TL_xinyundong_46_move_hit[]={8,21,16,25,21,25,8,15,21};
	public static final int TL_xinyundong_46_move[]={8,21,8,21,8,21,8,21,21};
	/**
	 * These are the frame 8 tables for Rand_YunDong_Pro_78(8), which draws indices 0..8 of these
	 * 10-entry tables. Above level 0, the _move_hit table is used inside the LQK window and _move
	 * outside it.
	 */
	public static final int TL_xinyundong_78[]={2,6,7,9,7,16,7,39,24,7};
	public static final int TL_xinyundong_78_move_hit[]={21,16,8,15,25,16,25,9,25,7};
	public static final int TL_xinyundong_78_move[]={8,21,8,21,21,21,8,21,8,21};
	/**
	 * These are the frame 9 and 10 tables, with 9 entries each, for Rand_YunDong_Pro_910(8). As
	 * with the _46 tables, a sprite 4 inside the LQK window above level 0 gets motion 25 directly.
	 */
	public static final int TL_xinyundong_910[]={2,3,4,25,6,24,38,7,7};
	public static final int TL_xinyundong_910_move_hit[]={25,8,23,23,8,25,23,7,7};
	public static final int TL_xinyundong_910_move[]={8,21,8,21,8,21,23,21,23};
	/**
	 * These are the frame 11 to 13 tables, with 7 entries each, for Rand_YunDong_Pro_1113(6),
	 * which draws 0..6. Above level 0, the _move_hit entry is used inside the LQK window and _move
	 * otherwise.
	 */
	public static final int TL_xinyundong_1113[]={23,23,6,23,23,6,23};
	public static final int TL_xinyundong_1113_move_hit[]={23,23,25,25,23,25,23};
	public static final int TL_xinyundong_1113_move[]={8,21,23,21,23,23,23};
	/**
	 * Moves the on-screen countdown on by at most one second per call, timed against
	 * Game_Main.time_last, so it keeps a one-second pace as long as it is called more than once a
	 * second. Once the countdown has stopped or reached 0, each call checks instead whether the
	 * level can end.
	 */
	public void TL_ShowTime()
	{
		// The countdown branch runs while time_end_flag is 0 and time_ok is nonzero. Otherwise,
		// when time_ok is 0 or the flag is set, the level check below runs instead.
		if(Game_Main.time_end_flag==0&&Game_Main.time_ok!=0){
			// time_last is reset to the current time rather than advanced by 1000, so a late call
			// does not catch up. For example, a call 1300 ms after the last tick counts one second
			// and restarts the wait from now.
			if(System.currentTimeMillis()-Game_Main.time_last>1000)
			{
				Game_Main.time_last=System.currentTimeMillis();
				Game_Main.time_ok--;
				// The remaining seconds split into whole minutes for sprite 20 and two second
				// digits for sprites 21 and 22. For example, time_ok 125 decremented to 124 gives
				// m 2 and s 4, so the frames are 2, 0 and 4.
				int m=Game_Main.time_ok/60;
				int s=Game_Main.time_ok%60;
				Game_Main.sys_time_count = 0;
				Game_Main.game_sp[20].frame=m;
				Game_Main.game_sp[21].frame=s/10;
				Game_Main.game_sp[22].frame=s%10;
				// Sound 7 plays as time_ok reaches each of 4, 3, 2 and 1. Reaching 0 sets
				// time_end_flag and plays sound 8 once, because the flag keeps this branch from
				// running again.
				if(Game_Main.time_ok>=1&&Game_Main.time_ok<=4)
				{
					Game_Main.Play_Music(7, 1);
				}else if(Game_Main.time_ok==0){
					Game_Main.time_end_flag=1;Game_Main.Play_Music(8, 1);
				}
			}
		}else{
			// The level ends when all three slots are free (yundong 255) and score_3 is 0. Case 7
			// in Play_Game sets score_3 to 1, so while it stays 1 this check cannot pass.
			if(Game_Main.ball.LQ_yundong[1].yundong==255&&Game_Main.ball.LQ_yundong[2].yundong==255&&Game_Main.ball.LQ_yundong[3].yundong==255&&Game_Main.score_3==0){
				Game_Main.Level++;
				// Level is raised before the test, so level 1 and 2 give Game_Loop 6 and 7.
				// Reaching 3 or more clears score_light and gives Game_Loop 9, and time_time is
				// reset in both branches.
				if(Game_Main.Level<3)
				{
					Game_Loop=Game_Main.Level+5;
					Game_Main.time_time=0;
				}
				else{
					Game_Main.score_light=0;
					Game_Loop=9;
					Game_Main.time_time=0;
				}
			}
		}
	}
	private CameraData_Set cameraData;
	/**
	 * Resets the instance counters and flags and the static Game_Loop to 0, then builds the
	 * CameraData_Set from the Context. Because Game_Loop is static, creating a second Game_Ctrl
	 * also resets the value the first one sees.
	 */
	public Game_Ctrl(Context mContext)
	{
		Game_Loop=0;
		Game_Run=0;
		rand_yd=0;
		RAND_NUM=0;
		RAND_MOD_NUM=0;
		count=0;
		height=0;
		width=0;
		b_am=0;
		tl_cs=0;
		HandY_up1=0;
		HandY_up0=0;
		dm_add_cmp=0;
		up_add=0;
		clear_flag=0;
		clear_time=0;
		cameraData=new CameraData_Set(mContext);
	}
	/**
	 * Arms the next ball slot from a finished touch. Touch.key_output is cleared before the height
	 * test, so a touch under 6 is consumed without arming anything and its key_height is left as
	 * it is. A height of 6 or more becomes the strength frame, advances lq_num, resets that slot
	 * from TL_init and starts the launch sequence.
	 */
	public void Tl_init_pro()
	{
		if(Touch.key_output==1)
		{
			Touch.key_output=0;
			if(Touch.key_height>=6)
			{
				// The height is halved with integer division, so key_height 6 gives frame 3 and 11
				// gives 5. TL_YunDong_SL later turns this frame into the motion.
				Game_Main.game_sp[30].frame=Touch.key_height/2;
				Touch.key_height=0;
				// Pre-incrementing and then wrapping keeps lq_num in 1..3, going 1 to 2 to 3 to 1,
				// and a starting value of 0 goes to 1. No check is made, so a slot still moving is
				// reset when the rotation reaches it again.
				if(++Game_Main.lq_num==4){
					Game_Main.lq_num=1;
				}
				// yundong becomes TL_init[0], 42, while every phase flag is 0, so case 42 in
				// Play_Game leaves this slot still until Dis_Ball sets ball_mark. The slot already
				// counts as busy for TL_ShowTime's level check.
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].yundong=TL_init[0];//状态
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].life=TL_init[1];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].TL_kaishi=TL_init[2];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].index_tl=TL_init[3];
				
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_mark=TL_init[4];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_peng=TL_init[5];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_paodao=TL_init[6];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_paodao1=TL_init[7];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_paodao2=TL_init[8];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_paodao3=TL_init[9];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_tou_index=TL_init[10];
				
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_sx=TL_init[11];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_zy=TL_init[12];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_count=TL_init[13];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].Wave=TL_init[14];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ZenLiang=TL_init[15];
																
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].TL_CSCount=TL_init[16];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].TL_toulanmark=TL_init[17];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].TL_Player1_index=TL_init[18];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].x_step=TL_init[19];
				
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ShowMoveTimer=TL_init[20];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].speed1=TL_init[21];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].sx_am=TL_init[22];
				
				// TL_init[23] is copied to no field, so the fields from jiafen on read indices 24
				// to 40.
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].jiafen=TL_init[24];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].biaoti_kaishi=TL_init[25];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].biaoti_count=TL_init[26];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_x=TL_init[27];
				
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_y=TL_init[28];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_z=TL_init[29];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_u=TL_init[30];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_a=TL_init[31];
				
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].biaozhun=TL_init[32];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].mark_am=TL_init[33];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].peng_am=TL_init[34];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].paodao_am=TL_init[35];
				
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].paodao1_am=TL_init[36];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].paodao2_am=TL_init[37];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].u_am=TL_init[38];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].a_am=TL_init[39];
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].linshi=TL_init[40];
				
				yzh_tl_time=20;yzh_tl_time_2=20;
				// re_a_key 1 stops Play_Game calling this method and switches it to the launch
				// sequence, and a_key 1 lets that sequence advance. Sprite 7 starts at frame 3,
				// the first frame in which a further touch can still change the strength.
				Game_Main.re_a_key=1;Game_Main.a_key=1;
				Game_Main.game_sp[7].frame=3;
				Game_Main.gzmove=1;
				
			}}}
	/**
	 * Per-frame entry point with two parts. The first part, gated by re_a_key, either waits for a
	 * throw through Tl_init_pro or steps sprite 7's launch sequence every 50 ms: frame 8 launches
	 * the ball and frame 2 ends the sequence. The second part, run when more than 20 ms have
	 * passed since time_last_2, steps the motion of every slot from 1 to 3 whose yundong is not
	 * 255.
	 */
	public void Play_Game()
	{
		// While no launch sequence runs and the countdown has not ended, this part only looks for
		// a new throw. Once time_end_flag is set no new slot is armed, but slots already moving
		// keep stepping in the loop below.
		if(Game_Main.re_a_key==0&&Game_Main.time_end_flag==0){
			Tl_init_pro();
		}else{
			if(Game_Main.a_key==1){
				// During frames 3 to 7, before the launch, a new touch of height 6 or more
				// replaces the strength frame unless that frame is already 13.
				if(Game_Main.game_sp[7].frame>=3&&Game_Main.game_sp[7].frame<=7){
					if(Touch.key_output==1)
					{
						Touch.key_output=0;
						if(Touch.key_height>=6&&Game_Main.game_sp[30].frame!=13){
							Game_Main.game_sp[30].frame=Touch.key_height/2;
						}
					}
				}
				else{
					// Outside frames 3 to 7, touch input is thrown away on every call, so a touch
					// made while the ball moves cannot arm the next slot once the sequence ends.
					Touch.key_output=0;Touch.key_height=0;
				}
				
				// Sprite 7 moves on one frame per 50 ms tick. From frame 3, set by Tl_init_pro,
				// the path is 3 to 7, then 8 (the launch, which becomes 9), 9 to 12, 12 wrapping
				// to 0, then 0, 1 and 2. At frame 2 the keys are cleared, so a throw takes at
				// least 13 ticks, about 650 ms, before the next one can be armed.
				if(System.currentTimeMillis()-Game_Main.time_last_3>=50){
					Game_Main.count1=0;
					if(Game_Main.game_sp[7].frame==12)
					{
						Game_Main.game_sp[7].frame=0;
					}else if(Game_Main.game_sp[7].frame==2)
					{
						// Frame 2 ends the sequence: the strength frame, key_height, re_a_key and
						// a_key go back to 0, which hands control back to Tl_init_pro on the next
						// call. Sprite 7 stays at frame 2.
						Game_Main.game_sp[30].frame=0;
						Game_Main.re_a_key=0;Game_Main.a_key=0;
						dm_add_cmp=0;clear_time=0;clear_flag=0;
						Touch.key_height=0;					
					}else if(Game_Main.game_sp[7].frame==8)
					{Game_Main.game_sp[7].frame++;
						TL_YunDong_SL();
						Dis_Ball();
					}else{
						Game_Main.game_sp[7].frame++;
					}
					// time_last_3 is taken after the step, so ticks are at least 50 ms apart and
					// slip when frames are slow.
					Game_Main.time_last_3=System.currentTimeMillis();
				}
			}
		}
		// time_last_2 is set at the end, so a slow frame delays the next step instead of running
		// several steps in one call, and positions change per step, not per millisecond.
		if(System.currentTimeMillis()-Game_Main.time_last_2>20)
		{
			// Slots 1 to 3 are stepped in order within one call, and a slot at 255 is free and
			// skipped.
			for(int i=1;i<4;i++){
				tl_cs=i;
				if(Game_Main.ball.LQ_yundong[tl_cs].yundong!=255)
				{
					// The slot's head frame and screen position are reloaded from its sprite
					// because Parameter_Pass stored the last step's values there. A helper that
					// writes only sy, or only sx, therefore keeps the other coordinate from the
					// sprite.
					Game_Main.ball.LQ_yundong[tl_cs].ball_tou_index=Game_Main.game_sp[tl_cs].frame;
					Game_Main.ball.LQ_yundong[tl_cs].sx=Game_Main.game_sp[tl_cs].x;
					Game_Main.ball.LQ_yundong[tl_cs].sy=Game_Main.game_sp[tl_cs].y;
					// Each case is a chain of phases for one motion number. The flags ball_mark,
					// ball_peng, ball_paodao, ball_paodao1 and ball_paodao2 select the active
					// phase, and the helpers switch them when a phase ends. The blocks are plain
					// ifs, so when a helper hands over, the next phase's block runs in the same
					// step. Each 'if Wave==n' block raises Wave, which makes its scoring, sound or
					// segment change run once per phase. When the last phase's flag drops to 0,
					// yundong becomes 255 and the slot is free.
					switch(Game_Main.ball.LQ_yundong[tl_cs].yundong)
					{
					case 0:
						// Case 0 chain: a ball_mark flight by Ball_all on segment 0, a paodao
						// shuttle by TL_ZuoYou_A on row 0, then a paodao1 flight on segment 1 that
						// ends the motion.
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-10;
							// Motion 0 segment 0 has threshold 525. Once sy is 525 or less,
							// Ball_all clears ball_mark, sets ball_paodao and loads ball_u 35,
							// ball_a 1 and ball_zy 0, and the paodao block below then runs in the
							// same step.
							Ball_all();Parameter_Pass();
						}
						// Row 0 of TL_Zuoyou runs sx from 480 to 580 with one round trip. ball_zy
						// goes 35, 70, 105, and the bounce at 105 counts 1 and turns back. It then
						// goes 70, 35, 0, and that bounce counts 2, which exceeds 1, so the row's
						// flags load and ball_paodao1 becomes the active phase.
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							// This runs on the phase's first step only: TL_Wang_hit 3, sprite 4's
							// flag 0, sprite 13's flag 1 and GZ_SHIFT. Wave 1 keeps it from
							// repeating.
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;
								Game_Main.TL_Wang_hit=3;
								Game_Main.game_sp[4].flag=0;Game_Main.game_sp[13].flag=1;
								GZ_SHIFT();
							}TL_ZuoYou_A();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								// Entering the paodao1 phase moves ZenLiang on by 15, to the next
								// 15-value segment of this motion's TL_BallAll block, and awards 2
								// points through SCORE_PRO.
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
								Game_Main.TL_Wang_hit=1;Game_Main.CUR_SCORE=2;SCORE_PRO();	
							}Game_Main.ball.LQ_yundong[tl_cs].x_step=-8;
							Ball_all();Parameter_Pass();
							// Motion 0 segment 1 has threshold -100 and all its phase flags are 0.
							// Once sy is -100 or less, Ball_all clears ball_paodao1 and the slot
							// is freed here.
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Case 2 chain: a ball_mark flight, a paodao bounce by TL_ShangXia about the
					// entry height, a paodao1 shuttle on row 2, then a paodao2 flight on segment 1
					// that scores 2 points on entry.
					case 2:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-10;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;
								// The bounce baseline biaozhun is the sy at entry. The *_am values
								// are what TL_ShangXia loads when the bounce dies out: ball_u 20,
								// ball_a 6 and only paodao1 set, which starts the shuttle.
								Game_Main.ball.LQ_yundong[tl_cs].biaozhun=Game_Main.ball.LQ_yundong[tl_cs].sy+0;
								Game_Main.ball.LQ_yundong[tl_cs].mark_am=0;Game_Main.ball.LQ_yundong[tl_cs].peng_am=0;
								Game_Main.ball.LQ_yundong[tl_cs].paodao_am=0;Game_Main.ball.LQ_yundong[tl_cs].paodao1_am=1;
								Game_Main.ball.LQ_yundong[tl_cs].paodao2_am=0;Game_Main.ball.LQ_yundong[tl_cs].u_am=20;
								Game_Main.ball.LQ_yundong[tl_cs].a_am=6;
								GZ_SHIFT();Game_Main.Play_Music(2, 1);
							}
							// These three writes run on every step of the phase, not only on
							// entry.
							Game_Main.TL_Wang_hit=2;Game_Main.game_sp[4].flag=1;Game_Main.game_sp[13].flag=0;
							TL_ShangXia();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;Game_Main.game_sp[4].flag=0;Game_Main.game_sp[13].flag=1;
							}TL_ZuoYou_A();
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==2)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=3;
								Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;Game_Main.game_sp[4].flag=0;Game_Main.game_sp[13].flag=1;
								Game_Main.TL_Wang_hit=1;Game_Main.CUR_SCORE=2;SCORE_PRO();
								// x_step 10 is set on entry only, and the later steps of this
								// phase keep it.
								Game_Main.ball.LQ_yundong[tl_cs].x_step=10;
							}Ball_all();Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Case 3 chain: a mark flight, then a paodao flight on segment 1 (ZenLiang
					// goes up by 15 on entry), then a one-step paodao2 hand-over, and last a peng
					// rise by TL_paodao.
					case 3:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-7;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
								GZ_SHIFT();Game_Main.Play_Music(2, 1);
							}Game_Main.ball.LQ_yundong[tl_cs].x_step=-7;
							Game_Main.TL_Wang_hit=2;
							Ball_all();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
								Game_Main.TL_Wang_hit=0;
							}Game_Main.ball.LQ_yundong[tl_cs].ball_count=0;
							// Instead of running a shuttle, this phase copies row 3 of TL_Zuoyou
							// straight into the slot. That row has ball_peng 1 and ball_paodao2 0,
							// so the phase lasts one step and the peng block below takes over
							// immediately.
							Game_Main.ball.LQ_yundong[tl_cs].ball_u=TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+9];
							Game_Main.ball.LQ_yundong[tl_cs].ball_a=TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+10];
							Game_Main.ball.LQ_yundong[tl_cs].ball_mark=TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+4];
							Game_Main.ball.LQ_yundong[tl_cs].ball_peng=TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+5];
							Game_Main.ball.LQ_yundong[tl_cs].ball_paodao=TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+6];
							Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1=TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+7];
							Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2=TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+8];
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_peng==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==2)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=3;RAND_NUM=0;
							}count=5;
							// TL_paodao moves the sprite up by 50 per step and clears ball_peng
							// once sy is -160 or less, which frees the slot on the line below.
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_peng==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Case 4 chain: a mark flight, then a paodao flight on segment 1 with x_step 6
					// set on entry, then a paodao2 shuttle on row 4, which hands over to peng, and
					// last a peng rise.
					case 4:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-2;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
								GZ_SHIFT();Game_Main.Play_Music(2, 1);
								Game_Main.ball.LQ_yundong[tl_cs].x_step=6;
							}Game_Main.game_sp[4].flag=1;Game_Main.game_sp[13].flag=0;
							Game_Main.TL_Wang_hit=2;
							Ball_all();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
								Game_Main.TL_Wang_hit=0;
							}TL_ZuoYou_A();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_peng==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==2)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=3;RAND_NUM=0;
							}TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_peng==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Case 5 chain: a mark flight that ends in peng (segment 0 has peng 1), then a
					// TL_ShangXia bounce that loads paodao when it dies out. Next comes a paodao
					// flight on segment 1, then a paodao1 rise.
					case 5:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-17;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_peng==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;
								// biaozhun is sy-10, so the bounce is drawn 10 units higher on
								// screen (smaller sy) than where it began. u_am -10 and a_am 8
								// become ball_u and ball_a for the flight that follows.
								Game_Main.ball.LQ_yundong[tl_cs].biaozhun=Game_Main.ball.LQ_yundong[tl_cs].sy-10;
								Game_Main.ball.LQ_yundong[tl_cs].mark_am=0;Game_Main.ball.LQ_yundong[tl_cs].peng_am=0;
								Game_Main.ball.LQ_yundong[tl_cs].paodao_am=1;Game_Main.ball.LQ_yundong[tl_cs].paodao1_am=0;
								Game_Main.ball.LQ_yundong[tl_cs].paodao2_am=0;Game_Main.ball.LQ_yundong[tl_cs].u_am=-10;
								Game_Main.ball.LQ_yundong[tl_cs].a_am=8;
								GZ_SHIFT();Game_Main.Play_Music(2, 1);
							}Game_Main.game_sp[4].flag=1;Game_Main.game_sp[13].flag=0;
							Game_Main.TL_Wang_hit=2;
							TL_ShangXia();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
								Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
							}Game_Main.ball.LQ_yundong[tl_cs].x_step=-20;
							Ball_all();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==2)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=3;
								Game_Main.TL_Wang_hit=0;RAND_NUM=-1;
							}count=9;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Case 6 chain: a mark flight that ends in peng, then a shuttle on row 6 that
					// hands over to paodao, then a paodao flight on segment 1 that scores 2 on
					// entry, and last a paodao1 rise.
					case 6:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-10;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_peng==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;
								Game_Main.TL_Wang_hit=3;
								Game_Main.game_sp[4].flag=0;Game_Main.game_sp[13].flag=1;
								GZ_SHIFT();
							}TL_ZuoYou_A();
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
								Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
								Game_Main.TL_Wang_hit=1;Game_Main.game_sp[4].flag=0;Game_Main.game_sp[13].flag=1;
								Game_Main.CUR_SCORE=2;SCORE_PRO();
							}Game_Main.ball.LQ_yundong[tl_cs].x_step=-15;
							Ball_all();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==2)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=3;
								RAND_NUM=1;
							}count=9;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Case 7 chain: a mark flight, then a paodao drop by TL_ball_xiazuo that
					// scores 3, then a paodao2 rise.
					case 7:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							
							// The first flight's horizontal step depends on the level and on
							// sprite 4. Level 0 gives -12. Above level 0, with sprite 4's x at or
							// past 544, lq_dir 0 gives -6 and lq_dir 1 gives -12. Below 544,
							// lq_dir 0 gives -14, and any other case, such as below 544 with
							// lq_dir 1, gives -20.
							if(Game_Main.Level==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].x_step=-12;
							}else if(Game_Main.game_sp[4].x>=544&&Game_Main.lq_dir==0){
								Game_Main.ball.LQ_yundong[tl_cs].x_step=-6;
							}else if(Game_Main.game_sp[4].x<544&&Game_Main.lq_dir==0){
								Game_Main.ball.LQ_yundong[tl_cs].x_step=-14;
							}else if(Game_Main.game_sp[4].x>=544&&Game_Main.lq_dir==1){
								Game_Main.ball.LQ_yundong[tl_cs].x_step=-12;
							}else{
								Game_Main.ball.LQ_yundong[tl_cs].x_step=-20;//水平速度参数
							}
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;Game_Main.TL_Wang_hit=1;
								Game_Main.game_sp[4].flag=0;Game_Main.game_sp[13].flag=1;
								// The drop is set up on entry. b_am 240 is the sy bound and speed1
								// starts at -45, rising by 1 per step. sx_am and a_am, both 0,
								// become ball_u and ball_a when the bound is reached.
								b_am=240;Game_Main.ball.LQ_yundong[tl_cs].speed1=-45;Game_Main.ball.LQ_yundong[tl_cs].sx_am=0;
								Game_Main.ball.LQ_yundong[tl_cs].a_am=0;Game_Main.CUR_SCORE=3;SCORE_PRO();
								Game_Main.gzmove=2;Game_Main.game_sp[9].frame=11;Game_Main.game_sp[10].frame=14;
								// score_3 1 holds off TL_ShowTime's level change while it stays
								// set. This case sets gzmove to 2 and sprites 9 to 11 to frames
								// 11, 14 and 7 here instead of calling GZ_SHIFT.
								Game_Main.game_sp[11].frame=7;Game_Main.game_sp[29].flag=0;Game_Main.score_3=1;
								Game_Main.Play_Music(15, 1);Game_Main.Play_Music(0, 1);
							}
							TL_ball_xiazuo();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
								RAND_NUM=0;
							}count=9;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Case 8 chain: a mark flight, then a paodao flight on segment 1, then a
					// paodao1 shuttle on row 8, and last a paodao2 rise. The shuttle block has no
					// Wave step, so Wave goes from 1 to 2 when the rise begins.
					case 8:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-15;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
								GZ_SHIFT();Game_Main.Play_Music(2, 1);
							}Game_Main.TL_Wang_hit=2;
							Ball_all();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							TL_ZuoYou_A();
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
								Game_Main.TL_Wang_hit=0;
								RAND_NUM=0;
							}count=9;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Case 9 follows case 0's pattern: a shuttle on row 9, then a scoring flight
					// on segment 1 with x_step -15 that ends the motion. Sound 11 plays when the
					// shuttle starts.
					case 9:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-10;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;
								Game_Main.TL_Wang_hit=3;
								Game_Main.game_sp[4].flag=0;Game_Main.game_sp[13].flag=1;
								GZ_SHIFT();Game_Main.Play_Music(11, 1);
							}TL_ZuoYou_A();
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
								Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
								Game_Main.TL_Wang_hit=1;
								Game_Main.CUR_SCORE=2;SCORE_PRO();
							}Game_Main.ball.LQ_yundong[tl_cs].x_step=-15;
							Ball_all();Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Motions 10 to 13 have empty cases, so a slot carrying one of them keeps its
					// position and is not freed by this loop. The selection tables in this class
					// do not produce these numbers.
					case 10:break;
					case 11:break;
					case 12:break;
					case 13:break;
					// Case 14 chain: a mark flight, then a paodao shuttle on row 14, then a
					// paodao1 rise. No points are awarded in this chain.
					case 14:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-7;
							Ball_all();Parameter_Pass();	
						}										
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;
								GZ_SHIFT();
							}TL_ZuoYou_A();
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
								RAND_NUM=0;
							}count=9;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;
							}
						}break;
					// Case 15 chain: a mark flight, then a paodao flight on segment 1 that scores
					// 2 on entry with x_step -13, then a paodao1 rise.
					case 15:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-5;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;
								Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
								Game_Main.TL_Wang_hit=1;
								Game_Main.game_sp[4].flag=0;Game_Main.game_sp[13].flag=1;
								Game_Main.CUR_SCORE=2;SCORE_PRO();
								GZ_SHIFT();Game_Main.Play_Music(2, 1);
							}Game_Main.ball.LQ_yundong[tl_cs].x_step=-13;								
							Ball_all();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
							}count=9;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Case 16 has the same chain as case 15, with x_step -17 in the first flight
					// and 10 in the scoring flight.
					case 16:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-17;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;
								Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
								Game_Main.TL_Wang_hit=1;
								Game_Main.game_sp[4].flag=0;Game_Main.game_sp[13].flag=1;
								Game_Main.CUR_SCORE=2;SCORE_PRO();	
								GZ_SHIFT();Game_Main.Play_Music(2, 1);
							}Game_Main.ball.LQ_yundong[tl_cs].x_step=10;								
							Ball_all();Parameter_Pass();						
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
							}count=9;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;
							}
						}break;
					// Motions 17 to 20 have empty cases as well.
					case 17:break;
					case 18:break;
					case 19:break;
					case 20:break;
					// Case 21 chain: a mark flight, then a paodao flight on segment 1, then a
					// paodao1 shuttle on row 21, and last a paodao2 rise. The paodao flight sets
					// no x_step, so the -10 from the first flight carries on.
					case 21:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-10;
							Ball_all();Parameter_Pass();	
						}	
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;
								Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
								GZ_SHIFT();Game_Main.Play_Music(2, 1);
							}Ball_all();
							Game_Main.TL_Wang_hit=2;
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
								Game_Main.TL_Wang_hit=0;
							}TL_ZuoYou_A();
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==2)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=3;
							}count=3;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					case 22:break;
					// Case 23 has the same chain as case 21, but it plays sound 1 rather than 2 on
					// entry and sets x_step -10 again for the second flight.
					case 23:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-10;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
								RAND_NUM=0;GZ_SHIFT();
								Game_Main.Play_Music(1, 1);
							}Game_Main.ball.LQ_yundong[tl_cs].x_step=-10;
							Ball_all();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							TL_ZuoYou_A();
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
							}count=3;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Case 24 has the same chain as case 21, with x_step -4 in the first flight
					// and 1 in the second.
					case 24:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-4;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
								GZ_SHIFT();Game_Main.Play_Music(2, 1);
							}Game_Main.ball.LQ_yundong[tl_cs].x_step=1;
							Game_Main.TL_Wang_hit=2;
							Ball_all();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
								Game_Main.TL_Wang_hit=0;
							}TL_ZuoYou_A();
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==2)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=3;
							}count=2;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Case 25 chain: a mark flight, then a paodao flight on segment 1 that scores
					// 2 on entry, then a paodao1 shuttle on row 25, and last a paodao2 rise.
					// Rand_YunDong_Pro_46 and _910 give this motion directly when sprite 4 is
					// inside the LQK window.
					case 25:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-12;//水平速度
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
								Game_Main.game_sp[4].flag=0;Game_Main.game_sp[13].flag=1;
								Game_Main.TL_Wang_hit=1;Game_Main.CUR_SCORE=2;SCORE_PRO();GZ_SHIFT();
								Game_Main.Play_Music(2, 1);
							}
							// The second flight's x_step uses the same level and sprite 4 test as
							// case 7's first flight, giving -10, -9, -12, -12 or -14, and it is
							// set again on every step of the phase.
							if(Game_Main.Level==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].x_step=-10;
							}else if(Game_Main.game_sp[4].x>=544&&Game_Main.lq_dir==0){
								Game_Main.ball.LQ_yundong[tl_cs].x_step=-9;
							}else if(Game_Main.game_sp[4].x<544&&Game_Main.lq_dir==0){
								Game_Main.ball.LQ_yundong[tl_cs].x_step=-12;
							}else if(Game_Main.game_sp[4].x>=544&&Game_Main.lq_dir==1){
								Game_Main.ball.LQ_yundong[tl_cs].x_step=-12;
							}else{
								Game_Main.ball.LQ_yundong[tl_cs].x_step=-14;//水平速度
							}
							Ball_all();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							TL_ZuoYou_A();
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
							}count=2;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Motions 26 to 37 have empty cases.
					case 26:break;
					case 27:break;
					case 28:break;
					case 29:break;
					case 30:break;
					case 31:break;
					case 32:break;
					case 33:break;
					case 34:break;
					case 35:break;
					case 36:break;
					case 37:break;
					// Case 38 chain: a mark flight, then a paodao flight on segment 1 that scores
					// 2 on entry, then a paodao2 shuttle on row 38 that hands over to peng, and
					// last a peng rise.
					case 38:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-5;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
								Game_Main.game_sp[4].flag=0;Game_Main.game_sp[13].flag=1;
								Game_Main.TL_Wang_hit=1;Game_Main.CUR_SCORE=2;SCORE_PRO();GZ_SHIFT();
								Game_Main.Play_Music(2, 1);
							}Game_Main.ball.LQ_yundong[tl_cs].x_step=-15;
							Ball_all();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==1)
						{
							TL_ZuoYou_A();
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_peng==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
							}count=2;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_peng==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Case 39 chain: a mark flight, then a paodao flight on segment 1 with x_step
					// -35, then a paodao2 shuttle on row 39, and last a peng rise. No points are
					// awarded in this chain.
					case 39:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-15;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
								GZ_SHIFT();Game_Main.Play_Music(2, 1);
							}Game_Main.ball.LQ_yundong[tl_cs].x_step=-35;
							Game_Main.TL_Wang_hit=2;
							Ball_all();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
								Game_Main.TL_Wang_hit=0;
							}TL_ZuoYou_A();
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_peng==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==2)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=3;
							}count=9;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_peng==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Motion 40 has an empty case.
					case 40:
						break;
					// Case 41 chain: a first flight with x_step 5, then a paodao shuttle on row
					// 41, then a paodao1 flight on segment 1 with x_step -45, and last a paodao2
					// rise.
					case 41://特殊
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=5;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;
								GZ_SHIFT();
							}TL_ZuoYou_A();
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;
								Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
								Game_Main.game_sp[4].flag=0;Game_Main.game_sp[13].flag=1;		
							}				
							// Scoring waits inside the flight: at Wave 2 it holds until sy is at
							// least 470, then awards 2 points once and moves to Wave 3. If the
							// flight ends before sy reaches 470, no points are given and the rise
							// below starts with Wave still at 2.
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==2&&Game_Main.ball.LQ_yundong[tl_cs].sy>=470)
							{
								Game_Main.game_sp[4].flag=0;Game_Main.game_sp[13].flag=1;
								Game_Main.TL_Wang_hit=1;Game_Main.CUR_SCORE=2;SCORE_PRO();
								Game_Main.ball.LQ_yundong[tl_cs].Wave=3;
							}Game_Main.ball.LQ_yundong[tl_cs].x_step=-45;
							Ball_all();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==3)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=4;
							}count=2;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					// Case 42 is the number Tl_init_pro leaves in a waiting slot, and
					// TL_xinyundong_0 also picks it at frame 11. Its chain is a mark flight with
					// x_step -35, then a paodao shuttle on row 42, then a paodao1 flight on
					// segment 1 with x_step 5, and last a paodao2 rise, with no points.
					case 42:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-35;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;
								GZ_SHIFT();
							}TL_ZuoYou_A();
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==1)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=2;Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+=15;
							}
							Game_Main.TL_Wang_hit=2;
							Game_Main.ball.LQ_yundong[tl_cs].x_step=5;
							Ball_all();Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==2)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=3;
							}Game_Main.TL_Wang_hit=0;
							count=2;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;	
							}
						}break;
					case 43:break;
					case 44:break;
					// Motions 45 to 47 share one chain: a mark flight, then a paodao shuttle on
					// the motion's own row, then a paodao1 rise. Wave goes from 0 to 1 only when
					// the rise starts, and no points are awarded. TL_xinyundong_0 picks 45 for
					// strength frames 0 to 2.
					case 45:
					case 46:
					case 47:
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_mark==1)
						{
							Game_Main.ball.LQ_yundong[tl_cs].x_step=-10;
							Ball_all();Parameter_Pass();	
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao==1)
						{
							TL_ZuoYou_A();
							Parameter_Pass();
						}
						if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==1)
						{
							if(Game_Main.ball.LQ_yundong[tl_cs].Wave==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].Wave=1;
								GZ_SHIFT();
							}count=9;
							TL_paodao();
							Parameter_Pass();
							if(Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1==0)
							{
								Game_Main.ball.LQ_yundong[tl_cs].yundong=255;
							}
						}break;
					}
				}
			}
			// This is set after all three slots are stepped, so one time stamp covers the whole
			// pass.
			Game_Main.time_last_2=System.currentTimeMillis();
		}
	}
	/**
	 * Picks the motion for slot lq_num at strength frames 4 to 6. r = round(random*x) gives 0..x
	 * with both ends half as likely: for x 8, r is 0 when random*8 is below 0.5 (1/16) and 8 when
	 * it is 7.5 or more (1/16), and each of 1 to 7 has 1/8. The caller must pass an x no larger
	 * than the table's last index.
	 */
	public void Rand_YunDong_Pro_46(int x)
	{
		int r;
		r=(int)Math.round(Math.random()*x+0);
		if (Game_Main.Level>0) {
			if(Game_Main.game_sp[4].x>=LQK_LEFT&&Game_Main.game_sp[4].x<=LQK_RIGHT)
			{
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].yundong=25;
				
			}else{
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].yundong=TL_xinyundong_46_move[r];
				
			}
		}else{
			Game_Main.ball.LQ_yundong[Game_Main.lq_num].yundong=TL_xinyundong_46[r];			
		}	
	}
	/**
	 * Uses the same draw as Rand_YunDong_Pro_46, for frame 8. Above level 0, the LQK window
	 * selects the _move_hit table instead of a fixed motion.
	 */
	public void Rand_YunDong_Pro_78(int x)
	{
		int r;
		r=(int)Math.round(Math.random()*x+0);
		if (Game_Main.Level>0) {
			if(Game_Main.game_sp[4].x>=LQK_LEFT&&Game_Main.game_sp[4].x<=LQK_RIGHT)
			{
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].yundong=TL_xinyundong_78_move_hit[r];
			}else{
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].yundong=TL_xinyundong_78_move[r];
			}
		}else{
			Game_Main.ball.LQ_yundong[Game_Main.lq_num].yundong=TL_xinyundong_78[r];
		}
	}
	/**
	 * Uses the same draw, for frames 9 and 10. The case inside the window gives motion 25.
	 */
	public void Rand_YunDong_Pro_910(int x)
	{
		int r;
		r=(int)Math.round(Math.random()*x+0);
		if (Game_Main.Level>0) {
			if(Game_Main.game_sp[4].x>=LQK_LEFT&&Game_Main.game_sp[4].x<=LQK_RIGHT)
			{
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].yundong=25;
			}else{
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].yundong=TL_xinyundong_910_move[r];
			}
		}else{
			Game_Main.ball.LQ_yundong[Game_Main.lq_num].yundong=TL_xinyundong_910[r];
		}
	}
	/**
	 * Uses the same draw with x 6, for frames 11 to 13. The case inside the window uses the
	 * _move_hit table.
	 */
	public void Rand_YunDong_Pro_1113(int x)
	{
		int r;
		r=(int)Math.round(Math.random()*x+0);
		if (Game_Main.Level>0) {
			if(Game_Main.game_sp[4].x>=LQK_LEFT&&Game_Main.game_sp[4].x<=LQK_RIGHT)
			{
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].yundong=TL_xinyundong_1113_move_hit[r];
			}else{
				Game_Main.ball.LQ_yundong[Game_Main.lq_num].yundong=TL_xinyundong_1113_move[r];
			}
		}else{
			Game_Main.ball.LQ_yundong[Game_Main.lq_num].yundong=TL_xinyundong_1113[r];
		}
	}
	/**
	 * Turns the strength frame game_sp[30].frame into the launch motion for slot lq_num and, for
	 * frames up to 3, into a starting ball_u. The frame first indexes TL_xinyundong_0. Frames 4 to
	 * 6 and 8 to 13 then replace that choice with a random pick, and frame 7 replaces it with
	 * motion 7. For example, frame 3 keeps TL_xinyundong_0[3], motion 8, with ball_u -70.
	 */
	public void TL_YunDong_SL()
	{
		int yd;
		yd=TL_xinyundong_0[Game_Main.game_sp[30].frame];
		Game_Main.ball.LQ_yundong[Game_Main.lq_num].yundong=yd;
		// Frames from 0 to 3 get ball_u -50 or -70 and frames 4 to 6 get -90. Frames 7 to 13 leave
		// the -90 loaded from TL_init.
		if (Game_Main.game_sp[30].frame<=1) {
			Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_u=-50;	
		}			
		else if (Game_Main.game_sp[30].frame==2) {
			Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_u=-50;
		}else if (Game_Main.game_sp[30].frame==3){
			Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_u= -70;
		}
		else if (Game_Main.game_sp[30].frame==4) {
			Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_u=-90;
			Rand_YunDong_Pro_46(8);
		}else if (Game_Main.game_sp[30].frame==5){
			Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_u= -90;
			Rand_YunDong_Pro_46(8);
		}else if (Game_Main.game_sp[30].frame==6) {
			Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_u=-90;
			Rand_YunDong_Pro_46(8);			
		}
		else if (Game_Main.game_sp[30].frame==7) {
			Game_Main.ball.LQ_yundong[Game_Main.lq_num].yundong=7;
		}else if (Game_Main.game_sp[30].frame==8){
			Rand_YunDong_Pro_78(8);
		}else if (Game_Main.game_sp[30].frame==9) {
			Rand_YunDong_Pro_910(8);
		}else if (Game_Main.game_sp[30].frame==10) {
			Rand_YunDong_Pro_910(8); 
		}else if (Game_Main.game_sp[30].frame==11) {
			Rand_YunDong_Pro_1113(6);
		}else if (Game_Main.game_sp[30].frame==12) {
			Rand_YunDong_Pro_1113(6);
		}else if (Game_Main.game_sp[30].frame==13) {
			Rand_YunDong_Pro_1113(6);
		}
	}
	/**
	 * Releases slot lq_num: ball_mark 1 makes its case run the first flight on the next motion
	 * step, and its sprite is reset to frame 0 at 560,560 with flag 0. Play_Game copies this
	 * sprite position into sx and sy before that step, and Ball_all then replaces them with the
	 * projection of ball_x, ball_y and ball_z.
	 */
	public void Dis_Ball()
	{
		Game_Main.Play_Music(13, 1);Game_Main.ball.LQ_yundong[Game_Main.lq_num].ball_mark=1;
		Game_Main.game_sp[Game_Main.lq_num].frame=0;
		Game_Main.game_sp[Game_Main.lq_num].x=560;
		Game_Main.game_sp[Game_Main.lq_num].y=560;
		Game_Main.game_sp[Game_Main.lq_num].flag=0;
	}
	/**
	 * Runs one step of a projected flight for slot tl_cs, using the TL_BallAll segment that starts
	 * at yundong*Game_Main.jishu+ZenLiang. Speed, height, x and depth are advanced, then sx and sy
	 * are projected and the head frame moves on. When sy falls to the segment's threshold or
	 * below, the segment's flags and start values are loaded, which ends this phase and selects
	 * the next.
	 */
	public void Ball_all()
	{
		// Speed is updated before position, so ball_a takes effect in the same step. With ball_u
		// -90, ball_a 14 and ball_y 167 from TL_init, the first step gives u -76 and ball_y 167-76
		// = 91.
		Game_Main.ball.LQ_yundong[tl_cs].ball_u+=Game_Main.ball.LQ_yundong[tl_cs].ball_a;
		Game_Main.ball.LQ_yundong[tl_cs].ball_y+=Game_Main.ball.LQ_yundong[tl_cs].ball_u;
		Game_Main.ball.LQ_yundong[tl_cs].ball_x+=Game_Main.ball.LQ_yundong[tl_cs].x_step;
		// Column 0 is the depth change per step. ball_z grows by it each step, and through the
		// projection below this draws sx toward 640.
		Game_Main.ball.LQ_yundong[tl_cs].ball_z+=TL_BallAll[
		Game_Main.ball.LQ_yundong[tl_cs].yundong*Game_Main.jishu+Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+0];
		//按深度z做透视投影
		width=Game_Main.ball.LQ_yundong[tl_cs].ball_x-640;
		// Perspective around x=640: the offset from 640 is scaled by 15/(ball_z+15) with integer
		// division. Example: ball_x 700 and ball_z 15 give width 60, 60*15/30 = 30, sx 670.
		Game_Main.ball.LQ_yundong[tl_cs].sx=((width)*15/(Game_Main.ball.LQ_yundong[tl_cs].ball_z+15))+640;
		height=Game_Main.ball.LQ_yundong[tl_cs].ball_y-480;
		// The same scale is applied vertically. The TL_init values ball_y 167 and ball_z 0 give
		// height -313, (-313+320)*15/15 = 7, sy 550-7 = 543. Larger sy is lower on screen, and as
		// ball_z grows sy moves toward 550.
		Game_Main.ball.LQ_yundong[tl_cs].sy=550-((height+320)*15/(Game_Main.ball.LQ_yundong[tl_cs].ball_z+15));
		// ShowMoveTimer counts steps since the head frame last changed. TL_ZuoYou_A and
		// TL_ShangXia count with it too, so its value carries over between phases.
		Game_Main.ball.LQ_yundong[tl_cs].ShowMoveTimer++;
		// The head frame moves on while it is below column 2's limit, once every column-3 steps.
		// With motion 0 segment 0 (limit 9, interval 2), each time the timer reaches 2
		// ball_tou_index goes up by one and the timer resets, stopping at 9.
		if(Game_Main.ball.LQ_yundong[tl_cs].ball_tou_index<TL_BallAll[Game_Main.ball.LQ_yundong[tl_cs].yundong*Game_Main.jishu+Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+2]&&
		   Game_Main.ball.LQ_yundong[tl_cs].ShowMoveTimer%TL_BallAll[Game_Main.ball.LQ_yundong[tl_cs].yundong*Game_Main.jishu+Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+3]==0)
		{
			Game_Main.ball.LQ_yundong[tl_cs].ball_tou_index++;
			Game_Main.ball.LQ_yundong[tl_cs].ShowMoveTimer=0;
		}
		// The phase ends as soon as sy is at or below column 1, for example 525 for motion 0
		// segment 0. Negative thresholds such as -100 need sy itself to turn negative.
		if(Game_Main.ball.LQ_yundong[tl_cs].sy<=TL_BallAll[Game_Main.ball.LQ_yundong[tl_cs].yundong*Game_Main.jishu+Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+1])
		{
			Game_Main.ball.LQ_yundong[tl_cs].ball_mark=TL_BallAll[Game_Main.ball.LQ_yundong[tl_cs].yundong*Game_Main.jishu+Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+4];
			Game_Main.ball.LQ_yundong[tl_cs].ball_peng=TL_BallAll[Game_Main.ball.LQ_yundong[tl_cs].yundong*Game_Main.jishu+Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+5];
			Game_Main.ball.LQ_yundong[tl_cs].ball_paodao=TL_BallAll[Game_Main.ball.LQ_yundong[tl_cs].yundong*Game_Main.jishu+Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+6];
			Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1=TL_BallAll[Game_Main.ball.LQ_yundong[tl_cs].yundong*Game_Main.jishu+Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+7];
			Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2=TL_BallAll[Game_Main.ball.LQ_yundong[tl_cs].yundong*Game_Main.jishu+Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+8];
			// ball_paodao3 is cleared on each hand-over. Columns 11 and 12 become ball_sx and
			// ball_zy, the start offsets that TL_ShangXia and TL_ZuoYou_A work from.
			Game_Main.ball.LQ_yundong[tl_cs].ball_paodao3=0;
			Game_Main.ball.LQ_yundong[tl_cs].ball_u=TL_BallAll[Game_Main.ball.LQ_yundong[tl_cs].yundong*Game_Main.jishu+Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+9];
			Game_Main.ball.LQ_yundong[tl_cs].ball_a=TL_BallAll[Game_Main.ball.LQ_yundong[tl_cs].yundong*Game_Main.jishu+Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+10];
			Game_Main.ball.LQ_yundong[tl_cs].ball_sx=TL_BallAll[Game_Main.ball.LQ_yundong[tl_cs].yundong*Game_Main.jishu+Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+11];
			Game_Main.ball.LQ_yundong[tl_cs].ball_zy=TL_BallAll[Game_Main.ball.LQ_yundong[tl_cs].yundong*Game_Main.jishu+Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+12];
			Game_Main.ball.LQ_yundong[tl_cs].ball_count=TL_BallAll[Game_Main.ball.LQ_yundong[tl_cs].yundong*Game_Main.jishu+Game_Main.ball.LQ_yundong[tl_cs].ZenLiang+13];
		}
	}	
	/**
	 * Stores slot tl_cs's head frame and screen position in the sprite with the same index,
	 * game_sp[1..3] for slots 1 to 3. Play_Game reads them back at the start of the next step, so
	 * skipping this call loses that step's movement.
	 */
	public void Parameter_Pass()
	{
		Game_Main.game_sp[tl_cs].frame=Game_Main.ball.LQ_yundong[tl_cs].ball_tou_index;
		Game_Main.game_sp[tl_cs].x=Game_Main.ball.LQ_yundong[tl_cs].sx;
		Game_Main.game_sp[tl_cs].y=Game_Main.ball.LQ_yundong[tl_cs].sy;
	}
	/**
	 * Runs a back-and-forth along one axis for slot tl_cs, set by row yundong of TL_Zuoyou, with
	 * 11 values per row. ball_zy is the offset from the row's start value and moves by ball_u each
	 * step. Each time it reaches 0 or the row's span it bounces, and after more bounces than the
	 * row allows, the row's speed and phase flags are loaded to end the phase.
	 */
	public void TL_ZuoYou_A()
	{
		Game_Main.ball.LQ_yundong[tl_cs].ball_zy+=Game_Main.ball.LQ_yundong[tl_cs].ball_u;
		Game_Main.ball.LQ_yundong[tl_cs].ShowMoveTimer++;
		// The head frame changes on every second step and loops through 10 to 17, so at 17 it goes
		// back to 10.
		if(Game_Main.ball.LQ_yundong[tl_cs].ShowMoveTimer==2)
		{
			Game_Main.ball.LQ_yundong[tl_cs].ShowMoveTimer=0;
			if(Game_Main.ball.LQ_yundong[tl_cs].ball_tou_index<17)
			{Game_Main.ball.LQ_yundong[tl_cs].ball_tou_index++;}
			else{Game_Main.ball.LQ_yundong[tl_cs].ball_tou_index=10;}
		}
		// Column 2 chooses the axis: 1 writes sx and 0 writes sy, and the other coordinate keeps
		// the value reloaded from the sprite.
		if(TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+2]==1)
		{
			Game_Main.ball.LQ_yundong[tl_cs].sx= TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11]+Game_Main.ball.LQ_yundong[tl_cs].ball_zy;
		}
		else{
			Game_Main.ball.LQ_yundong[tl_cs].sy= TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11]+Game_Main.ball.LQ_yundong[tl_cs].ball_zy;
		}
		// The span is end minus start, for example 580-480 = 100 for row 0, so offsets 0 and 100
		// are the turning points. An offset past them, such as 105 with speed 35, still counts as
		// a bounce and is drawn past the end for that step.
		if (Game_Main.ball.LQ_yundong[tl_cs].ball_zy<=0
				||Game_Main.ball.LQ_yundong[tl_cs].ball_zy>=(TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+1]-TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11])
				)
		{
			Game_Main.ball.LQ_yundong[tl_cs].ball_count++;
			// ball_count must exceed column 3, so a row value of 1 ends on the second bounce and 3
			// ends on the fourth.
			if(Game_Main.ball.LQ_yundong[tl_cs].ball_count>TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+3])
			{
				Game_Main.ball.LQ_yundong[tl_cs].ball_count=0;
				Game_Main.ball.LQ_yundong[tl_cs].ball_u=TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+9];
				Game_Main.ball.LQ_yundong[tl_cs].ball_a=TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+10];
				Game_Main.ball.LQ_yundong[tl_cs].ball_mark=TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+4];
				Game_Main.ball.LQ_yundong[tl_cs].ball_peng=TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+5];
				Game_Main.ball.LQ_yundong[tl_cs].ball_paodao=TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+6];
				Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1=TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+7];
				Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2=TL_Zuoyou[Game_Main.ball.LQ_yundong[tl_cs].yundong*11+8];
			}
			// The speed is reversed on every bounce, including the one that ends the phase, so the
			// next phase starts with the row's column 9 speed negated. For example, row 2's -50
			// becomes 50.
			Game_Main.ball.LQ_yundong[tl_cs].ball_u=-Game_Main.ball.LQ_yundong[tl_cs].ball_u;
			// Sound 12 marks bounces only for motions 0, 6, 31, 41 and 42.
			if (Game_Main.ball.LQ_yundong[tl_cs].yundong==0||Game_Main.ball.LQ_yundong[tl_cs].yundong
										   ==6||Game_Main.ball.LQ_yundong[tl_cs].yundong
										   ==31||Game_Main.ball.LQ_yundong[tl_cs].yundong
										   ==41||Game_Main.ball.LQ_yundong[tl_cs].yundong
										   ==42) {
				Game_Main.Play_Music(12, 1);
			}
			
		}
	}
	/**
	 * Adds CUR_SCORE to player 1's total when p1_p2 is below 3, and to player 2's otherwise, then
	 * shows that total as hundreds, tens and units in sprites 23 to 25. Callers set CUR_SCORE
	 * first. For example, 125 gives frames 1, 2 and 5.
	 */
	public void SCORE_PRO()
	{
		if (Game_Main.p1_p2<3) {
			Game_Main.P1_Score+=Game_Main.CUR_SCORE;
			Game_Main.game_sp[23].frame=Game_Main.P1_Score/100;
			Game_Main.game_sp[24].frame=Game_Main.P1_Score/10%10;
			Game_Main.game_sp[25].frame=Game_Main.P1_Score%10;
		}else {
			Game_Main.P2_Score+=Game_Main.CUR_SCORE;
			Game_Main.game_sp[23].frame=Game_Main.P2_Score/100;
			Game_Main.game_sp[24].frame=Game_Main.P2_Score/10%10;
			Game_Main.game_sp[25].frame=Game_Main.P2_Score%10;
		}
	}
	/**
	 * Bounces slot tl_cs about the baseline biaozhun set by its case, with ball_sx as the offset
	 * subtracted from it (sy = biaozhun - ball_sx). ball_a is added to ball_u, then ball_u to
	 * ball_sx. Each time ball_sx reaches 0 or more, the speed is reversed less 1. When that leaves
	 * a speed of 0 or more, the bounce ends and the case's *_am values become the new speed,
	 * acceleration and phase flags.
	 */
	public void TL_ShangXia()
	{
		Game_Main.ball.LQ_yundong[tl_cs].ball_u+=Game_Main.ball.LQ_yundong[tl_cs].ball_a;
		Game_Main.ball.LQ_yundong[tl_cs].ball_sx+=Game_Main.ball.LQ_yundong[tl_cs].ball_u;
		Game_Main.ball.LQ_yundong[tl_cs].ShowMoveTimer++;
		if(Game_Main.ball.LQ_yundong[tl_cs].ShowMoveTimer==2) 
		{
			Game_Main.ball.LQ_yundong[tl_cs].ShowMoveTimer=0;
			if(Game_Main.ball.LQ_yundong[tl_cs].ball_tou_index<17)
			{Game_Main.ball.LQ_yundong[tl_cs].ball_tou_index++;}
			else{Game_Main.ball.LQ_yundong[tl_cs].ball_tou_index=10;}
		}
		Game_Main.ball.LQ_yundong[tl_cs].sy=Game_Main.ball.LQ_yundong[tl_cs].biaozhun-Game_Main.ball.LQ_yundong[tl_cs].ball_sx;
		
		// Case 2 enters with ball_u -40, ball_a 10 and ball_sx 0, so ball_sx runs -30, -50, -60,
		// -60, -50, -30, 0. At the crossing, u 30 becomes -(30-1) = -29 and the bounce goes on.
		// Only a crossing speed of 1 or less, such as 1 becoming 0, ends it.
		if(Game_Main.ball.LQ_yundong[tl_cs].ball_sx>=0)
		{	Game_Main.ball.LQ_yundong[tl_cs].ball_u=-(Game_Main.ball.LQ_yundong[tl_cs].ball_u-1);
			if(Game_Main.ball.LQ_yundong[tl_cs].ball_u>=0)
			{
				Game_Main.ball.LQ_yundong[tl_cs].ball_u=Game_Main.ball.LQ_yundong[tl_cs].u_am;
				Game_Main.ball.LQ_yundong[tl_cs].ball_a=Game_Main.ball.LQ_yundong[tl_cs].a_am;
				Game_Main.ball.LQ_yundong[tl_cs].ball_mark=Game_Main.ball.LQ_yundong[tl_cs].mark_am;
				Game_Main.ball.LQ_yundong[tl_cs].ball_peng=Game_Main.ball.LQ_yundong[tl_cs].peng_am;
				Game_Main.ball.LQ_yundong[tl_cs].ball_paodao=Game_Main.ball.LQ_yundong[tl_cs].paodao_am;
				Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1=Game_Main.ball.LQ_yundong[tl_cs].paodao1_am;
				Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2=Game_Main.ball.LQ_yundong[tl_cs].paodao2_am;
				Game_Main.ball.LQ_yundong[tl_cs].biaoti_count=0;
			}
		}
	
	}
	/**
	 * The final rise of slot tl_cs: sy drops by 50 each step, and once it is -160 or less,
	 * ball_peng, ball_paodao1 and ball_paodao2 are cleared. The calling case checks these flags to
	 * free the slot. From sy 240 this takes 8 steps (240 - 8*50 = -160).
	 */
	public void TL_paodao()
	{
		// The head frame advances only on steps where Game_Main.time_time has its low three bits
		// at 0, that is, one counter value in 8. This method does not change time_time.
		if((Game_Main.time_time & 7) == 0)
		{
			Game_Main.ball.LQ_yundong[tl_cs].ball_tou_index++;
		}
		Game_Main.ball.LQ_yundong[tl_cs].sy=Game_Main.ball.LQ_yundong[tl_cs].sy-50;
		if(Game_Main.ball.LQ_yundong[tl_cs].sy<=-160)
		{Game_Main.ball.LQ_yundong[tl_cs].ball_peng=0;Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1=0;
		Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2=0;}
	}
	/**
	 * An accelerated move for case 7: speed1 rises by 1 before it is added to sy, so from -45 the
	 * steps are -44, -43 and so on. When sy reaches b_am or less, the phase switches to paodao2
	 * with ball_peng 3, and ball_u and ball_a are taken from sx_am and a_am. From sy 500 with b_am
	 * 240, sy goes 456, 413, 371, 330, 290, 251, 213, so the switch comes on the seventh step.
	 */
	public void TL_ball_xiazuo()
	{
		Game_Main.ball.LQ_yundong[tl_cs].speed1++;
		Game_Main.ball.LQ_yundong[tl_cs].sy+=Game_Main.ball.LQ_yundong[tl_cs].speed1;
		if(Game_Main.ball.LQ_yundong[tl_cs].sy<=b_am)
		{Game_Main.ball.LQ_yundong[tl_cs].ball_paodao=0;Game_Main.ball.LQ_yundong[tl_cs].ball_paodao1=0;Game_Main.ball.LQ_yundong[tl_cs].ball_paodao2=1;
		Game_Main.ball.LQ_yundong[tl_cs].ball_peng=3;Game_Main.ball.LQ_yundong[tl_cs].ball_u=Game_Main.ball.LQ_yundong[tl_cs].sx_am;
		Game_Main.ball.LQ_yundong[tl_cs].ball_a=Game_Main.ball.LQ_yundong[tl_cs].a_am;}
	}
	/**
	 * Sets gzmove to 0 and puts sprites 9, 10 and 11 on frame 0. The cases call it from their
	 * one-time entry blocks.
	 */
	public void GZ_SHIFT()
	{
		Game_Main.gzmove=0;
		Game_Main.game_sp[9].frame=0;Game_Main.game_sp[10].frame=0;Game_Main.game_sp[11].frame=0;
	}
	 /**
	  * A TimerTask form of TL_ShowTime's one-second step: each run takes a second off time_ok and
	  * updates sprites 20 to 22 and the warning sounds. Unlike TL_ShowTime, it does not test
	  * time_ok against 0, set time_end_flag or touch time_last. When scheduled on a
	  * java.util.Timer, run executes on the timer's thread, not the caller's.
	  */
	 static class CountdownTask extends TimerTask {
		int m,s;
		 @Override
		 public void run() {
			 Game_Main.time_ok--;
			 m=Game_Main.time_ok/60;
				s=Game_Main.time_ok%60;
				Game_Main.sys_time_count = 0;
				Game_Main.game_sp[20].frame=m;
				Game_Main.game_sp[21].frame=s/10;
				Game_Main.game_sp[22].frame=s%10;
				if(Game_Main.time_ok>=1&&Game_Main.time_ok<=4)
				{
					Game_Main.Play_Music(7, 1);
				}else if(Game_Main.time_ok==0){
					Game_Main.Play_Music(8, 1);
				}
		  }
	 }
}
