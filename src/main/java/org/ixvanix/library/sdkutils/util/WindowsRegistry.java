/*
 * Runs reg query for one value and picks the data out of its output with a regular expression;
 * only the string types match, so a value of any other type gives null.
 */
package org.ixvanix.library.sdkutils.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads values from the Windows registry through the reg program.
 */
public class WindowsRegistry {

	/**
	 * The type column of a string value in the output of "reg query"; the data follows it.
	 */
	private static final Pattern STRING_VALUE = Pattern.compile("\\s(REG_SZ|REG_EXPAND_SZ)\\s+(.*)$");

	/**
	 * Return the data of a string value, as "reg query key /v valueName" prints it.
	 * 
	 * @param key registry key, e.g. HKEY_CURRENT_USER\Software
	 * @param valueName value name, in quotes when it holds spaces
	 * @return data of the value, or null when reg fails or prints no such value
	 */
	public static String getRegistryValue(String key, String valueName) {
		String result = null;

		try {
			// Error text is merged into the same stream, so the loop below drains it too, and
			// since it names no type it never becomes the result.
			Process process = new ProcessBuilder("reg", "query", key, "/v", valueName)
					.redirectErrorStream(true).start();

			try (BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
				String readLine = null;
				while ((readLine = br.readLine()) != null) {
					Matcher matcher = STRING_VALUE.matcher(readLine);
					// The first matching line wins; reading goes on to the end so that reg can
					// finish before waitFor.
					if (null == result && true == matcher.find()) {
						result = matcher.group(2);
					}
				}
			}

			// A non-zero exit from reg discards any match.
			if (process.waitFor() != 0) {
				result = null;
			}
		} catch (IOException | InterruptedException e) {
			Log.catching(e);
		}

		return result;
	}
}
