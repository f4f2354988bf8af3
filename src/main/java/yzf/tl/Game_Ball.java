/*
 * Plain data holder for four ball records, whose int fields all start at zero. The records are
 * plain public state with no behaviour, so any code may read or write them.
 */
package yzf.tl;

public class Game_Ball
	{
		/**
		 * The size is fixed at four. The constructor fills every slot, so no entry is null after
		 * construction.
		 */
		public Ball_Data[] LQ_yundong=new Ball_Data[4];
		public Game_Ball()
		{
			LQ_yundong[0]=new Ball_Data();
			LQ_yundong[1]=new Ball_Data();
			LQ_yundong[2]=new Ball_Data();
			LQ_yundong[3]=new Ball_Data();
		}
		/**
		 * Ball_Data is a non-static inner class, so each record belongs to an enclosing Game_Ball
		 * instance.
		 */
		public class Ball_Data
		{
			public Ball_Data()
			{
			}
			public int ball_tou_index,index_tl;
			public int ball_mark;
			public int ball_count;
			public int ball_u;
			public int ball_sx,sx;
			public int ball_peng;
			public int TL_kaishi;
			public int TL_Player1_index;
			public int TL_CSCount;
			public int ball_paodao;
			public int ball_paodao1;
			public int ball_paodao2;
			public int ball_paodao3;
			public int mark_am;
			public int ball_zy;
			public int yundong;
			public int x_step,sy,ball_z;
			public int u_am;
			public int sx_am;
			public int peng_am;
			public int paodao_am;
			public int paodao1_am;
			public int paodao2_am;
			public int speed1;
			public int linshi;
			public int jiafen;
			public int a_am;
			/**
			 * ShowMoveTimer is set to 0 explicitly, which is the same as the default value of the
			 * other fields.
			 */
			public int ShowMoveTimer=0;
			public int ball_a,ball_x,ball_y;
			public int life;
			public int TL_toulanmark;
			public int biaoti_kaishi;
			public int biaoti_count;
			public int Wave;
			public int ZenLiang;
			public int biaozhun;
		}
	}
