/*
 * Drives the GL surface: on creation it loads page 0 resources, enables alpha-blended 2D
 * texturing, starts the camera through p000 and sets Touch.state to 1. On resize it stores the
 * size in Res. Each frame it calls Game on the context, cast to p000, only while Touch.state is 2.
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

public class KeyRenderer implements GLSurfaceView.Renderer {
Context context;
	
	public KeyRenderer(Context context)
	{
		this.context = context;

	}
	@Override
	public void onDrawFrame(GL10 gl) {
		if(Touch.state == 2){
			((p000)context).Game(gl);
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		Res.scr_width = width;
		Res.scr_height = height;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Res.page=0;
		// Get_Page_Tbl runs before LoadSp. An IOException from either is only printed, and the GL
		// setup below still runs.
		try {
			Res.res.Get_Page_Tbl(Res.page);			
			Res.res.LoadSp(gl);
		} catch (IOException e) {
			e.printStackTrace();
		}

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glShadeModel(GL10.GL_FLAT);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		p000.CameraStart();	
		
		Paint mLabelPaint = new Paint();
		mLabelPaint.setTextSize(64);
		mLabelPaint.setAntiAlias(false);
		mLabelPaint.setARGB(0xff, 0xff, 0, 0);
		Touch.state = 1;
	}
}
