/*
 * Gives a Unity-hosted Android app four helpers: its package name, a check for traces of root, the
 * free bytes under a storage path, and the app's total network bytes. The package, root and
 * traffic helpers read UnityPlayer.currentActivity, so that activity must be set before they are
 * called. GetAppTrafficSize calls GetPackageName to find its own uid.
 */
package com.telvirex.sugorokuandroidplugin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.StatFs;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.IOException;

public class Utils {

	public String GetPackageName () {
		Activity activity = UnityPlayer.currentActivity;
		Context context = activity.getApplicationContext ();
		return context.getPackageName();
	}

	// root化の痕跡が見つからなければ true を返す。
	public boolean CheckDeviceStatus () {
		boolean ret = true;

		// "su" に対するパスが通っているか（suコマンドが存在するか）チェックする。
		try {
			// exec throws when no su binary can be launched; on success the process is destroyed
			// at once. Any exception leaves ret true.
			Process process = Runtime.getRuntime().exec("su");
			process.destroy();
			Log.d("Utils", "get su.");
			// 例外が発生しなければsuコマンドが存在することになる。
			ret = false;
		} catch (IOException e) {
			// 例外が発生した場合は、suコマンドが存在しない。
		} catch (Exception e) {
			// 例外が発生した場合は、suコマンドが存在しない。
		}
		// The two package lookups run only when launching su failed, and finding either package
		// alone sets false.
		if (ret) {
			// su を管理するアプリのパッケージが存在するかチェックする。
			try {
				Activity activity = UnityPlayer.currentActivity;
				PackageManager pm = activity.getPackageManager ();
				// getApplicationInfo throws NameNotFoundException for a package that is not
				// installed; flags 0 request no extra data.
				pm.getApplicationInfo("com.noshufou.android.su", 0);
				// 例外が発生しなければ管理アプリが存在することになる。
				ret = false;
				Log.d("Utils", "SuperUser exist.");
			} catch (PackageManager.NameNotFoundException e) {
				// 例外が発生した場合は、管理アプリが存在しない。
				try {
					Activity activity = UnityPlayer.currentActivity;
					PackageManager pm = activity.getPackageManager ();
					pm.getApplicationInfo("eu.chainfire.supersu", 0);
					// 例外が発生しなければ管理アプリが存在することになる。
					ret = false;
					Log.d("Utils", "Supersu exist.");
				} catch (PackageManager.NameNotFoundException e2) {
					// 例外が発生した場合は、管理アプリが存在しない。
					ret = true;
				}
			}
		}

		return ret;
	}

	// ストレージの空き容量.
	public long GetStrageFreeSpaceSize (String path) {
		long ret = 0;

		// A null or empty path skips StatFs and yields 0.
		if ((path != null) && !path.equals("")) {
			StatFs stat = new StatFs(path);
			ret = stat.getAvailableBlocks();
			// Free bytes are available blocks times block size, e.g. 1000 × 4096 = 4,096,000; ret
			// is long, so the product is computed in long.
			ret *= stat.getBlockSize();
		}

		return ret;
	}

	public long GetAppTrafficSize () {
		long ret = 0;
		try {
			Activity activity = UnityPlayer.currentActivity;
			PackageManager pm = activity.getPackageManager ();
			ApplicationInfo app_info = pm.getApplicationInfo(GetPackageName(), 0);
			Log.d("Utils", "appInfo:" + app_info.packageName + " / " + app_info.uid);
			// Sums received and transmitted bytes counted for the app's uid.
			ret = TrafficStats.getUidRxBytes(app_info.uid) + TrafficStats.getUidTxBytes(app_info.uid);
		} catch (PackageManager.NameNotFoundException e) {
			// A failed lookup, or any other exception, reports 0 bytes.
			ret = 0;
		} catch (Exception e) {
			ret = 0;
		}
		return ret;
	}
}
