/*
 * Holds shared integer codes: two fixed layout values, sprite slot numbers 1 to 23, a delay value
 * and the animation type codes. A lazily created single instance is reached through GetConstant.
 */
package yzf.tl;

public class Constant {

    public static final int DisappearLine = 256;
    public static final int START_Y = 200;    
    private static Constant constant;
    /**
     * SP_SUM is 24, one more than the highest slot code (Exit, 23). Apart from DisappearLine and
     * START_Y, these fields are not final and can be reassigned at run time.
     */
    public static int SP_SUM=24;
    public static int BJ=1;
	public static int BALL=2;	
	public static int FRAME_IN=3;		
	public static int RAIL_A=4;
	public static int RAIL_B=5;	
	public static int LEAD_ROBERT=6;
	public static int LEAD_TERRY=7;	
	public static int MAN_L_A=8;
	public static int MAN_L_B=9;	
	public static int MAN_R=10;	
	public static int BOARD=11;	
	public static int FRAME_HIT=12;	
	public static int MAN_HEAD=13;
	public static int MAN_NAME=14;
	public static int TIME_SCORE_BOARD=15;
	public static int TIME=16;
	public static int SCORE=17;
	public static int ROUND=18;	
	public static int ROUND_NUM=19;
	public static int READY_START=20;
	public static int SCORE_3=21;
	public static int POWER=22;
	public static int Exit=23;
	public static int Delay=0;


	/**动画类型*/
	public static class AnimationType {
		/**
		 * The animation type codes run from 1 to 6, with no zero entry.
		 */
		public static final int Fire = 1;
		public static final int ThreeBall = 2;
		public static final int JinBi = 3;
		public static final int Snow = 4;		
		public static final int Quick = 5;
		public static final int Feiji = 6;		
	}
	
	/**
	 * The constructor is private, so GetConstant is the only way to get an instance.
	 */
	private Constant()
	{
				   		   		   		 
	}	
	public static Constant GetConstant(){
		// The first call creates the instance, and later calls return that same object.
		if(constant==null){
			constant=new Constant();
		}
		return constant;		
	}  

          

}
