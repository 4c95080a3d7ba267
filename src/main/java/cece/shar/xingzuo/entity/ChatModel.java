/*
 * Loads shareable sentences from assets/chat.json. The file is a JSON object mapping each kind to
 * an array of strings, and each getter asks for one fixed kind.
 */
package cece.shar.xingzuo.entity;

import cece.shar.xingzuo.App;
import cece.shar.xingzuo.data.ContentRepository;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A sentence to share, read from assets/chat.json by its kind.
 */
public class ChatModel {
    public String des;

    /**
     * Each getter re-reads and re-parses chat.json. Nothing is cached.
     */
    public static List<ChatModel> getType17() {
        return load("幽默");
    }

    public static List<ChatModel> getType11() {
        return load("情话");
    }

    public static List<ChatModel> getType40() {
        return load("暖男");
    }

    public static List<ChatModel> getType42() {
        return load("哄人");
    }

    public static List<ChatModel> getType33() {
        return load("套路");
    }

    private static List<ChatModel> load(String kind) {
        List<ChatModel> list = new ArrayList<>();
        try {
            // The whole file is read each call. A kind missing from the object throws
            // JSONException, which becomes an IllegalStateException.
            JSONArray array = new JSONObject(ContentRepository.read(App.getInstance(), "chat.json")).getJSONArray(kind);
            for (int i = 0; i < array.length(); i++) {
                ChatModel model = new ChatModel();
                // Every element must be a string, or getString throws.
                model.des = array.getString(i);
                list.add(model);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
