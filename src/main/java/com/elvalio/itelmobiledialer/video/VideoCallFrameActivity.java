/*
 * Shows the video-call layout and registers a VideoSurfaceCallback, built with this activity, on
 * the local SurfaceView's holder. createEncoder builds and starts a "video/avc" encoder at
 * previewWidth by previewHeight, and returns null on any failure. handleVideoError shows a long
 * toast and then finishes the activity. The fields are static, so they are shared across instances
 * and can be read without one.
 */
package com.elvalio.itelmobiledialer.video;

import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.Toast;

import com.elvalio.itelmobiledialer.customview.CameraController;
import com.elvalio.mobiledialer.hello_prime_1539767597830_66444.R;

public class VideoCallFrameActivity extends Activity {
	static SurfaceView localSurfaceView;
	static int cameraId;
	static int cameraOrientation = 90;
	CameraController cameraController;
	MediaCodec encoder;
	int previewWidth = 640;
	int previewHeight = 480;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.video_call_frame);
		localSurfaceView = findViewById(R.id.localSurfaceView);
		localSurfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));
	}

	MediaCodec createEncoder() {
		try {
			MediaFormat format = MediaFormat.createVideoFormat("video/avc", previewWidth, previewHeight);
			format.setInteger(MediaFormat.KEY_COLOR_FORMAT, 21);
			format.setInteger(MediaFormat.KEY_BIT_RATE, 500000);
			format.setInteger(MediaFormat.KEY_FRAME_RATE, 15);
			// An interval of 1 second at 15 fps gives a key frame about every 15 frames.
			format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
			MediaCodec codec = MediaCodec.createEncoderByType("video/avc");
			codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
			// The codec is started before it is returned, so callers can queue input buffers at
			// once.
			codec.start();
			return codec;
		} catch (Exception exception) {
			// A failure to create, configure or start the codec all give null, so callers must
			// check the result.
			return null;
		}
	}

	static void handleVideoError(VideoCallFrameActivity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		activity.finish();
	}
}
