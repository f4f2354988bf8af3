/*
 * Runs a camera-driven screen built from a board, an animated ball and a key sprite. The
 * constructor loads sounds from assets, places the sprites, builds a target rectangle around the
 * key and resets the static state. Game_Loop runs once per frame: it steps the ball animation and
 * moves through game_flag states 0 to 4, while camera hits on the rectangle fill the key frames.
 * Disp_All then copies the sprite state into Res.Sp and draws it. Because the sprites, sound pool
 * and flags are static, creating a new instance resets them for every instance.
 */
package yzf.tl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import mb.vmg.Res;

import zy.contentprovider.CameraData_Set;

public class Game_Pt {
	/**
	 * Only entries 0 to 2 are set up. Entries 3 and 4 keep the Game_Sp defaults: library 0,
	 * hidden.
	 */
	private static final int SP_NUM = 5;

	private static Game_Sp[] game_sp = new Game_Sp[SP_NUM];
		
	/**
	 * Disp_KT copies each frame's state into this snapshot before drawing.
	 */
	private Game_Sp[] game_sp_temp = new Game_Sp[SP_NUM];
	private Game_Ctrl game_Ctrl;
	//播放音乐
	//声音池
	private static SoundPool soundPool;
	//声音编号 对应的声音池ID
	private static HashMap<Integer, Integer> soundPoolMap;
	//音效文件的数目
	public static int Sound_num=16;
	/**
	 * A sound's position in this array is its key in soundPoolMap and the value passed to
	 * Play_Music. Sound_num must not exceed the array length.
	 */
	public  String[] MediaName = { "s0.wav", "s1.wav", "s2.wav", "s3.wav",
		"s4.wav", "s5.wav", "s6.wav", "s7.wav", "s8.wav","s17.wav", "s18.wav","s11.wav",
		"s12.wav", "s13.wav", "s14.wav", "s15.wav"};
   //效果区域
   Rect r1=new Rect();	
   public int musicVolume = 100;
 
   /**
    * time counts Game_Loop calls. It paces the ball animation and is reset to 0 when state 3
    * begins.
    */
   private static int time;
   /**
    * camera_flag counts hits; every 8 hits move the key up one frame.
    */
   private static int camera_flag;
   //定义摄像头操作类对象
   private CameraData_Set camera;
   private Context resContext;
   private Constant constant;
   private startactivity listener;
   /**
    * clear_flag marks a miss, and clear_flag_time counts ticks toward the 20-tick frame decay.
    */
   public static int clear_flag,clear_flag_time;
   public static int game_flag;//游戏顺序
  //上下文切换启动接口
   public static interface startactivity
   {
	   void StartActivity(int num);
   }

   
	public Game_Pt(Context context,startactivity listener) {		
		this.listener=listener;
		// resContext must be set before initSounds runs, because initSounds opens its asset files
		// through it.
		this.resContext=context;	
		//初始化声音引擎
		initSounds();
		constant = Constant.GetConstant();
		game_Ctrl = new Game_Ctrl(context);
		
		Game_Ctrl.Game_Loop=0;		
		game_Ctrl.Game_Run = 0;	
		
		// New sprites start hidden (flag 1) until their flags are set below.
		for (int i = 0; i < SP_NUM; i++)
		{			
			game_sp[i] = new Game_Sp();
			game_sp_temp[i] = new Game_Sp();
				
		}
		// The static state is reset so a new instance starts in state 0 with zeroed counters.
		clear_flag_time=0;
		clear_flag=0;
		game_flag=0;
		time=0;
		//黑板
		game_sp[0].flag = 0;
		game_sp[0].lib = 0;		
		game_sp[0].x = 0;
		game_sp[0].y = 0;
				
		//主球		
		game_sp[1].flag = 0;
		game_sp[1].lib = 1;
		game_sp[1].x = 850;
		game_sp[1].y = 400;
				
		//钥匙		
		game_sp[2].flag = 0;
		game_sp[2].lib = 2;
		game_sp[2].x = 888;
		game_sp[2].y = 500;

		camera = new CameraData_Set(context);
		
		// The key sits at 888,500, so r1 spans left 888 to right 1048, with top 500 and bottom
		// 404, a bottom value below the top.
		r1.left=game_sp[2].x;
		r1.right=game_sp[2].x+160;
		r1.top=game_sp[2].y;
		r1.bottom=game_sp[2].y-96;	
	
	}
	   
	   
	 @SuppressLint("UseSparseArrays")
	    private   	void initSounds() {
	          // The pool plays up to 18 streams at once on the music stream.
	          soundPool =new SoundPool(18, AudioManager.STREAM_MUSIC, 100);
	          soundPoolMap = new HashMap<Integer, Integer>();
	          
	          // The first asset that fails to open stops the loading. Later sounds get no map
	          // entry, and nothing is logged.
	          try {
	        	  
				for (int i=0;i<Sound_num;i++)
				{
					AssetFileDescriptor ad = resContext.getAssets().openFd(MediaName[i]);
	        	    // load returns a pool sample ID, which is stored under the array index.
	        	    soundPoolMap.put(i, soundPool.load(ad, 1));					
	        	    ad.close();
				}
	          } catch (IOException e) {
	        	  
	          }
		   }
	       //播放的音乐或者音效 time=0 是循环播放  1只播放一次
	       public static void Play_Music(int sound, int time)
	       {   
	           // The loop count is time minus 1. A time of 0 gives -1, which loops forever. A time
	           // of 1 gives 0, which plays once.
	           soundPool.play(soundPoolMap.get(sound), 1, 1, 1, time - 1, 1);
	       }
	   
