package org.ixvanix.library.sdkutils.util;

/**
 * Get child binary directory.
 */
public class SDKToolContents {

	private static final String TIZENSTUDIO_EXECUTALBE_FILE_NAME_FOR_LINUX = "TizenStudio.sh";
	private static final String TIZENSTUDIO_EXECUTALBE_FILE_NAME_FOR_WINDOWS = "TizenStudio.exe";
	private static final String TIZENSTUDIO_EXECUTALBE_FILE_NAME_FOR_MAC = "TizenStudio.app";
	/**
	 * These constants are computed while the class is initialized, in declaration order. If the
	 * install path lookup throws, for instance when no sdk.info is found, class initialization
	 * fails and later uses of the class fail too. The name constants are string literals, so they
	 * are compile-time constants and usable here even when declared further down.
	 */
	public static final String TIZENSTUDIO_EXECUTABLE_PATH = getIDEBinaryPath();
	public static final String TIZENSTUDIO_PACKAGE_NAME = "base-ide-product";

	/**
	 * Package Manager
	 */
	private static final String PACKAGEMANAGER_EXECUTALBE_FILE_NAME_FOR_LINUX = "package-manager.bin";
	private static final String PACKAGEMANAGER_EXECUTALBE_FILE_NAME_FOR_WINDOWS = "package-manager.exe";
	/**
	 * On macOS the name is an .app bundle directory, not a single executable file.
	 */
	private static final String PACKAGEMANAGER_EXECUTALBE_DIR_NAME_FOR_MAC = "package-manager.app";
	/**
	 * Install path lookups after the first are served from the SDKInfoUtil cache, so all of these
	 * constants share one sdk.info search.
	 */
	public static final String PACKAGEMANAGER_EXECUTABLE_PATH = getPackageManagerBinaryPath();
	public static final String PACKAGEMANAGER_EXECUTABLE_NAME = getPackageManagerBinaryName();
	public static final String PACKAGEMANAGER_CLI_EXECUTABLE_NAME = getPackageManagerCLIBinaryName();

	private static final String PACKAGEMANAGER_DIRECTORY_NAME = "package-manager";

	private static final String EMULATORMANAGER_EXECUTALBE_FILE_NAME_FOR_LINUX = "emulator-manager";
	private static final String EMULATORMANAGER_EXECUTALBE_FILE_NAME_FOR_WINDOWS = "emulator-manager.exe";
	private static final String EMULATORMANAGER_EXECUTALBE_FILE_NAME_FOR_MAC = "emulator-manager.app";
	public static final String EMULATORMANAGER_EXECUTABLE_PATH = getEmulatorManagerBinaryPath();
	public static final String EMULATORMANAGER_EXECUTABLE_NAME = getEmulatorManagerBinaryName();
	public static final String EMULATORMANAGER_PACKAGE_NAME = "emulator-manager";

	private static final String DYNAMICANALYZER_EXECUTALBE_FILE_NAME_FOR_LINUX = "dynamic-analyzer";
	private static final String DYNAMICANALYZER_EXECUTALBE_FILE_NAME_FOR_WINDOWS = "dynamic-analyzer.exe";
	private static final String DYNAMICANALYZER_EXECUTALBE_FILE_NAME_FOR_MAC = "dynamic-analyzer.app";
	public static final String DYNAMICANALYZER_EXECUTABLE_PATH = getDynamicAnalyzerBinaryPath();
	public static final String DYNAMICANALYZER_PACKAGE_NAME = "dynamic-analyzer-product";

	private static final String CERTIFICATEMANAGER_EXECUTALBE_FILE_NAME_FOR_LINUX = "certificate-manager";
	private static final String CERTIFICATEMANAGER_EXECUTALBE_FILE_NAME_FOR_WINDOWS = "certificate-manager.exe";
	private static final String CERTIFICATEMANAGER_EXECUTALBE_FILE_NAME_FOR_MAC = "certificate-manager.app";
	public static final String CERTIFICATEMANAGER_EXECUTABLE_PATH = getCertificateManagerBinaryPath();
	public static final String CERTIFICATEMANAGER_EXECUTABLE_NAME = getCertificateManagerBinaryName();
	public static final String CERTIFICATEMANAGER_PACKAGE_NAME = "certificate-manager-product";

