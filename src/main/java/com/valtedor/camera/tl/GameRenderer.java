/*
 * Sets up and drives OpenGL drawing for the game. onSurfaceCreated loads sprite libraries 0 to 10
 * into Res, turns on texturing and alpha blending, starts the camera through p001 and sets
 * Touch.state to 1. onSurfaceChanged records the screen size in Res. onDrawFrame draws only while
 * Touch.state is 2, and then passes the GL handle to the host context's Game method.
 */
package com.valtedor.camera.tl;

import android.content.Context;
import android.graphics.Paint;
import android.opengl.GLSurfaceView;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import mb.vmg.Res;
import mb.vmg.Touch;

public class GameRenderer implements GLSurfaceView.Renderer {
	Context context;
	/**
	 * The context must be a p001 instance, because onDrawFrame casts it to that type.
	 */
	public GameRenderer(Context context)
	{
		this.context=context;
		 
	}
	public void onDrawFrame(GL10 gl) {
		// Frames stay blank until Touch.state becomes 2. onSurfaceCreated only sets it to 1.
		if(Touch.state==2)
		{
			((p001)context).Game(gl);
		}		
	}
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		
        // The screen size is kept in Res so that other code can read it outside this callback.
        Res.scr_width=width;
        Res.scr_height = height;
	}
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {	

		 Res.page=1;

		    		// If loading throws IOException, the stack trace is printed and setup carries
		    		// on, so GL state, the camera start and Touch.state are still set.
		    		try {
						Res.res.Get_Page_Tbl(Res.page);
						
				         // Res.Sp is emptied before libraries 0 to 10 are loaded in order, so a
				         // recreated surface starts from an empty sprite list.
				         Res.Sp.clear();         

			        	 Res.res.LoadSp(gl,0);
			        	 Res.res.LoadSp(gl,1);
			        	 Res.res.LoadSp(gl,2);
			        	 Res.res.LoadSp(gl,3);
			        	 Res.res.LoadSp(gl,4);
			        	 Res.res.LoadSp(gl,5);
			        	 Res.res.LoadSp(gl,6);
			        	 Res.res.LoadSp(gl,7);
			        	 Res.res.LoadSp(gl,8);
			        	 Res.res.LoadSp(gl,9);
			        	 Res.res.LoadSp(gl,10);

			    	} catch (IOException e) {
						e.printStackTrace();
					}				 
			         
					gl.glEnable(GL10.GL_TEXTURE_2D);							// Enable Texture Mapping
					gl.glShadeModel(GL10.GL_FLAT);							// Flat Shading
					gl.glEnable(GL10.GL_BLEND);    
					 // Standard alpha blending lets transparent texture pixels show what was drawn
					 // underneath.
					 gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10. GL_ONE_MINUS_SRC_ALPHA);
					 p001.CameraStart();							
					 Paint mLabelPaint = new Paint();
					 mLabelPaint.setTextSize(64);
					 mLabelPaint.setAntiAlias(false);
					 mLabelPaint.setARGB(0xff, 0xff, 0, 0);


		       Touch.state = 1;
			  
	}

}
