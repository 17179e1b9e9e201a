/*
 * Prints, in order, what each sdk-utils job returns, and changes real settings on the way: it
 * turns auto-update off in the SDK's repository.info and writes the popup settings. Log.open has
 * to come first, since opening the log makes the sdk-utils-log directory that ConfigUtil keeps its
 * info file in. The SDK paths come from the sdk.info found through the class passed in, and
 * SDKToolContents builds its tool paths from the same install path.
 */
import org.ixvanix.library.sdkutils.util.ConfigUtil;
import org.ixvanix.library.sdkutils.util.Log;
import org.ixvanix.library.sdkutils.util.PathUtil;
import org.ixvanix.library.sdkutils.util.PlatformUtil;
import org.ixvanix.library.sdkutils.util.SDKInfoUtil;
import org.ixvanix.library.sdkutils.util.SDKToolContents;

/**
 * A tool of the SDK that prints what each job of sdk-utils gives. It lives under the SDK, so
 * sdk.info is found from its class as well as from the library's jar.
 */
public class Example {

	public static void main(String[] args) {
		System.out.println("Log.open: " + Log.open());
		Log.logTitle("sdk-utils example");

		System.out.println("install path: " + SDKInfoUtil.findSDKInstallPath(Example.class));
		System.out.println("data path: " + SDKInfoUtil.findSDKDataPath(Example.class));
		System.out.println("JDK path: " + SDKInfoUtil.findJdkPath(Example.class));
		// Reads TIZEN_SDK_VERSION from sdk.version under the install path; when that file is
		// absent this throws and the run ends here.
		System.out.println("SDK version: " + SDKInfoUtil.findSDKVersion());
		// The MD5 of the install path's bytes, as 32 lowercase hex digits.
		System.out.println("install path digest: " + SDKInfoUtil.getDigestFromSDKInstallPath(Example.class));

		// An empty Auto-Update value, or the text null, reads as true.
		System.out.println("isAutoUpdate: " + SDKInfoUtil.isAutoUpdate());
		System.out.println("setAutoUpdate(false): " + SDKInfoUtil.setAutoUpdate(false));
		System.out.println("isAutoUpdate: " + SDKInfoUtil.isAutoUpdate());

		ConfigUtil config = ConfigUtil.getInstance();
		// With no settings file, the first call writes the defaults and gives true; the second
		// gives false, because the last popup date it just stored is still inside the limit.
		System.out.println("shouldCheckUpdateable: " + config.shouldCheckUpdateable());
		System.out.println("shouldCheckUpdateable: " + config.shouldCheckUpdateable());
		System.out.println("getDoNotShowAgain: " + config.getDoNotShowAgain());
		// While DoNotShowAgain is true, shouldCheckUpdateable gives false even when a popup is
		// due.
		System.out.println("toggleDoNotShowAgain: " + config.toggleDoNotShowAgain());
		System.out.println("getDoNotShowAgain: " + config.getDoNotShowAgain());
		System.out.println("getPopupDurationLimit: " + config.getPopupDurationLimit());
		System.out.println("setPopupDurationLimit(14): " + config.setPopupDurationLimit(14));
		System.out.println("getPopupDurationLimit: " + config.getPopupDurationLimit());
		// Reads the Version line of package/pkginfo.manifest under the install path, or gives
		// 0.0.1 when there is no such file.
		System.out.println("getVersionFromPkgInfoManifest: " + ConfigUtil.getVersionFromPkgInfoManifest());

		System.out.println("IDE: " + SDKToolContents.TIZENSTUDIO_EXECUTABLE_PATH);
		System.out.println("package manager: " + SDKToolContents.PACKAGEMANAGER_EXECUTABLE_PATH + " "
				+ SDKToolContents.PACKAGEMANAGER_EXECUTABLE_NAME + " " + SDKToolContents.PACKAGEMANAGER_CLI_EXECUTABLE_NAME);
		System.out.println("emulator manager: " + SDKToolContents.EMULATORMANAGER_EXECUTABLE_PATH + " "
				+ SDKToolContents.EMULATORMANAGER_EXECUTABLE_NAME);
		System.out.println("dynamic analyzer: " + SDKToolContents.DYNAMICANALYZER_EXECUTABLE_PATH);
		System.out.println("certificate manager: " + SDKToolContents.CERTIFICATEMANAGER_EXECUTABLE_PATH + " "
				+ SDKToolContents.CERTIFICATEMANAGER_EXECUTABLE_NAME);
		System.out.println("device manager: " + SDKToolContents.DEVICEMANAGER_EXECUTABLE_PATH + " "
				+ SDKToolContents.DEVICEMANAGER_EXECUTABLE_NAME);
		System.out.println("notification UI: " + SDKToolContents.NOTIFICATION_UI_EXECUTABLE_PATH);

		System.out.println("platform: " + PlatformUtil.CURRENT_PLATFORM + " linux=" + PlatformUtil.isLinux()
				+ " windows=" + PlatformUtil.isWindows() + " macOS=" + PlatformUtil.isMacOS()
				+ " charset=" + PlatformUtil.CURRENT_CHARSET);

		// getFileName gives test.txt and getFileExtension gives .txt with the dot included; on
		// Linux getPath gives a/b/c.
		System.out.println("getFileName: " + PathUtil.getFileName("/home/tester/test.txt"));
		System.out.println("getFileExtension: " + PathUtil.getFileExtension("/home/tester/test.txt"));
		System.out.println("getPath: " + PathUtil.getPath("a", "b", "c"));
		System.out.println("getFromHome: " + PathUtil.getFromHome("docs"));
		System.out.println("getFromInstalledPath: " + PathUtil.getFromInstalledPath("tools", "sdb"));
		System.out.println("getFromCurrDir: " + PathUtil.getFromCurrDir("out"));
		System.out.println("getFromTempDir: " + PathUtil.getFromTempDir("work"));
		System.out.println("getClassPath: " + PathUtil.getClassPath(Example.class));
		System.out.println("getUpdateManagerConfigHome: " + PathUtil.getUpdateManagerConfigHome());
		Log.info("sdk-utils example done");
	}
}
