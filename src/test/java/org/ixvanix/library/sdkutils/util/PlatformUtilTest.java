/*
 * Asserts that the running host is Ubuntu Linux, so this test fails on any other host.
 */
package org.ixvanix.library.sdkutils.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class PlatformUtilTest {

	@Test
	public void linuxHereAndOnlyLinux() {
		assertTrue(PlatformUtil.isLinux());
		assertTrue(PlatformUtil.isUbuntu());
		assertFalse(PlatformUtil.isWindows());
		assertFalse(PlatformUtil.isMacOS());
	}
}
