/*
 * Turns a JSON asset of [title, url] arrays into a list of VideoModel objects, one per array, in
 * file order. It uses the caller's Context rather than App.
 */
package cece.shar.xingzuo.entity;

import android.content.Context;

import cece.shar.xingzuo.data.ContentRepository;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A video: its title and the address the player opens.
 */
public class VideoModel {
    public String title;
    public String url;

    /**
     * Reads an asset holding [title, url] pairs.
     */
    public static List<VideoModel> getVideo(Context context, String name) {
        List<VideoModel> list = new ArrayList<>();
        try {
            // The file is read and parsed on every call, with no cache.
            JSONArray array = new JSONArray(ContentRepository.read(context, name));
            for (int i = 0; i < array.length(); i++) {
                VideoModel model = new VideoModel();
                // Only elements 0 and 1 of each entry are used. Extra elements are ignored, and a
                // shorter entry throws.
                model.title = array.getJSONArray(i).getString(0);
                model.url = array.getJSONArray(i).getString(1);
                list.add(model);
            }
        } catch (JSONException e) {
            // A malformed file surfaces as an unchecked exception to the caller.
            throw new IllegalStateException(e);
        }
        return list;
    }
}
