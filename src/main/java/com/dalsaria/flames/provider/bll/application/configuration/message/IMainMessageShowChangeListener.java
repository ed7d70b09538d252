package com.dalsaria.flames.provider.bll.application.configuration.message;

/**
 * Kept by FlamesManager for the host app; the library calls none of its members.
 */
public interface IMainMessageShowChangeListener {
}
