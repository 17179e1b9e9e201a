package org.ixvanix.library.sdkutils.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public class ContentEditUtil {

	public static boolean replaceContent(File file, String keyName, String keyValue) {
		return replaceContent(file, keyName, keyValue, "=");
	}

	/*
	 * Replace the old values with new values from the key.
	 * Before < PopupDurationLimit : 30
	 * After < PopupDurationLimit : 14
	 *  
	 * @param - file           	configuration file
	 * @param - keyName          	key name 
	 * @param - keyValue          	new value
	 * @param - delimiter			usually space " " or equal "="
	 *
	 * @return - boolean
	 */
	public static boolean replaceContent (File file, String keyName, String keyValue, String delimiter) {
		// True only if at least one matching line was rewritten. A missing file gives false and
		// nothing is created.
		boolean result = false;

		File rfile = file;
		File wfile = new File(file.toString() + ".bak");

		if (false == rfile.exists()) {
			return result;
		}

		/* Prepare for file backup */
		if (wfile.exists())
		{
			try
			{
				wfile.delete();
			} catch (final SecurityException e)
			{
				e.printStackTrace();
			}
		}

		try
		{
			wfile.createNewFile();
		}
		catch (IOException e1)
		{
			Log.catching(e1);
			Log.debug("A file cannot be create: " + wfile.toString());
		}


		/* Read first and modify the text, then write to file */
		FileLock fileLock = null;
		try {

			try (	FileInputStream fis = new FileInputStream(rfile);
					InputStreamReader isr = new InputStreamReader(fis, "UTF-8"); 
					BufferedReader br = new BufferedReader(isr); 

					FileOutputStream fos = new FileOutputStream(wfile); 
					OutputStreamWriter osr = new OutputStreamWriter(fos); 
					BufferedWriter wr = new BufferedWriter(osr)) { 

				String readLine = null;
				String writeLine = null;


				// tryLock returns null if another process holds the lock, and writing then goes on
				// unlocked. A lock already held in this JVM throws OverlappingFileLockException.
				fileLock= fos.getChannel().tryLock();

				while ((readLine = br.readLine()) != null) {

					// A key matches when it appears anywhere in the line, not only at its start.
					if (false == readLine.contains(keyName)) {

						writeLine = readLine;
						wr.write(writeLine);
						wr.newLine();
						continue;
					}

					int startChar = readLine.indexOf(delimiter); 
					if (startChar == -1) {
						// Copying stops here, so this line and all later lines are left out of the
						// copy.
						break;
					}

					// Everything after the first delimiter is swapped. For example,
					// "PopupDurationLimit=30" becomes "PopupDurationLimit=14", and "Auto-Update:"
					// becomes "Auto-Update:false".
					writeLine = readLine.substring(0, startChar + 1) + keyValue;
					wr.write(writeLine);
					wr.newLine();

					result = true;
				}

				if (fileLock != null) {
					fileLock.release();
					fileLock = null;
				}
			} 
		} catch (IOException ioe) { 
			Log.catching(ioe);
			return false; // the original stays as it was

		} catch (OverlappingFileLockException ofe) {	
			Log.catching(ofe);
			return false; // the original stays as it was
		}


		/* Write the tmp file into configuration file */
		try
		{
			boolean bRet = false;

			// The original is deleted first, because File.renameTo may fail when the target
			// exists.
			bRet = rfile.delete();
			if (bRet == false) {
				Log.error("Unable to delete file");
			}

			bRet = wfile.renameTo(rfile);
			if (bRet == false) {
				Log.error("Unable to rename file");
			}
		}
		catch (SecurityException e)
		{
			e.printStackTrace();
		}
		catch (NullPointerException npe)
		{
			npe.printStackTrace();
		}

		return result;
	}


	public static boolean addContent(File file, String keyName, String keyValue) {
		return addContent(file, keyName, keyValue, "=");
	}

	/*
	 * Add new text with new values from the key.
	 * 
	 * @param - file         configuration file
	 * @param - keyName          new key name 
	 * @param - keyValue         new value
	 *
	 * @return - boolean
	 */
	public static boolean addContent (File file, String keyName, String keyValue, String delimiter) {
		// Always appends a new key line, even when the key already exists. True once the line is
		// written; false on a missing file or a failed write.
		boolean result = false;

		File rfile = file;
		File wfile = new File(file.toString() + ".bak");

		if (false == rfile.exists()) {
			return result;
		}

		/* Prepare for file backup */
		if (wfile.exists())
		{
			try
			{
				wfile.delete();
			} catch (SecurityException e)
			{
				e.printStackTrace();
			}
		}

		try
		{
			wfile.createNewFile();
		}
		catch (IOException e1)
		{
			Log.catching(e1);
			Log.debug("A file cannot be create: " + wfile.toString());
		}


		/* Copy the existing text, then append the new entry */
		FileLock fileLock = null;

		try {

			try (	FileInputStream fis = new FileInputStream(rfile);
					InputStreamReader isr = new InputStreamReader(fis, "UTF-8"); 
					BufferedReader br = new BufferedReader(isr); 

					FileOutputStream fos = new FileOutputStream(wfile); 
					OutputStreamWriter osr = new OutputStreamWriter(fos); 

					BufferedWriter wr = new BufferedWriter(osr)) { 

				String readLine = null;
				String writeLine = null;


				fileLock= fos.getChannel().tryLock();

				while ((readLine = br.readLine()) != null) {

					writeLine = readLine;
					wr.write(writeLine);
					wr.newLine();
				}

				/* Add data to file */
				writeLine = keyName + delimiter + keyValue;
				wr.write(writeLine);
				wr.newLine();

				result = true;

				if (fileLock != null) {
					fileLock.release();
					fileLock = null;
				}

			} 
		} catch (IOException ioe) { 
			Log.catching(ioe);
			return false; // the original stays as it was

		} catch (OverlappingFileLockException ofe) {	
			Log.catching(ofe);
			return false; // the original stays as it was
		}

		/* Write the tmp file into configuration file */
		try
		{
			boolean bRet = false;

			bRet = rfile.delete();
			if (bRet == false) {
				Log.error("Unable to delete file");
			}

			bRet = wfile.renameTo(rfile);	
			if (bRet == false) {
				Log.error("Unable to rename file");
			}
		}
		catch (SecurityException e)
		{
			e.printStackTrace();
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}

		return result;
	}


	/*
	 * Read the key value from the ini file.
	 *
	 * @return - value
	 */

	public static String getContent (File file, String keyName, String delimeter) {

		// Gives "" when the file is missing, the key is absent, or the read fails.
		String retValue = "";

		if (false == file.exists()) {
			return retValue;
		}

		try( 	FileInputStream fis = new FileInputStream(file); 
				InputStreamReader isr = new InputStreamReader(fis, "UTF-8"); 
				BufferedReader br = new BufferedReader(isr)	) {

			String readLine = null;


			while ((readLine = br.readLine()) != null) {

				// A prefix match; the loop continues, so the last matching line wins. For example,
				// "PopupDurationLimit = 14" with "=" yields "14".
				if (readLine.startsWith(keyName)) {

					int startChar = readLine.indexOf(delimeter);

					if (startChar == -1) {
						continue;
					}
					else {
						retValue = readLine.substring(startChar + 1).trim();
					}
				} 
			}

		} catch (IOException ioe) { 
			Log.catching(ioe);
		} 

		return retValue;
	}


	public static String getContent(File file, String keyName) {

		return getContent(file, keyName, "=");
	}

}
