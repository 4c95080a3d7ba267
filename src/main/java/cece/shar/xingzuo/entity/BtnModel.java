/*
 * Builds one button per home article, carrying only its title, for BtnAdapter.
 */
package cece.shar.xingzuo.entity;

import cece.shar.xingzuo.data.ContentRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * A button of the home list: one for each home article, in the same order.
 */
public class BtnModel {
    public String title;

    public BtnModel(String title) {
        this.title = title;
    }

    public static List<BtnModel> getData() {
        List<BtnModel> list = new ArrayList<>();
        // Keeps the home-article order, so the index of a button equals the index of its article
        // in getHomeArticles.
        for (DataModel model : ContentRepository.getHomeArticles()) {
            list.add(new BtnModel(model.title));
        }
        return list;
    }
}
