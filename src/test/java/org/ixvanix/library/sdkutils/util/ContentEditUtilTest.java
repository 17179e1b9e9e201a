/*
 * Tests ContentEditUtil's key and value edits on files in a temporary directory: lookups, appends
 * and in-place replacement, each failing on a missing file without creating it.
 */
package org.ixvanix.library.sdkutils.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ContentEditUtilTest {

	@TempDir
	File dir;

	@Test
	public void getContent() throws Exception {
		File file = TestSDK.write(new File(dir, "a.info"), "Limit=1\nName: x\nLimit = 14\n");

		// Both Limit lines match; the result, 14, comes from the later one, with the spaces around
		// = trimmed.
		assertEquals("14", ContentEditUtil.getContent(file, "Limit"));
		assertEquals("x", ContentEditUtil.getContent(file, "Name", ":"));
		// An absent key or a missing file gives the empty string, not null.
		assertEquals("", ContentEditUtil.getContent(file, "Absent"));
		assertEquals("", ContentEditUtil.getContent(new File(dir, "missing"), "Limit"));
	}

	@Test
	public void addContent() throws Exception {
		File file = TestSDK.write(new File(dir, "a.info"), "Limit=1\n");

		assertTrue(ContentEditUtil.addContent(file, "Name", "x"));
		// The new pair is appended as key=value followed by a newline.
		assertEquals("Limit=1\nName=x\n", TestSDK.read(file));
		assertFalse(ContentEditUtil.addContent(new File(dir, "missing"), "Name", "x"));

		// A backup that cannot be written leaves the original as it was.
		TestSDK.write(new File(dir, "a.info.bak/keep"), "");
		// a.info.bak is a non-empty directory here, so no backup can be made.
		assertFalse(ContentEditUtil.addContent(file, "Other", "y"));
		assertEquals("Limit=1\nName=x\n", TestSDK.read(file));
	}

	@Test
	public void replaceContent() throws Exception {
		File file = TestSDK.write(new File(dir, "a.info"), "Limit=1\nName1=1\n");

		// Only the text after the delimiter changes, not the same text in the key.
		assertTrue(ContentEditUtil.replaceContent(file, "Name1", "2"));
		assertEquals("Limit=1\nName1=2\n", TestSDK.read(file));
		// An absent key gives false, and nothing is appended.
		assertFalse(ContentEditUtil.replaceContent(file, "Absent", "3"));
		assertEquals("Limit=1\nName1=2\n", TestSDK.read(file));
		assertFalse(ContentEditUtil.replaceContent(new File(dir, "missing"), "Name", "2"));
		assertFalse(new File(dir, "missing").exists());

		// A backup that cannot be written leaves the original as it was.
		TestSDK.write(new File(dir, "a.info.bak/keep"), "");
		assertFalse(ContentEditUtil.replaceContent(file, "Name1", "3"));
		assertEquals("Limit=1\nName1=2\n", TestSDK.read(file));
	}
}
