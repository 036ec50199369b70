// Does Unity's part and calls the four jobs.
package com.telvirex.sugorokuandroidplugin;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run () {
		// Robolectric builds and starts a real Activity, and the same object is published in
		// UnityPlayer.currentActivity, where Unity would place it.
		Activity activity = UnityPlayer.currentActivity = Robolectric.buildActivity (Activity.class).setup ().get ();
		String path = activity.getFilesDir ().getPath ();
		// Registers 4000000 total, 3000000 free and 2500000 available blocks for the files
		// directory, the path later passed to GetStrageFreeSpaceSize.
		ShadowStatFs.registerStats (path, 4000000, 3000000, 2500000);
		int uid = activity.getApplicationInfo ().uid;
		// Traffic goes under the app's own uid, read from its ApplicationInfo.
		ShadowUidTrafficStats.rx.put (uid, 123456L);
		ShadowUidTrafficStats.tx.put (uid, 7890L);

		Utils utils = new Utils ();
		// The results are printed, not asserted.
		System.out.printf ("GetPackageName: %s%nCheckDeviceStatus: %s%nGetStrageFreeSpaceSize: %d%nGetAppTrafficSize: %d%n",
			utils.GetPackageName (), utils.CheckDeviceStatus (), utils.GetStrageFreeSpaceSize (path), utils.GetAppTrafficSize ());
	}
}
