package com.ixsatra.android.duckworthlewis;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host fixes listed in robolectric.properties: Robolectric's stock shadows fake TabHost, TabSpec,
 * TabActivity and ActivityGroup, so no tab child is ever made. These let the framework's own code
 * run, so the tabs hold real child activities whose getParent() is the tab screen.
 */
public class TabShadows {

	/**
	 * No method is shadowed here, so TabHost's own code runs over the stock ViewGroup shadow.
	 */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(Activity.class)
	public static class ParentActivity extends ShadowActivity {
		@RealObject
		private Activity real;

		@Override
		@Implementation
		protected Activity getParent() {
			Activity parent = super.getParent();
			// The stock shadow's answer can be null for a child the framework attached itself;
			// mParent holds the parent it set.
			return parent != null ? parent : ReflectionHelpers.<Activity>getField(real, "mParent");
		}
	}

	/**
	 * Each class is listed separately so its stock shadow is replaced by the parent-reading one.
	 */
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ParentActivity {
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ParentActivity {
	}

	/**
	 * Reporting no sandbox intent keeps activity starts on the ordinary path.
	 */
	@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
	public static class NoSandbox {
		@Implementation
		public static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
