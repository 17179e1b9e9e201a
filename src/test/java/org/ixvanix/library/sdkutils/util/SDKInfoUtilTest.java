/*
 * Tests SDKInfoUtil against TestSDK's layout: paths from sdk.info, the version from sdk.version,
 * the MD5 of the install path, and the Auto-Update entry of .info/repository.info.
 */
package org.ixvanix.library.sdkutils.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class SDKInfoUtilTest {

	private static final File REPOSITORY_INFO = new File(TestSDK.INSTALL, ".info/repository.info");

	@BeforeAll
	public static void setUp() throws Exception {
		TestSDK.prepare();
	}

	@Test
	public void findsPathsFromSDKInfo() {
		// SDKInfoUtil.class lies in target/classes, so the sdk.info found from it is
		// target/sdk.info.
		assertEquals(TestSDK.INSTALL.getPath(), SDKInfoUtil.findSDKInstallPath(SDKInfoUtil.class));
		assertEquals(TestSDK.DATA.getPath(), SDKInfoUtil.findSDKDataPath(SDKInfoUtil.class));
		assertEquals(System.getProperty("java.home"), SDKInfoUtil.findJdkPath(SDKInfoUtil.class));
		// A key that sdk.info does not hold gives null.
		assertNull(SDKInfoUtil.getPathFromSDKInfo(SDKInfoUtil.class, "NO_SUCH_KEY"));
	}

	@Test
	public void findSDKVersion() throws Exception {
		File version = TestSDK.write(new File(TestSDK.INSTALL, "sdk.version"), "TIZEN_SDK_VERSION=4.2.1\n");
		assertEquals("4.2.1", SDKInfoUtil.findSDKVersion());

		version.delete();
		// FileNotFoundException here is this package's own class, since java.io's is not imported.
		assertThrows(FileNotFoundException.class, () -> SDKInfoUtil.findSDKVersion());
	}

	@Test
	public void digestIsMD5HexOfInstallPath() throws Exception {
		// getBytes uses the platform charset; BigInteger(1, ...) reads the digest as unsigned, and
		// %032x pads it to 32 hex digits.
		byte[] digest = MessageDigest.getInstance("MD5").digest(TestSDK.INSTALL.getPath().getBytes());
		assertEquals(String.format("%032x", new BigInteger(1, digest)),
				SDKInfoUtil.getDigestFromSDKInstallPath(SDKInfoUtil.class));
	}

	@Test
	public void autoUpdate() throws Exception {
		// true, an empty value and the text null all read as auto-update on.
		for (String value : new String[] { "true", "", "null" }) {
			TestSDK.write(REPOSITORY_INFO, "Repository:http://repo\nAuto-Update:" + value + "\n");
			assertTrue(SDKInfoUtil.isAutoUpdate(), value);
		}

		// From an empty value, the whole value is replaced.
		TestSDK.write(REPOSITORY_INFO, "Repository:http://repo\nAuto-Update:\n");
		assertTrue(SDKInfoUtil.setAutoUpdate(false));
		assertFalse(SDKInfoUtil.isAutoUpdate());
		// Only the value changes; the Repository line stays byte for byte.
		assertEquals("Repository:http://repo\nAuto-Update:false\n", TestSDK.read(REPOSITORY_INFO));
		assertTrue(SDKInfoUtil.setAutoUpdate(true));
		assertTrue(SDKInfoUtil.isAutoUpdate());

		REPOSITORY_INFO.delete();
		// With repository.info gone, both reading and writing throw instead of giving a default.
		assertThrows(FileNotFoundException.class, () -> SDKInfoUtil.isAutoUpdate());
		assertThrows(FileNotFoundException.class, () -> SDKInfoUtil.setAutoUpdate(true));
	}
}
