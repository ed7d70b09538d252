// Stand-in for RapidORM's settings (com.wangjie.rapidorm, not served by any registry); written from this project's callers.
package com.wangjie.rapidorm.constants;

/**
 * With DEBUG on, every statement is logged.
 */
public class RapidORMConfig {
    public static boolean DEBUG = false;
}
