package org.ixvanix.library.sdkutils.util;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class provides static functions for logging debug messages, warnings,
 * errors, information messages to log file.
 */
public class Log {

	private static final String LOG_MESSAGE_SPLIT_LINE = "**********************  ";

	/**
	 * Log indent text
	 */
	public static final String LOG_INDENT_TRACE = "\t";

	/**
	 * The Time when this log file is created
	 */
	private static final Date startTime = new Date();

	/**
	 * log4j logger
	 */
	private static Logger LOGGER = null;
	
	/**
	 * log4j second logger for print the basic information of SDK
	 */
	private static Logger INFO_LOGGER = null;

	/**
	 * Open the log file.
	 * @return true if log file was successfully opened. false, otherwise.
	 */
	public static synchronized boolean open() {
		return open("sdkUtilsLogFileName", "sdk-utils_");
	}

	/**
	 * Open the log file.
	 * @param name system key name
	 * @param head Log file head string
	 * @return true if log file was successfully opened. false, otherwise.
	 */
	public static synchronized boolean open(String name, String head) {
		boolean result = false;
		// Old logs are pruned before this run's file is named.
		removeTooOldLogs(head);
		String logDirPath = getLogDirectoryPath();
		if (logDirPath != null && !logDirPath.isEmpty()) {
			String path = PathUtil.getPath(logDirPath, "sdk-utils-log", head
					+ new SimpleDateFormat("yyyyMMdd-HHmmssSSS").format(startTime) + ".log");
			// Set before the loggers are obtained.
			System.setProperty(name, path);
			
			LOGGER = LogManager.getLogger(Log.class.getName());
			INFO_LOGGER = LogManager.getLogger("infoLoger");
			result = true;
		}
		return result;
	}

	/**
	 * Remove too old log files.
	 * @param head Log file head string
	 */
	private static void removeTooOldLogs(String head) {
		String logDirPath = getLogDirectoryPath();
		if(logDirPath == null || logDirPath.isEmpty()) {
			return;
		}
		File confDir = new File(PathUtil.getPath(logDirPath, "sdk-utils-log"));
		
		File[] logs = confDir.listFiles(new FileFilter() {
			@Override
			public boolean accept(File file) {
				// head is used as a regex unescaped, and the "." before "log" matches any
				// character.
				return file.getName().matches(head + "[0-9]{8}-[0-9]{9,}.log");
			}
		});
		if (logs == null) {
			return;
		}
		
		// File.compareTo orders by path name. Fixed-width timestamps sort oldest first.
		Arrays.sort(logs, new Comparator<File>() {
			@Override
			public int compare(File o1, File o2) {
				return o1.compareTo(o2);
			}
		});
		
		// Keeps the newest 20. With 20 or fewer files, nothing is deleted.
		for (int i = 0; i < logs.length - 20; i++) {
			if (logs[i].delete() == false) {
				// On the first open LOGGER is still null, so delete failures go unreported.
				if (LOGGER != null) {
					LOGGER.error("Fail to delete file ==> " + logs[i]);
				}
			}
		}
	}
	
	private static String getLogDirectoryPath() {
		return SDKInfoUtil.findSDKDataPath(Log.class);
	}

	/**
	 * Print out log as INFO level.<br> Format:<br>
	 * <th>**********************&nbsp; msg &nbsp;**********************<br>
	 * @param msg Message to be logged.
	 */
	public static void logTitle(String msg) {
		// Every logging method drops messages until open() succeeds.
		if (INFO_LOGGER != null) {
			INFO_LOGGER.info(LOG_MESSAGE_SPLIT_LINE + msg + "  **********************");
		}
	}

	/**
	 * Print out log as INFO level.
	 * @param msg log message
	 */
	public static void info(String msg) {
		if (INFO_LOGGER != null) {
			INFO_LOGGER.info(msg);
		}
	}

	/**
	 * Print out log as TRACE level.
	 * @param msg log message
	 */
	public static void trace(String msg) {
		if (INFO_LOGGER != null) {
			INFO_LOGGER.trace(msg);
		}
	}
	
	/**
	 * Print out log as DEBUG level.
	 * @param msg log message
	 */
	public static void debug(String msg) {
		if (INFO_LOGGER != null) {
			INFO_LOGGER.debug(msg);
		}
	}

	/**
	 * Print out log as ERROR level.
	 * @param msg log message
	 */
	public static void error(String msg) {
		if (INFO_LOGGER != null) {
			INFO_LOGGER.error(msg);
		}
	}

	/**
	 * Print out log.
	 * @param arg {@link java.lang.Throwable Throwable} object of log.
	 */
	public static void catching(Throwable arg) {
		if (INFO_LOGGER != null) {
			INFO_LOGGER.catching(arg);
		}
	}
	
	/**
	 * Print out log.
	 * @param arg {@link java.lang.Throwable Throwable} object of log.
	 */
	public static void throwing(Throwable arg) {
		if (INFO_LOGGER != null) {
			INFO_LOGGER.throwing(arg);
		}
	}

	/**
	 * Get a logger.
	 * @param object The current class which is using logger.
	 * @return Logger
	 */
	public static Logger getLogger(Class<?> object) {
		Logger retLogger = null;
		// Opens lazily. When no data path is found, it falls back to EmptyLogger.
		if (LOGGER == null) {
			open();
		}
		if (LOGGER == null) {
			retLogger = new EmptyLogger();
		} else {
			retLogger = LogManager.getLogger(object.getName());
		}
		return retLogger;
	}
	
}
