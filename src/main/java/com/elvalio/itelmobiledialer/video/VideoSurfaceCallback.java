/*
 * Ties the local preview surface's lifecycle to the activity's camera and encoder. On creation it
 * opens and configures a camera only when none is open, builds a new encoder, attaches it to the
 * controller and starts the preview on the surface; each failure finishes the activity. On
 * destruction it stops the camera, then stops and releases the encoder. All state lives in the
 * activity's instance and static fields.
 */
package com.elvalio.itelmobiledialer.video;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import com.elvalio.itelmobiledialer.customview.CameraController;
import com.elvalio.mobiledialer.hello_prime_1539767597830_66444.R;

final class VideoSurfaceCallback implements SurfaceHolder.Callback {
	final VideoCallFrameActivity activity;

	VideoSurfaceCallback(VideoCallFrameActivity videocallframeactivity) {
		activity = videocallframeactivity;
	}

	@Override
	public final void surfaceCreated(SurfaceHolder surfaceholder) {
		Log.i("encodingCallback", "surfaceCreated");
		// An already open camera is reused, so a recreated surface skips opening and configuring
		// and only rebuilds the encoder.
		if (activity.cameraController == null || !CameraController.isCameraOpen()) {
			activity.cameraController = new CameraController(activity.getApplicationContext());
			// Use the second camera when available, otherwise hide the switch button
			if (CameraController.hasCamera(1)) {
				VideoCallFrameActivity.cameraId = 1;
			} else {
				VideoCallFrameActivity.cameraId = 0;
				activity.findViewById(R.id.cameraSwitchButton).setVisibility(View.GONE);
			}
			// Configuring runs only after a successful open; either failure finishes the activity
			// and returns before any encoder is made.
			if (!activity.cameraController.openCamera(VideoCallFrameActivity.cameraId, VideoCallFrameActivity.cameraOrientation)) {
				Log.e("Camera", "Failed to open camera");
				activity.finish();
				return;
			}
			if (!activity.cameraController.configureCamera(activity.previewWidth, activity.previewHeight)) {
				Log.e("Camera", "Failed to access camera");
				activity.finish();
				return;
			}
		}
		// A fresh encoder is needed on every creation because surfaceDestroyed stops and releases
		// the previous one.
		activity.encoder = activity.createEncoder();
		if (activity.encoder == null) {
			Log.e("VideoCallFrameActivity", "Encoder is null! Exiting...");
			Toast.makeText(activity.getApplicationContext(), "Video not available! Encoder is null.", Toast.LENGTH_LONG).show();
			activity.finish();
			return;
		}
		Log.d("VideoCallFrameActivity", "encodingCallback surfaceCreated");
		try {
			// Any exception from these three steps finishes the activity instead of propagating
			// out of the callback.
			activity.cameraController.setEncoder(activity.encoder);
			activity.cameraController.setPreviewDisplay(surfaceholder);
			activity.cameraController.startPreview();
		} catch (Exception exception) {
			exception.printStackTrace();
			activity.finish();
		}
	}

	@Override
	public final void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
		Log.d("VideoCallFrameActivity", "encodingCallback surfaceChanged");
		// Runs on each size or format change and keeps the local preview surface layered above the
		// activity window.
		VideoCallFrameActivity.localSurfaceView.setZOrderOnTop(true);
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder surfaceholder) {
		Log.w("VideoCallFrameActivity", "encodingCallback surfaceDestroyed");
		try {
			// The null checks cover destruction after a failed creation, when the controller or
			// encoder may never have been set.
			if (activity.cameraController != null) {
				activity.cameraController.stopCamera();
			}
			if (activity.encoder != null) {
				activity.encoder.stop();
				activity.encoder.release();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			VideoCallFrameActivity.handleVideoError(activity, "");
		}
	}
}