	/**
	 * Device Manager
	 */
	private static final String DEVICEMANAGER_EXECUTALBE_FILE_NAME_FOR_LINUX = "device-manager";
	private static final String DEVICEMANAGER_EXECUTALBE_FILE_NAME_FOR_WINDOWS = "device-manager.exe";
	private static final String DEVICEMANAGER_EXECUTALBE_FILE_NAME_FOR_MAC = "device-manager.app";
	public static final String DEVICEMANAGER_EXECUTABLE_PATH = getDeviceManagerBinaryPath();
	public static final String DEVICEMANAGER_EXECUTABLE_NAME = getDeviceManagerBinaryName();
	public static final String DEVICEMANAGER_PACKAGE_NAME = "device-manager-product";

	/**
	 * Notification UI
	 */
	public static final String NOTIFICATION_UI_EXECUTABLE_PATH = getNotificationUIBinaryPath();

	/**
	 * Notification UI binary path
	 * 
	 * @return string of notification UI binary path
	 */
	private static String getNotificationUIBinaryPath() {
		// Points at the jar itself, not at a directory.
		return PathUtil.getPath(
						SDKInfoUtil.findSDKInstallPath(SDKToolContents.class),
						"library", "sdk-utils-ui.jar");
	}
	/**
	 * Emulator manager name
	 * 
	 * @return string of emulator manager name
	 */
	private static String getEmulatorManagerBinaryName() {
		// Linux
		if (PlatformUtil.isLinux()) {
			return EMULATORMANAGER_EXECUTALBE_FILE_NAME_FOR_LINUX;
		}

		// Windows
		if (PlatformUtil.isWindows()) {
			return EMULATORMANAGER_EXECUTALBE_FILE_NAME_FOR_WINDOWS;
		}

		// Mac
		if (PlatformUtil.isMacOS()) {
			return EMULATORMANAGER_EXECUTALBE_FILE_NAME_FOR_MAC;
		}

		// PlatformUtil maps every OS to Linux, Windows or macOS, so this fallback is reached only
		// if that mapping changes.
		return EMULATORMANAGER_EXECUTALBE_FILE_NAME_FOR_LINUX;// default get LINUX
	}

	/**
	 * Emulator manager path
	 * 
	 * @return string of emulator manager path
	 */
	private static String getEmulatorManagerBinaryPath() {
		// Only the bin directory; callers combine it with EMULATORMANAGER_EXECUTABLE_NAME.
		return PathUtil.getPath(
						SDKInfoUtil.findSDKInstallPath(SDKToolContents.class),
						TOOLS_DIRECTORY_NAME, "emulator", "bin");
	}

	/**
	 * Dynamic analyzer path
	 * 
	 * @return string of dynamic analyzer path
	 */
	private static String getDynamicAnalyzerBinaryPath() {
		// Unlike most paths here, the result includes the executable name.
		String path = PathUtil.getPath(
				SDKInfoUtil.findSDKInstallPath(SDKToolContents.class),
				TOOLS_DIRECTORY_NAME, "dynamic-analyzer");
		
		// Linux
		if (PlatformUtil.isLinux()) {
			return PathUtil.getPath(path, DYNAMICANALYZER_EXECUTALBE_FILE_NAME_FOR_LINUX);
		}

		// Windows
		if (PlatformUtil.isWindows()) {
			return PathUtil.getPath(path, DYNAMICANALYZER_EXECUTALBE_FILE_NAME_FOR_WINDOWS);
		}

		// mac
		if (PlatformUtil.isMacOS()) {
			return PathUtil.getPath(path, DYNAMICANALYZER_EXECUTALBE_FILE_NAME_FOR_MAC);
		}

		return PathUtil.getPath(path, DYNAMICANALYZER_EXECUTALBE_FILE_NAME_FOR_LINUX);// defaulit get LINUX
	}

	/**
	 * Package manager path
	 * 
	 * @return string of package manager path
	 */
	private static String getPackageManagerBinaryPath() {
		// Only the directory; the GUI and CLI names are kept in separate constants.
		return PathUtil.getPath(SDKInfoUtil.findSDKInstallPath(SDKToolContents.class), PACKAGEMANAGER_DIRECTORY_NAME);
	}

	/**
	 * Package manager CLI's name
	 * 
	 * @return string of package manager CLI's name
	 */
	private static String getPackageManagerCLIBinaryName() {
		return "PackageManagerV2-cli.jar";
	}

