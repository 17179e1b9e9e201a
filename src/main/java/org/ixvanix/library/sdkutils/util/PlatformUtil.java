package org.ixvanix.library.sdkutils.util;

/**
 * This is the utility to get detail of current platform.
 */
public class PlatformUtil {
	/**
	 * Each constant is a single bit, so a platform value can be tested against a group mask with
	 * &.
	 */
	public static final int LINUX_32 = 0x1;
	public static final int LINUX_64 = 0x4;
	public static final int WINDOWS_32 = 0x8;
	public static final int WINDOWS_64 = 0x10;
	public static final int MACOS_32 = 0x20;
	public static final int MACOS_64 = 0x40;
	private static final int UBUNTU_32 = 0x80;
	private static final int UBUNTU_64 = 0x100;

	/**
	 * Group masks: each OS family ORs all its bit values together.
	 */
	private static final int GENERIC_LINUX = LINUX_32
			| LINUX_64 | UBUNTU_32 | UBUNTU_64;
	private static final int GENERIC_WINDOWS = WINDOWS_32
			| WINDOWS_64;
	private static final int GENERIC_MACOS = MACOS_32
			| MACOS_64;

	/**
	 * {@code DATA_MODEL_32} is the data model of 32Bit platform.
	 */
	private static final String DATA_MODEL_32 = "32";
	/**
	 * {@code CURRENT_PLATFORM} has integer mask value of OS/cpu platform.
	 */
	public static final int CURRENT_PLATFORM = getCurrentPlatform();
	
	/**
	 * {@code CURRENT_CHARSET} has current charset.
	 */
	public static final String CURRENT_CHARSET = getCurrentCharset();
	

	/**
	 * Any data model other than "32" counts as 64-bit. An OS name matching none of the prefixes is
	 * reported as Linux, so exactly one of isLinux, isWindows and isMacOS is true.
	 */
	private static int getCurrentPlatform() {
		String os = System.getProperty("os.name");
		String dataModel = System.getProperty("sun.arch.data.model");

		if (os.startsWith("Linux")) {
			if (dataModel.equals(DATA_MODEL_32)) {
				return LINUX_32;
			} else {
				return LINUX_64;
			}
		} else if (os.startsWith("Windows")) {
			if (dataModel.equals(DATA_MODEL_32)) {
				return WINDOWS_32;
			} else {
				return WINDOWS_64;
			}
		} else if (os.startsWith("Mac OS")) {
			// Mac OS is always treated as 64bit
			return MACOS_64;
		} else {
			//Return default value as same as LINUX,
			// instead of UNKNOWN even if not support L/M/W environment.
			if (dataModel.equals(DATA_MODEL_32)) {
				return LINUX_32;
			} else {
				return LINUX_64;
			}
		}
	}

	private static String getCurrentCharset() {
		return System.getProperty("sun.jnu.encoding");
	}

	/**
	 * This gets the current linux platform - Check the current platform is
	 * GENERIC_LINUX.
	 *
	 * @return If the current platform is GENERIC_LINUX, {@code true} otherwise
	 *         {@code false}.
	 */
	public static boolean isLinux() {
		// All masks are positive ints, so a non-zero & result is always > 0.
		return (CURRENT_PLATFORM & GENERIC_LINUX) > 0;
	}

	/**
	 * This gets the current linux platform - Same as {@link #isLinux()}.
	 *
	 * @return If the current platform is Linux, {@code true} otherwise
	 *         {@code false}.
	 */
	public static boolean isUbuntu() {
		return isLinux();
	}
	
	/**
	 * This gets the current mac platform - Check the current platform is OS X.
	 *
	 * @return If the current platform is OS X, {@code true} otherwise
	 *         {@code false}.
	 */
	public static boolean isMacOS() {
		return (CURRENT_PLATFORM & GENERIC_MACOS) > 0;
	}

	/**
	 * This gets the current windows platform - Check the current platform is
	 * Windows.
	 *
	 * @return If the current platform is Windows, {@code true} otherwise
	 *         {@code false}.
	 */
	public static boolean isWindows() {
		return (CURRENT_PLATFORM & GENERIC_WINDOWS) > 0;
	}
}
