/*
 * Single-method contract for choosing the thread on which a Runnable runs.
 */
package app.threading;

public interface Scheduler2 {

    /**
     * 调度器调度数据
     */
    void execute(Runnable runnable);

}
