/*
 * Two integer state codes: idle is 0, busy is 1.
 */
package image.cache;

public class StateConstants {

    public static final int STATE_IDLE = 0;
    public static final int STATE_BUSY = 1;
}
