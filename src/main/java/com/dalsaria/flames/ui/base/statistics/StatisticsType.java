package com.dalsaria.flames.ui.base.statistics;

/**
 * The download report's status codes.
 */
public enum StatisticsType {
    DOWN_START("1"), DOWN_SUCCEED("2"), DOWN_ERROR("3");

    public String code;

    StatisticsType(String code) {
        this.code = code;
    }
}
