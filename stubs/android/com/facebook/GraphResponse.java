// Stand-in for the Facebook SDK's GraphResponse (com.facebook:facebook-core): the answer of a
// Graph request, here always the error that graph.facebook.com cannot be reached.
package com.facebook;

public class GraphResponse {
    private final String rawResponse;

    GraphResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public String getRawResponse() {
        return rawResponse;
    }
}
