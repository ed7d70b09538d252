package app.ad.callback;

/**
 * Receives error reports made of a numeric code and a free-form parameter string.
 */
public interface ErrorListener {
	/**
	 * 上报错误
	 * @param code 错误码
	 * @param params 其他参数
	 */
	void report(int code, String params);
}
