package org.ixvanix.library.sdkutils.util;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Singleton whose settings live as key=value lines in sdk-utils.info, inside the sdk-utils-log
 * directory under the SDK data path.
 */
public class ConfigUtil {

	/**
	 * Holder idiom: the instance is built on the first getInstance call, and class loading makes
	 * that creation thread-safe.
	 */
	private static class ConfigUtilHolder {
		public static final ConfigUtil instance = new ConfigUtil();
	}

	public static ConfigUtil getInstance() {
		return ConfigUtilHolder.instance;
	}

	/*  --------------------------------------------------------  
	 * Constructor of ConfigUtil
	 * private constructor
	 * --------------------------------------------------------  */
	private ConfigUtil() {
	}

	/*  --------------------------------------------------------  
	 * Function name - shouldCheckUpdateable
	 * 
	 * @brief - return boolean
	 * --------------------------------------------------------  */
	public synchronized boolean shouldCheckUpdateable() {
		// Returns true on first run, or when DoNotShowAgain is not true and at least
		// PopupDurationLimit whole days have passed since LastPopupDate. Any exception, such as an
		// unparsable date or limit, gives false.
		boolean isCreated = false;

		String directoryPath = SDKInfoUtil.findSDKDataPath(Log.class) + File.separator + "sdk-utils-log";
		File sdkUtilsInfoFile = new File(directoryPath + File.separator + "sdk-utils.info");

		try {
			/* If there are no information file exists, create new one */
			isCreated = createSDKUtilsInfoFile(sdkUtilsInfoFile);

			// On first run the defaults were just written, so nothing is read back.
			if(true == isCreated) {
				return isCreated; //If any value is not set at all, just return true, then user will set the value later.
			}

			String sDoNotShowAgain = ContentEditUtil.getContent(sdkUtilsInfoFile, "DoNotShowAgain");		// Boolean
			String sPopupDurationLimit = ContentEditUtil.getContent(sdkUtilsInfoFile, "PopupDurationLimit");// days
			String sLastPopupDate = ContentEditUtil.getContent(sdkUtilsInfoFile, "LastPopupDate"); // Date yyyyMMdd-HHmmss

			// remove spaces and tab
			sDoNotShowAgain = sDoNotShowAgain.trim();
			sPopupDurationLimit = sPopupDurationLimit.trim();
			sLastPopupDate = sLastPopupDate.trim();

			// Only "true" in any letter case gives true, so a missing key (read as "") counts as
			// false.
			boolean bDoNotShowAgain = Boolean.parseBoolean(sDoNotShowAgain);
			if (true == bDoNotShowAgain) {
				Log.info("DoNotShowAgain" + sDoNotShowAgain);
				return false;
			}

			// Must match the pattern used when LastPopupDate is written in createSDKUtilsInfoFile
			// and below.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HHmmss");

			Date date = new Date();
			Date lastPopupDate = formatter.parse(sLastPopupDate);

			Log.info("DoNotShowAgain: " + sDoNotShowAgain);
			Log.info("PopupDurationLimit: " + sPopupDurationLimit);
			Log.info("LastPopupDate: " + sLastPopupDate);
			Log.info("Current Date: " + formatter.format(date));

			// Calculate time difference between last popup date and current date.
			long diff = date.getTime() - lastPopupDate.getTime();	// result in millisecond
			// Integer division truncates. For example, 47 hours is 169,200,000 ms, which gives 1
			// day. If the clock moved back, diffDays is negative.
			long diffDays = diff / (24 * 60 * 60 * 1000);			// change milisecond to days

			// An empty or non-numeric value throws NumberFormatException, which the catch below
			// turns into false.
			long lPopupDurationLimit = Long.parseLong(sPopupDurationLimit);

			Log.info("diff: " + diff + "\t--> diffDays: " + diffDays);

			// With limit 1, any gap under 24 hours returns false. A limit of 0 or less never
			// blocks.
			if (diffDays < lPopupDurationLimit) {
				return false;
			}
			else {
				// The stamp moves only when the popup is due, so the next window counts from this
				// showing. If the write fails, the result is false.
				boolean bSucceed = ContentEditUtil.replaceContent(sdkUtilsInfoFile, "LastPopupDate", formatter.format(date));
				if (false == bSucceed) {
					return false;
				}
			}
		}
		catch (Exception e) {
			Log.catching(e);
			return false;
		}

		return true;
	}

	/*  --------------------------------------------------------  
	 * Function name - getDoNotShowAgain
	 * 
	 * @brief - get DoNotShowAgain value
	 * 	true - no checking (ignore Popup duration limit) 
	 *  false - check is performed
	 * --------------------------------------------------------  */	
	public boolean getDoNotShowAgain() {
		// Gives false when the file or key is missing or the read fails.
		boolean result = false;

		try {
			String directoryPath = SDKInfoUtil.findSDKDataPath(Log.class) + File.separator + "sdk-utils-log";
			File sdkUtilsInfoFile = new File(directoryPath + File.separator + "sdk-utils.info");
			String sDoNotShowAgain = ContentEditUtil.getContent(sdkUtilsInfoFile, "DoNotShowAgain");		// Boolean

			result = Boolean.parseBoolean(sDoNotShowAgain);
		}
		catch (Exception e) {
			Log.catching(e);
		}

		return result;
	}

