/*
 * Position, animation frame, library index and visibility for one sprite. It starts hidden at the
 * origin, using library 0.
 */
package yzf.tl;

public class Game_Sp {
		/** 标志位 1:禁止显示 0:显示**/
	  public int flag ;       	
	  public int frame;
	  public int x; 
	  public int y;
	  public int lib; //精灵号
	  
	  public Game_Sp()
	  {
		  flag = 1;
		  frame = 0;
		  x=0;
		  y=0;
		  lib=0;
	  }
}
