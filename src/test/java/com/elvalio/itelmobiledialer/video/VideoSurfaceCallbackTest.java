/*
 * Runs the activity under Robolectric and takes the callback registered on the fake holder. It
 * calls surfaceCreated and surfaceDestroyed by hand. It checks that creation hides the switch
 * button and sets an encoder. It then checks that destruction closes the camera without finishing
 * the activity.
 */
package com.elvalio.itelmobiledialer.video;

import static org.junit.Assert.*;

import com.elvalio.itelmobiledialer.customview.CameraController;
import com.elvalio.mobiledialer.hello_prime_1539767597830_66444.R;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class VideoSurfaceCallbackTest {
	@Test
	public void surfaceStartsAndStops() {
		var activity = Robolectric.setupActivity(VideoCallFrameActivity.class);
		var holder = Shadows.shadowOf(VideoCallFrameActivity.localSurfaceView).getFakeSurfaceHolder();
		var callback = holder.getCallbacks().iterator().next();
		callback.surfaceCreated(holder);
		assertEquals(android.view.View.GONE, activity.findViewById(R.id.cameraSwitchButton).getVisibility());
		assertNotNull(activity.encoder);
		callback.surfaceDestroyed(holder);
		assertFalse(CameraController.isCameraOpen());
		assertFalse(activity.isFinishing());
	}
}
