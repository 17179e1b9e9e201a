package org.ixvanix.library.sdkutils.util;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Path related utility. PathUtil builds path strings for the file system,
 * such as paths under the user home, the SDK installed path, the current
 * directory, the temp directory and the local AppData directory.
 */
public class PathUtil {
	public static final int BUF_SIZE = 65536;

	// Seperator
	private static final String FILE_EXTENSION_SEPERATOR = ".";
	private static final String DIRECTORY_SEPERATOR = File.separator;

	/**
	 * Returns the text after the last Seperator, or the whole path when there is none. A trailing
	 * Seperator yields "", e.g. "/a/b/" => "".
	 */
	private static String getLastNameFromLastSeperator(String path,
			String Seperator) {
		int lastIndex = path.lastIndexOf(Seperator);
		if (lastIndex < 0) {
			return path;
		} else {
			return path.substring(lastIndex + 1);
		}
	}

	/**
	 * This gets a file extension from the string of file path.
	 *  
	 * @param path string of file path. <br>
	 * ex) /home/tester/test.txt (absolute path),
	 * 		 	  test.txt (relative path). <br>
	 *
	 * @return string of the extracted file extension. <br>
	 * ex) /home/tester/test.txt => ".txt",
	 * 		 test.txt => ".txt",
	 * 		 c:/sdk/tool/sdb => ""
	 */
	public static String getFileExtension(String path) {
		int lastIndex = path.lastIndexOf(FILE_EXTENSION_SEPERATOR);
		if (lastIndex < 0 || lastIndex < path.lastIndexOf(DIRECTORY_SEPERATOR)) {
			return "";
		} else {
			return path.substring(lastIndex);
		}
	}

	/**
	 * This gets a file name from the string of file path.
	 *
	 * @param path string of file path. <br>
     * ex) /home/tester/test.txt (absolute path),
	 *     test.txt (relative path). <br>
	 *
	 * @return string of the extracted file name. <br>
	 * ex) /home/tester/test.txt => "test.txt",
	 *     test.txt => "test.txt",
	 *     c:/sdk/tool/sdb => "sdb".
	 */
	public static String getFileName(String path) {
		return getLastNameFromLastSeperator(path, DIRECTORY_SEPERATOR);
	}

	/**
	 * Joins components with File.separator, with none before the first or after the last. On Linux
	 * ("a", "b", "c") => "a/b/c"; no components => "". Components are not trimmed, so ("a/", "b")
	 * => "a//b".
	 */
	public static String getPath(String... path_components) {
		String path = "";
		for (int i = 0; i < path_components.length; i++) {
			if (i == 0) {
				path = path_components[0];
			} else {
				path = path + File.separator + path_components[i];
			}
		}
		return path;
	}
	
	/**
	 * Returns the directory that holds the code location. For a class loaded from /x/lib/a.jar
	 * this is /x/lib; for a classes folder it is that folder's parent.
	 */
	public static String getClassPath(Class<?> curClass) {
		String classPath = curClass.getProtectionDomain().getCodeSource().getLocation().getPath();
		
		// Decode URL-escaped characters in the path
		try {
			// Turns escapes such as %20 back into characters so File sees the real name; if
			// decoding throws, the escaped path is kept.
			classPath = URLDecoder.decode(classPath, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		
		File classFile = new File(classPath);
		
		return classFile.getParent();
	}

	/**
	 * This gets {@code USER.HOME} + {@code path+component}.
	 *
	 * @param path_components String optional parameter.
	 *
	 * @return string of the {@code USER.HOME} + {@code path+component}.
	 */
	public static String getFromHome(String... path_components) {
		// With no components the result ends in a separator, e.g. "/home/u/".
		return System.getProperty("user.home") + File.separator + getPath(path_components);
	}

	/**
	 * This gets installed path + {@code path_componets}.
	 *
	 * @param path_components String parameter.
	 *
	 * @return string of the installed path + {@code path+component}.
	 */
	public static String getFromInstalledPath(String... path_components) {
		// An unknown install path yields "" rather than null, so callers cannot tell it apart from
		// a missing file by null checks.
		String installPath = SDKInfoUtil.findSDKInstallPath(PathUtil.class);
		if (installPath == null || installPath.equals("")) {
			return "";
		}
		return installPath + File.separator + getPath(path_components);
	}

	/**
	 * This gets {@code USER.DIR} (the user's current working directory).
	 *
	 * @return string of the {@code USER.DIR}.
	 */
	public static String getCurrentDir() {
		return System.getProperty("user.dir");
	}

	/**
	 * This gets current directory + {@code filePath + string}.
	 *
	 * @param filePath string parameter.
	 *
	 * @return string of the current directory + {@code filePath + string}.
	 */
	public static String getFromCurrDir(String... filePath) {
		return getCurrentDir() + File.separator + getPath(filePath);
	}

	/**
	 * This gets the system temp directory.
	 *
	 * @return string of the system temp directory.
	 */
	private static String getTempDir() {
		return System.getProperty("java.io.tmpdir");
	}

	/**
	 * This gets Temp directory + {@code path_components}.
	 *
	 * @param path_components string parameter.
	 *
	 * @return string of the Temp directory + {@code path_components}.
	 */
	public static String getFromTempDir(String... path_components) {
		// getPath of a single component returns it unchanged, so the result is tempDir + separator
		// + joined components.
		return getPath(getTempDir() + File.separator + getPath(path_components));
	}

	/**
	 * This gets local AppData directory + {@code path_components}.
	 *
	 * @param path_components string parameter.
	 * 
	 * @return Path string of the local AppData directory + path_components
	 *         string
	 */

	public static String getFromAppData(String... path_components) {
		// Off Windows getLocalAppData returns "", so this would give a path starting at the root
		// such as "/.package-manager". getUpdateManagerConfigHome calls it only on Windows.
		return get(getLocalAppData() + File.separator + get(path_components));
	}

	/**
	 * Returns the local AppData directory path on Windows, otherwise an
	 * empty string.
	 * 
	 * @return Path string of the LOCALAPPDATA reg value
	 */
	private static String getLocalAppData() {
		String path = "";
		// The LOCALAPPDATA environment variable is tried first; the Explorer "Shell Folders"
		// registry value is read only when it is unset.
		if (PlatformUtil.isWindows()) {
			path = System.getenv("LOCALAPPDATA");
			if (path == null) {
				String key = "HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders";
				path = WindowsRegistry.getRegistryValue(key, "\"Local AppData\"");
			}
			return path;
		}
		return "";
	}

	/**
	 * This gets concatenated string.
	 *
	 * @param path_components string parameter.
	 *
	 * @return concatenated string.
	 */
	public static String get(String... path_components) {
		return getPath(path_components);
	}


	/**
	 * This gets the path of the package-manager configuration files.
	 *
	 * @return Path string of the package-manager configuration files.
	 */
	public static String getUpdateManagerConfigHome() {
		// isUbuntu is the same test as isLinux. Every platform but Windows keeps the config under
		// the user home.
		if (PlatformUtil.isUbuntu() || PlatformUtil.isMacOS()) {
			return getFromHome(".package-manager");
		}

		if (PlatformUtil.isWindows()) {
			return getFromAppData(".package-manager");
		}
		return getFromHome(".package-manager");

	}
	
}
