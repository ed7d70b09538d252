/*
 * Response parser tied to the SendRequest passed in at construction; parseJson leaves the JSON
 * unread.
 */
package app.ad.transmit;

import ad.response.HttpBaseResponse;

import org.json.JSONObject;

public class SendRequestResponse extends HttpBaseResponse {

  public final SendRequest sendRequest;

  public SendRequestResponse(SendRequest sendRequest) {
    this.sendRequest = sendRequest;
  }

  @Override
  public void parseJson(JSONObject json) throws Throwable {

  }
}
