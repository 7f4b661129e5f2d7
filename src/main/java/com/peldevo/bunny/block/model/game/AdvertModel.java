package com.peldevo.bunny.block.model.game;

import com.peldevo.bunny.block.model.request.AdvertRequest;

import org.json.JSONObject;

/**
 * Sends ad show and click reports to the game's server.
 */
public class AdvertModel {
    private static AdvertModel inst;

    public static AdvertModel getInstance() {
        if (inst == null) {
            inst = new AdvertModel();
        }
        return inst;
    }

    /**
     * A null request, as a player gives after its first report of a play, sends nothing.
     */
    public void adReport(AdvertRequest advertRequest) {
        if (advertRequest == null) {
            return;
        }
        GameModel.send("adReport", () -> new JSONObject().put("advertiser", advertRequest.getAdvertiser())
                .put("advertview", advertRequest.getAdvertview())
                .put("mode", advertRequest.getMode())
                .put("type", advertRequest.getType())
                .put("uid", advertRequest.getUid()));
    }
}
