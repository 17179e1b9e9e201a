package org.ixvanix.library.sdkutils.util;

/**
 * File not found exception.
 */
public class FileNotFoundException extends RuntimeException {
	/**
	 * Unchecked, unlike java.io.FileNotFoundException; importing both by simple name clashes.
	 */
	private static final long serialVersionUID = 7813471291315502834L;

	/**
	 * File not found exception.
	 * @param message the message
	 */
	public FileNotFoundException(String message) {
		super(message);
	}

}
