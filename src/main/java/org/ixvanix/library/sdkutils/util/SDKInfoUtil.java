package org.ixvanix.library.sdkutils.util;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This gets SDK information which is distributed with system environment.
 */
public class SDKInfoUtil {
	/**
	 * Lazily filled caches. A null result is not cached, so a key missing from sdk.info is
	 * searched for again on every call. No synchronization guards them.
	 */
	private static String SdkPath_HASH = null;
	private static String SdkPath = null;
	private static String SdkDataPath = null;
	private static String JdkPath = null;

	/**
	 * Return the sdk-info file from caller class path
	 * 
	 * @param curClass
	 * @return the path of sdk-info file from the given class path
	 */
	public static File findSDKInfoFromClass(Class<?> curClass) {
		// Walks from the code location up to the file system root. The first sdk.info holding both
		// the install and data path wins; sdk.info files lacking either are skipped and the search
		// goes on upward. Returns null when none qualifies.
		File retFile = null;

		// Get url from class
		String path = curClass.getProtectionDomain().getCodeSource()
				.getLocation().getPath();

		// Decode URL-escaped characters in the path
		try {
			path = URLDecoder.decode(path, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		// Drops a "file:" prefix that can remain in the path of a nested URL.
		path = path.replace("file:", "");

		// Search sdk.info from current location
		File curFile = new File (path);
		while (curFile != null) {
			boolean isChecked = false;

			// A jar location is a file, not a directory, so the search effectively starts at the
			// jar's directory.
			if (curFile.isDirectory()) {
				File[] list = curFile.listFiles();
				
				// listFiles returns null when the directory cannot be read; the search then moves
				// to the parent.
				if (list != null) {
					// Get sdk.info file
					for (File f : list) {
						if (f.getName().equals("sdk.info")) {
							isChecked = checkSDKInfoFile(f.getAbsolutePath());
							if (false == isChecked) {
								continue;
							}
							
							retFile = f;
							break;
						}
					}
					
					if (null != retFile) {
						return retFile;
					} else {
						curFile = curFile.getParentFile();
					}
				} else {
					curFile = curFile.getParentFile();
				}
			} else {
				curFile = curFile.getParentFile();
			}
		}

		return retFile;
	}

	/**
	 * Find the SDK data path from the given class using sdk-info file
	 * 
	 * @param curClass
	 * @return SDK data path
	 */
	public static String findSDKDataPath(Class<?> curClass) {
		if (SdkDataPath == null) {
			SdkDataPath = getPathFromSDKInfo(curClass, "TIZEN_SDK_DATA_PATH");
		}

		return SdkDataPath;
	}

	/**
	 * Find the SDK installed path from the given class using sdk-info file
	 * 
	 * @param curClass
	 * @return SDK installed path
	 */
	public static String findSDKInstallPath(Class<?> curClass) {
		if (SdkPath == null) {
			SdkPath = getPathFromSDKInfo(curClass, "TIZEN_SDK_INSTALLED_PATH");
		}

		return SdkPath;
	}

	/**
	 * Find the JDK path from the given class using sdk-info file
	 * 
	 * @param curClass
	 * @return JDK path
	 */
	public static String findJdkPath(Class<?> curClass) {
		if (JdkPath == null) {
			JdkPath = getPathFromSDKInfo(curClass, "JDK_PATH");
		}

		return JdkPath;
	}

	/**
	 * Find the SDK version from sdk.version file
	 *
	 * @return SDK version
	 */
	public static String findSDKVersion() {
		String retVersion = null;

		// Throws when sdk.version is absent; returns null when the TIZEN_SDK_VERSION value is
		// missing or empty.
		String path = findSDKInstallPath(SDKInfoUtil.class);
		path = PathUtil.getPath(path, "sdk.version");

		File sdkVersionFile = new File(path);
		if (sdkVersionFile != null && sdkVersionFile.exists()) {
			// <key>=<value>
			String tempVersion = ContentEditUtil.getContent(sdkVersionFile, "TIZEN_SDK_VERSION");
			if (tempVersion != null && !tempVersion.isEmpty()) {
				retVersion = tempVersion;

			}
		} else {
			throw new FileNotFoundException("[ERROR] [SDK-Utils] Could not find sdk-version file. Please check whether sdk.version is existed");
		}

		return retVersion;
	}

	/**
	 * Return the hash string of user's installed path of SDK.
	 * 
	 * @param curClass
	 * @return hash string of user's installed path of SDK
	 */
	public static String getDigestFromSDKInstallPath(Class<?> curClass) {
		if (SdkPath_HASH == null) {
			// Lowercase hex of the MD5 digest, 32 characters. getBytes uses the platform default
			// charset, so a non-ASCII path can hash differently under another charset.
			SdkPath_HASH = getDigestHashString(findSDKInstallPath(curClass), "MD5");
		}

		return SdkPath_HASH;
	}

	/**
	 * Return the desired path from the given class using sdk-info file
	 * 
	 * @param curClass
	 * @param parsingKey
	 * @throws FileNotFoundException Sdk-info file may be not exist
	 * @return desired path from the given class
	 */
	public static String getPathFromSDKInfo(Class<?> curClass, String parsingKey) throws RuntimeException {
		String retPath = null;

		// Throws when no qualifying sdk.info is found; returns null when the key is missing or has
		// an empty value.
		File sdkInfoFile = findSDKInfoFromClass(curClass);
		if (sdkInfoFile != null && sdkInfoFile.exists()) {
			// <key>=<value>
			String tempPath = ContentEditUtil.getContent(sdkInfoFile,
					parsingKey);
			if (tempPath != null && !tempPath.isEmpty()) {
				retPath = tempPath;
			}
		} else {
			throw new FileNotFoundException("[ERROR] [SDK-Utils] Could not find sdk-info file. Please check whether sdk.info is existed");
		}

		return retPath;
	}

	/**
	 * Return whether given path of sdk-info has SDK path and data path
	 * 
	 * @param path
	 * @return check SDK path and data path
	 */
	private static boolean checkSDKInfoFile(String path) {
		boolean retVal = false;

		File file = new File(path);
		String installPath = ContentEditUtil.getContent(file, "TIZEN_SDK_INSTALLED_PATH");
		String dataPath = ContentEditUtil.getContent(file, "TIZEN_SDK_DATA_PATH");
		
		// Both values must be present and non-empty for the file to count as valid.
		if (installPath != null && !installPath.isEmpty()
				&& (dataPath != null && !dataPath.isEmpty())) {
			retVal = true;
		}

		return retVal;
	}

	/**
	 * Return hash string of the given path as the given hash type
	 * 
	 * @param str
	 * @param hash : MD, SHA
	 * @return hash string of the given path as the given hash type
	 */
	private static String getDigestHashString(String str, String hash) {
		String result = null;

		try {
			// An unknown algorithm name prints the stack trace and returns null.
			MessageDigest sh = MessageDigest.getInstance(hash);
			sh.update(str.getBytes());

			byte byteData[] = sh.digest();

			// change byte to hex decimal string
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < byteData.length; i++) {
				// Adding 0x100 and dropping the first digit gives two digits with a leading zero,
				// e.g. 0x0a => "10a" => "0a".
				sb.append(
						Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(
								1));
			}

			result = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Return the state of auto update in SDK
	 * 
	 * @return auto update state. If case of true, auto update is set. 
	 */
	public static boolean isAutoUpdate() {
		String path = findSDKInstallPath(SDKInfoUtil.class);
		path = PathUtil.getPath(path, ".info", "repository.info");

		File repoInfoFile = new File(path);
		if (repoInfoFile != null && repoInfoFile.exists()) {
			// <key>:<value>
			String val = ContentEditUtil.getContent(repoInfoFile,
					"Auto-Update", ":");
			// Lines are "key:value". A missing, empty or literal "null" value counts as enabled;
			// only a value other than "true" disables.
			if (val == null || val.isEmpty() || val.equalsIgnoreCase("null")
					|| val.equalsIgnoreCase("true"))
				return true;
			else
				return false;
		} else {
			throw new FileNotFoundException("[ERROR] [SDK-Utils] Could not find repository.info file. Please check whether repository.info is existed");
		}
	}

	/**
	 * Update the state of auto update in SDK
	 * 
	 * @param isAutoUpdate
	 * @return whether auto update setting is success.
	 */
	public static boolean setAutoUpdate(boolean isAutoUpdate) {
		boolean retVal = false;

		String path = findSDKInstallPath(SDKInfoUtil.class);
		path = PathUtil.getPath(path, ".info", "repository.info");

		File repoInfoFile = new File(path);
		if (repoInfoFile != null && repoInfoFile.exists()) {
			// <key>:<value>
			retVal = ContentEditUtil.replaceContent(repoInfoFile,
					"Auto-Update", String.valueOf(isAutoUpdate), ":");
		} else {
			throw new FileNotFoundException("[ERROR] [SDK-Utils] Could not find repository.info file. Please check whether repository.info is existed");
		}

		return retVal;
	}
}
