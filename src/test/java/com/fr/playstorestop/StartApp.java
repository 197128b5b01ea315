/*
 * Launches the app as the home screen would, by resolving the launcher activity from the package
 * manager's launch intent, and prints the visible text of its first screen. Before launching, it
 * installs a Play Store package in Robolectric's package manager and registers the process
 * lifecycle provider, because on a phone both are already present.
 */
package com.fr.playstorestop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric's device as a phone would and prints what its first screen
 * shows. Run by name: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device's part: its Play Store, and the lifecycle provider that the system creates.
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        playStore.versionName = "41.4.19-31";
        playStore.firstInstallTime = 1230768000000L;
        playStore.lastUpdateTime = System.currentTimeMillis();
        shadowOf(app.getPackageManager()).installPackage(playStore);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);

        // The launcher activity is looked up from the manifest and not named in code; with no
        // launcher entry the intent is null and getComponent throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("== " + activity.getTitle() + " (" + launcher.getSimpleName() + ")");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first and skips a hidden view together with everything under it; a
     * TemplateView prints as one marker line, and its children are not walked.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof TemplateView) {
            System.out.println("[native ad]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
