/*
 * Stand-in for a Windows host, for running on Linux: starts the main class named by the first
 * argument while os.name reads as -Dos.name gives it, e.g. "Windows 10". The JDK's process
 * launcher refuses an os.name other than this machine's, so it is set up first under "Linux".
 */
public class WindowsHost {

	public static void main(String[] args) throws Exception {
		String osName = System.getProperty("os.name");
		System.setProperty("os.name", "Linux");
		Class.forName("java.lang.ProcessImpl");
		System.setProperty("os.name", osName);

		// The target's main always gets an empty array, so any arguments after the class name are
		// dropped.
		Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
	}
}
