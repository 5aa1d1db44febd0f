/*
 * Decides once, from the java.vm.version property, whether the VM loads secondary dex files
 * itself, and installs them with MultiDex.install at most once for each source APK.
 */
package j1;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Installs the app's secondary dex files through androidx.multidex where the VM cannot load them
 * itself.
 */
public class MultiDexInstaller {
    public static final HashSet<File> installedApks = new HashSet<>();
    /** True on a VM of version 2.1 or later, which loads secondary dex files natively. */
    public static final boolean vmMultidexCapable = isVmMultidexCapable(System.getProperty("java.vm.version"));

    static boolean isVmMultidexCapable(String version) {
        // Example: "2.1.0" gives major 2 and minor 1, so the result is true; "1.6.0" gives false;
        // null, or text without a major.minor pair, gives false.
        Matcher matcher = version == null ? null : Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(version);
        if (matcher == null || !matcher.find()) {
            return false;
        }
        int major = Integer.parseInt(matcher.group(1));
        int minor = Integer.parseInt(matcher.group(2));
        return major > 2 || (major == 2 && minor >= 1);
    }

    public static void installDexes(Context context, File sourceApk, File dataDir) {
        // HashSet.add returns false for an APK already in the set, so repeated calls for the same
        // file install only once.
        if (installedApks.add(sourceApk)) {
            MultiDex.install(context);
        }
    }
}
