/*
 * Runs a capture screen that can take several photos in a row. The surface callback opens the back
 * camera once the preview surface exists. The shutter takes a picture, whose callback rotates it
 * by the device orientation and shows it for review; save or cancel then returns to live preview.
 * Saved files are watermarked, written under the configured path and listed in picPaths, which
 * also backs the thumbnail gallery, where entries can be deleted. Every exit, whether back,
 * confirm, error or reaching the maximum count, hands picPaths to the caller as the "results" list
 * with RESULT_OK.
 */
package com.telvolia.mcsappframework.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.LayoutIds;
import com.telvolia.mcsappframework.PictureResources;
import com.telvolia.mcsappframework.StringIds;
import com.telvolia.mcsappframework.ViewIds;
import com.telvolia.mcsappframework.entity.TakePhotoParam;
import com.telvolia.mcsappframework.utils.BitmapUtils;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends Activity implements View.OnClickListener
{
	/**
	 * rl_takephoto holds the live-preview controls and rl_prephoto the review of the last shot;
	 * the code shows one and hides the other each time it switches between them.
	 */
	RelativeLayout             rl_takephoto,                     	  rl_prephoto;
	/**
	 * Last captured image after rotation; saveBitmap replaces it with the watermarked copy before
	 * writing it.
	 */
	Bitmap                     cameraBitmap;
	MyOrientationEventListener myOrientation;
	/**
	 * Facing of the open camera; onPictureTaken picks the sign of the photo rotation from it.
	 */
	int                        camera_direction=Camera.CameraInfo.CAMERA_FACING_FRONT;
	ImageView                  iv_switch,                      iv_preview,                      iv_shutter;
	private TakePhotoParam     photoParam;
	TextView                   tv_back,                     tv_light;
	/**
	 * camera_id is an index below Camera.getNumberOfCameras(); the two pixel sizes are the display
	 * size read in onCreate.
	 */
	private int                camera_id   = 0, heightPixels, widthPixels;
	private Camera             camera;
	private SurfaceView        sv_camera;
	/**
	 * Absolute paths of saved photos in capture order, shared with picAdapter, counted against the
	 * maximum and returned to the caller.
	 */
	ArrayList<String>          picPaths    = new ArrayList<String>();
	private Gallery            gy_pic;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_camera);

		setParams();
		findViews();
		setViews();
		
		// The pixel sizes are only read by the surface callbacks, which run after onCreate
		// returns, so reading them after setViews is early enough.
		heightPixels = CameraUtils.getDisplayMetrics(this).heightPixels;
		widthPixels = CameraUtils.getDisplayMetrics(this).widthPixels;
	}

	/**
	 * Any zero or null field gets a default: 100 photos, picture height 1920, quality 80, a
	 * TakePhoto folder under the app's external pictures directory, and an empty prefix. A missing
	 * extra gives a fresh TakePhotoParam that then receives every default.
	 */
	private void setParams()
	{
		photoParam = (TakePhotoParam) getIntent().getSerializableExtra("TakePhotoParam");
		if (photoParam == null)
			photoParam = new TakePhotoParam();
		if (photoParam.getMaxMember() == 0)
			photoParam.setMaxMember(100);
		if (photoParam.getPicHight() == 0)
			photoParam.setPicHight(1920);
		if (photoParam.getPicQuality() == 0)
			photoParam.setPicQuality(80);
		// A blank or whitespace-only path counts as unset.
		if (photoParam.getPicPath() == null || photoParam.getPicPath().trim().equals(""))
			photoParam.setPicPath(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + this.getResources().getString(StringIds.app_code) + "/TakePhoto/");
		// An empty prefix keeps the watermark text in saveBitmap from starting with the word
		// "null".
		if (photoParam.getPicPre() == null)
			photoParam.setPicPre("");		
	}

	private void findViews()
	{
		rl_takephoto = (RelativeLayout) findViewById(ViewIds.rl_takephoto);
		rl_prephoto = (RelativeLayout) findViewById(ViewIds.rl_prephoto);
		sv_camera = (SurfaceView) findViewById(ViewIds.sv_camera);
		iv_preview = (ImageView) findViewById(ViewIds.iv_preview);
		iv_shutter = (ImageView) findViewById(ViewIds.iv_shutter);
		gy_pic = (Gallery) findViewById(ViewIds.gy_pic);

		// The title bar comes from an included layout: the left text acts as confirm/back, the
		// title text as the light toggle, and the right picture as the camera switch.
		tv_back = (TextView) findViewById(ViewIds.include).findViewById(ViewIds.titlebar_left_text);
		tv_light = (TextView) findViewById(ViewIds.include).findViewById(ViewIds.titlebar_title_text);
		iv_switch = (ImageView) findViewById(ViewIds.include).findViewById(ViewIds.titlebar_right_pic);
	}

	private void setViews()
	{
		tv_back.setText(StringIds.titlebar_confirm);
		tv_light.setText(StringIds.turn_on_lights);
		iv_switch.setImageResource(PictureResources.ic_switch_camera);

		tv_back.setOnClickListener(this);
		tv_light.setOnClickListener(this);
		iv_shutter.setOnClickListener(this);
		iv_switch.setOnClickListener(this);
		findViewById(ViewIds.iv_cancel).setOnClickListener(this);
		findViewById(ViewIds.iv_save).setOnClickListener(this);

		rl_takephoto.setVisibility(View.VISIBLE);
		rl_prephoto.setVisibility(View.GONE);
		sv_camera.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		sv_camera.getHolder().setKeepScreenOn(true);
		// The camera is not opened here; the callback opens it once the surface is created.
		sv_camera.getHolder().addCallback(surfaceCallback);
		
		gy_pic.setAdapter(picAdapter);
	}

	@SuppressWarnings("deprecation")
	public void switchCamera()
	{
		// The direction is flipped first and then corrected by the scan below. With camera 0
		// facing back and camera 1 facing front, going from back to front sets camera_id to 1 and
		// facing to front. When several cameras match, camera_id ends on the last match.
		camera_direction = (camera_direction == Camera.CameraInfo.CAMERA_FACING_BACK ) ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
		int cameraCount = Camera.getNumberOfCameras();
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		int facing = camera_direction;
		for (int i = 0; i < cameraCount; i++)
		{
			Camera.getCameraInfo(i, cameraInfo);
			if (cameraInfo.facing == camera_direction)
			{
				camera_id = i;
			}
			// Whenever camera_id changes, facing is taken from that camera, so facing always
			// describes the camera that will be opened.
			if (i == camera_id)
				facing = cameraInfo.facing;
		}
		// With no camera facing the wanted way, camera_id still names the other one.
		camera_direction = facing;

		try
		{
			// The current instance is released first so the device is free to be reopened.
			cameraDestory();
			camera = Camera.open(camera_id);
			// Rotates the preview a quarter turn for the portrait layout.
			camera.setDisplayOrientation(90);
			// Picture and preview sizes are set before startPreview.
			setCameraAndDisplay();
			camera.setPreviewDisplay(sv_camera.getHolder());
			camera.startPreview();
			// The label goes back to its "turn on" text for the newly opened camera, so the next
			// tap turns the flash on.
			tv_light.setText(StringIds.turn_on_lights);
		}
		catch (Exception e)
		{
			// Any failure warns and leaves the screen; onBackPressed still returns the photos
			// already saved.
			e.printStackTrace();
			MessageUtils.showWarning("打开相机失败！请检查相机设备或相机权限");
			this.onBackPressed();
		}
	}

	public void setCameraAndDisplay()
	{
		if (camera != null)
		{
			Camera.Parameters params = camera.getParameters();
			params.setPictureFormat(ImageFormat.JPEG);
			// Capture uses full JPEG quality; photoParam's quality is applied only when the photo
			// is written in saveBitmap.
			params.setJpegQuality(100);
			// The picture size is chosen from the supported list, with the configured picture
			// height as the target.
			Camera.Size pictureSize = CameraUtils.getOptimalSize(params.getSupportedPictureSizes(), photoParam.getPicHight());
			params.setPictureSize(pictureSize.width, pictureSize.height);
			if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO))
			{
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}
			camera.cancelAutoFocus();
			
			try
			{
				// Width and height are swapped because preview sizes are given in sensor
				// (landscape) orientation. A size the camera lacks makes setParameters throw.
				params.setPreviewSize(heightPixels, widthPixels);
				camera.setParameters(params);
				// When the screen size is accepted, the surface exactly fills the screen.
				sv_camera.setLayoutParams(new RelativeLayout.LayoutParams(widthPixels, heightPixels));
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Fallback: a supported preview size is chosen against the screen height, and the
				// surface is scaled by a whole-number factor.
				Camera.Size previewSize = CameraUtils.getOptimalSize(params.getSupportedPreviewSizes(), heightPixels);
				params.setPreviewSize(previewSize.width, previewSize.height);
				camera.setParameters(params);
				int w, h;
				// This takes the larger of the two integer ratios, then swaps the preview sides to
				// portrait. For a 1080x2340 screen and a 640x480 preview, 2340/640=3 and
				// 1080/480=2, so the factor is 3 and the surface becomes 1440x1920.
				if (heightPixels / previewSize.width < widthPixels / previewSize.height)
				{
					w = widthPixels / previewSize.height;
				}
				else
				{
					w = heightPixels / previewSize.width;
				}
				h = w * previewSize.width;
				w = w * previewSize.height;
				sv_camera.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
			}
		}
	}
	
	public void saveBitmap()
	{
		// The prefix plus a 14-digit timestamp is the watermark text by default and is also passed
		// to BitmapUtils.saveBitmap.
		String watermark = photoParam.getPicPre() + DateUtils.formatCurrentDate("yyyyMMddHHmmss");
		
		// A null watermark draws that generated text, a non-blank one draws the custom text, and a
		// blank one leaves the photo unmarked.
		if(photoParam.getWatermark() == null)
		    cameraBitmap = BitmapUtils.addWatermark(cameraBitmap, watermark);
		else
			if(!photoParam.getWatermark().trim().equals(""))
				cameraBitmap = BitmapUtils.addWatermark(cameraBitmap, photoParam.getWatermark());
		
		File file = null;
		try
		{
			file = BitmapUtils.saveBitmap(cameraBitmap, photoParam.getPicQuality(), photoParam.getPicPath(),watermark);
			// On a null file or an IOException the photo is not listed, and the screen closes.
			if(file == null)
			{
				MessageUtils.showMessage("保存失败！请检查存储设备");
				CameraActivity.this.onBackPressed();
				return;
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			MessageUtils.showMessage("保存失败！");
			CameraActivity.this.onBackPressed();
			return;
		}

		// Appends the new path, refreshes the gallery and scrolls it to the newest thumbnail.
		picPaths.add(file.getAbsolutePath());
		picAdapter.notifyDataSetChanged();

		gy_pic.setSelection(picPaths.size() - 1);
	}

	@Override
	public void onClick(View v)
	{
		// The checks are separate ifs keyed on the clicked view's id; each id is handled by one
		// block.
		if(v.getId()==ViewIds.titlebar_left_text)
		{
			onBackPressed();
		}
		
		if (v.getId() == ViewIds.titlebar_title_text)
		{
			// Flash state lives only in the label text: if it reads "turn on", the tap turns the
			// flash on and flips the label.
			if (((TextView) v).getText().toString().equals(this.getResources().getString(StringIds.turn_on_lights)))
			{
				((TextView) v).setText(this.getResources().getString(StringIds.turn_off_lights));
				CameraUtils.turnOnFlashlight(camera);
			}
			else
			{
				((TextView) v).setText(this.getResources().getString(StringIds.turn_on_lights));
				CameraUtils.turnOffFlashlight(camera);
			}
		}
		if (v.getId() == ViewIds.titlebar_right_pic)
		{
			switchCamera();
		}
		if (v.getId() == ViewIds.iv_shutter)
		{
			if (camera != null)
			{
				camera.takePicture(null, null, pictureCallback);
				// The shutter stays hidden until save or cancel, so no second capture starts
				// before the current photo is reviewed.
				findViewById(ViewIds.iv_shutter).setVisibility(View.INVISIBLE);
			}
		}
		if (v.getId() == ViewIds.iv_save)
		{
			saveBitmap();
			// The count is checked after saving. With a maximum of 3, the third save makes the
			// size 3, which is not below 3, so the screen closes.
			if (picPaths.size() < photoParam.getMaxMember())
			{
				rl_takephoto.setVisibility(View.VISIBLE);
				rl_prephoto.setVisibility(View.GONE);
				// Preview is restarted because it stops after takePicture.
				camera.startPreview();
			}
			else
			{
				this.onBackPressed();
			}
			findViewById(ViewIds.iv_shutter).setVisibility(View.VISIBLE);
		}
		// Cancel throws away the shot without writing it; cameraBitmap is simply replaced by the
		// next capture.
		if (v.getId() == ViewIds.iv_cancel)
		{
			rl_takephoto.setVisibility(View.VISIBLE);
			rl_prephoto.setVisibility(View.GONE);
			camera.startPreview();
			findViewById(ViewIds.iv_shutter).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Ties the camera's lifetime to the preview surface: it is opened on creation, its sizes are
	 * reapplied on change, and it is released on destruction.
	 */
	private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback()
	                                       {
		                                       /**
		                                        * SurfaceView 创建好的时候调用
		                                        */
		                                       @Override
		                                       public void surfaceCreated(SurfaceHolder holder)
		                                       {
			                                       // A new listener, already enabled by its
			                                       // constructor, is made each time the surface is
			                                       // created; it keeps the four controls upright as the
			                                       // device turns.
			                                       myOrientation = new MyOrientationEventListener(CameraActivity.this);
			                                       List<View> views = new ArrayList<View>();
			                                       views.add(iv_shutter);
			                                       views.add(iv_switch);
			                                       views.add(tv_back);
			                                       views.add(tv_light);
			                                       myOrientation.setViewsRotation(views);
			                                       
			                                       // switchCamera flips this, so the back camera is opened first
			                                       camera_direction = Camera.CameraInfo.CAMERA_FACING_FRONT;
			                                       switchCamera();
		                                       };

		                                       /**
		                                        * SurfaceHolder属性改变时调用 当手机程序切换到横屏或竖屏时调用
		                                        */
		                                       @Override
		                                       public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
		                                       {
			                                       try
			                                       {
				                                       // Failures while applying sizes are handled the same
				                                       // way as failures while opening: warn, then leave
				                                       // the screen.
				                                       setCameraAndDisplay();
			                                       }
			                                       catch (Exception e)
			                                       {
				                                       e.printStackTrace();
				                                       MessageUtils.showWarning("打开相机失败！请检查相机设备或相机权限");
				                                       CameraActivity.this.onBackPressed();
			                                       }
		                                       };

		                                       /**
		                                        * SurfaceView 销毁时调用
		                                        */
		                                       @Override
		                                       public void surfaceDestroyed(SurfaceHolder holder)
		                                       {
			                                       try
			                                       {
				                                       // Releasing here frees the camera whenever the
				                                       // surface goes away, including when the screen
				                                       // closes.
				                                       cameraDestory();
			                                       }
			                                       catch (Exception e)
			                                       {
				                                       e.printStackTrace();
												       MessageUtils.showWarning("打开相机失败！请检查相机设备或相机权限");
												       CameraActivity.this.onBackPressed();
			                                       }
		                                       };
	                                       };

	private Camera.PictureCallback pictureCallback = new Camera.PictureCallback()
	                                        {
		                                        @Override
		                                        public void onPictureTaken(byte[] data, Camera camera)
		                                        {
			                                        try
			                                        {
				                                        // Switches to the review panel before decoding, so a
				                                        // decode failure is reported while the review panel
				                                        // is showing.
				                                        rl_prephoto.setVisibility(View.VISIBLE);
				                                        rl_takephoto.setVisibility(View.GONE);
				
				                                        cameraBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				                                        Matrix matrix = new Matrix();
				
				                                        // The orientation step from the listener (0 to 3)
				                                        // sets the number of quarter turns. For the back
				                                        // camera, step 0 rotates 90 clockwise and step 1
				                                        // rotates 180; the front camera turns the same
				                                        // amounts counterclockwise.
				                                        if (camera_direction == Camera.CameraInfo.CAMERA_FACING_BACK)
				                                        {
					                                        matrix.setRotate(90 * (myOrientation.getCurrentOrientation() + 1)); // 顺时针
				                                        }
				                                        if (camera_direction == Camera.CameraInfo.CAMERA_FACING_FRONT)
				                                        {
					                                        matrix.setRotate(-90 * (myOrientation.getCurrentOrientation() + 1)); // 逆时针
				                                        }
				                                        // Builds a rotated, filtered copy of the full image
				                                        // for preview and later saving.
				                                        cameraBitmap = Bitmap.createBitmap(cameraBitmap, 0, 0,cameraBitmap.getWidth(), cameraBitmap.getHeight(), matrix, true);
				                                        iv_preview.setImageBitmap(cameraBitmap);
			                                        }
			                                        catch (Exception e)
			                                        {
				                                        e.printStackTrace();
				                                        MessageUtils.showWarning("预览照片失败！请检查相机设备或相机权限");
				                                        CameraActivity.this.onBackPressed();
			                                        }
		                                        }
	                                        };

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		try
		{
			// Any touch the activity receives starts autofocus. The result is ignored, and any
			// exception is swallowed, for example when no camera is open.
			camera.autoFocus(new Camera.AutoFocusCallback()
			{
				@Override
				public void onAutoFocus(boolean b, Camera camera)
				{
				}
			});
		}
		catch (Exception e)
		{
		}
		return super.onTouchEvent(event);
	}

	CommonAdapter<String> picAdapter = new CommonAdapter<String>(CameraActivity.this,LayoutIds.list_pic_item, picPaths){
		@Override
		protected void convert(AbsViewHolder viewHolder, String item,int position)
		{
			viewHolder.setImageUrl(ViewIds.iv_pic, "file://" + item,     new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().build());

		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
		    View view = super.getView(position, convertView, parent);
		    
		    // Delete removes the file from disk and its path from the list, which also frees a
		    // slot below the maximum. The position is the one captured when this row view was
		    // built.
		    view.findViewById(ViewIds.iv_delete).setOnClickListener(new View.OnClickListener()
            {
	            @Override
	            public void onClick(View v)
	            {
	                File file = new File(picPaths.get(position));
	                if(file.exists())
	                	file.delete();
	                picPaths.remove(position);
	                picAdapter.notifyDataSetChanged();
	            }
            });
		    
		    return view;
		}
	};

	@Override
	public void onBackPressed()
	{
		Intent intent = getIntent();
		Bundle bundle = new Bundle();
		// The launching intent is reused to carry the result, so the caller receives RESULT_OK
		// with the list even when it is empty.
		bundle.putStringArrayList("results", picPaths);
		intent.putExtras(bundle);
		this.setResult(Activity.RESULT_OK, intent);
		
		// Stops sensor updates from reaching the listener once the screen closes.
		myOrientation.disable();
		
		super.onBackPressed();
	}
	
	@SuppressWarnings("deprecation")
	final void cameraDestory()
	{
		// Setting the field to null makes a second call a no-op and makes the null checks in the
		// shutter handler and setCameraAndDisplay skip the camera.
		if (camera != null)
		{
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