	   public void Game_Loop(GL10 gl)
		{   
	 
		   time=time+1;
			//主球动画
			if(game_sp[1].frame ==15)
			{
				game_sp[1].frame =0;
			}
			else
			{
			   // The ball advances one frame every 4 ticks. Once it reaches 15, the next call
			   // resets it to 0.
			   if((time&3)==0)
			   {
				   game_sp[1].frame++;				   
			   }				
			}
	
	      switch(game_flag) 
	      {
	      case 0:
	    	  // State 0 runs only once: it starts looping sound 14 and moves to state 1.
	    	  Play_Music(14,0);
	    	  game_flag=1;
	    	  camera_flag=0;
	    	  break;
	      case 1: 
	    	  // A positive result from CheckIntersection counts as a hit. A hit also cancels any
	    	  // pending decay.
	    	  if (camera.CheckIntersection(r1)>0)  //判断摄像头取值
	    	  {
	    		  clear_flag_time=0;
	        	  clear_flag=0;	    		  
		    	  camera_flag++;		    	  
	    		  // Misses do not reset camera_flag, so every 8 hits add one key frame. Reaching
	    		  // frame 8 takes at least 64 hit ticks, and then the state becomes 2.
	    		  if (camera_flag==8)
	    		  {
	    			  camera_flag=0;
	    			  game_sp[2].frame +=1;
	    			  if (game_sp[2].frame==8)
	    			  {
	    				  game_flag=2; 		    				
	    			  }
	    		  }	    		        	  
	    	  }	 
	      	  else
	      	  {
	      		  clear_flag=1;	  
	      	  }
	    	  if (clear_flag == 1)
	    	  {
	    		  clear_flag_time++;
	        	  // After 20 miss ticks the key drops one frame. At frame 0 nothing changes, and
	        	  // clear_flag_time keeps rising until the next hit.
	        	  if (clear_flag_time ==20)
	        	  {
	        		  if (game_sp[2].frame!=0)
	        		  {
	        			  game_sp[2].frame--;
	        			  clear_flag_time=0;
	        		  }	        		  
	        	  }	
	    	  }
	    	  break;
	      case 2: 
	    	  // State 2 lasts one tick and zeroes time, so state 3 counts from 1.
	    	  game_flag=3;
	    	  time=0; 
	    	  break;
	      case 3:           	
	    	   // At tick 5 the sound pool is released, and at tick 10 the listener is asked for
	    	   // activity 1. State 4 has no case, so after that only the ball animates.
	    	   if (time==5)
	    	   {
	    		   Stop_Music(); //释放声音池
	    	   }	
	    	   if (time==10)
	    	   {
	    		   game_flag=4;  	
			       listener.StartActivity(1);     //执行上下文切换
	    	   }
	    	   break;
	      }
	      // Every Res sprite is hidden here each frame. Disp_KT then sets the flags again for the
	      // sprites it draws.
	      DisAble_All();
		}
	   
	   
	   public void exitGame()
	   {
		   Stop_Music();
	   }
	   //释放声音池子中的资源
	   public  void Stop_Music()  
		{   	      
			   soundPool.release();		//停止背景音乐
		}
	
       
	    //禁止所有的精灵
	     private   void   DisAble_All()
	     {		    	 
	    	 // This loop covers the whole Res.Sp list, not only this class's sprites.
	    	 for(int i=0;i<Res.Sp.size();i++)
			 {
			 	Res.Sp.get(i).flag = 1;
			 }		    	
	     }	     
	   
