/*
 * prepare runs once per JVM: it wipes sdk-data and writes sdk.info with the install, data and JDK
 * paths; write and read are the file helpers the tests share.
 */
package org.ixvanix.library.sdkutils.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * The tests' SDK layout. The library's classes sit in target/classes, so SDKInfoUtil finds
 * target/sdk.info: the install path is target, the data path target/sdk-data. SDKInfoUtil caches
 * the paths for the whole JVM, so every test class calls prepare() before any library class.
 */
public class TestSDK {

	/**
	 * Absolute, so the paths written into sdk.info compare equal to what SDKInfoUtil returns.
	 */
	public static final File INSTALL = new File("target").getAbsoluteFile();
	public static final File DATA = new File(INSTALL, "sdk-data");

	private static boolean prepared = false;

	public static synchronized void prepare() throws IOException {
		if (true == prepared) {
			return;
		}
		if (DATA.exists()) {
			try (Stream<Path> paths = Files.walk(DATA.toPath())) {
				// Reverse order deletes children before their directories, since File.delete fails
				// on a non-empty directory.
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		DATA.mkdirs();
		write(new File(INSTALL, "sdk.info"), "TIZEN_SDK_INSTALLED_PATH=" + INSTALL + "\n"
				+ "TIZEN_SDK_DATA_PATH=" + DATA + "\n" + "JDK_PATH=" + System.getProperty("java.home") + "\n");
		prepared = true;
	}

	public static File write(File file, String text) throws IOException {
		// Makes any missing parent directories, so a nested path such as a.info.bak/keep can be
		// written.
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
		return file;
	}

	public static String read(File file) throws IOException {
		return Files.readString(file.toPath());
	}
}
