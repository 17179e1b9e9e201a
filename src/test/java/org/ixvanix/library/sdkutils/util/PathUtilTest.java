/*
 * Checks PathUtil's path helpers; the expected strings use / as the separator, so they hold on
 * Linux.
 */
package org.ixvanix.library.sdkutils.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class PathUtilTest {

	@BeforeAll
	public static void setUp() throws Exception {
		TestSDK.prepare();
	}

	@Test
	public void fileNameAndExtension() {
		assertEquals("test.txt", PathUtil.getFileName("/home/tester/test.txt"));
		assertEquals("test.txt", PathUtil.getFileName("test.txt"));
		assertEquals(".txt", PathUtil.getFileExtension("/home/tester/test.txt"));
		assertEquals("", PathUtil.getFileExtension("/sdk/tool/sdb"));
		// Only the last name is looked at, so the dot in .sdk.d does not count.
		assertEquals("", PathUtil.getFileExtension("/home/tester/.sdk.d/sdb"));
	}

	@Test
	public void buildsPaths() {
		assertEquals("a/b/c", PathUtil.getPath("a", "b", "c"));
		// No parts give the empty string.
		assertEquals("", PathUtil.getPath());
		// The install path comes from TestSDK's sdk.info.
		assertEquals(TestSDK.INSTALL + "/tools/sdb", PathUtil.getFromInstalledPath("tools", "sdb"));
		assertEquals(System.getProperty("java.io.tmpdir") + "/a/b", PathUtil.getFromTempDir("a", "b"));
		assertEquals(System.getProperty("user.home") + "/.package-manager", PathUtil.getUpdateManagerConfigHome());
	}
}
