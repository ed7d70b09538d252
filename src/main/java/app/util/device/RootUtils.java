/*
 * Checks for an su binary and runs activity-manager commands. runAmCommand builds an am start,
 * startservice or broadcast command for user 0 and passes it to execCommand. execCommand runs the
 * command as a process and judges success only by whether its error stream contains "Failure".
 */
package app.util.device;


import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class RootUtils {

    public static boolean isRooted() {
        boolean rooted = false;
        try {
            // Only the presence of these two files is checked; any exception leaves the result
            // false.
            rooted = new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rooted;
    }

    public static final int ROOT_ACTION_START = 1;
    public static final int ROOT_ACTION_SERVICE = 2;
    public static final int ROOT_ACTION_BROADCAST = 3;

    public static boolean runAmCommand(String pkgName, String name, int type) {
        boolean ret = false;
        // An unknown type returns false without running anything.
        switch (type) {
            case ROOT_ACTION_BROADCAST:
                // The broadcast form ignores pkgName and uses name as the action; Runtime.exec
                // splits on whitespace, so the double space and trailing newline do not change the
                // arguments.
                ret = execCommand("am broadcast --user 0  -a " + name + "\n");
                break;
            case ROOT_ACTION_START:
                ret = execCommand("am start --user 0 " + pkgName + "/" + name + "\n");
                break;
            case ROOT_ACTION_SERVICE:
                ret = execCommand("am startservice --user 0 " + pkgName + "/" + name + "\n");
                break;
            default:
                break;
        }
        return ret;
    }

    // Succeeds when the command's error output does not report "Failure"
    public static boolean execCommand(String cmd) {
        BufferedReader reader = null;
        boolean isSuccess = false;
        try {
            // The command runs with the app's own privileges; it is not passed through su.
            Process process = Runtime.getRuntime().exec(cmd);
            reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            StringBuilder errorOutput = new StringBuilder();
            String line = null;

            // Reading to the end of stderr blocks until the process closes it; lines are joined
            // with no separator and stdout is not read.
            while ((line = reader.readLine()) != null) {
                errorOutput.append(line);
            }

            // Example: an error output of "Error: Activity not started" contains no "Failure" and
            // so counts as success.
            isSuccess = !errorOutput.toString().contains("Failure");
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failure to close the reader turns the result false even when the output was
                // clean.
                isSuccess = false;
            }
        }
        return isSuccess;
    }
}
