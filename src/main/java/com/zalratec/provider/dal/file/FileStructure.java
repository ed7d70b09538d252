package com.zalratec.provider.dal.file;

/**
 * The folders of a user's files; each is named by its constant, in lower case.
 */
public enum FileStructure {
    CACHE
}
