/*
 * Tests ConfigUtil's popup settings, which are kept in sdk-utils.info under the data path's
 * sdk-utils-log directory. The file is deleted before each test, so the first
 * shouldCheckUpdateable call in each test writes the defaults, and ContentEditUtil then edits
 * single keys to set up a case.
 */
package org.ixvanix.library.sdkutils.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class ConfigUtilTest {

	private static final File INFO = new File(TestSDK.DATA, "sdk-utils-log/sdk-utils.info");
	/**
	 * Matches the form LastPopupDate is stored in; parse throws on any other form, which fails the
	 * test.
	 */
	private static final SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyyMMdd-HHmmss");

	private final ConfigUtil config = ConfigUtil.getInstance();

	@BeforeAll
	public static void setUp() throws Exception {
		TestSDK.prepare();
		// A tool opens the log first, which makes the sdk-utils-log directory.
		Log.open();
	}

	@BeforeEach
	public void removeSettings() {
		INFO.delete();
	}

	@Test
	public void firstCallWritesDefaultsAndSecondCallWaits() throws Exception {
		assertTrue(config.shouldCheckUpdateable());
		assertEquals("1", ContentEditUtil.getContent(INFO, "PopupDurationLimit"));
		assertEquals("false", ContentEditUtil.getContent(INFO, "DoNotShowAgain"));
		// Parsing only checks that the stored date is in that form.
		FORMATTER.parse(ContentEditUtil.getContent(INFO, "LastPopupDate"));

		assertFalse(config.shouldCheckUpdateable());
	}

	@Test
	public void duePopupMovesLastPopupDate() throws Exception {
		config.shouldCheckUpdateable();
		assertTrue(config.setPopupDurationLimit(0));
		assertEquals(0, config.getPopupDurationLimit());
		// A date long past, with a limit of 0, makes a popup due.
		ContentEditUtil.replaceContent(INFO, "LastPopupDate", "20000101-000000");

		assertTrue(config.shouldCheckUpdateable());
		Date last = FORMATTER.parse(ContentEditUtil.getContent(INFO, "LastPopupDate"));
		// A date less than 60 000 ms old means this call rewrote it to now.
		assertTrue(new Date().getTime() - last.getTime() < 60 * 1000);
	}

	@Test
	public void doNotShowAgainStopsPopup() throws Exception {
		config.shouldCheckUpdateable();
		ContentEditUtil.replaceContent(INFO, "LastPopupDate", "20000101-000000");

		assertTrue(config.toggleDoNotShowAgain());
		assertTrue(config.getDoNotShowAgain());
		// DoNotShowAgain wins over a due date.
		assertFalse(config.shouldCheckUpdateable());
	}

	@Test
	public void unparsableLastPopupDateGivesFalse() throws Exception {
		config.shouldCheckUpdateable();
		ContentEditUtil.replaceContent(INFO, "LastPopupDate", "yesterday");

		// An unreadable date gives false rather than an exception.
		assertFalse(config.shouldCheckUpdateable());
	}

	@Test
	public void versionFromPkgInfoManifest() throws Exception {
		File manifest = TestSDK.write(new File(TestSDK.INSTALL, "package/pkginfo.manifest"),
				"Package: sdk-utils\nVersion: 2.3.4\n");
		assertEquals("2.3.4", ConfigUtil.getVersionFromPkgInfoManifest());

		manifest.delete();
		manifest.getParentFile().delete();
		// With the package directory gone as well, the default 0.0.1 is returned.
		assertEquals("0.0.1", ConfigUtil.getVersionFromPkgInfoManifest());
	}
}
