/*
 * Lets code log through Log.getLogger without checking whether a log is open.
 */
package org.ixvanix.library.sdkutils.util;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.simple.SimpleLogger;
import org.apache.logging.log4j.util.PropertiesUtil;

/**
 * Logger handed out by {@link Log#getLogger(Class)} when no log could be opened. Its level is
 * OFF, so every message is dropped.
 */
public class EmptyLogger extends SimpleLogger {

	private static final long serialVersionUID = 1L;

	public EmptyLogger() {
		// Level OFF makes every call a no-op; System.err is only where it would print.
		super(EmptyLogger.class.getName(), Level.OFF, false, false, false, false, null, null,
				PropertiesUtil.getProperties(), System.err);
	}

}
