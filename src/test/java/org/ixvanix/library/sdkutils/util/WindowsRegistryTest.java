/*
 * Checks that the data is cut out of reg's output for a quoted value name with a space in it, and
 * that an absent value gives null.
 */
package org.ixvanix.library.sdkutils.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * Runs against stubs/reg, which pom.xml puts first on PATH, with src/test/resources/registry.txt.
 */
public class WindowsRegistryTest {

	private static final String KEY = "HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders";

	@Test
	public void getRegistryValue() {
		assertEquals("C:\\Users\\tester\\AppData\\Local", WindowsRegistry.getRegistryValue(KEY, "\"Local AppData\""));
		assertNull(WindowsRegistry.getRegistryValue(KEY, "\"Absent\""));
	}
}
