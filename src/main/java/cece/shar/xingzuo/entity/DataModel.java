/*
 * A plain holder of three strings, any of which may be null.
 */
package cece.shar.xingzuo.entity;

import java.io.Serializable;

/**
 * An article (title, text, picture address) or, in the picture list, a picture whose address is
 * content.
 */
public class DataModel implements Serializable {
    public String title;
    public String content;
    public String img;

    public DataModel(String title, String content, String img) {
        this.title = title;
        this.content = content;
        this.img = img;
    }
}
