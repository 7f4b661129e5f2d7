/*
 * Sends JSON bodies to the game server by HTTP POST. post builds a cold Observable that runs on
 * Rx's io scheduler and joins the game_server_url resource and the path on each call. send
 * subscribes and only logs errors, while getPublicData turns the answer's response field into a
 * GameResponse and calls back on the main thread. Bodies are Callables, so the JSON is built on
 * the io thread at subscription, and any exception from building it reaches the error handler.
 */
package com.peldevo.bunny.block.model.game;

import android.content.Context;
import android.util.Log;

import com.peldevo.bunny.block.AppApplication;
import com.peldevo.bunny.block.R;
import com.peldevo.bunny.block.model.base.BaseCallback;
import com.peldevo.bunny.block.model.response.GameResponse;
import com.peldevo.bunny.block.utils.DeviceUtil;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Requests to the game's server, whose address is the game_server_url setting.
 */
public class GameModel {
    private static GameModel inst;

    public static GameModel getInstance() {
        if (inst == null) {
            inst = new GameModel();
        }
        return inst;
    }

    /**
     * Asks the server for public data. The callback runs on the main thread.
     */
    public void getPublicData(String param, BaseCallback<GameResponse> callback) {
        // A non-200 status, bad JSON or a missing response key all reach failed; String.valueOf
        // turns a null message into the text null.
        post("publicData", () -> new JSONObject().put("param", param))
                .map(answer -> new GameResponse(new JSONObject(answer).getString("response")))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::success, error -> callback.failed(String.valueOf(error.getMessage())));
    }

    /**
     * Sends the advertising id with the device's details.
     */
    public void putDevinfo(Context context, String id) {
        send("devinfo", () -> new JSONObject().put("id", id)
                .put("factory", DeviceUtil.getDeviceFactory())
                .put("name", DeviceUtil.getDeviceName())
                .put("androidId", DeviceUtil.getDeviceAndroidId(context)));
    }

    /**
     * Sends a body whose answer nobody waits for. A failure is only logged.
     */
    static void send(String path, Callable<JSONObject> body) {
        // The returned Disposable is dropped, so a request, once sent, cannot be cancelled.
        post(path, body).subscribe(answer -> { }, error -> Log.e("GameModel", path + " failed", error));
    }

    /**
     * POSTs the body as JSON off the main thread and emits the answer's text.
     */
    static Observable<String> post(String path, Callable<JSONObject> body) {
        return Observable.fromCallable(() -> {
            // The path is appended as is, so the setting must end with a slash for a path such as
            // devinfo to become its own segment.
            URL url = new URL(AppApplication.getInstance().getString(R.string.game_server_url) + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.call().toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200, even 201 or 204, counts as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(path + ": HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                // The answer is read as UTF-8, whatever charset it declares.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }).subscribeOn(Schedulers.io());
    }
}
