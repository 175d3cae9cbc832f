/*
 * Holds one mutable, process-wide static flag, isDebugDemo, which starts true.
 */
package application;

public class PushHouseTool {

    public static boolean isDebugDemo = true;

}