	/*  --------------------------------------------------------  
	 * Function name - toggleDoNotShowAgain
	 * 
	 * --------------------------------------------------------  */
	public boolean toggleDoNotShowAgain() {
		// A missing key reads as false, so the first toggle writes true. Returns false when no
		// DoNotShowAgain line exists to rewrite.
		boolean result = false;

		boolean doNotShowAgain = false;

		try {
			String directoryPath = SDKInfoUtil.findSDKDataPath(Log.class) + File.separator + "sdk-utils-log";
			File sdkUtilsInfoFile = new File(directoryPath + File.separator + "sdk-utils.info");
			String sDoNotShowAgain = ContentEditUtil.getContent(sdkUtilsInfoFile, "DoNotShowAgain");
			doNotShowAgain = Boolean.parseBoolean(sDoNotShowAgain);

			if (true == doNotShowAgain) {
				doNotShowAgain = false;
			}
			else {
				doNotShowAgain = true;
			}

			result = ContentEditUtil.replaceContent(sdkUtilsInfoFile, "DoNotShowAgain", String.valueOf(doNotShowAgain));
		}
		catch (Exception e) {
			Log.catching(e);
		}

		return result;
	}

	/*  --------------------------------------------------------  
	 * Function name - getPopupDurationLimit
	 * 
	 * @brief - get PopupDurationLimit value
	 * 	- return value means the limited date.
	 *  - if you want to check every two weeks
	 *    you need to set the value as 14 (unit is days)
	 * --------------------------------------------------------  */	
	public long getPopupDurationLimit() {
		// Gives 0 when the file or key is missing or the value is not a number.
		long result = 0;

		try {
			String directoryPath = SDKInfoUtil.findSDKDataPath(Log.class) + File.separator + "sdk-utils-log";
			File sdkUtilsInfoFile = new File(directoryPath + File.separator + "sdk-utils.info");
			String sPopupDurationLimit = ContentEditUtil.getContent(sdkUtilsInfoFile, "PopupDurationLimit");		// days

			result = Long.parseLong(sPopupDurationLimit);
		}
		catch (Exception e) {
			Log.catching(e);
		}

		return result;
	}

	/*  --------------------------------------------------------  
	 * Function name - setPopupDurationLimit
	 * 
	 * @brief - set PopupDurationLimit value
	 * - newValue means the limited date.
	 * - if you want to check every two weeks
	 * you need to set the value as 14 (unit is days)
	 * 
	 * @return - boolean result
	 * --------------------------------------------------------  */	
	public boolean setPopupDurationLimit(long newValue) {
		// Only rewrites an existing line. If the key is absent, it is not added and the result is
		// false.
		boolean result = false;

		try {
			String directoryPath = SDKInfoUtil.findSDKDataPath(Log.class) + File.separator + "sdk-utils-log";
			File sdkUtilsInfoFile = new File(directoryPath + File.separator + "sdk-utils.info");
			result = ContentEditUtil.replaceContent(sdkUtilsInfoFile, "PopupDurationLimit", String.valueOf(newValue));
		}
		catch (Exception e) {
			Log.catching(e);
		}

		return result;
	}


	/**
	 * Writes the defaults: limit 1 day, DoNotShowAgain false, LastPopupDate now. Returns true
	 * whenever the file was absent on entry, whatever the writes returned.
	 */
	private boolean createSDKUtilsInfoFile(File sdkUtilsInfoFile) {
		boolean retVal = false;

		// If there is no information file, create a new file with default values.
		if (!sdkUtilsInfoFile.exists()) {

			try {
				// addContent returns early on a missing file, so the file must exist before the
				// defaults are added.
				sdkUtilsInfoFile.createNewFile();
			}
			catch (IOException e) {
				Log.catching(e);
			}

			ContentEditUtil.addContent(sdkUtilsInfoFile, "PopupDurationLimit", "1"); // every day
			ContentEditUtil.addContent(sdkUtilsInfoFile, "DoNotShowAgain", "false");

			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HHmmss");
			Date date = new Date();

			ContentEditUtil.addContent(sdkUtilsInfoFile, "LastPopupDate", formatter.format(date));

			retVal = true;
		}

		return retVal;
	}

	/* 
	 * Find out version from package/pkginfo.manifest in an ancestor directory of the class path
	 */
	public static String getVersionFromPkgInfoManifest () {

		// Kept when no "package" directory or manifest is found.
		String result = "0.0.1";
		String path = PathUtil.getClassPath(ConfigUtil.class);
		File packageDirectory = null;

		// Walks from the class path up to the root. The nearest ancestor holding a "package"
		// subdirectory wins.
		for (File curFile = new File(path); curFile != null; curFile = curFile.getParentFile()) {
			if (!curFile.isDirectory()) {
				continue;
			}
			File[] list = curFile.listFiles();
			if (list == null) {
				continue;
			}
			for (File f : list) {
				if (f.isDirectory() && f.getName().equals("package")) {
					packageDirectory = f;
					break;
				}
			}
			if (packageDirectory != null) {
				break;
			}
		}

		if (packageDirectory != null) {
			path = packageDirectory.getAbsolutePath() + File.separator + "pkginfo.manifest";
			File pkgInfo = new File(path);

			if (pkgInfo.exists()) {
				// The manifest uses ":" as delimiter. Without a Version line, the result is "".
				result = ContentEditUtil.getContent(pkgInfo, "Version", ":");
				result = result.trim();
			}
		}

		return result;
	}
}