	/**
	 * Package manager GUI's name
	 * 
	 * @return string of package manager GUI's name
	 */
	private static String getPackageManagerBinaryName() {

		// Linux
		if (PlatformUtil.isLinux()) {
			return PACKAGEMANAGER_EXECUTALBE_FILE_NAME_FOR_LINUX;
		}

		// Windows
		if (PlatformUtil.isWindows()) {
			return PACKAGEMANAGER_EXECUTALBE_FILE_NAME_FOR_WINDOWS;
		}

		// mac
		if (PlatformUtil.isMacOS()) {
			return PACKAGEMANAGER_EXECUTALBE_DIR_NAME_FOR_MAC;
		}

		return PACKAGEMANAGER_EXECUTALBE_FILE_NAME_FOR_LINUX;// default get LINUX
	}

	/**
	 * Device manager name
	 * 
	 * @return string of device manager name
	 */
	private static String getDeviceManagerBinaryName() {

		// Linux
		if (PlatformUtil.isLinux()) {
			return DEVICEMANAGER_EXECUTALBE_FILE_NAME_FOR_LINUX;
		}

		// Windows
		if (PlatformUtil.isWindows()) {
			return DEVICEMANAGER_EXECUTALBE_FILE_NAME_FOR_WINDOWS;
		}

		// Mac
		if (PlatformUtil.isMacOS()) {
			return DEVICEMANAGER_EXECUTALBE_FILE_NAME_FOR_MAC;
		}

		return DEVICEMANAGER_EXECUTALBE_FILE_NAME_FOR_LINUX;// default get LINUX
	}

	/**
	 * Device manager path
	 * 
	 * @return string of Device manager path
	 */
	private static String getDeviceManagerBinaryPath() {
		return PathUtil.getPath(
				SDKInfoUtil.findSDKInstallPath(SDKToolContents.class), TOOLS_DIRECTORY_NAME,
				"device-manager", "bin");
	}

	/**
	 * Certificate manager name
	 * 
	 * @return string of certification manager name
	 */
	private static String getCertificateManagerBinaryName() {
		// Linux
		if (PlatformUtil.isLinux()) {
			return CERTIFICATEMANAGER_EXECUTALBE_FILE_NAME_FOR_LINUX;
		}

		// Windows
		if (PlatformUtil.isWindows()) {
			return CERTIFICATEMANAGER_EXECUTALBE_FILE_NAME_FOR_WINDOWS;
		}

		// Mac
		if (PlatformUtil.isMacOS()) {
			return CERTIFICATEMANAGER_EXECUTALBE_FILE_NAME_FOR_MAC;
		}

		return CERTIFICATEMANAGER_EXECUTALBE_FILE_NAME_FOR_LINUX;// default get LINUX
	}

	/**
	 * Certificate manager path
	 * 
	 * @return string of certification manager path
	 */
	private static String getCertificateManagerBinaryPath() {
		// No bin subdirectory here, unlike the emulator and device manager paths.
		return PathUtil.getPath(
				SDKInfoUtil.findSDKInstallPath(SDKToolContents.class), TOOLS_DIRECTORY_NAME,
				"certificate-manager");
	}

	/**
	 * IDE binary path
	 * 
	 * @return string of IDE binary path
	 */
	private static String getIDEBinaryPath() {
		// Linux and Windows put the launcher under "ide".
		String path = SDKInfoUtil.findSDKInstallPath(SDKToolContents.class);
		
		// Linux
		if (PlatformUtil.isLinux()) {
			return PathUtil.getPath(path, "ide",
					TIZENSTUDIO_EXECUTALBE_FILE_NAME_FOR_LINUX);
		}

		// Windows
		if (PlatformUtil.isWindows()) {
			return PathUtil.getPath(path, "ide",
					TIZENSTUDIO_EXECUTALBE_FILE_NAME_FOR_WINDOWS);
		}

		// Mac
		if (PlatformUtil.isMacOS()) {
			// On macOS the .app bundle sits directly under the install path, with no "ide"
			// directory.
			return PathUtil.getPath(path, TIZENSTUDIO_EXECUTALBE_FILE_NAME_FOR_MAC);
		}

		return PathUtil.getPath(path, "ide",
				TIZENSTUDIO_EXECUTALBE_FILE_NAME_FOR_LINUX);
	}
	/**
	 * Directory of the SDK tools, under the install path
	 */
	private static final String TOOLS_DIRECTORY_NAME = "tools";
}
