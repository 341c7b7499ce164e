// Stand-in for the Facebook SDK's GraphResponse (com.facebook:facebook-core): the raw answer of a
// Graph request.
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
