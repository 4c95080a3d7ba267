/*
 * Reads the app's content from assets. Articles are parsed once from articles.json into a cached
 * list, and fixed index ranges of that list feed the home and planet lists. Pictures are listed
 * fresh from assets/pic on each call. The shared read() helper also serves the chat and video
 * loaders. Every asset or JSON failure becomes an IllegalStateException, so bad content fails at
 * the first use.
 */
package cece.shar.xingzuo.data;

import android.content.Context;

import cece.shar.xingzuo.App;
import cece.shar.xingzuo.entity.DataModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's articles and pictures, read from assets. assets/articles.json holds [title, text,
 * picture] entries: first one for each sign (the home articles), then the planet articles of Tab3,
 * more sign lore, and from index 100 on the chat tips.
 */
public class ContentRepository {
    /**
     * Entries 0 to 11 are the home articles, one for each sign.
     */
    private static final int HOME_COUNT = 12;
    /**
     * Exclusive end of the planet range. Entries 12 to 23 are the twelve planet articles of Tab3.
     */
    private static final int PLANET_END = 24;
    /**
     * Null until the first successful getArticles. After that it is the same list instance for the
     * life of the process.
     */
    private static List<DataModel> articles;

    public static String read(Context context, String name) {
        // try-with-resources closes the asset stream, even when reading fails.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Stops when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decodes only after all bytes are collected, so a multi-byte UTF-8 character split
            // across two 8192-byte reads stays whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception that reaches the
            // caller.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls parse the file only once. A thread
     * holding the class lock delays every caller.
     */
    public static synchronized List<DataModel> getArticles() {
        if (articles == null) {
            List<DataModel> list = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(read(App.getInstance(), "articles.json"));
                for (int i = 0; i < array.length(); i++) {
                    JSONArray entry = array.getJSONArray(i);
                    // The picture is optional: a two-element entry gives img null. Fewer than two
                    // elements throws.
                    list.add(new DataModel(entry.getString(0), entry.getString(1), entry.optString(2, null)));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            // Assigned only after the whole file parsed, so a failed parse leaves the cache empty
            // and the next call tries again.
            articles = list;
        }
        return articles;
    }

    public static List<DataModel> getHomeArticles() {
        // A view onto the cached list, not a copy. It throws if the file holds fewer than 12
        // entries.
        return getArticles().subList(0, HOME_COUNT);
    }

    public static List<DataModel> getArticleList() {
        // Also a view. Index 1 here is entry 13 of getArticles.
        return getArticles().subList(HOME_COUNT, PLANET_END);
    }

    /**
     * The articles whose title names the sign, its own article first.
     */
    public static List<DataModel> getArticlesBySign(String sign) {
        List<DataModel> list = new ArrayList<>();
        for (DataModel model : getArticles()) {
            // A substring match, so the result keeps file order and also includes any later
            // article whose title merely contains the sign.
            if (model.title.contains(sign)) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * One picture for each file in assets/pic.
     */
    public static List<DataModel> getImageList() {
        List<DataModel> list = new ArrayList<>();
        try {
            // Names come back as AssetManager lists them, without the "pic/" prefix.
            for (String name : App.getInstance().getAssets().list("pic")) {
                // The file name becomes the title, and the loadable asset address goes in content,
                // which ImageAdapter2 reads.
                list.add(new DataModel(name, "file:///android_asset/pic/" + name, null));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
