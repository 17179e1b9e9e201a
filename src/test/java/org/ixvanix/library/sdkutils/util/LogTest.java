/*
 * Checks that Log writes every level into the file named by the sdkUtilsLogFileName property, and
 * that open deletes the oldest timestamped logs in sdk-utils-log while leaving other files there.
 */
package org.ixvanix.library.sdkutils.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class LogTest {

	private static final File LOG_DIR = new File(TestSDK.DATA, "sdk-utils-log");

	@BeforeAll
	public static void setUp() throws Exception {
		TestSDK.prepare();
	}

	@Test
	public void messagesLandInLogFile() throws Exception {
		assertTrue(Log.open());
		// Log.open publishes the path of the file it opened through that system property.
		File log = new File(System.getProperty("sdkUtilsLogFileName"));
		assertEquals(LOG_DIR, log.getParentFile());

		// trace and debug must show up too, so the file takes every level.
		Log.trace("m-trace");
		Log.debug("m-debug");
		Log.info("m-info");
		Log.error("m-error");
		Log.logTitle("m-title");
		Log.catching(new IllegalStateException("m-catching"));
		Log.throwing(new IllegalArgumentException("m-throwing"));
		Log.getLogger(LogTest.class).info("m-getLogger");

		String text = TestSDK.read(log);
		for (String message : new String[] { "m-trace", "m-debug", "m-info", "m-error", "m-title",
				"m-catching", "m-throwing", "m-getLogger" }) {
			assertTrue(text.contains(message), message);
		}
	}

	@Test
	public void openKeepsNewest20Logs() throws Exception {
		Log.open();
		File current = new File(System.getProperty("sdkUtilsLogFileName"));
		for (int day = 1; day <= 25; day++) {
			TestSDK.write(new File(LOG_DIR, String.format("sdk-utils_200001%02d-000000000.log", day)), "");
		}
		// A name without a timestamp is not counted and is kept.
		File other = TestSDK.write(new File(LOG_DIR, "sdk-utils_notes.log"), "");

		Log.open();

		// This run's log and the 19 newest old ones make 20.
		for (int day = 1; day <= 25; day++) {
			File old = new File(LOG_DIR, String.format("sdk-utils_200001%02d-000000000.log", day));
			// Days 7 to 25 are the 19 kept; days 1 to 6 are deleted.
			assertEquals(day > 6, old.exists(), old.getName());
		}
		assertTrue(current.exists());
		assertTrue(other.exists());
	}
}
