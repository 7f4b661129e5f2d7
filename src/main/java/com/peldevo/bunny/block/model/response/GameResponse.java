package com.peldevo.bunny.block.model.response;

/**
 * The server's answer to a public-data request, handed on to the game script.
 */
public class GameResponse {
    private final String response;

    public GameResponse(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }
}