	   //画精灵
	 public void Disp_All(GL10 m_gl)
	 {	 
		  Disp_KT(m_gl); 			 
	 }
	   
	   private    void Disp_KT(GL10 m_gl)
	   {
		   game_sp_temp[0].flag = game_sp[0].flag;
		   game_sp_temp[0].lib = game_sp[0].lib;
		   game_sp_temp[0].x = game_sp[0].x;
		   game_sp_temp[0].y = game_sp[0].y;
		   game_sp_temp[0].frame = game_sp[0].frame;
		   
		   game_sp_temp[1].flag = game_sp[1].flag;
		   game_sp_temp[1].lib = game_sp[1].lib;
		   game_sp_temp[1].x = game_sp[1].x;
		   game_sp_temp[1].y = game_sp[1].y;
		   game_sp_temp[1].frame = game_sp[1].frame;
		   
		   game_sp_temp[2].flag = game_sp[2].flag;
		   game_sp_temp[2].lib = game_sp[2].lib;
		   game_sp_temp[2].x = game_sp[2].x;
		   game_sp_temp[2].y = game_sp[2].y;
		   game_sp_temp[2].frame = game_sp[2].frame;
		   
		  for (int i=0;i<SP_NUM;i++)
		  {
			  
			      // lib picks the Res.Sp entry. Entries 3 and 4 both use library 0, so they
			      // rewrite sprite 0's position and flag after entry 0 has drawn.
			      int sp_num=game_sp_temp[i].lib;
			      Res.Sprite sp = Res.Sp.get(sp_num);
			  	  sp.x=game_sp_temp[i].x;
				  sp.y=game_sp_temp[i].y;
				  sp.frame=game_sp_temp[i].frame;
				  
				  // The key (entry 2) is drawn enlarged.
				  if (i!=2)
				  {
					  SetWH(sp); // 设置宽高
				  }
				  else
				  {
					  SetWH_2(sp); // 设置放大后的宽高
				  }
				  sp.flag=game_sp_temp[i].flag;
				  Res.Draw(m_gl,sp_num);
		  } 
	   
	   }
	  
	   private  void SetWH(Res.Sprite sp) //按当前帧矩形的绝对值设置宽高
	   {
			// Elements 2 and 3 of the current frame's rectangle hold its width and height, which
			// can be negative.
			int sw=sp.rect.get(sp.frame)[2];
			int sh=sp.rect.get(sp.frame)[3];
			    
		    int w=sw;
		    if (sw<0)
		    {
		    	w=-sw;
		    } 
		    int h=sh;
		    if (sh<0)
		    {
		    	h=-sh;
		    } 		
		    
		    // The sizes are doubled. For example, a width of -40 and a height of 30 give a width
		    // of 80 and a height of 60.
		    sp.height=h*2;
		    sp.width=w*2;		
	   } 
	   
	 //按当前帧矩形的绝对值设置增大后的宽高
	   private  void SetWH_2(Res.Sprite sp) 
	   {
			int sw=sp.rect.get(sp.frame)[2];
			int sh=sp.rect.get(sp.frame)[3];
			        
		    int w=sw;
		    if (sw<0)
		    {
		    	w=-sw;
		    } 
		    int h=sh;
		    if (sh<0)
		    {
		    	h=-sh;
		    } 		
		    
		    // The same as SetWH with 30 added before doubling: 40 by 30 becomes 140 by 120.
		    sp.height=(h+30)*2;
		    sp.width=(w+30)*2;		    
	   } 
	   
	   
	   

	    private static native void nativeInit(String sourceDir, String saveDir);
	    private static native void nativeResize(int w, int h);
	    private static native void nativeRender();
	    private static native void nativeDone();
	    private static native String nativeGetMusic();
	    private static native int nativePauseMusic();
	    private static native int nativeGetSound();
	    private static native int nativeGetMusicVolume();
	    private static native int nativeGetSoundVolume();
	    private static native int nativeGetMusicNum();
}
