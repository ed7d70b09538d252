package com.wangjie.rapidorm.constants;

/**
 * Stand-in for RapidORM's settings (not served by any registry): with DEBUG on, every statement is logged.
 */
public class RapidORMConfig {
    public static boolean DEBUG = false;
}
