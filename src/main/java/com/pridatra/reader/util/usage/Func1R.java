package com.pridatra.reader.util.usage;

/**
 * Function from one parameter to one result.
 */
public interface Func1R<Param, Result> {
    /**
     * Call the object's action
     * @param param the parameter of the object's action
     * @return the result of the object's action
     */
    Result call(Param param);
}
