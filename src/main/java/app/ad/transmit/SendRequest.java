/*
 * Holds its own RequestFactory and offers a send(url, params) entry point.
 */
package app.ad.transmit;

import app.http.request.RequestFactory;

public class SendRequest {

    public RequestFactory requestFactory = new RequestFactory();

    public void send(String url, String params){

    }


}
