/*
 * Checks that every tool directory in SDKToolContents is built from the install path, with the
 * executable names kept apart from their directories; prepare runs first so that the install path
 * is TestSDK's.
 */
package org.ixvanix.library.sdkutils.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class SDKToolContentsTest {

	@BeforeAll
	public static void setUp() throws Exception {
		TestSDK.prepare();
	}

	@Test
	public void toolsLiveUnderInstallPath() {
		String sdk = TestSDK.INSTALL.getPath();

		// Only the IDE and the dynamic analyzer carry the executable in the path itself.
		assertEquals(sdk + "/ide/TizenStudio.sh", SDKToolContents.TIZENSTUDIO_EXECUTABLE_PATH);
		assertEquals(sdk + "/package-manager", SDKToolContents.PACKAGEMANAGER_EXECUTABLE_PATH);
		assertEquals("package-manager.bin", SDKToolContents.PACKAGEMANAGER_EXECUTABLE_NAME);
		assertEquals(sdk + "/tools/emulator/bin", SDKToolContents.EMULATORMANAGER_EXECUTABLE_PATH);
		assertEquals("emulator-manager", SDKToolContents.EMULATORMANAGER_EXECUTABLE_NAME);
		assertEquals(sdk + "/tools/dynamic-analyzer/dynamic-analyzer", SDKToolContents.DYNAMICANALYZER_EXECUTABLE_PATH);
		assertEquals(sdk + "/tools/certificate-manager", SDKToolContents.CERTIFICATEMANAGER_EXECUTABLE_PATH);
		assertEquals("certificate-manager", SDKToolContents.CERTIFICATEMANAGER_EXECUTABLE_NAME);
		assertEquals(sdk + "/tools/device-manager/bin", SDKToolContents.DEVICEMANAGER_EXECUTABLE_PATH);
		assertEquals("device-manager", SDKToolContents.DEVICEMANAGER_EXECUTABLE_NAME);
		// The notification UI is a jar in the library directory, not a native program.
		assertEquals(sdk + "/library/sdk-utils-ui.jar", SDKToolContents.NOTIFICATION_UI_EXECUTABLE_PATH);
	}
}
