package com.zalratec.provider.dal.net.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * The jokes after a given one.
 */
public class JokeResponse extends BaseHttpResponse {
    private List<Joke> jokeList;

    public List<Joke> getJokeList() {
        return jokeList;
    }

    public static class Joke implements Serializable {
        private String id;
        private String content;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
