/*
 * Checks each Utils call against values seeded into Robolectric: the package name, a device check
 * that must fail while either listed package is installed, free space from registered StatFs
 * figures, and traffic from the shadow's uid maps. JUnit makes a new instance per test, so the
 * field initializers publish a fresh Activity in UnityPlayer.currentActivity before Utils is
 * created.
 */
package com.telvirex.sugorokuandroidplugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	Activity activity = UnityPlayer.currentActivity = Robolectric.buildActivity (Activity.class).setup ().get ();
	Utils utils = new Utils ();

	@Test
	public void packageName () {
		assertEquals ("org.robolectric.default", utils.GetPackageName ());
	}

	@Test
	public void deviceStatus () {
		assertTrue (utils.CheckDeviceStatus ());
		// Each package is removed after its check, so the next name's result is its own.
		for (String name : new String[] {"com.noshufou.android.su", "eu.chainfire.supersu"}) {
			PackageInfo info = new PackageInfo ();
			info.packageName = name;
			shadowOf (activity.getPackageManager ()).installPackage (info);
			assertFalse (name, utils.CheckDeviceStatus ());
			shadowOf (activity.getPackageManager ()).removePackage (name);
		}
	}

	@Test
	public void freeSpace () {
		ShadowStatFs.registerStats ("/sd", 2000000, 1500000, 1000000);
		// 1000000 available blocks times 4096 bytes per block.
		assertEquals (4096000000L, utils.GetStrageFreeSpaceSize ("/sd"));
		assertEquals (0, utils.GetStrageFreeSpaceSize (null));
		assertEquals (0, utils.GetStrageFreeSpaceSize (""));
	}

	@Test
	public void appTraffic () {
		int uid = activity.getApplicationInfo ().uid;
		ShadowUidTrafficStats.rx.put (uid, 300L);
		ShadowUidTrafficStats.tx.put (uid, 45L);
		// 300 received plus 45 sent.
		assertEquals (345, utils.GetAppTrafficSize ());
		shadowOf (activity.getPackageManager ()).removePackage (activity.getPackageName ());
		assertEquals (0, utils.GetAppTrafficSize ());
	}
}
