package com.jiuwan.sdk.config;

import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the game SDK core: reads the channel config, channel_conf.json, that ships with the
 * plug-in. */
public class Configurationer {

    private final JSONObject values;

    private Configurationer(JSONObject values) {
        this.values = values;
    }

    public static Configurationer getChannelConf() throws JSONException {
        Scanner scanner = new Scanner(Configurationer.class.getResourceAsStream("/channel_conf.json"), "UTF-8");
        return new Configurationer(new JSONObject(scanner.useDelimiter("\\A").next()));
    }

    /** Throws JSONException for a key the config lacks. */
    public Object getValue(String key) throws JSONException {
        return values.get(key);
    }
}
